/*
 * Sets the title and replaces the base content area with a UserInfoView given this activity as
 * both arguments.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;

import unnamed.UserInfoView;

/**
 * 用户信息：当前账号和注销（未登录时可选登录或注册）
 */
public class UserInfoActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitleText(getString(R.string.userinfo), null);
		contentLayout.removeAllViews();
		contentLayout.addView(new UserInfoView(this, this));
	}
}
