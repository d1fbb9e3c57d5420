package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 列表项中的一组图片
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
