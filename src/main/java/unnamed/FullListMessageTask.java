/*
 * Runs on the UI thread after a failed list load. It applies the server response to the view, then
 * replaces the list's adapter with one row that shows the response message.
 */
package unnamed;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CListFullView;

import java.util.ArrayList;
import java.util.HashMap;

final class FullListMessageTask implements Runnable {
	
	private FullListLoadTask owner;
	private ActionResponse result;
	private String text;

	FullListMessageTask(FullListLoadTask owner, ActionResponse result, String text) {
		this.owner = owner;
		this.result = result;
		this.text = text;
	}

	@Override
	public final void run() {
		this.owner.view.applyResponse(this.result);
		// The adapter takes a list of maps, so the message goes in as one map whose text key is
		// bound to the error text view.
		ArrayList feedbackList = new ArrayList();
		HashMap feedbackItem = new HashMap();
		feedbackItem.put("text", this.text);
		feedbackList.add(feedbackItem);
		SimpleListAdapter adapter = new SimpleListAdapter(CListFullView.getHostContext(this.owner.view), feedbackList, 2130903103, new String[] { "text" }, new int[] { R.id.listview_error_text });
		CListFullView.getListView(this.owner.view).setAdapter(adapter);
	}
}
