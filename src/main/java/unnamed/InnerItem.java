/*
 * Serializable holder for an action's group context: whether it is grouped, the group and the
 * current item, all set once at construction.
 */
package unnamed;

import java.io.Serializable;

/**
 * 随动作一起传给界面的组信息（extra "InnerItem"）
 */
public final class InnerItem implements Serializable {
	public boolean grouped;
	public ActionGroup group;
	public ActionItem current;

	public InnerItem(boolean grouped, ActionGroup group, ActionItem current) {
		this.grouped = grouped;
		this.group = group;
		this.current = current;
	}
}
