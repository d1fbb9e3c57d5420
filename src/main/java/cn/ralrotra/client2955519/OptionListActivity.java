/*
 * Builds the options screen. onCreate reads the two intent flags, sets the title and replaces the
 * content area with an OptionListHeaderView given this activity. initOptions fills optionList with
 * one OptionItem per option, each tagged with an int code. optionList is not assigned in this
 * onCreate, so it must be non-null before initOptions runs. The progress dialog is created on
 * first request and reused.
 */
package cn.ralrotra.client2955519;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ListView;

import unnamed.OptionItem;
import unnamed.OptionListAdapter;
import unnamed.OptionListHeaderView;

import java.util.ArrayList;

/**
 * 选项列表（首页最后一格打开，extra "isExtends"、"HideAccount"；从用户页打开时 "isFromUserInfo"）
 */
public class OptionListActivity extends BaseActivity {

	public ListView optionList;
	/** 隐藏账户一行时，其后各行的图标顺延一个 */
	public boolean shiftMenuIcons;
	public boolean isFromUserInfo;
	/**
	 * Created with the activity on the main thread.
	 */
	public Handler handler = new Handler();
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The HideAccount extra is stored in shiftMenuIcons and defaults to false.
		shiftMenuIcons = getIntent().getBooleanExtra("HideAccount", false);
		isFromUserInfo = getIntent().getBooleanExtra("isFromUserInfo", false);
		setTitleText(getString(R.string.lbl_options), null);
		contentLayout.removeAllViews();
		contentLayout.addView(new OptionListHeaderView(this, this));
	}

	/**
	 * 选项：设置（2）、账户（5，HideAccount 时不显示）、检查更新（3）、注销（7）
	 */
	public static void initOptions(OptionListActivity a) {
		ArrayList items = new ArrayList();
		items.add(new OptionItem(a, a.getString(R.string.option_settings), 2));
		// With the flag set, the list has three items (codes 2, 3, 7); otherwise it has four.
		if (!a.shiftMenuIcons) {
			items.add(new OptionItem(a, a.getString(R.string.info_titlebar), 5));
		}
		items.add(new OptionItem(a, a.getString(R.string.update_check), 3));
		items.add(new OptionItem(a, a.getString(R.string.option_logout), 7));
		a.optionList.setAdapter(new OptionListAdapter(a, a, items));
	}

	/**
	 * Created on first call and reused afterwards.
	 */
	public static ProgressDialog getProgressDialog(OptionListActivity a) {
		if (a.progressDialog == null) {
			a.progressDialog = new ProgressDialog(a);
			a.progressDialog.setMessage(a.getString(R.string.loading));
		}
		return a.progressDialog;
	}
}
