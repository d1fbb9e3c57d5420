/*
 * Feeds a list of CommentItem entries to the detail page's comment list, inflating one row layout
 * per new view and caching its child views in a CommentViewHolder stored as the view's tag. Each
 * getView call rebinds every field, showing or hiding each widget according to whether its value
 * is present. It also attaches fresh click listeners that capture the adapter, the item and its
 * position. Those listeners and the delete runnables later read items and detailView back from
 * this adapter, so both stay package-visible.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import java.util.ArrayList;

public final class CommentListAdapter extends BaseAdapter {
	
	/**
	 * Raw list of CommentItem; the removal animation listener deletes entries from it directly, so
	 * later positions shift down by one after a delete.
	 */
	ArrayList items;
	final WeShopDetailPageView detailView;
	
	private int avatarSize;
	
	private LayoutInflater inflater;
	
	public CommentListAdapter(WeShopDetailPageView detailView, ArrayList items) {
		this.detailView = detailView;
		this.items = items;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(this.detailView));
		// Avatar edge in pixels for a 40 dp square, used both for the size requested in the image
		// URL and for the loader's target size.
		this.avatarSize = ImageUtils.dpToPxFloat(WeShopDetailPageView.getActivity(detailView), 40.0F);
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
		// The position doubles as the id, so an id refers to a different comment after an earlier
		// entry is removed.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CommentItem item = (CommentItem)items.get(position);
		// A null entry binds nothing and returns convertView exactly as it was received.
		if (item != null) {
			CommentViewHolder holder = null;
			if (convertView == null) {
				// Only a fresh inflation looks up the children. Recycled rows reuse the holder
				// from the tag, so every branch below sets visibility both ways to clear the
				// previous row's state.
				convertView = inflater.inflate(R.layout.comment_item_view, null);
				holder = new CommentViewHolder(this);
				holder.avatar = (ImageView)convertView.findViewById(R.id.avatar);
				holder.nickname = (TextView)convertView.findViewById(R.id.nickname);
				holder.badge = (ImageView)convertView.findViewById(R.id.badge);
				holder.time = (TextView)convertView.findViewById(R.id.time);
				holder.content = (TextView)convertView.findViewById(R.id.content);
				holder.likeIcon = (ImageView)convertView.findViewById(R.id.like_icon);
				holder.replyLabel = (TextView)convertView.findViewById(R.id.reply_label);
				holder.imageGrid = (LayoutImageView)convertView.findViewById(R.id.image_grid);
				convertView.setTag(holder);
			} else {
				holder = (CommentViewHolder)convertView.getTag();
			}
			if (item.images != null && item.images.size() > 0) {
				holder.imageGrid.setVisibility(View.VISIBLE);
				holder.imageGrid.setImageResource(WeShopDetailPageView.getActivity(detailView), item.images);
			} else {
				holder.imageGrid.setVisibility(View.GONE);
			}
			// avatarUrl, nickname, time and content are each compared with equals, so each must be
			// non-null; an empty string hides its widget.
			if (!item.avatarUrl.equals("")) {
				holder.avatar.setVisibility(View.VISIBLE);
				WeShopDetailPageView.getActivity(detailView).imageLoader.loadImage(WeShopDetailPageView.getActivity(detailView),
						Logger.buildImageUrl(WeShopDetailPageView.getActivity(detailView), item.avatarUrl, avatarSize, avatarSize),
						holder.avatar,
						WeShopDetailPageView.getActivity(detailView).defaultImage,
						avatarSize,
						avatarSize,
						null,
						0);
			} else {
				holder.avatar.setVisibility(View.GONE);
			}
			if (!item.nickname.equals("")) {
				holder.nickname.setVisibility(View.VISIBLE);
				holder.nickname.setText(item.nickname);
			} else {
				holder.nickname.setVisibility(View.GONE);
			}
			// Badge 0 hides the icon, 1 picks one drawable, and any other value picks the second.
			if (item.badge != 0) {
				holder.badge.setVisibility(View.VISIBLE);
				if (item.badge == 1) {
					holder.badge.setImageResource(R.drawable.jinuancaibaiping);
				} else {
					holder.badge.setImageResource(R.drawable.huangguan1_17);
				}
			} else {
				holder.badge.setVisibility(View.GONE);
			}
			if (!item.time.equals("")) {
				holder.time.setVisibility(View.VISIBLE);
				holder.time.setText(item.time);
			} else {
				holder.time.setVisibility(View.GONE);
			}
			if (!item.content.equals("")) {
				holder.content.setVisibility(View.VISIBLE);
				holder.content.setText(item.content);
			} else {
				holder.content.setVisibility(View.GONE);
			}
			if (item.canReply) {
				holder.replyLabel.setVisibility(View.VISIBLE);
			} else {
				holder.replyLabel.setVisibility(View.GONE);
			}
			// Listeners are replaced on every bind so a recycled row acts on its current item. The
			// reply label is wired to CommentDeleteClickListener and the like icon to
			// ReplyToUserClickListener.
			holder.replyLabel.setOnClickListener(new CommentDeleteClickListener(this, item, position));
			holder.likeIcon.setOnClickListener(new ReplyToUserClickListener(this, item, position));
			holder.avatar.setOnClickListener(new UserProfileClickListener2(this, item));
		}
		return convertView;
	}
	
}
