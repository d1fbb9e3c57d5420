/*
 * Shows the user's coupons page by page, loading each page on a background thread and appending
 * the next one when the list is scrolled to the bottom. The load tasks and CouponHandler share
 * state with the activity through the static accessors: response, coupons, currentPage and
 * pageCount. The loading flag stops a second page load from starting while one is running, and
 * filtered turns paging off while the filtered list is shown. Drawing a coupon by code shows the
 * shared progress dialog and runs DrawCouponTask. showDrawnCoupon then offers to accept or return
 * the coupon on its own thread.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.MyListView;

import unnamed.AcceptCouponTask;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CouponCodeSubmitListener;
import unnamed.CouponDismissListener;
import unnamed.CouponHandler;
import unnamed.CouponItem;
import unnamed.CouponItemClickListener;
import unnamed.CouponListAdapter;
import unnamed.CouponListLoadTask;
import unnamed.CouponListResponse;
import unnamed.CouponPageLoadTask;
import unnamed.CouponReloadTask;
import unnamed.CouponRetryTask;
import unnamed.DialogDismissClickListener;
import unnamed.DrawCouponTask;
import unnamed.RejectCouponTask;

import java.util.ArrayList;

/**
 * 我的优惠券：分页的优惠券列表、已退回的优惠券、凭优惠码领取，以及接受或退回领到的优惠券
 */
public class MyCouponActivity extends Activity {

	private CouponHandler handler;
	private ProgressDialog progressDialog;
	private MyListView couponListView;
	private View emptyView;
	/**
	 * Starts empty so the first adapter always has a list; setCoupons replaces the whole
	 * reference.
	 */
	private ArrayList coupons = new ArrayList();
	private ArrayList filteredCoupons;
	private CouponListResponse response;
	/**
	 * 1-based; it is raised before a page load and stepped back when that load brings nothing new.
	 */
	private int currentPage = 1;
	private int pageCount;
	/** 正在加载一页 */
	private boolean loading;
	/** 显示的是已退回的优惠券（ft=-2） */
	private boolean filtered;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mycoupon);
		handler = new CouponHandler(this);
		couponListView = (MyListView) findViewById(R.id.couponList);
		emptyView = findViewById(R.id.couponEmpty);
		couponListView.setOnItemClickListener(new CouponItemClickListener(this));
		couponListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			public void onScrollStateChanged(AbsListView view, int state) {
			}

			public void onScroll(AbsListView view, int first, int visible, int total) {
				// For example, first=10, visible=8 and total=18 give 18 >= 18, so page
				// currentPage+1 loads; the total > 0 check keeps an empty list from starting a
				// load.
				if (!filtered && !loading && !couponListView.isLastPage && total > 0 && first + visible >= total) {
					// Raised before the load; loadCoupons lowers it again if no new page arrives.
					currentPage++;
					loadCoupons(MyCouponActivity.this);
				}
			}
		});
		emptyView.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The retry always starts from the first page.
				currentPage = 1;
				handler.post(new CouponRetryTask(MyCouponActivity.this));
			}
		});
		findViewById(R.id.couponAll).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				currentPage = 1;
				handler.post(new CouponReloadTask(MyCouponActivity.this));
			}
		});
		findViewById(R.id.couponFiltered).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Set before the thread starts so the scroll listener stops paging; the next
				// loadCoupons clears it.
				filtered = true;
				// Runs on a plain thread, whereas retry and reload are posted to the handler.
				new Thread(new CouponListLoadTask(MyCouponActivity.this)).start();
			}
		});
		findViewById(R.id.couponDraw).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				Dialog dialog = new Dialog(MyCouponActivity.this);
				dialog.setContentView(R.layout.mycouponcode);
				dialog.setTitle(R.string.coupon_draw);
				// The listener gets the code field and the dialog so it can read the text and
				// close the dialog.
				dialog.findViewById(R.id.couponCodeOk).setOnClickListener(new CouponCodeSubmitListener(MyCouponActivity.this,
						(EditText) dialog.findViewById(R.id.couponCode), dialog));
				dialog.findViewById(R.id.couponCodeCancel).setOnClickListener(new DialogDismissClickListener(MyCouponActivity.this, dialog));
				dialog.show();
			}
		});
		// The first load fetches page 1, because currentPage starts at 1.
		loadCoupons(this);
	}

	/** 在后台加载当前页；没有取到时回到已显示的页，滚到底时再取 */
	public static void loadCoupons(final MyCouponActivity a) {
		// Clears filtered so paging works again. loading is set before the thread starts, so the
		// scroll listener cannot start a second load in the meantime.
		a.filtered = false;
		a.loading = true;
		new Thread(new Runnable() {
			public void run() {
				// A snapshot of the reference; if CouponPageLoadTask leaves the same object in
				// place, nothing new arrived.
				CouponListResponse shown = a.response;
				// Runs synchronously on this background thread, so the check below sees its
				// result.
				new CouponPageLoadTask(a).run();
				// On no new response or a failed status, the page steps back but never below 1
				// (page 3 becomes 2, page 1 stays 1), and loading is cleared so a later scroll
				// retries. On success, loading stays true until refreshList clears it.
				if (a.response == shown || !a.response.status.success) {
					a.currentPage = Math.max(1, a.currentPage - 1);
					a.loading = false;
				}
			}
		}).start();
	}

	/** 从第一页重新加载 */
	public static void refresh(MyCouponActivity a) {
		a.currentPage = 1;
		loadCoupons(a);
	}

	/** 显示已加载的优惠券；翻页后停在原来的位置 */
	public static void refreshList(MyCouponActivity a) {
		// Ends the guard that loadCoupons set.
		a.loading = false;
		a.couponListView.setVisibility(View.VISIBLE);
		a.emptyView.setVisibility(View.GONE);
		// Read before setAdapter, which resets the scroll position.
		int first = a.couponListView.getFirstVisiblePosition();
		a.couponListView.setAdapter(new CouponListAdapter(a, a, a.coupons));
		// Page 1 shows from the top; for later pages the saved first row is restored so the user
		// stays in place.
		if (a.currentPage > 1) {
			a.couponListView.setSelection(first);
		}
	}

	public static void drawCoupon(MyCouponActivity a, String code) {
		// The dialog is created on first use and reused.
		getProgressDialog(a).show();
		new Thread(new DrawCouponTask(a, code)).start();
	}

	/** 领到的优惠券：接受、退回或稍后再说 */
	public static void showDrawnCoupon(final MyCouponActivity a, final CouponItem coupon) {
		final Dialog dialog = new Dialog(a);
		dialog.setContentView(R.layout.mycoupondrawn);
		dialog.setTitle(R.string.coupon_drawn);
		((TextView) dialog.findViewById(R.id.couponDrawnTitle)).setText(coupon.title);
		dialog.findViewById(R.id.couponAccept).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				// The dialog closes before the background call; accept and return both send only
				// the coupon's logId.
				new Thread(new AcceptCouponTask(a, coupon.logId)).start();
			}
		});
		dialog.findViewById(R.id.couponReject).setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				dialog.dismiss();
				new Thread(new RejectCouponTask(a, coupon.logId)).start();
			}
		});
		// "Later" only closes the dialog, through CouponDismissListener.
		dialog.findViewById(R.id.couponLater).setOnClickListener(new CouponDismissListener(a, dialog));
		dialog.show();
	}

	/** 去使用：打开适用的商品 */
	public static void handlePrimaryAction(MyCouponActivity a, int wareId) {
		ActionItem item = new ActionItem();
		item.type = 220;
		// For example, wareId 42 gives "ItemID=42".
		item.actionParam = "ItemID=" + wareId;
		ActionLauncher.launch(a, item, null);
	}

	/** 查看商品：同样打开适用的商品 */
	public static void handleSecondaryAction(MyCouponActivity a, int wareId) {
		// Both actions open the same product, so the two buttons behave the same.
		handlePrimaryAction(a, wareId);
	}

	public static Context getContext(MyCouponActivity a) {
		return a;
	}

	public static CouponHandler getHandler(MyCouponActivity a) {
		return a.handler;
	}

	/**
	 * Created on first use and reused for every draw; the message is set only once.
	 */
	public static ProgressDialog getProgressDialog(MyCouponActivity a) {
		if (a.progressDialog == null) {
			a.progressDialog = new ProgressDialog(a);
			a.progressDialog.setMessage(a.getString(R.string.coupon_drawing));
		}
		return a.progressDialog;
	}

	public static MyListView getCouponListView(MyCouponActivity a) {
		return a.couponListView;
	}

	public static View getEmptyView(MyCouponActivity a) {
		return a.emptyView;
	}

	public static ArrayList getCoupons(MyCouponActivity a) {
		return a.coupons;
	}

	/**
	 * Replaces the reference; refreshList builds a new adapter from whichever list is set at that
	 * moment.
	 */
	public static void setCoupons(MyCouponActivity a, ArrayList coupons) {
		a.coupons = coupons;
	}

	public static ArrayList getFilteredCoupons(MyCouponActivity a) {
		return a.filteredCoupons;
	}

	public static void setFilteredCoupons(MyCouponActivity a, ArrayList coupons) {
		a.filteredCoupons = coupons;
	}

	public static CouponListResponse getResponse(MyCouponActivity a) {
		return a.response;
	}

	public static void setResponse(MyCouponActivity a, CouponListResponse response) {
		a.response = response;
	}

	public static int getCurrentPage(MyCouponActivity a) {
		return a.currentPage;
	}

	public static void setCurrentPage(MyCouponActivity a, int page) {
		a.currentPage = page;
	}

	public static int getPageCount(MyCouponActivity a) {
		return a.pageCount;
	}

	public static void setPageCount(MyCouponActivity a, int count) {
		a.pageCount = count;
	}
}
