/*
 * Pays for one or more orders. onCreate reads the order ids, payee and result code from the
 * intent, parses the pay type list into PayItem rows and shows them. Helper classes use the static
 * accessors: PayResultHandler2 as the pay token handler, DownloadHandler on the main looper for
 * download progress, and the dialog stored with setDialog. setRequestPending(true) makes the next
 * onResume ask whether payment went through. When the plugin package is missing, showUnavailable
 * shows the stored dialog, and installApk hands a downloaded package to the system installer.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ListView;

import org.json.JSONArray;
import org.json.JSONException;

import unnamed.DismissClickListener;
import unnamed.DownloadClickListener;
import unnamed.DownloadHandler;
import unnamed.PayCancelClickListener;
import unnamed.PayCheckDialogClickListener;
import unnamed.PayGetResponse;
import unnamed.PayItem;
import unnamed.PayItemAdapter;
import unnamed.PayResultHandler2;

import java.io.File;
import java.util.ArrayList;

/**
 * 订单付款：extra "TID"（或 "TIDs"）的订单付给 "toUID"，可选的支付方式为 "PayTypeList"；"ResultCode"
 * 为 60235 时付款后以 60235 为结果。打开付款网页后回到本界面时询问是否已付款
 */
public class WeShopPayActivity extends Activity {

	/** 全民捷付插件的包名 */
	private static final String UMS_PACKAGE = "com.hxcr.umspay";

	public ArrayList items = new ArrayList();
	/** 插件安装包的下载目录和进度 */
	public String downloadDir;
	public int downloadedBytes;
	public int totalBytes;
	private long tid;
	private String tids;
	private long toUid;
	private int requestCode;
	private PayGetResponse payInfo;
	private Handler payToken;
	private Handler handler;
	private DownloadHandler downloadHandler;
	private Dialog dialog;
	private ProgressDialog progressDialog;
	/** 付款网页已打开，回到本界面时询问是否已付款 */
	private boolean requestPending;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.weshop_pay);
		tid = getIntent().getLongExtra("TID", 0);
		// "" when there is no TIDs extra; TID, toUID and ResultCode default to 0.
		tids = getIntent().hasExtra("TIDs") ? getIntent().getStringExtra("TIDs") : "";
		toUid = getIntent().getLongExtra("toUID", 0);
		requestCode = getIntent().getIntExtra("ResultCode", 0);
		handler = new Handler();
		payToken = new PayResultHandler2(this);
		// Uses the main looper, so progress messages sent from download threads are handled on the
		// UI thread.
		downloadHandler = new DownloadHandler(this, Looper.getMainLooper());
		downloadDir = getCacheDir().getPath();
		try {
			// A missing PayTypeList parses as "[]", which leaves items empty.
			JSONArray types = new JSONArray(getIntent().hasExtra("PayTypeList") ? getIntent().getStringExtra("PayTypeList") : "[]");
			for (int i = 0; i < types.length(); i++) {
				items.add(new PayItem(this, types.getJSONObject(i).optString("Name"), types.getJSONObject(i).optInt("PayType")));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		((ListView) findViewById(R.id.pay_list)).setAdapter(new PayItemAdapter(this, this));
		findViewById(R.id.pay_cancel).setOnClickListener(new PayCancelClickListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (requestPending) {
			// Cleared before the dialog is built, so the question appears once per return and not
			// on every resume.
			requestPending = false;
			// The positive button gets requestCode; the negative button has no listener and only
			// closes the dialog.
			new AlertDialog.Builder(this).setTitle(R.string.android_tips).setMessage(R.string.pay_check)
					.setPositiveButton(R.string.pay_check_paid, new PayCheckDialogClickListener(this, requestCode))
					.setNegativeButton(R.string.cancel, null).show();
		}
	}

	public void dismissProgress() {
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
	}

	/**
	 * 没有安装全民捷付插件：提示下载安装
	 */
	public void showUnavailable() {
		// The dialog must already have been stored with setDialog.
		dialog.show();
	}

	public static long getTid(WeShopPayActivity a) {
		return a.tid;
	}

	public static String getTids(WeShopPayActivity a) {
		return a.tids;
	}

	public static long getToUid(WeShopPayActivity a) {
		return a.toUid;
	}

	public static int getRequestCode(WeShopPayActivity a) {
		return a.requestCode;
	}

	public static PayGetResponse getPayInfo(WeShopPayActivity a) {
		return a.payInfo;
	}

	/**
	 * Returns the same field as getPayInfo.
	 */
	public static PayGetResponse getPayConfig(WeShopPayActivity a) {
		return a.payInfo;
	}

	public static void setResponse(WeShopPayActivity a, PayGetResponse response) {
		a.payInfo = response;
	}

	public static Handler getPayToken(WeShopPayActivity a) {
		return a.payToken;
	}

	public static Handler getHandler(WeShopPayActivity a) {
		return a.handler;
	}

	public static void setDialog(WeShopPayActivity a, Dialog dialog) {
		a.dialog = dialog;
	}

	/**
	 * 提示框：下载（插件安装包）或取消
	 */
	public static Dialog createDialog(Context context, WeShopPayActivity a, String message) {
		// Builds the dialog without showing it; the caller stores it, for example with setDialog.
		return new AlertDialog.Builder(context).setTitle(R.string.android_tips).setMessage(message)
				.setPositiveButton(R.string.pay_download, new DownloadClickListener(a))
				.setNegativeButton(R.string.cancel, new DismissClickListener(a)).create();
	}

	public static boolean hasUmsPay(WeShopPayActivity a) {
		try {
			// getPackageInfo throws NameNotFoundException when the package is not installed, and
			// that exception is the check.
			a.getPackageManager().getPackageInfo(UMS_PACKAGE, 0);
			return true;
		} catch (PackageManager.NameNotFoundException e) {
			return false;
		}
	}

	public static void setRequestPending(WeShopPayActivity a, boolean pending) {
		a.requestPending = pending;
	}

	public static ProgressDialog getProgressDialog(WeShopPayActivity a) {
		return a.progressDialog;
	}

	public static void setProgressDialog(WeShopPayActivity a, ProgressDialog dialog) {
		a.progressDialog = dialog;
	}

	/**
	 * 下载进度（-1 出错，0 开始，1 进行中，2 完成）交给界面线程
	 */
	public static void sendProgressMessage(WeShopPayActivity a, int what) {
		a.downloadHandler.sendEmptyMessage(what);
	}

	/**
	 * 下载出错：error 交给界面线程显示
	 */
	public static void sendErrorMessage(WeShopPayActivity a, String error) {
		// obtainMessage(-1) sets what to -1, the same code as the error state in
		// sendProgressMessage; the text goes into the message's Bundle under "error".
		Message msg = a.downloadHandler.obtainMessage(-1);
		msg.getData().putString("error", error);
		a.downloadHandler.sendMessage(msg);
	}

	public static void installApk(WeShopPayActivity a, String path) {
		// progressDialog must already have been set with setProgressDialog.
		a.progressDialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_VIEW);
		// The package-archive MIME type on a file URI lets the system installer handle it.
		intent.setDataAndType(Uri.fromFile(new File(path)), "application/vnd.android.package-archive");
		a.startActivity(intent);
	}
}
