/*
 * Routes a tap on a column-list row by the runtime type of the adapter item. Both list-item kinds
 * launch their action with the view's host context, and any other item starts a reload of the
 * list.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.view.CListFullView;

/**
 * 栏目列表的行：图文项、文字项打开它的动作，提示行重新加载
 */
public final class FullListItemClickListener implements AdapterView.OnItemClickListener {

	private CListFullView view;

	public FullListItemClickListener(CListFullView view) {
		this.view = view;
	}

	@Override
	public void onItemClick(AdapterView parent, View row, int position, long id) {
		// Reads the item from the adapter rather than the row view, so the type check sees the
		// data object. A null item falls through to the reload branch.
		Object item = parent.getAdapter().getItem(position);
		if (item instanceof PrimaryListItem) {
			ActionLauncher.launch(CListFullView.getHostContext(view), ((PrimaryListItem) item).action, null);
		} else if (item instanceof SecondaryListItem) {
			ActionLauncher.launch(CListFullView.getHostContext(view), ((SecondaryListItem) item).action, null);
		} else {
			new FullListReloadListener(view).onRetry();
		}
	}
}
