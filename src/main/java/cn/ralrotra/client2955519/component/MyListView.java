/*
 * A ListView that watches its own scrolling and runs loadMoreTask once the last row is visible,
 * unless isLastPage is set. loadedCount remembers the row count already handled, so reaching the
 * bottom once triggers one load. loadFailed clears it so the next bottom reach retries.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.AbsListView;
import android.widget.ListView;

/**
 * 分页的列表：滚到底而还有下一页时执行加载任务
 */
public class MyListView extends ListView implements AbsListView.OnScrollListener {

	/** 已是最后一页，不再加载 */
	public boolean isLastPage = true;
	private Runnable loadMoreTask;
	/** 已为这个行数加载过下一页 */
	private int loadedCount = -1;

	public MyListView(Context context) {
		this(context, null);
	}

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// The list is its own scroll listener, so setting a different OnScrollListener on it would
		// replace this paging check.
		setOnScrollListener(this);
	}

	public void setLoadMoreTask(Runnable task) {
		loadMoreTask = task;
	}

	/** 下一页没有取到：再滚到底时重新加载 */
	public void loadFailed() {
		loadedCount = -1;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
		// For example, 20 rows with first visible 14 and 6 visible gives 20 == 20. The task runs
		// once and loadedCount becomes 20, and later scroll events at 20 rows are ignored until
		// rows are added or loadFailed resets it.
		if (loadMoreTask != null && !isLastPage && totalItemCount > 0
				&& firstVisibleItem + visibleItemCount == totalItemCount && loadedCount != totalItemCount) {
			loadedCount = totalItemCount;
			loadMoreTask.run();
		}
	}
}
