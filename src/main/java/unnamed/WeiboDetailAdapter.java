/*
 * Supplies rows for the detail page's reposts or comments list from an item list shared with the
 * loaded data. Each regular entry gets a recycled row showing avatar, name and contents, each
 * hidden when empty, with click listeners on the avatar and name. An entry with a label is drawn
 * as a fresh load-more row whose click starts the page's load-more task. The tab tasks and the
 * binder append that row to the same list they pass in.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

import java.util.ArrayList;

public final class WeiboDetailAdapter extends BaseAdapter {
	final WeiboDetailPageView pageView;

	BaseActivity activity;

	/**
	 * A raw list held by reference. Every entry must be a WeiboItem, including the TextRowItem
	 * row, since getView casts each one.
	 */
	ArrayList items;

	private LayoutInflater inflater;

	public WeiboDetailAdapter(WeiboDetailPageView pageView, BaseActivity activity, ArrayList items) {
		this.pageView = pageView;
		this.activity = activity;
		inflater = (LayoutInflater) this.activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.size();
	}

	@Override
	public final Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return 0;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		WeiboItem item = (WeiboItem) items.get(position);
		// A null entry returns the recycled view unchanged.
		if (item != null) {
			// Entries without a label are regular rows; a labelled text row loads the next page
			if (item.rowLabel.equals("")) {
				WeiboRowHolder holder;
				// A recycled view is reused only if its tag is a WeiboRowHolder. The load-more
				// row sets no tag, so it is never reused here.
				if (convertView != null && convertView.getTag() != null
						&& convertView.getTag() instanceof WeiboRowHolder) {
					holder = (WeiboRowHolder) convertView.getTag();
				} else {
					holder = new WeiboRowHolder(this);
					convertView = inflater.inflate(R.layout.weibo_list_item, null);
					holder.avatarView = (ImageView) convertView.findViewById(R.id.iv_weibo_avatar);
					holder.nameView = (TextView) convertView.findViewById(R.id.tv_weibo_title);
					holder.contentView = (TextView) convertView.findViewById(R.id.tv_weibo_content);
					// The refresh text in the shared layout is hidden for regular rows; the
					// load-more branch shows only that text.
					convertView.findViewById(R.id.tv_refresh).setVisibility(View.GONE);
					convertView.setTag(holder);
				}
				// Visibility is set in both directions because a recycled row may still carry the
				// previous item's state.
				if (!item.user.smallAvatarUrl.equals("")) {
					holder.avatarView.setVisibility(View.VISIBLE);
					// 32dp square is used both for the URL size and for the load. A new listener
					// on each bind ties the click to this item, not the row's earlier one.
					int avatarSize = ImageUtils.dpToPxFloat(activity, 32f);
					activity.imageLoader.loadImage(activity,
							Logger.buildImageUrl(activity, item.user.smallAvatarUrl, avatarSize, avatarSize),
							holder.avatarView, activity.defaultImage, avatarSize, avatarSize, null, 0);
					holder.avatarView.setOnClickListener(new RowAvatarClickListener(this, item));
				} else {
					holder.avatarView.setVisibility(View.GONE);
				}
				if (!item.user.name.equals("")) {
					holder.nameView.setVisibility(View.VISIBLE);
					holder.nameView.setText(item.user.name);
					holder.nameView.setOnClickListener(new RowNameClickListener(this, item));
				} else {
					holder.nameView.setVisibility(View.GONE);
				}
				if (item.contents != null && item.contents.size() != 0) {
					holder.contentView.setVisibility(View.VISIBLE);
					WeiboDetailPageView.showContents(pageView, item.contents, holder.contentView);
				} else {
					holder.contentView.setVisibility(View.GONE);
				}
			} else if (item instanceof TextRowItem) {
				// Inflated anew on every call, ignoring convertView, then cut down to the refresh
				// text alone.
				convertView = inflater.inflate(R.layout.weibo_list_item, null);
				TextView tvRefresh = (TextView) convertView.findViewById(R.id.tv_refresh);
				tvRefresh.setTextColor(pageView.getResources().getColor(R.color.text_normal));
				tvRefresh.setVisibility(View.VISIBLE);
				convertView.findViewById(R.id.iv_weibo_avatar).setVisibility(View.GONE);
				convertView.findViewById(R.id.tv_weibo_title).setVisibility(View.GONE);
				convertView.findViewById(R.id.tv_weibo_content).setVisibility(View.GONE);
				tvRefresh.setText(item.rowLabel);
				// The whole row is clickable; LoadMoreClickListener shows the dialog and starts
				// the page's load-more task.
				convertView.setOnClickListener(new LoadMoreClickListener(this));
			}
		}
		return convertView;
	}
}
