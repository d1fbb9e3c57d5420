/*
 * A GridView subclass that only passes on the constructor used for XML inflation.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

/**
 * 模块页面的图标格
 */
public class MyGridView extends GridView {

	public MyGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
