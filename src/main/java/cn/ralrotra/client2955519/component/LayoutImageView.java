/*
 * A row of square RoundImageViews, one per address, each loaded through the hosting BaseActivity's
 * image loader.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.List;

import cn.ralrotra.client2955519.BaseActivity;

/**
 * 一行小图：按网址列表显示图片
 */
public class LayoutImageView extends LinearLayout {

	public LayoutImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setImageResource(Context context, List urls) {
		// Removes the earlier images, so each call replaces the row.
		removeAllViews();
		// The context must be a BaseActivity; any other context throws ClassCastException.
		BaseActivity activity = (BaseActivity) context;
		// For example, a 1080-pixel-wide screen gives 216-pixel squares, both as the view size and
		// as the requested image size.
		int size = activity.screenWidth / 5;
		for (int i = 0; i < urls.size(); i++) {
			RoundImageView image = new RoundImageView(context, null);
			addView(image, new LayoutParams(size, size));
			activity.imageLoader.loadImage(context, (String) urls.get(i), image, activity.defaultImage, size, size, null, 0);
		}
	}
}
