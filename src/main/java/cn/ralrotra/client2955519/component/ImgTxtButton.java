/*
 * A LinearLayout that, on creation, installs touch and focus listeners on itself, each given this
 * layout; only the XML-inflation constructor exists.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ImgTxtButtonFocusListener;
import unnamed.ImgTxtButtonTouchListener;

/**
 * 图片加文字的按钮：文字（tag "mText" 的 TextView）在按下和获得焦点时变色
 */
public class ImgTxtButton extends LinearLayout {

	public ImgTxtButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOnTouchListener(new ImgTxtButtonTouchListener(this));
		setOnFocusChangeListener(new ImgTxtButtonFocusListener(this));
	}
}
