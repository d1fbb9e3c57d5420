/*
 * Runs the cart checkout screen. setData shows a loading dialog and fetches the confirmation JSON
 * for the cart id on a new thread, then posts show to the UI thread, which fills the receiver
 * area, builds per-shop products, shipping entries, promotions, coupons, coupon selections and
 * comment fields, and sums the subtotals into the total. Groups are keyed by their position in the
 * "Groups" array, and that index also serves subtotals and the coupon dialog's groupId. The
 * receiver and submit listeners and the coupon dialog read and change totals, selections and
 * parameter strings through the static accessors.
 */
package cn.ralrotra.client2955519.view;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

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
import unnamed.ActionResponse;
import unnamed.AddressClickListener;
import unnamed.AppConfig;
import unnamed.CartActivityResultListener;
import unnamed.CartCommentWatcher;
import unnamed.CartDiscountAdapter;
import unnamed.CartExtraInfo;
import unnamed.CartItemInfo;
import unnamed.CartProduct;
import unnamed.CartSelection;
import unnamed.CartSpecClickListener;
import unnamed.CartSubmitClickListener;
import unnamed.CouponItem;
import unnamed.HttpHelper;
import unnamed.LoadingDialog;
import unnamed.OrderCartAdapter;
import unnamed.ReceiverInfo;

/**
 * 购物车结算界面（购物车的结算，请求码 60123）：收货人、各店铺的商品与优惠、运费、合计，提交订单
 */
public class WeShopOrderCartView extends LinearLayout {

	/** 各店铺（组）的促销 */
	public HashMap<Integer, List<CartItemInfo>> promotions = new HashMap<Integer, List<CartItemInfo>>();
	/** 各店铺（组）可用的优惠券 */
	public HashMap<Integer, ArrayList<CouponItem>> coupons = new HashMap<Integer, ArrayList<CouponItem>>();
	/** 优惠券框里各店铺的选项 */
	public HashMap<Integer, List<CouponOption>> couponItems = new HashMap<Integer, List<CouponOption>>();
	/** 各店铺选中的优惠券 */
	public List<CartSelection> selections = new ArrayList<CartSelection>();
	/** 各店铺的运费说明，第一项的 type 是店铺号 */
	public List<ArrayList<CartItemInfo>> itemGroups = new ArrayList<ArrayList<CartItemInfo>>();
	/** 给各卖家的留言 */
	public List<CartExtraInfo> sellerComments = new ArrayList<CartExtraInfo>();
	private BaseActivity activity;
	/**
	 * Created on the constructing thread; the fetch thread posts its result through it, so the
	 * view must be built on the UI thread.
	 */
	private Handler handler = new Handler();
	private LoadingDialog loadingDialog;
	private String cartId;
	private CartInfo cartInfo = new CartInfo();
	private ArrayList<CartProduct> products = new ArrayList<CartProduct>();
	private OrderCartAdapter cartAdapter;
	private long receiverId;
	/**
	 * Starts equal to the server's receiver; setLastReceiverId changes it apart from receiverId.
	 */
	private int lastReceiverId;
	/**
	 * Prefixed to the formatted total, so 12.5 shows as ¥12.50.
	 */
	private String currencySymbol = "¥";
	/**
	 * Sum of every group's Subtotal, adjusted later by addPrice and subtractPrice; discount and
	 * shipping are kept apart and combined only when the total text is written.
	 */
	private double totalPrice;
	/** 各店铺（组）的小计 */
	private List<Double> subtotals = new ArrayList<Double>();
	/**
	 * Starts at 0 and is subtracted when the total is shown.
	 */
	private double discount;
	private double shippingFee;
	/**
	 * -1 until setSelectedCoupon stores a coupon id.
	 */
	private int selectedCoupon = -1;
	/**
	 * Appended to by appendCommentParam and read whole by getCommentParams; this class never
	 * resets it.
	 */
	private StringBuilder commentParams = new StringBuilder();
	private StringBuilder couponParams = new StringBuilder();

	public WeShopOrderCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_order_cart, this);
	}

	/** 载入勾选的购物车商品（WsOrderConfirm?CartID=）后显示 */
	public void setData(final BaseActivity activity, String cartId) {
		this.activity = activity;
		this.cartId = cartId;
		loadingDialog = LoadingDialog.create(activity);
		// Replaces the activity's previous result listener before the load starts.
		activity.activityResultListener = new CartActivityResultListener(this);
		// Shown before the thread starts and dismissed by the posted task whether the request
		// succeeded or not.
		loadingDialog.show();
		new Thread(new Runnable() {
			public void run() {
				// Stays null if the request throws; show then fails to parse and its catch shows
				// the connection-failed message.
				String text = null;
				try {
					// The URL is the server root plus /weshop/order/WsOrderConfirm, the configured
					// page extension, the CartID query and the shared parameters.
					text = HttpHelper.request(activity, AppConfig.getServerUrl(activity, "") + "/weshop/order/WsOrderConfirm."
							+ AppConfig.pageExtension + "?CartID=" + WeShopOrderCartView.this.cartId + AppConfig.getCommonParams(activity), 0, true, false);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Copied into a final local so the posted Runnable can capture it.
				final String result = text;
				handler.post(new Runnable() {
					public void run() {
						// Dismissed first on the UI thread; the response is then parsed there too.
						loadingDialog.dismiss();
						show(result);
					}
				});
			}
		}).start();
	}

	private void show(String text) {
		try {
			// A null or malformed response throws here and ends in the catch below.
			JSONObject json = new JSONObject(text);
			ActionResponse status = new ActionResponse(json.getJSONObject("StatusInfo"));
			// A failure status shows the server's message and returns before any listener is set,
			// so the receiver row and submit button stay without click listeners.
			if (!status.success) {
				showMessage(this, activity, status.message);
				return;
			}
			JSONObject info = json.getJSONObject("Info");
			cartInfo.hasReceiver = info.optBoolean("HasReceiver");
			cartInfo.orderIdentity = info.optString("OrderIdentity");
			if (info.has("Receiver")) {
				cartInfo.receiver = new ReceiverInfo(info.getJSONObject("Receiver"));
				// Both ids start at the server's receiver; setReceiverId and setLastReceiverId can
				// later move them apart.
				receiverId = lastReceiverId = cartInfo.receiver.receiverId;
				getReceiverText(this).setText(cartInfo.receiver.receiverName + "  " + cartInfo.receiver.mobileNumber);
				getAddressText(this).setText(cartInfo.receiver.address);
				getEmptyAddressView(this).setVisibility(View.GONE);
			} else {
				getReceiverText(this).setVisibility(View.GONE);
				getAddressText(this).setVisibility(View.GONE);
			}
			if (info.has("AddressAction")) {
				cartInfo.addressAction = new ActionItem(info.getJSONObject("AddressAction"));
			}
			// Groups is read from the top level, not from Info.
			JSONArray groups = json.getJSONArray("Groups");
			for (int i = 0; i < groups.length(); i++) {
				JSONObject group = groups.getJSONObject(i);
				JSONArray lines = group.getJSONArray("Items");
				for (int j = 0; j < lines.length(); j++) {
					// Each product keeps its group index i, which ties it to that group's
					// subtotal, coupons and selection.
					products.add(new CartProduct(lines.getJSONObject(j), i));
				}
				CartItemInfo shipping = new CartItemInfo(this);
				shipping.type = group.getInt("ShopID");
				shipping.name = group.optString("ShopName");
				ArrayList<CartItemInfo> shippingGroup = new ArrayList<CartItemInfo>();
				// Each shipping list holds just this one entry when built here.
				shippingGroup.add(shipping);
				itemGroups.add(shippingGroup);
				ArrayList<CartItemInfo> groupPromotions = new ArrayList<CartItemInfo>();
				JSONArray promotionList = group.optJSONArray("Promotions");
				// optJSONArray gives null for a missing key, so the null test in the loop
				// condition leaves shops without promotions or coupons with empty lists.
				for (int j = 0; promotionList != null && j < promotionList.length(); j++) {
					CartItemInfo promotion = new CartItemInfo(this);
					promotion.name = promotionList.getJSONObject(j).optString("Name");
					groupPromotions.add(promotion);
				}
				ArrayList<CouponItem> groupCoupons = new ArrayList<CouponItem>();
				JSONArray list = group.optJSONArray("Coupons");
				for (int j = 0; list != null && j < list.length(); j++) {
					groupCoupons.add(new CouponItem(list.getJSONObject(j)));
				}
				// Keyed by the index i, not by ShopID, so lookups must use the group's position.
				promotions.put(i, groupPromotions);
				coupons.put(i, groupCoupons);
				// selections, sellerComments, itemGroups and subtotals each get one entry per
				// group in the same order, so a list index equals the group index.
				CartSelection selection = new CartSelection(this);
				// ShopID is stored in itemId here and in count for the comment; getInt treats it
				// as required, so a group without it throws and the whole screen reports a
				// failure.
				selection.itemId = group.getInt("ShopID");
				selections.add(selection);
				CartExtraInfo comment = new CartExtraInfo(this);
				comment.count = group.getInt("ShopID");
				sellerComments.add(comment);
				EditText commentInput = new EditText(activity);
				commentInput.setHint(group.optString("ShopName") + activity.getString(R.string.oc_comment_hint));
				// The watcher is tied to this group's CartExtraInfo.
				commentInput.addTextChangedListener(new CartCommentWatcher(comment));
				((LinearLayout) findViewById(R.id.oc_comments)).addView(commentInput);
				// A missing Subtotal gives NaN from optDouble, and the total becomes NaN as well.
				totalPrice += group.optDouble("Subtotal");
				subtotals.add(group.optDouble("Subtotal"));
			}
			// Freight is top-level and defaults to 0 when absent.
			shippingFee = json.optDouble("Freight", 0);
			cartAdapter = new OrderCartAdapter(this, products, activity);
			((ListView) findViewById(R.id.oc_list)).setAdapter(cartAdapter);
			// Example: subtotals 30 and 20.5, no discount and freight 6 give ¥56.50.
			getTotalText(this).setText(currencySymbol + String.format("%.2f", totalPrice - discount + shippingFee));
			// Listeners are attached last, so only a fully parsed response makes these rows
			// clickable.
			findViewById(R.id.oc_receiver).setOnClickListener(new AddressClickListener(this));
			findViewById(R.id.oc_submit).setOnClickListener(new CartSubmitClickListener(this));
		} catch (Exception e) {
			e.printStackTrace();
			// Any parse error is reported as a connection failure.
			showMessage(this, activity, activity.getString(R.string.tips_connect_failed));
		}
	}

	/** 在 layout 里列出促销 */
	public void showPromotions(List promotionList, LinearLayout layout) {
		// Cleared first so repeated calls don't stack entries.
		layout.removeAllViews();
		for (Object promotion : promotionList) {
			TextView text = new TextView(activity);
			// Each element must be a CartItemInfo or the cast throws.
			text.setText(((CartItemInfo) promotion).name);
			layout.addView(text);
		}
	}

	/** 某店铺的优惠券选择框：选中的是这店铺已选的券，满额券在小计不过 minSpend 时减 0 */
	public static void showCouponDialog(WeShopOrderCartView v, int groupId, List promotionList, ArrayList<CouponItem> couponList) {
		List<CouponOption> options = new ArrayList<CouponOption>();
		for (CouponItem coupon : couponList) {
			CouponOption option = new CouponOption();
			// type 0 gives available 0, any other type gives 1.
			option.available = coupon.type == 0 ? 0 : 1;
			option.couponId = coupon.id;
			// Marked only when the group's selection is checked and holds this coupon's id.
			option.selected = v.selections.get(groupId).checked && v.selections.get(groupId).selectedId == coupon.id;
			// The reduction is "0" for type 0, for a coupon without an amount, or for a type 1
			// coupon whose group subtotal is at or below minSpend; otherwise it is the amount with
			// a minus sign. Example: amount 10, minSpend 100 and subtotal 80 give "0", subtotal
			// 120 gives "-10". minSpend is parsed only when type is 1 and an amount exists.
			option.spec.price = coupon.type == 0 || coupon.amount == null
					|| coupon.type == 1 && v.subtotals.get(groupId) <= Double.parseDouble(coupon.minSpend.value) ? "0" : "-" + coupon.amount.value;
			options.add(option);
		}
		// Stored before the dialog opens, replacing the options from any earlier opening for this
		// group.
		v.couponItems.put(groupId, options);
		Dialog dialog = new Dialog(v.activity);
		ListView list = new ListView(v.activity);
		// The adapter is given couponList; the options built above are reachable only through
		// couponItems.
		list.setAdapter(new CartDiscountAdapter(v, v.activity, couponList));
		list.setOnItemClickListener(new CartSpecClickListener(v, groupId, dialog));
		dialog.setContentView(list);
		dialog.show();
	}

	public static BaseActivity getActivity(WeShopOrderCartView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopOrderCartView v) {
		return v.handler;
	}

	public static void showMessage(WeShopOrderCartView v, Activity activity, String message) {
		// Makes the Toast directly, so it must be called on the UI thread.
		Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
	}

	public static LoadingDialog getLoadingDialog(WeShopOrderCartView v) {
		return v.loadingDialog;
	}

	public static CartInfo getCartInfo(WeShopOrderCartView v) {
		return v.cartInfo;
	}

	public static String getCartId(WeShopOrderCartView v) {
		return v.cartId;
	}

	public static OrderCartAdapter getCartAdapter(WeShopOrderCartView v) {
		return v.cartAdapter;
	}

	public static long getReceiverId(WeShopOrderCartView v) {
		return v.receiverId;
	}

	/** 选了收货人，也就有了收货人 */
	public static void setReceiverId(WeShopOrderCartView v, long receiverId) {
		v.receiverId = receiverId;
		v.cartInfo.hasReceiver = true;
		// With no receiver loaded from the server, an empty ReceiverInfo is made to hold the id.
		if (v.cartInfo.receiver == null) {
			v.cartInfo.receiver = new ReceiverInfo();
		}
		// Only the id is copied; the other receiver fields keep what they had.
		v.cartInfo.receiver.receiverId = (int) receiverId;
	}

	public static int getLastReceiverId(WeShopOrderCartView v) {
		return v.lastReceiverId;
	}

	public static void setLastReceiverId(WeShopOrderCartView v, int receiverId) {
		v.lastReceiverId = receiverId;
	}

	public static void setSelectedCoupon(WeShopOrderCartView v, int couponId) {
		v.selectedCoupon = couponId;
	}

	public static String getCurrencySymbol(WeShopOrderCartView v) {
		return v.currencySymbol;
	}

	public static String getCurrencyPrefix(WeShopOrderCartView v) {
		return v.currencySymbol;
	}

	public static double getTotal(WeShopOrderCartView v) {
		return v.totalPrice;
	}

	public static double getTotalPrice(WeShopOrderCartView v) {
		return v.totalPrice;
	}

	public static void addPrice(WeShopOrderCartView v, double amount) {
		// Changes only totalPrice; the total text is not redrawn here.
		v.totalPrice += amount;
	}

	public static void subtractPrice(WeShopOrderCartView v, double amount) {
		v.totalPrice -= amount;
	}

	public static double getDiscount(WeShopOrderCartView v) {
		return v.discount;
	}

	public static double getShipping(WeShopOrderCartView v) {
		return v.shippingFee;
	}

	public static double getShippingFee(WeShopOrderCartView v) {
		return v.shippingFee;
	}

	public static void setShippingFee(WeShopOrderCartView v, double fee) {
		v.shippingFee = fee;
	}

	public static TextView getTotalText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.oc_total);
	}

	public static TextView getTotalView(WeShopOrderCartView v) {
		return getTotalText(v);
	}

	public static TextView getReceiverText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.oc_receiver_name);
	}

	public static TextView getAddressText(WeShopOrderCartView v) {
		return (TextView) v.findViewById(R.id.oc_address);
	}

	public static View getEmptyAddressView(WeShopOrderCartView v) {
		return v.findViewById(R.id.oc_no_receiver);
	}

	public static void appendCommentParam(WeShopOrderCartView v, String param) {
		// Appended as given; the caller supplies any separators.
		v.commentParams.append(param);
	}

	public static String getCommentParams(WeShopOrderCartView v) {
		return v.commentParams.toString();
	}

	public static void appendCouponParam(WeShopOrderCartView v, String param) {
		v.couponParams.append(param);
	}

	public static String getCouponParams(WeShopOrderCartView v) {
		return v.couponParams.toString();
	}

	/** 结算的收货人与订单标识 */
	public static final class CartInfo {
		/**
		 * Set from HasReceiver and forced true by setReceiverId.
		 */
		public boolean hasReceiver;
		public ReceiverInfo receiver;
		public ActionItem addressAction;
		/**
		 * Read with optString, so it is not null once show has parsed Info.
		 */
		public String orderIdentity;
	}

	/** 优惠券框里的一项：available 0 是不用券，price 是它从合计里减去的钱 */
	public static final class CouponOption {
		public int available;
		public int couponId;
		public boolean selected;
		/**
		 * Created with each option, so spec is never null.
		 */
		public Spec spec = new Spec();
	}

	public static final class Spec {
		/**
		 * A signed amount as text, such as "-10" or "0".
		 */
		public String price;
	}
}
