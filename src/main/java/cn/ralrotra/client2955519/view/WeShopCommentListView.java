/*
 * Shows a paged list of comments whose loading, submitting and appending run in CommentLoader,
 * CommentSubmitter, CommentLoadTask and CommentListAppender objects; these receive this view and
 * read or write its fields through the static accessors. bind inflates the layout, wires the
 * buttons and list scroll, installs a result listener on the activity and starts page 1 through
 * reload. Reaching the last row starts the next page on a new thread. Worker threads report back
 * by posting to the main-looper handler (showMessage, updateList). The loading flag, set in reload
 * and cleared only through setLoading, stops onScroll from starting a page load while it is true.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LoadMoreListView;
import unnamed.ActionItem;
import unnamed.CommentActivityResultListener;
import unnamed.CommentAdapter;
import unnamed.CommentItem;
import unnamed.CommentListAppender;
import unnamed.CommentLoadTask;
import unnamed.CommentLoader;
import unnamed.CommentPageResult;
import unnamed.CommentSubmitter;
import unnamed.ImageLoader2;
import unnamed.LoadingDialog;

/**
 * 评论列表（类型 222 为商品评价）：分页加载、只看自己的评论、发表与回复、赞、删除自己的评论。
 * 动作参数为 "&SourceID=评论对象&Type=评论类别"。
 */
public class WeShopCommentListView extends LinearLayout implements View.OnClickListener, AbsListView.OnScrollListener {

	private BaseActivity activity;
	private ActionItem actionItem;
	/** 不带 "&self=1" 的参数 */
	private String baseParams;
	/**
	 * Own-comments mode; only setOwnOnly writes it, and nothing in this class reads it except
	 * isOwnOnly.
	 */
	private boolean ownOnly;
	/**
	 * 1-based page to request; reload resets it to 1 and onScroll increments it before each
	 * next-page task starts.
	 */
	private int pageIndex = 1;
	private int pageCount;
	/**
	 * Reply state for the submit path; only the accessors below touch these three fields.
	 */
	private long replyTargetId;
	private long replyCommentId;
	private String replyPrefix;
	private CommentPageResult result;
	/**
	 * True for a reload from page 1, false for a next-page load; it is set before the task thread
	 * starts, so the task sees the right value.
	 */
	private boolean refreshing;
	/**
	 * While true, onScroll starts no page load; reload sets it and only setLoading clears it.
	 */
	private boolean loading;
	/**
	 * Final list shared with the adapter and appender; it is never replaced, only reached through
	 * getComments.
	 */
	private final ArrayList<CommentItem> comments = new ArrayList<CommentItem>();
	private CommentAdapter commentAdapter;
	private LoadMoreListView listView;
	private LoadingDialog progressDialog;
	private ImageView ownOnlyIcon;
	private EditText commentInput;
	/**
	 * Bound to the main looper, so runnables posted from worker threads run on the UI thread.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public WeShopCommentListView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		this.activity = activity;
		this.actionItem = actionItem;
		baseParams = actionItem.actionParam;
		// Inflation comes first because every findViewById below searches the layout just added to
		// this view.
		inflate(activity, R.layout.we_shop_comment_list, this);
		progressDialog = LoadingDialog.create(activity);
		listView = (LoadMoreListView) findViewById(R.id.wscl_list);
		listView.setOnScrollListener(this);
		ownOnlyIcon = (ImageView) findViewById(R.id.wscl_self);
		ownOnlyIcon.setOnClickListener(this);
		commentInput = (EditText) findViewById(R.id.wscl_input);
		findViewById(R.id.wscl_send).setOnClickListener(this);
		findViewById(R.id.wscl_write).setOnClickListener(this);
		// The write-review button is shown only for type 222; for other types it is gone but still
		// has its listener.
		findViewById(R.id.wscl_write).setVisibility(actionItem.type == 222 ? View.VISIBLE : View.GONE);
		// Replaces the activity's previous result listener, so the result of the review screen
		// started in onClick comes back here.
		activity.activityResultListener = new CommentActivityResultListener(this);
		// Runs last, once every field exposed by the static getters has been set.
		reload(this);
	}

	/** 自己的评论与全部评论切换、发表、写评价 */
	@Override
	public void onClick(View view) {
		// The dialog is shown here on the UI thread, then CommentLoader runs on a new thread.
		if (view == ownOnlyIcon) {
			progressDialog.show();
			new Thread(new CommentLoader(this)).start();
		} else if (view.getId() == R.id.wscl_send) {
			new Thread(new CommentSubmitter(this)).start();
		} else {
			ActionItem evaluation = new ActionItem();
			evaluation.type = 223;
			evaluation.useApi = true;
			// baseParams must start with "&" and have SourceID first: "&SourceID=123&Type=2"
			// splits to ["", "SourceID=123", "Type=2"], element 1 splits to ["SourceID", "123"],
			// giving "ItemID=123". Without the leading "&", element 1 would be the Type pair, or
			// the index would throw.
			evaluation.actionParam = "ItemID=" + baseParams.split("&")[1].split("=")[1];
			Intent intent = new Intent(activity, BaseActivity.class);
			intent.putExtra("ActionItem", evaluation);
			// The result for request 60234 comes back through the listener installed in bind.
			activity.startActivityForResult(intent, 60234);
		}
	}

	/** 滚动到底时加载下一页 */
	@Override
	public void onScroll(AbsListView view, int firstVisible, int visibleCount, int totalCount) {
		// Fires when the last row is visible. For example, first 10 plus 5 visible against 15
		// total gives 15 >= 15. totalCount > 0 keeps an empty list (0 + 0 >= 0) from triggering.
		if (totalCount > 0 && firstVisible + visibleCount >= totalCount && !loading && !listView.isLastPage) {
			// pageIndex is raised before the thread starts, so the task requests the new page with
			// refreshing false.
			refreshing = false;
			pageIndex++;
			new Thread(new CommentLoadTask(this)).start();
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int state) {
	}

	/** 从第一页重新加载 */
	public static void reload(WeShopCommentListView v) {
		// Both flags are set before the thread starts, so onScroll ignores scroll events that
		// arrive meanwhile.
		v.refreshing = true;
		v.loading = true;
		v.pageIndex = 1;
		new Thread(new CommentLoadTask(v)).start();
	}

	/** 可在任何线程调用 */
	public static void showMessage(WeShopCommentListView v, final Context context, final String message) {
		// Posting to the main-looper handler lets any thread call this; the toast appears only
		// when the UI thread runs the post.
		v.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static void setOwnOnly(WeShopCommentListView v, boolean ownOnly) {
		v.ownOnly = ownOnly;
	}

	public static boolean isOwnOnly(WeShopCommentListView v) {
		return v.ownOnly;
	}

	public static long getReplyTargetId(WeShopCommentListView v) {
		return v.replyTargetId;
	}

	public static long getReplyCommentId(WeShopCommentListView v) {
		return v.replyCommentId;
	}

	public static String getBaseParams(WeShopCommentListView v) {
		return v.baseParams;
	}

	public static ImageView getOwnOnlyIcon(WeShopCommentListView v) {
		return v.ownOnlyIcon;
	}

	public static InputMethodManager getInputMethodManager(WeShopCommentListView v) {
		// Looks the service up again on each call; bind must already have set activity.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static BaseActivity getActivity(WeShopCommentListView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopCommentListView v) {
		return v.actionItem;
	}

	public static ArrayList<CommentItem> getComments(WeShopCommentListView v) {
		return v.comments;
	}

	public static CommentAdapter getCommentAdapter(WeShopCommentListView v) {
		return v.commentAdapter;
	}

	public static void setCommentAdapter(WeShopCommentListView v, CommentAdapter adapter) {
		v.commentAdapter = adapter;
	}

	public static ImageLoader2 getImageLoader(WeShopCommentListView v) {
		return v.activity.imageLoader;
	}

	public static LoadMoreListView getListView(WeShopCommentListView v) {
		return v.listView;
	}

	public static int getPageIndex(WeShopCommentListView v) {
		return v.pageIndex;
	}

	public static void setPageIndex(WeShopCommentListView v, int pageIndex) {
		v.pageIndex = pageIndex;
	}

	public static int getPageCount(WeShopCommentListView v) {
		return v.pageCount;
	}

	public static void setPageCount(WeShopCommentListView v, int pageCount) {
		v.pageCount = pageCount;
	}

	public static CommentPageResult getResult(WeShopCommentListView v) {
		return v.result;
	}

	public static void setResult(WeShopCommentListView v, CommentPageResult result) {
		v.result = result;
	}

	public static boolean isRefreshing(WeShopCommentListView v) {
		return v.refreshing;
	}

	public static void setLoading(WeShopCommentListView v, boolean loading) {
		v.loading = loading;
	}

	/** 在界面线程把结果加入列表 */
	public static void updateList(WeShopCommentListView v) {
		// Only schedules the appender; it runs later on the UI thread, not before this method
		// returns.
		v.handler.post(new CommentListAppender(v));
	}

	public static Handler getUiHandler(WeShopCommentListView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(WeShopCommentListView v) {
		return v.progressDialog;
	}

	public static EditText getCommentInput(WeShopCommentListView v) {
		return v.commentInput;
	}

	public static String getReplyPrefix(WeShopCommentListView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopCommentListView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static void setReplyTargetId(WeShopCommentListView v, long id) {
		v.replyTargetId = id;
	}

	public static void setReplyCommentId(WeShopCommentListView v, long id) {
		v.replyCommentId = id;
	}
}
