package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 模块页面的列表
 */
public class MyListView extends ListView {
	/** 已显示到最后一页 */
	public boolean isLastPage;

	public MyListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
