/*
 * A shopping-cart screen inflated from a layout, with the item list, a total, a check-all icon and
 * a submit button. setData registers the cart's activity-result listener, stores the response and
 * builds the list at once. reload fetches again on a new thread, and updateViews rebuilds on the
 * handler's thread. The check-all icon flips every item and position flag. The submit button sends
 * the selected item and SKU pairs to a new activity. updateTotal sums the selected priced lines
 * and refreshes the adapter, which is held in a static field shared across instances.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.CartItem;
import unnamed.CartResponse;
import unnamed.ShopCartData;
import unnamed.WeShopCartAdapter;
import unnamed.WeShopCartListBuilder;
import unnamed.WeShopCartLoadTask;
import unnamed.WeShopCartResultListener;

/**
 * 购物车界面：按店铺分组的商品，勾选（单件、整店、全部）、合计，结算勾选的商品
 */
public class WeShopCartView extends LinearLayout implements View.OnClickListener {

	/** 列表位置是否勾选 */
	public HashMap checkedMap = new HashMap();
	/**
	 * Static, so it is shared by every cart view and set through setCurrentAdapter; updateTotal
	 * skips notifying while it is null.
	 */
	private static WeShopCartAdapter adapter;
	private BaseActivity activity;
	private CartResponse response;
	/**
	 * Replaced as a whole by setCartItems; onClick and updateTotal read whichever list is current.
	 */
	private ArrayList<CartItem> items = new ArrayList<CartItem>();
	private ListView listView;
	private TextView totalText;
	private ImageView checkIcon;
	/**
	 * Flipped by the check-all icon and cleared by reload.
	 */
	private boolean allChecked;
	private boolean pendingRefresh;
	/**
	 * -1 until setFocusPosition is called.
	 */
	private int focusPosition = -1;
	private long selectedId;
	/**
	 * Tied to the constructing thread's looper; updateViews posts through it.
	 */
	private Handler handler = new Handler();

	public WeShopCartView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.ws_cart, this);
		listView = (ListView) findViewById(R.id.cart_list);
		totalText = (TextView) findViewById(R.id.cart_total);
		checkIcon = (ImageView) findViewById(R.id.cart_check_all);
		// The icon and the submit button share this onClick, which tells them apart by view.
		checkIcon.setOnClickListener(this);
		findViewById(R.id.cart_submit).setOnClickListener(this);
	}

	public void setData(BaseActivity activity, ShopCartData data) {
		this.activity = activity;
		// Replaces any earlier result listener on the activity.
		activity.activityResultListener = new WeShopCartResultListener(this);
		response = data;
		// Runs on the calling thread, unlike updateViews.
		new WeShopCartListBuilder(this).run();
	}

	@Override
	public void onClick(View v) {
		if (v == checkIcon) {
			// Sets every item, and every position from 0 to size-1 in checkedMap, to the new
			// state, whatever each was before.
			allChecked = !allChecked;
			checkIcon.setImageResource(allChecked ? R.drawable.cart_checked : R.drawable.cart_unchecked);
			for (int i = 0; i < items.size(); i++) {
				items.get(i).selected = allChecked;
				checkedMap.put(i, allChecked);
			}
			updateTotal(this);
			return;
		}
		// Rows with a null spec are neither summed in updateTotal nor sent here.
		String cartId = "";
		for (CartItem item : items) {
			if (item.spec != null && item.selected) {
				// Builds comma-separated itemId:skuId pairs; selected items 12/3 and 40/7 give
				// 12:3,40:7.
				cartId += (cartId.length() > 0 ? "," : "") + item.itemId + ":" + item.skuId;
			}
		}
		// With nothing selected, a toast appears and no activity starts.
		if (cartId.length() == 0) {
			Toast.makeText(activity, R.string.cart_none_checked, Toast.LENGTH_SHORT).show();
			return;
		}
		// Opens BaseActivity with the pair list under CartID, with request code 60123.
		Intent intent = new Intent(activity, BaseActivity.class).putExtra("CartID", cartId);
		activity.startActivityForResult(intent, 60123);
	}

	/** 合计勾选的商品，并刷新列表 */
	public static void updateTotal(WeShopCartView view) {
		double total = 0;
		for (CartItem item : view.items) {
			if (item.spec != null && item.selected) {
				// Example: 2 × 19.9 plus 1 × 5 gives 44.8, shown as 44.80 after %.2f formatting.
				total += item.unitPrice * item.count;
			}
		}
		view.totalText.setText(String.format("%.2f", total));
		// Null until an adapter is registered; the total text is updated either way.
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}
	}

	/** 重新取购物车 */
	public static void reload(WeShopCartView view) {
		// Only the flag resets; the icon image and the item flags are left as they are.
		view.allChecked = false;
		// Starts a new thread on each call.
		new Thread(new WeShopCartLoadTask(view)).start();
	}

	/** 在界面线程按 response 重建列表 */
	public static void updateViews(WeShopCartView view) {
		view.handler.post(new WeShopCartListBuilder(view));
	}

	public static BaseActivity getActivity(WeShopCartView view) {
		return view.activity;
	}

	public static Handler getHandler(WeShopCartView view) {
		return view.handler;
	}

	public static ArrayList<CartItem> getCartItems(WeShopCartView view) {
		return view.items;
	}

	public static void setCartItems(WeShopCartView view, ArrayList<CartItem> items) {
		view.items = items;
	}

	public static CartResponse getResponse(WeShopCartView view) {
		return view.response;
	}

	public static void setResponse(WeShopCartView view, CartResponse response) {
		view.response = response;
	}

	public static ListView getListView(WeShopCartView view) {
		return view.listView;
	}

	public static TextView getTotalText(WeShopCartView view) {
		return view.totalText;
	}

	public static ImageView getCheckIcon(WeShopCartView view) {
		return view.checkIcon;
	}

	public static boolean isPendingRefresh(WeShopCartView view) {
		return view.pendingRefresh;
	}

	public static void setPendingRefresh(WeShopCartView view, boolean pendingRefresh) {
		view.pendingRefresh = pendingRefresh;
	}

	public static int getFocusPosition(WeShopCartView view) {
		return view.focusPosition;
	}

	public static void setFocusPosition(WeShopCartView view, int position) {
		view.focusPosition = position;
	}

	public static void setSelectedId(WeShopCartView view, long id) {
		view.selectedId = id;
	}

	public static WeShopCartAdapter getCurrentAdapter() {
		return adapter;
	}

	public static void setCurrentAdapter(WeShopCartAdapter cartAdapter) {
		adapter = cartAdapter;
	}
}
