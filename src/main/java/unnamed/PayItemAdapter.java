/*
 * Adapts the pay activity's item list to payment option rows. Each row is inflated fresh from the
 * pay list layout without reusing convertView. It gets an icon looked up by drawable name, the
 * item's label, and a click listener bound to its position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.WeShopPayActivity;

import java.util.ArrayList;

public final class PayItemAdapter extends BaseAdapter {
	final WeShopPayActivity activity;
	Context context;
	ArrayList items;
	private LayoutInflater inflater;

	public PayItemAdapter(WeShopPayActivity activity,
			Context context) {
		this.activity = activity;
		// Keeps the activity's list itself, not a copy, so edits to that list change what the rows
		// show.
		this.items = this.activity.items;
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
		// Types 3 and 4 use drawables paylogo_1 and paylogo_2, and type 5 uses paylogo_5. Any
		// other type n uses paylogo_n, so type 1 also gets paylogo_1. An unknown name makes
		// getIdentifier return 0.
		if (((PayItem) this.items.get(position)).payType == 3){
			iconView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_1", "drawable",
							this.activity.getPackageName()));
		}else if(((PayItem) this.items.get(position)).payType == 4){
			iconView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_2", "drawable",
							this.activity.getPackageName()));
		}else if(((PayItem) this.items.get(position)).payType == 5){
			iconView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_5", "drawable",
							this.activity.getPackageName()));
		}else {
			iconView.setImageResource(this.activity.getResources()
					.getIdentifier("paylogo_" + ((PayItem) this.items.get(position)).payType,
							"drawable", this.activity.getPackageName()));
		}
		labelView.setText(((PayItem) this.items.get(position)).label);
		itemView.setOnClickListener(new PayItemClickListener(this,
				position));
		return itemView;
	}
}
