/*
 * Holds a menu label and a type code. OptionListAdapter uses the type as the item id and to choose
 * the row's click listener.
 */
package unnamed;

import cn.ralrotra.client2955519.OptionListActivity;

/**
 * 列表项定义，包括标签和类型
 */
public final class OptionItem
{
    String label = "";

    int type = 0;

    public OptionItem(OptionListActivity activity, String label, int type)
    {
        this.label = label;
        this.type = type;
    }
}
