/*
 * List adapter for an order detail page, with one row for each entry in the order's item list. An
 * item with no product becomes the summary row, filled from the detail's summary and footer lines.
 * Every other row shows the product image, an optional label, the name, description, price and
 * count, and up to two action buttons. Clicks on a row and on its buttons go to listeners that are
 * given this adapter and the row's item.
 */
package unnamed;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;

public final class WeShopOrderDetailAdapter extends BaseAdapter {
	/**
	 * Package-visible. It supplies the image loader, default image, strings and colors used when
	 * binding rows.
	 */
	BaseActivity activity;
	private LayoutInflater inflater;
	/**
	 * Source of every row: items gives the count and order of rows, and summary and footer fill
	 * the summary row.
	 */
	private OrderDetailData detail;

	public WeShopOrderDetailAdapter(WeShopOrderDetailPage page,
			BaseActivity baseActivity,
			OrderDetailData orderDetail) {
		this.activity = baseActivity;
		// "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE, so this gets the
		// activity's LayoutInflater.
		this.inflater = ((LayoutInflater) baseActivity
				.getSystemService("layout_inflater"));
		this.detail = orderDetail;
	}

	@Override
	public final int getCount() {
		// Counts every item, including the entry with no product, so the summary takes a row of
		// its own.
		return this.detail.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.detail.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		// The position is used as the id, so an id follows the row's place in the list and not the
		// item.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		OrderItem item = (OrderItem) this.detail.items
				.get(position);
		if (item != null) {
			// rows without product data show the order summary
			if (item.product == null) {
				OrderSummaryHolder summaryHolder;
				// A layout is inflated when there is no view to reuse or the view has no tag.
				// Otherwise the tag is cast to this row type's holder.
				if ((convertView == null) || (convertView.getTag() == null)) {
					summaryHolder = new OrderSummaryHolder(
							WeShopOrderDetailAdapter.this);
					// Inflating with a null parent means the root layout params in the XML are not
					// applied by the list.
					convertView = this.inflater.inflate(R.layout.order_summary_item, null);
					summaryHolder.firstView = ((TextView) convertView
							.findViewById(R.id.first));
					summaryHolder.secondView = ((TextView) convertView
							.findViewById(R.id.second));
					summaryHolder.thirdView = ((TextView) convertView
							.findViewById(R.id.third));
					summaryHolder.fourthView = ((TextView) convertView
							.findViewById(R.id.fourth));
					summaryHolder.fifthView = ((TextView) convertView.findViewById(R.id.fifth));
				} else {
					summaryHolder = (OrderSummaryHolder) convertView.getTag();
				}
				// The summary row takes three lines from summary and two from footer, so both must
				// be non-null for it to bind.
				summaryHolder.firstView.setText(this.detail.summary.line1);
				summaryHolder.secondView.setText(this.detail.summary.line2);
				summaryHolder.thirdView.setText(this.detail.summary.line3);
				summaryHolder.fourthView.setText(this.detail.footer.line1);
				summaryHolder.fifthView.setText(this.detail.footer.line2);

			} else {
				OrderItemHolder itemHolder;
				if ((convertView == null) || (convertView.getTag() == null)) {
					itemHolder = new OrderItemHolder(
							WeShopOrderDetailAdapter.this);
					convertView = this.inflater.inflate(R.layout.order_list_item, null);
					itemHolder.imageView = ((ImageView) convertView
							.findViewById(R.id.brand_logo));
					itemHolder.labelView = ((TextView) convertView
							.findViewById(R.id.label));
					itemHolder.nameView = ((TextView) convertView
							.findViewById(R.id.aumpguider_name));
					itemHolder.descView = ((TextView) convertView.findViewById(R.id.a_price));
					itemHolder.priceView = ((TextView) convertView
							.findViewById(R.id.price_title));
					itemHolder.countView = ((TextView) convertView
							.findViewById(R.id.com_count));
					itemHolder.actionView1 = ((TextView) convertView
							.findViewById(R.id.order_action1));
					itemHolder.actionView2 = ((TextView) convertView
							.findViewById(R.id.order_action2));
				} else {
					itemHolder = (OrderItemHolder) convertView
							.getTag();
				}

				// Logger.buildImageUrl is given the item's imageUrl with 0 and 0. The activity's
				// defaultImage is passed to loadImage together with the target view.
				this.activity.imageLoader.loadImage(this.activity,
						Logger.buildImageUrl(this.activity,
								item.imageUrl,
								0, 0),
						itemHolder.imageView, this.activity.defaultImage, 0, 0, null, 0);
				// A null label and an empty label both hide the label view, and GONE leaves no
				// blank space for it.
				if ((item.label != null)
						&& (!item.label.equals(""))) {
					itemHolder.labelView.setVisibility(View.VISIBLE);
					itemHolder.labelView.setText(item.label);
				} else {
					itemHolder.labelView.setVisibility(View.GONE);
				}
				itemHolder.nameView.setText(item.name);
				itemHolder.descView.setText(item.description);
				itemHolder.priceView.setText(item.price.getText());
				// The count is appended straight after the count_text string. For example, a
				// prefix "Qty:" and a count of 2 give "Qty:2".
				itemHolder.countView.setText(this.activity.getString(R.string.count_text) +
						item.count);
				// Only the first two actions get buttons, and any further entries are ignored. A
				// null entry in either slot hides that button.
				if (item.actions != null) {
					int size = item.actions.size();
					if ((size > 0) && (item.actions.get(0) != null)) {
						itemHolder.actionView1.setVisibility(View.VISIBLE);
						itemHolder.actionView1.setText(((ActionItem) item.actions.get(0)).title);
						// action types 244 and 245 use the gray button style
						if ((((ActionItem) item.actions.get(0)).type != 244) && (((ActionItem) item.actions.get(0)).type != 245)) {
							// Every type other than 244 and 245 gets the red button with white
							// text.
							itemHolder.actionView1.setBackgroundResource(R.drawable.red_button);
							itemHolder.actionView1.setTextColor(Color.WHITE);
						} else {
							itemHolder.actionView1.setBackgroundResource(R.drawable.gray_button);
							itemHolder.actionView1.setTextColor(this.activity.getResources().getColor(R.color.alert_message_txt));
						}
						// Each bind makes a new listener for the current item, which replaces any
						// listener the view had for an earlier row.
						itemHolder.actionView1.setOnClickListener(new OrderActionClickListener(
								WeShopOrderDetailAdapter.this, item));
					} else {
						itemHolder.actionView1.setVisibility(View.GONE);
					}
					if ((size > 1) && (item.actions.get(1) != null)) {
						itemHolder.actionView2.setVisibility(View.VISIBLE);
						itemHolder.actionView2.setText(((ActionItem) item.actions.get(1)).title);
						if ((((ActionItem) item.actions.get(1)).type != 244)
								&& (((ActionItem) item.actions.get(1)).type != 245)) {
							itemHolder.actionView2.setBackgroundResource(R.drawable.red_button);
							itemHolder.actionView2.setTextColor(Color.WHITE);
						} else {
							itemHolder.actionView2.setBackgroundResource(R.drawable.gray_button);
							itemHolder.actionView2.setTextColor(this.activity.getResources().getColor(R.color.alert_message_txt));
						}
						// The second button uses its own listener class,
						// OrderActionClickListener2, for the same item.
						itemHolder.actionView2.setOnClickListener(new OrderActionClickListener2(WeShopOrderDetailAdapter.this, item));
					} else {
						itemHolder.actionView2.setVisibility(View.GONE);
					}
				} else {
					// With no actions list both buttons are hidden, so a reused view does not keep
					// an earlier row's buttons.
					itemHolder.actionView1.setVisibility(View.GONE);
					itemHolder.actionView2.setVisibility(View.GONE);
				}
				// The whole product row is clickable too and opens the item through
				// OrderItemClickListener. Summary rows get no row listener.
				convertView.setOnClickListener(new OrderItemClickListener(WeShopOrderDetailAdapter.this, item));
			}
		}
		return convertView;
	}
}
