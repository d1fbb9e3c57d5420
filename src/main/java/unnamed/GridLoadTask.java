/*
 * Fetches the grid's current page, blocking, and posts the result back to the view. A failed fetch
 * is logged and posted as null, so the update step still runs.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CListGridImgTxtView;

/**
 * 在后台取图文表格的当前页，取完在界面线程显示
 */
public final class GridLoadTask implements Runnable {

	final CListGridImgTxtView view;

	public GridLoadTask(CListGridImgTxtView view) {
		this.view = view;
	}

	@Override
	public void run() {
		CListGridImgTxtView.setLoading(view, true);
		ModuleListResult result = null;
		try {
			result = Logger.fetchList(view.getContext(), CListGridImgTxtView.getActionItem(view).actionParam, "", CListGridImgTxtView.getCurrentPage(view), 0, "");
		} catch (Exception e) {
			e.printStackTrace();
		}
		// View.post runs the update on the UI thread.
		view.post(new GridUpdateTask(this, result));
	}
}
