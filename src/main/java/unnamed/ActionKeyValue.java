/*
 * Holds one label and value pair as public strings; the action view argument is accepted but not
 * stored.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ActionView;

public final class ActionKeyValue {
	
	public String label;
	public String value;

	public ActionKeyValue(ActionView actionView, String label, String value) {
		this.label = label;
		this.value = value;
	}

}
