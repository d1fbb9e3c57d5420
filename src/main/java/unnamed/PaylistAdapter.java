/*
 * Adapts the pay list activity's items to payment option rows. Each call inflates a new row from
 * the pay list layout and sets the icon drawable named paylogo_ plus the item's type. It also sets
 * the label and attaches a click listener for that position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.PaylistActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

public final class PaylistAdapter extends BaseAdapter {
	final PaylistActivity activity;
	Context context;
	ArrayList items;
	private LayoutInflater inflater;

	public PaylistAdapter(PaylistActivity activity,Context context) {
		this.activity = activity;
		// Shares the activity's list itself, so the row count follows that list.
		this.items = activity.items;
		this.context = context;
		this.inflater = ((LayoutInflater) this.context
				.getSystemService("layout_inflater"));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		View itemView = this.inflater.inflate(
				R.layout.paylist_item, null);
		ImageView iconView = (ImageView) itemView
				.findViewById(R.id.iconImageView);
		TextView labelView = (TextView) itemView
				.findViewById(R.id.labelView);
		// E.g. type 2 loads drawable paylogo_2; an unknown name makes getIdentifier return 0.
		iconView.setImageResource(this.activity.getResources()
				.getIdentifier("paylogo_" + ((PaylistItem) this.items.get(position)).payType,
						"drawable", this.activity.getPackageName()));
		labelView.setText(((PaylistItem) this.items.get(position)).label);
		itemView.setOnClickListener(new PaylistClickListener(this,position));
		return itemView;
	}
}
