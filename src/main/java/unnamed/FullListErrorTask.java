/*
 * Runs when loading the full list fails. It logs the exception, hides the list footer and ends the
 * refresh state. It then replaces the list adapter with one holding a single row of the
 * connection-failed text.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 加载出错：结束刷新，列表中只显示连接失败一行，点击它重新加载
 */
final class FullListErrorTask implements Runnable {

	private FullListLoadTask owner;
	private Exception error;

	FullListErrorTask(FullListLoadTask owner, Exception error) {
		this.owner = owner;
		this.error = error;
	}

	@Override
	public final void run() {
		error.printStackTrace();
		CListFullView.getFooterView(owner.view).setVisibility(8);
		CListFullView.finishRefresh(owner.view);
		ArrayList rows = new ArrayList();
		// The row map's "text" key is bound to the listview_error_text view through the key and id
		// arrays passed below.
		HashMap row = new HashMap();
		row.put("text", CListFullView.getHostContext(owner.view).getString(R.string.tips_connect_failed));
		rows.add(row);
		CListFullView.getListView(owner.view).setAdapter(new SimpleListAdapter(CListFullView.getHostContext(owner.view), rows, 2130903103, new String[] { "text" }, new int[] { R.id.listview_error_text }));
	}
}
