/*
 * Displays one receiver address read-only. setData copies name, phone, full address and post code
 * into text views and shows the default tag only for the default address. It also attaches the
 * edit and set-default buttons to listener classes. Those listeners reach the activity, handler,
 * address and loading dialog through the static accessors.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.AddressDetailEditClickListener;
import unnamed.AddressDetailSaveClickListener;
import unnamed.LoadingDialog;
import unnamed.ReceiverInfo;

/**
 * 收货地址详情（类型 200004，extra "ReceiverInfo"）：修改，或设为默认地址
 */
public class WeShopReceiverAddressDetailView extends LinearLayout {

	private BaseActivity activity;
	private Handler handler = new Handler();
	private ReceiverInfo receiverInfo;
	private LoadingDialog progressDialog;

	public WeShopReceiverAddressDetailView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_receiver_address_detail, this);
	}

	public void setData(BaseActivity activity, ReceiverInfo info) {
		this.activity = activity;
		receiverInfo = info;
		// Created once per setData. getProgressDialog hands this same dialog to the listeners.
		progressDialog = LoadingDialog.create(activity);
		((TextView) findViewById(R.id.tv_name)).setText(info.receiverName);
		((TextView) findViewById(R.id.tv_phone)).setText(info.mobileNumber);
		((TextView) findViewById(R.id.tv_address)).setText(info.fullAddress);
		((TextView) findViewById(R.id.tv_zip)).setText(info.postCode);
		// GONE rather than INVISIBLE, so a non-default address leaves no empty space for the tag.
		findViewById(R.id.tv_default_tag).setVisibility(info.isDefault ? VISIBLE : GONE);
		findViewById(R.id.receiver_edit).setOnClickListener(new AddressDetailEditClickListener(this));
		findViewById(R.id.receiver_set_default).setOnClickListener(new AddressDetailSaveClickListener(this));
	}

	public static BaseActivity getActivity(WeShopReceiverAddressDetailView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopReceiverAddressDetailView v) {
		return v.handler;
	}

	public static void showMessage(WeShopReceiverAddressDetailView v, Activity activity, String message) {
		// Shown on the calling thread, so call this from a thread with a Looper.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static ReceiverInfo getReceiverInfo(WeShopReceiverAddressDetailView v) {
		return v.receiverInfo;
	}

	public static LoadingDialog getProgressDialog(WeShopReceiverAddressDetailView v) {
		return v.progressDialog;
	}
}
