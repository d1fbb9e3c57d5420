/*
 * Stand-in for the UMS payment plug-in's entry screen (pay type 5), which can't be had: it shows
 * nothing, takes no money and returns at once as cancelled.
 */
package com.hxcr.umspay.activity;

import android.app.Activity;
import android.os.Bundle;

public class Initialize extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setResult(RESULT_CANCELED);
		finish();
	}
}
