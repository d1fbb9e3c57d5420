/*
 * Handles taps on any item grid other than main's menu view by mapping the position to an action
 * group in the loaded content. A group with several items launches its first item with an
 * InnerItem wrapping the whole group. A single-item group launches that item alone. An empty group
 * or an out-of-range position does nothing.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.main;

public final class ItemClickListener implements AdapterView.OnItemClickListener {
	private main activity;
	public ItemClickListener(main context) {
		activity = context;
	}
	public final void onItemClick(AdapterView adapterView, View v, int position, long id) {
		if(adapterView!=main.getMenuView(activity))
		{
			if (main.getContent(activity)
					.actionGroups.size() > position) {
				if (((ActionGroup) main.getContent(activity)
						.actionGroups.get(position)).items.size() > 1) {
					InnerItem ii = new InnerItem(true,
							(ActionGroup) main.getContent(activity).actionGroups.get(position),
							null);
					ActionLauncher.launch(activity,
							(ActionItem) ((ActionGroup) main.getContent(activity)
							.actionGroups.get(position)).items.get(0),
							ii);
				} else if (((ActionGroup) main.getContent(activity)
						.actionGroups.get(position)).items.size() == 1) {
					ActionLauncher.launch(activity,
							(ActionItem) ((ActionGroup) main.getContent(activity)
							.actionGroups.get(position)).items.get(0),
							null);
				}
			}
		}
	} 
}
