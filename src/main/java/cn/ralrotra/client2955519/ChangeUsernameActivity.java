/*
 * Shows the username-change view as the only child of the inherited content layout. The Handler is
 * bound to the thread that creates the activity and is exposed through a static getter, so other
 * code can post work to that thread.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.os.Handler;

import unnamed.ChangeUsernameView;

public class ChangeUsernameActivity extends BaseActivity {

	private Handler handler = new Handler();

	public static Handler getHandler(ChangeUsernameActivity activity) {
		return activity.handler;
	}

    @Override
    protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		contentLayout.removeAllViews();
		contentLayout.addView(new ChangeUsernameView(this, this));
	}
}
