/*
 * Complaint form for an order. onCreate reads the order action from the intent, finds the message
 * field and prepares a progress dialog with the submitting text. It then attaches submit and back
 * listeners, which reach the order, the field and the dialog through the static getters. This
 * class creates the dialog but never shows it.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.EditText;

import unnamed.ActionItem;
import unnamed.ArgueBackClickListener;
import unnamed.ArgueSubmitClickListener;

/**
 * 维权：为 extra "ActionItem" 的订单（actionParam 为订单参数，如 "TID=1001"）提交维权内容，成功时以
 * 60235 为结果
 */
public class WeShopArgueActivity extends Activity {

	private ActionItem order;
	private EditText messageInput;
	private ProgressDialog progressDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_argue);
		order = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		messageInput = (EditText) findViewById(R.id.argue_message);
		// Created once here rather than on first use, so getProgressDialog never returns null
		// after onCreate.
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage(getString(R.string.submiting_tips));
		findViewById(R.id.argue_submit).setOnClickListener(new ArgueSubmitClickListener(this));
		findViewById(R.id.argue_back).setOnClickListener(new ArgueBackClickListener(this));
	}

	public static ActionItem getOrder(WeShopArgueActivity a) {
		return a.order;
	}

	public static EditText getMessageInput(WeShopArgueActivity a) {
		return a.messageInput;
	}

	public static ProgressDialog getProgressDialog(WeShopArgueActivity a) {
		return a.progressDialog;
	}
}
