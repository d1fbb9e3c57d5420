/*
 * A vertical layout holding a hidden refresh header as child 0 and the scrolling content as child
 * 1. dispatchTouchEvent watches each gesture without consuming it. A release far enough below the
 * press, while the content is at its top, shows the header and calls Updater.onRetry, and
 * completeRefresh ends that state. The view also passes the content's scroll positions on to a
 * ScrollListener and keeps the scroll state for getScrollState.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;

import unnamed.ScrollListener;
import unnamed.Updater;

/**
 * 下拉刷新：内容在顶端时向下拉过一段距离后松手，显示刷新中并请求 Updater 重新加载；
 * 内容的滚动转给 ScrollListener
 */
public class PullRefreshView extends LinearLayout implements AbsListView.OnScrollListener {

	private TextView header;
	private Updater updater;
	private ScrollListener scrollListener;
	private float downY;
	/**
	 * Stops a second pull from starting another reload until completeRefresh clears it.
	 */
	private boolean refreshing;
	/** 内容的滚动状态（AbsListView.OnScrollListener 的 SCROLL_STATE_*） */
	private int scrollState;

	public PullRefreshView(Context context) {
		super(context);
		setOrientation(VERTICAL);
		header = new TextView(context);
		header.setText(R.string.refreshing);
		header.setVisibility(GONE);
		addView(header);
	}

	public void setUpdater(Updater updater) {
		this.updater = updater;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		// Only the down and up positions are compared; moves in between don't count. The pull must
		// exceed 60 dp, which is 120 px at density 2, and child 1 must be unable to scroll up,
		// meaning its top is showing.
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		} else if (event.getAction() == MotionEvent.ACTION_UP && !refreshing && updater != null
				&& event.getY() - downY > 60 * getResources().getDisplayMetrics().density
				&& !getChildAt(1).canScrollVertically(-1)) {
			refreshing = true;
			header.setText(R.string.refreshing);
			header.setVisibility(VISIBLE);
			updater.onRetry();
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 刷新结束：成功时收起刷新提示，失败时留下失败提示
	 */
	public void completeRefresh(boolean success) {
		refreshing = false;
		// The failure text is set in both cases. On success the header is hidden, so the text only
		// shows after a failure.
		header.setText(R.string.refresh_failed);
		header.setVisibility(success ? GONE : VISIBLE);
	}

	public void setScrollListener(ScrollListener listener) {
		scrollListener = listener;
		((AbsListView) getChildAt(1)).setOnScrollListener(this);
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		this.scrollState = scrollState;
	}

	public int getScrollState() {
		return scrollState;
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// scrollListener is assigned before this view is registered for scroll events, so it is
		// set here unless null was passed.
		scrollListener.onScroll(firstVisibleItem, visibleItemCount, totalItemCount);
	}

	/** 下拉的内容（列表或表格）放在刷新提示下 */
	public void setContent(View content) {
		// Width MATCH_PARENT, height 0 and weight 1 let the content take the space the header
		// leaves. It must be added before setScrollListener or any touch, because both read child
		// 1.
		addView(content, new LayoutParams(-1, 0, 1));
	}
}
