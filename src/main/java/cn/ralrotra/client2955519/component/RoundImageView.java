/*
 * An ImageView that clips its drawing to a rounded rectangle whose corner radius is an eighth of
 * its shorter side.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * 圆角显示的 ImageView，由 ImageLoader2 加载图片
 */
public class RoundImageView extends ImageView {

	private final Path clip = new Path();

	public RoundImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// For example, 200 by 100 pixels gives a radius of 12.5.
		float radius = Math.min(getWidth(), getHeight()) / 8f;
		clip.reset();
		clip.addRoundRect(new RectF(0, 0, getWidth(), getHeight()), radius, radius, Path.Direction.CW);
		// Clipping before super.onDraw makes the image itself get cut at the corners.
		canvas.clipPath(clip);
		super.onDraw(canvas);
	}
}
