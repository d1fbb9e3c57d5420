/*
 * Runs on the UI thread with one fetched page and hands its items and page count to the grid view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListGridImgTxtView;

/**
 * 显示取来的一页；请求失败或被拒绝时只结束加载
 */
final class GridUpdateTask implements Runnable {

	private GridLoadTask task;
	private ModuleListResult result;

	GridUpdateTask(GridLoadTask task, ModuleListResult result) {
		this.task = task;
		this.result = result;
	}

	@Override
	public void run() {
		// A null result or an unsuccessful response gives a null item list and a page count of 1.
		// A successful response without paging still shows its items, with a count of 1.
		boolean ok = result != null && result.response.success;
		CListGridImgTxtView.showPage(task.view, ok ? result.primaryItems : null, ok && result.paging != null ? result.paging.pageCount : 1);
	}
}
