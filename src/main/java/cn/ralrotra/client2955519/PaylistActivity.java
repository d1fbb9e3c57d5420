/*
 * Lists the payment methods for the action passed in the intent. onCreate parses the action's
 * payTypeList JSON array into PaylistItem rows and shows them through PaylistAdapter, with the
 * cancel button hidden. PayResultHandler, given this activity, and other helpers read and store
 * the pay response and dialog through the static accessors. dismissProgress closes whatever dialog
 * was stored with setDialog.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.ActionItem;
import unnamed.PayGetResponse;
import unnamed.PayResultHandler;
import unnamed.PaylistAdapter;
import unnamed.PaylistItem;

import java.util.ArrayList;

/**
 * 支付列表：为 extra "ActionItem" 的动作付款，支付方式为它的 payTypeList；付款后以它的 uiControl 为结果
 */
public class PaylistActivity extends Activity {

	public ArrayList items = new ArrayList();
	/** 要付款的动作 */
	public ActionItem params;
	public ActionItem actionItem;
	private PayGetResponse payResponse;
	private Handler payHandler;
	private Dialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		// Both fields refer to the same object.
		params = actionItem;
		payHandler = new PayResultHandler(this);
		try {
			// For example, '[{"Name":"A","PayType":1}]' yields one item "A" with type 1. Missing
			// keys give "" and 0. If an element fails to parse, the items before it stay in the
			// list.
			JSONArray types = new JSONArray(actionItem.payTypeList);
			for (int i = 0; i < types.length(); i++) {
				items.add(new PaylistItem(this, types.getJSONObject(i).optString("Name"), types.getJSONObject(i).optInt("PayType")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PaylistAdapter(this, this));
		findViewById(R.id.pay_cancel).setVisibility(View.GONE);
	}

	public void dismissProgress() {
		// Does nothing when no dialog has been set or it is not showing.
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	public static PayGetResponse getPayResponse(PaylistActivity a) {
		return a.payResponse;
	}

	public static void setPayResponse(PaylistActivity a, PayGetResponse response) {
		a.payResponse = response;
	}

	public static Handler getPayHandler(PaylistActivity a) {
		return a.payHandler;
	}

	public static void setDialog(PaylistActivity a, Dialog dialog) {
		a.dialog = dialog;
	}
}
