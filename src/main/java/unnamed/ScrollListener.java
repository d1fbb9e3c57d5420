/*
 * Receives the first visible position, the visible count and the total row count.
 */
package unnamed;

/**
 * 列表滚动：到底时加载下一页
 */
public interface ScrollListener {
	void onScroll(int firstVisibleItem, int visibleItemCount, int totalItemCount);
}
