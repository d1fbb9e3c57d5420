/*
 * A plain ListView that carries a public isLastPage flag for paging code elsewhere; this class
 * never reads or sets it.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 分页的列表：isLastPage 为已加载到最后一页
 */
public class LoadMoreListView extends ListView {

	public boolean isLastPage;

	public LoadMoreListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
