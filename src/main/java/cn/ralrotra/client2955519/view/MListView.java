/*
 * List view that wraps a MyListView whose load-more task is given this view. setData takes the
 * first result and its paging, marks whether the last page is shown, and runs MListUpdateTask at
 * once on the caller's thread. startFetch loads the next page on a new thread through
 * MListFetchTask. A fetch counts as failed when it leaves listResult as the same object or the new
 * response is not successful. postUpdate runs the update on the handler's thread instead.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.widget.FrameLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.component.MyListView;

import java.util.List;

import unnamed.ActionItem;
import unnamed.CouponListData;
import unnamed.ImageLoader2;
import unnamed.MListAdapter;
import unnamed.MListFetchTask;
import unnamed.MListReloadTask;
import unnamed.MListUpdateTask;

/**
 * 商品（优惠券）列表：第一页由 CouponListTask 取来，滚到底时加载下一页，点击一行打开它的动作
 */
public class MListView extends FrameLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with the view, so postUpdate's task runs on the thread that built it.
	 */
	private Handler handler = new Handler();
	private MyListView listView;
	private MListAdapter listAdapter;
	private List items;
	private CouponListData listResult;
	private int currentPage = 1;
	private int pageCount = 1;

	public MListView(Context context) {
		super(context);
		listView = new MyListView(context);
		listView.setLoadMoreTask(new MListReloadTask(this));
		addView(listView);
	}

	public void setData(BaseActivity activity, ActionItem actionItem, CouponListData data) {
		this.activity = activity;
		this.actionItem = actionItem;
		listResult = data;
		// Without paging the previous values stay, which are 1 and 1 at first, so the list counts
		// as on its last page.
		if (data.paging != null) {
			currentPage = data.paging.currentPage;
			pageCount = data.paging.pageCount;
		}
		// For example, page 1 of 3 gives false, so more can load, while 3 of 3 gives true.
		listView.isLastPage = currentPage >= pageCount;
		// Runs now on the caller's thread, not through the handler.
		new MListUpdateTask(this).run();
	}

	/**
	 * 在后台取下一页；没有取到时回到已显示的页，再滚到底时重新取
	 */
	public static void startFetch(final MListView v) {
		// The result shown before the fetch, kept so the check below can tell whether the fetch
		// replaced it.
		final CouponListData shown = v.listResult;
		// Advanced before the fetch runs, so getCurrentPage already returns the requested page
		// during it.
		v.currentPage++;
		new Thread(new Runnable() {
			public void run() {
				new MListFetchTask(v).run();
				if (v.listResult == shown || !v.listResult.response.success) {
					// On failure the counter goes back to the shown page; for example, from page 2
					// a failed fetch of page 3 returns it to 2.
					v.currentPage--;
					v.listView.loadFailed();
				}
			}
		}).start();
	}

	public static void postUpdate(MListView v) {
		v.handler.post(new MListUpdateTask(v));
	}

	public static BaseActivity getActivity(MListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(MListView v) {
		return v.actionItem;
	}

	public static Handler getHandler(MListView v) {
		return v.handler;
	}

	public static ImageLoader2 getImageLoader(MListView v) {
		// Comes from the activity, so it is only reachable after setData has stored one.
		return v.activity.imageLoader;
	}

	public static MyListView getListView(MListView v) {
		return v.listView;
	}

	public static MListAdapter getListAdapter(MListView v) {
		return v.listAdapter;
	}

	public static void setListAdapter(MListView v, MListAdapter adapter) {
		v.listAdapter = adapter;
	}

	public static List getItems(MListView v) {
		return v.items;
	}

	public static void setItems(MListView v, List items) {
		v.items = items;
	}

	public static CouponListData getListResult(MListView v) {
		return v.listResult;
	}

	public static void setListResult(MListView v, CouponListData result) {
		v.listResult = result;
	}

	public static int getCurrentPage(MListView v) {
		return v.currentPage;
	}

	public static void setCurrentPage(MListView v, int page) {
		v.currentPage = page;
	}

	public static int getPageCount(MListView v) {
		return v.pageCount;
	}

	public static void setPageCount(MListView v, int count) {
		v.pageCount = count;
	}
}
