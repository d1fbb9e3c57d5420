/*
 * Header view that inflates the optionlist_header layout into itself. It stores the layout's
 * ListView in the activity's optionList field with a divider height of 1, and only then calls
 * initOptions. The field must be set first, because OptionListAdapter reads activity.optionList
 * while binding rows.
 */
package unnamed;

import android.content.Context;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.R;

/**
 * 选项列表的头部视图
 */
public final class OptionListHeaderView extends RelativeLayout
{
    /**
     * 加载布局并初始化选项列表
     * 
     * @param activity
     *            OptionListActivity的对象
     * @param context
     *            上下文参数
     */
    public OptionListHeaderView(OptionListActivity activity, Context context)
    {
        super(context);
        inflate(context, R.layout.optionlist_header, this);

        activity.optionList = (ListView)findViewById(R.id.optionList);
        activity.optionList.setDividerHeight(1);

        OptionListActivity.initOptions(activity);
    }
}
