/*
 * A Gallery whose showNext and showPrevious move the selection by one item with animation and do
 * nothing at either end.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * 商品图库：可以翻到下一张、上一张
 */
public class PicGallery extends Gallery {

	public PicGallery(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showNext() {
		// With 5 items at positions 0 to 4, the test 4 < 4 fails at the last item.
		if (getSelectedItemPosition() < getCount() - 1) {
			setSelection(getSelectedItemPosition() + 1, true);
		}
	}

	public void showPrevious() {
		if (getSelectedItemPosition() > 0) {
			setSelection(getSelectedItemPosition() - 1, true);
		}
	}
}
