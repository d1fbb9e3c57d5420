/*
 * A TextView used as a selectable tag. setChecked picks a red or gray frame drawn over the text,
 * and setEnabled turns the text black or light gray.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 可选中的规格标签：选中时画红色边框，不可选时文字变灰
 */
public class MyBorderTextView extends TextView {

	private boolean checked;
	private final Paint paint = new Paint();

	public MyBorderTextView(Context context) {
		this(context, null);
	}

	public MyBorderTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(4);
		setPadding(16, 8, 16, 8);
		// Calls the override below, so the text color starts out black.
		setEnabled(true);
	}

	public boolean isChecked() {
		return checked;
	}

	public void setChecked(boolean checked) {
		// Only stores the flag. The frame color follows on the next onDraw.
		this.checked = checked;
	}

	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		paint.setColor(checked ? Color.RED : Color.GRAY);
		// The rectangle is inset by 2, half of the stroke width of 4, so the stroke's outer edge
		// falls on the view's bounds instead of being cut off.
		canvas.drawRect(2, 2, getWidth() - 2, getHeight() - 2, paint);
	}
}
