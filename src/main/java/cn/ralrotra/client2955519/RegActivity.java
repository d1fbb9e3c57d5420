/*
 * Replaces the base activity's content area with a RegFormView, given this activity as both
 * arguments.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;

import unnamed.RegFormView;

/**
 * 手机号注册
 */
public class RegActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new RegFormView(this, this));
	}
}
