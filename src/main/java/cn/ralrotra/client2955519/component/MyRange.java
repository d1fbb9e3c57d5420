/*
 * A quantity stepper laid out as a minus button, the number, and a plus button. Clicks move the
 * value by one inside 1..max and report each change to the ValueChangeListener. setMax may pull
 * the value down and report that change. setCount writes any value with no range check and no
 * notice.
 */
package cn.ralrotra.client2955519.component;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import unnamed.ValueChangeListener;

/**
 * 数量选择：减、数量、加；数量在 1 到 max 之间
 */
public class MyRange extends LinearLayout implements View.OnClickListener {

	private int value = 1;
	private int max = 99999;
	private final Button minus;
	private final Button plus;
	private final TextView valueView;
	private ValueChangeListener onChange;

	public MyRange(Context context) {
		this(context, null);
	}

	public MyRange(Context context, AttributeSet attrs) {
		super(context, attrs);
		minus = new Button(context);
		minus.setText("-");
		minus.setOnClickListener(this);
		valueView = new TextView(context);
		valueView.setPadding(24, 0, 24, 0);
		plus = new Button(context);
		plus.setText("+");
		plus.setOnClickListener(this);
		addView(minus);
		addView(valueView);
		addView(plus);
		valueView.setText(String.valueOf(value));
	}

	public int getValue() {
		return value;
	}

	/** 最大值；当前数量超过时减为 max */
	public void setMax(int max) {
		this.max = max;
		// A max of zero or less leaves the value alone. For example, value 5 and setMax(3) gives 3
		// and fires onChange.
		if (value > max && max > 0) {
			setValue(max);
		}
	}

	/** 当前数量，不通知 onChange */
	public void setCount(int count) {
		value = count;
		valueView.setText(String.valueOf(value));
	}

	public void setOnChange(ValueChangeListener listener) {
		onChange = listener;
	}

	@Override
	public void onClick(View v) {
		// Any view other than plus counts as minus. With value 1, a minus click gives 0, which the
		// check below drops, as does 6 when max is 5.
		int next = v == plus ? value + 1 : value - 1;
		if (next >= 1 && next <= max) {
			setValue(next);
		}
	}

	private void setValue(int value) {
		this.value = value;
		valueView.setText(String.valueOf(value));
		if (onChange != null) {
			onChange.onValueChanged(value);
		}
	}
}
