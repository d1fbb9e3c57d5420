/*
 * A list of saved addresses. setData keeps the address book and a loading dialog, then sets a
 * ReceiverAddressAdapter built on this view, which reads both through the static accessors.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.widget.ListView;

import cn.ralrotra.client2955519.BaseActivity;
import unnamed.AddressBook;
import unnamed.LoadingDialog;
import unnamed.ReceiverAddressAdapter;

/**
 * 收货地址列表（类型 210，extra "ReceiverInfo" 为地址簿）：点收货人选用该地址，点电话看地址详情
 */
public class WeShopReceiverAddressMgtView extends ListView {

	private AddressBook addressResult;
	private LoadingDialog loadingDialog;

	public WeShopReceiverAddressMgtView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, AddressBook book) {
		// Stored before the adapter is created, so the adapter can read it through
		// getAddressResult.
		addressResult = book;
		loadingDialog = LoadingDialog.create(activity);
		setAdapter(new ReceiverAddressAdapter(this, activity));
	}

	public static AddressBook getAddressResult(WeShopReceiverAddressMgtView v) {
		return v.addressResult;
	}

	public static LoadingDialog getLoadingDialog(WeShopReceiverAddressMgtView v) {
		return v.loadingDialog;
	}
}
