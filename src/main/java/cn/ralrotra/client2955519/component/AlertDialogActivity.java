/*
 * A screen whose only content is a non-cancelable alert about an action. onCreate reads UIControl,
 * defaulting to 0, and the ActionItem from the intent, then shows the item's title. OK and key
 * presses go to listeners that decide what to do through hasUiControl, getUiControl and
 * getActionItem.
 */
package cn.ralrotra.client2955519.component;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import cn.ralrotra.client2955519.R;

import unnamed.ActionItem;
import unnamed.AlertDialogClickListener;
import unnamed.AlertKeyListener;

/**
 * 服务器回复带有动作时的对话框（请求 60234 打开）：显示第一个动作，按 "UIControl" 返回结果或继续该动作
 */
public class AlertDialogActivity extends Activity {

	private int uiControl;
	private ActionItem actionItem;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		uiControl = getIntent().getIntExtra("UIControl", 0);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		new AlertDialog.Builder(this)
				.setIcon(2130837672)
				.setTitle(R.string.lbl_prompt)
				.setMessage(actionItem == null ? "" : actionItem.title)
				.setPositiveButton(R.string.lbl_btn_ok, new AlertDialogClickListener(this))
				.setOnKeyListener(new AlertKeyListener(this))
				.setCancelable(false)
				.show();
	}

	public static boolean hasUiControl(AlertDialogActivity a) {
		// 0 is the default when the extra is absent, so any nonzero value counts as present.
		return a.uiControl != 0;
	}

	public static int getUiControl(AlertDialogActivity a) {
		return a.uiControl;
	}

	public static ActionItem getActionItem(AlertDialogActivity a) {
		return a.actionItem;
	}
}
