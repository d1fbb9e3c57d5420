/*
 * Builds the direct-purchase order form. setData fills the item, count and receiver views from
 * OrderSubmitData, computes the starting total and attaches listeners for receiver, count, coupon
 * and submit. The static getters and setters expose the form's state to those listener classes,
 * which read and change it: receiver and area ids, pending count, coupon id, price parts, comment,
 * order parameters and price quote. The view itself handles only the coupon click, which opens a
 * dialog listing the order's coupons. setData must run before any listener fires, because they
 * read data and activity.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.AddressClickListener2;
import unnamed.AddressResultListener;
import unnamed.CouponDialogClickListener;
import unnamed.LoadingDialog;
import unnamed.OrderOptionClickListener;
import unnamed.OrderSubmitAdapter;
import unnamed.OrderSubmitClickListener2;
import unnamed.OrderSubmitData;
import unnamed.OrderSubmitResult3;
import unnamed.SubmitOrderClickListener;

/**
 * 直接购买的下单界面（230）：收货人、数量、优惠券、留言、合计，提交订单
 */
public class WeShopOrderSubmitView extends LinearLayout implements View.OnClickListener {

	/** 不用优惠券时显示的优惠说明 */
	public String discountDetail = "";
	private BaseActivity activity;
	private OrderSubmitData data;
	/**
	 * new Handler() binds to the looper of the thread that constructs the view.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private Dialog countDialog;
	private long receiverId;
	private int areaId;
	private int pendingCount;
	private boolean countChanged;
	/**
	 * Starts at -1 before any coupon is chosen.
	 */
	private int couponId = -1;
	private double totalPrice;
	private double discountAmount;
	private double shippingFee;
	private double couponAmount;
	private double extraAmount;
	private String buyComment = "";
	/**
	 * Grows only through appendOrderParams and is never cleared here, so repeated appends
	 * accumulate.
	 */
	private StringBuilder orderParams = new StringBuilder();
	/**
	 * Written by both setPriceQuote and setOrderResult.
	 */
	private OrderSubmitResult3 priceQuote;
	private SubmitInfo submitInfo = new SubmitInfo();

	public WeShopOrderSubmitView(Context context) {
		super(context);
		// Inflated in the constructor, so every findViewById accessor works even before setData.
		LayoutInflater.from(context).inflate(R.layout.ws_order_submit, this);
	}

	public void setData(BaseActivity activity, OrderSubmitData data) {
		this.activity = activity;
		this.data = data;
		loadingDialog = LoadingDialog.create(activity);
		activity.activityResultListener = new AddressResultListener(this);
		((TextView) findViewById(R.id.os_title)).setText(data.buyItem.title);
		((TextView) findViewById(R.id.os_price)).setText(data.buyItem.price.getText());
		getCountText(this).setText(String.valueOf(data.buyItem.buyCount));
		// With a saved receiver, the ids are copied and the no-receiver hint is hidden. Without
		// one, the three receiver texts are hidden and receiverId and areaId stay 0.
		if (data.orderInfo.receiver != null) {
			receiverId = data.orderInfo.receiver.receiverId;
			areaId = data.orderInfo.receiver.areaId;
			getReceiverNameText(this).setText(data.orderInfo.receiver.receiverName);
			getReceiverPhoneText(this).setText(data.orderInfo.receiver.mobileNumber);
			getReceiverAddressText(this).setText(data.orderInfo.receiver.address);
			getNoReceiverHint(this).setVisibility(View.GONE);
		} else {
			getReceiverNameText(this).setVisibility(View.GONE);
			getReceiverPhoneText(this).setVisibility(View.GONE);
			getReceiverAddressText(this).setVisibility(View.GONE);
		}
		// freight and price.value are strings. Double.parseDouble throws NumberFormatException on
		// a non-number and NullPointerException on null.
		shippingFee = Double.parseDouble(data.freight);
		// Example: a price of 12.50, a count of 2 and a freight of 5 give 12.50 * 2 + 5 = 30.0,
		// shown as the symbol followed by 30.00.
		totalPrice = Double.parseDouble(data.buyItem.price.value) * data.buyItem.buyCount + shippingFee;
		// String.format without a locale uses the default locale's decimal separator.
		getTotalText(this).setText(getCurrencyPrefix(this) + String.format("%.2f", totalPrice));
		getCouponText(this).setText(R.string.order6);
		findViewById(R.id.os_receiver).setOnClickListener(new AddressClickListener2(this));
		// The count text gets CouponDialogClickListener, while the coupon text uses this view's
		// own onClick.
		getCountText(this).setOnClickListener(new CouponDialogClickListener(this));
		getCouponText(this).setOnClickListener(this);
		findViewById(R.id.os_submit).setOnClickListener(new SubmitOrderClickListener(this));
	}

	/** 优惠券的选择框 */
	@Override
	public void onClick(View v) {
		// Each click builds a new dialog and list. The item listener receives the dialog as well
		// as this view.
		Dialog dialog = new Dialog(activity);
		ListView list = new ListView(activity);
		list.setAdapter(new OrderSubmitAdapter(this, activity, data.orderInfo.coupons));
		list.setOnItemClickListener(new OrderOptionClickListener(this, dialog));
		dialog.setContentView(list);
		dialog.show();
	}

	/** 在 view 中显示优惠说明 */
	public void fillDiscountView(String detail, View view) {
		((TextView) view).setText(detail);
	}

	public static BaseActivity getActivity(WeShopOrderSubmitView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderSubmitView v) {
		return v.handler;
	}

	public static void showMessage(WeShopOrderSubmitView v, Activity activity, String message) {
		// Shown on the calling thread, so callers must be on the UI thread or another thread with
		// a Looper.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderSubmitView v) {
		return v.loadingDialog;
	}

	public static OrderSubmitData.BuyItem getBuyItem(WeShopOrderSubmitView v) {
		return v.data.buyItem;
	}

	public static OrderSubmitData.OrderInfo getOrderInfo(WeShopOrderSubmitView v) {
		return v.data.orderInfo;
	}

	public static int getBuyCount(WeShopOrderSubmitView v) {
		// Reads the item's own buyCount, not pendingCount.
		return v.data.buyItem.buyCount;
	}

	public static long getReceiverId(WeShopOrderSubmitView v) {
		return v.receiverId;
	}

	public static void setReceiverId(WeShopOrderSubmitView v, long receiverId) {
		v.receiverId = receiverId;
	}

	public static int getAreaId(WeShopOrderSubmitView v) {
		return v.areaId;
	}

	public static void setAreaId(WeShopOrderSubmitView v, int areaId) {
		v.areaId = areaId;
	}

	public static int getPendingCount(WeShopOrderSubmitView v) {
		return v.pendingCount;
	}

	public static void setPendingCount(WeShopOrderSubmitView v, int count) {
		v.pendingCount = count;
	}

	public static boolean isCountChanged(WeShopOrderSubmitView v) {
		return v.countChanged;
	}

	public static void setCountChanged(WeShopOrderSubmitView v, boolean changed) {
		v.countChanged = changed;
	}

	public static Dialog getCountDialog(WeShopOrderSubmitView v) {
		return v.countDialog;
	}

	public static void setCountDialog(WeShopOrderSubmitView v, Dialog dialog) {
		v.countDialog = dialog;
	}

	public static int getCouponId(WeShopOrderSubmitView v) {
		return v.couponId;
	}

	public static void setCouponId(WeShopOrderSubmitView v, int couponId) {
		v.couponId = couponId;
	}

	public static double getTotalPrice(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	public static void setTotalPrice(WeShopOrderSubmitView v, double total) {
		v.totalPrice = total;
	}

	/**
	 * Returns the same field as getTotalPrice.
	 */
	public static double getTotal(WeShopOrderSubmitView v) {
		return v.totalPrice;
	}

	/**
	 * Changes the running total in place. For example, 30.00 with a 5.00 coupon subtracted becomes
	 * 25.00.
	 */
	public static void addTotal(WeShopOrderSubmitView v, double amount) {
		v.totalPrice += amount;
	}

	public static void subtractTotal(WeShopOrderSubmitView v, double amount) {
		v.totalPrice -= amount;
	}

	public static double getDiscountAmount(WeShopOrderSubmitView v) {
		return v.discountAmount;
	}

	public static void setDiscountAmount(WeShopOrderSubmitView v, double amount) {
		v.discountAmount = amount;
	}

	public static double getShippingFee(WeShopOrderSubmitView v) {
		return v.shippingFee;
	}

	public static void setShippingFee(WeShopOrderSubmitView v, double fee) {
		v.shippingFee = fee;
	}

	public static double getCouponAmount(WeShopOrderSubmitView v) {
		return v.couponAmount;
	}

	public static void setCouponAmount(WeShopOrderSubmitView v, double amount) {
		v.couponAmount = amount;
	}

	public static double getExtraAmount(WeShopOrderSubmitView v) {
		return v.extraAmount;
	}

	public static void setExtraAmount(WeShopOrderSubmitView v, double amount) {
		v.extraAmount = amount;
	}

	public static String getBuyComment(WeShopOrderSubmitView v) {
		return v.buyComment;
	}

	public static void setBuyComment(WeShopOrderSubmitView v, String comment) {
		v.buyComment = comment;
	}

	public static void setPriceQuote(WeShopOrderSubmitView v, OrderSubmitResult3 quote) {
		v.priceQuote = quote;
	}

	/**
	 * Writes the same field as setPriceQuote.
	 */
	public static void setOrderResult(WeShopOrderSubmitView v, OrderSubmitResult3 quote) {
		v.priceQuote = quote;
	}

	public static void appendOrderParams(WeShopOrderSubmitView v, Object params) {
		v.orderParams.append(params);
	}

	public static String getOrderParams(WeShopOrderSubmitView v) {
		return v.orderParams.toString();
	}

	/** 送货方式的参数；这里只有一种，空 */
	public static String getDeliverParams(WeShopOrderSubmitView v) {
		// Always returns the empty string.
		return "";
	}

	public static String getCurrencyPrefix(WeShopOrderSubmitView v) {
		return v.data.buyItem.price.symbol;
	}

	/**
	 * Returns the same value as getCurrencyPrefix.
	 */
	public static String getCurrencySymbol(WeShopOrderSubmitView v) {
		return v.data.buyItem.price.symbol;
	}

	public static EditText getCommentInput(WeShopOrderSubmitView v) {
		// Looked up through findViewById on every call and not cached.
		return (EditText) v.findViewById(R.id.os_comment);
	}

	public static TextView getCouponText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.os_coupon);
	}

	public static View getDiscountView(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.os_discount);
	}

	public static TextView getTotalText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.os_total);
	}

	public static TextView getCountText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.os_count);
	}

	public static View getReceiverLayout(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.os_receiver);
	}

	public static TextView getReceiverNameText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.tv_name);
	}

	public static TextView getReceiverPhoneText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.tv_phone);
	}

	public static TextView getReceiverAddressText(WeShopOrderSubmitView v) {
		return (TextView) v.findViewById(R.id.tv_address);
	}

	public static View getNoReceiverHint(WeShopOrderSubmitView v) {
		return v.findViewById(R.id.os_no_receiver);
	}

	public static TextView getCountView(WeShopOrderSubmitView v) {
		// Returns the same view as getCountText.
		return getCountText(v);
	}

	public static SubmitInfo getSubmitInfo(WeShopOrderSubmitView v) {
		return v.submitInfo;
	}

	/** 提交订单，同 SubmitOrderClickListener */
	public static void onOrderSubmitClick(WeShopOrderSubmitView v) {
		// Builds a new listener on each call and invokes it with this view as the clicked view.
		new SubmitOrderClickListener(v).onClick(v);
	}

	/** 打开提交信息里的动作 */
	public static void onOrderViewClick(WeShopOrderSubmitView v) {
		new OrderSubmitClickListener2(v).onClick(v);
	}

	/** 提交后的动作 */
	public static final class SubmitInfo {
		/**
		 * Public and mutable, and set by whoever holds the SubmitInfo returned by getSubmitInfo.
		 */
		public ActionItem action;
	}
}
