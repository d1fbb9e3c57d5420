/*
 * Account management screen: after the base setup, the content is replaced by a ManageAccountView
 * built on this activity.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.widget.ListView;

import unnamed.ManageAccountView;

/**
 * 账户管理：修改用户名、修改密码、登录、用户信息
 */
public class ManageAccountActivity extends BaseActivity {

	public ListView listView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new ManageAccountView(this, this));
	}
}
