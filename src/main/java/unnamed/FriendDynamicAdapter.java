/*
 * Adapter for the friends' activity feed, with two row layouts. Type 0 is for entries with
 * pictures: it inflates the full layout and fills an image grid. Type 1 is for entries without
 * pictures: it inflates the simple layout, hides the pictures row and shows the like count. bind
 * fills the fields both layouts share, so each getView branch adds only what differs.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;

import java.util.ArrayList;

/**
 * 好友动态列表：有图片的动态用 FriendDynamicHolder（图片格），其它用 FriendDynamicSimpleHolder（赞的数目）
 */
public final class FriendDynamicAdapter extends BaseAdapter {
	private WeShopFriendDynamicView view;
	private BaseActivity activity;
	private ArrayList<FriendDynamicItem> items;

	public FriendDynamicAdapter(WeShopFriendDynamicView view, BaseActivity activity, ArrayList<FriendDynamicItem> items) {
		this.view = view;
		this.activity = activity;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Must match the two values returned by getItemViewType. The list then hands back only a
	 * recycled row of the same type, so the tag casts below are valid.
	 */
	@Override
	public int getViewTypeCount() {
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		// For example, an entry whose "Pictures" array was empty or missing gives type 1. An entry
		// with at least one picture gives type 0.
		return items.get(position).pictures.isEmpty() ? 1 : 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FriendDynamicItem item = items.get(position);
		// Each branch creates its holder only when a new view is inflated. Later calls for that
		// view read the holder back from its tag.
		if (getItemViewType(position) == 0) {
			FriendDynamicHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_item, null);
				holder = new FriendDynamicHolder(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.fd_avatar);
				holder.nickname = (TextView) convertView.findViewById(R.id.fd_nickname);
				holder.time = (TextView) convertView.findViewById(R.id.fd_time);
				holder.location = (TextView) convertView.findViewById(R.id.fd_location);
				holder.content = (TextView) convertView.findViewById(R.id.fd_content);
				holder.picturesRow = (LinearLayout) convertView.findViewById(R.id.fd_pictures);
				holder.commentsRow = (LinearLayout) convertView.findViewById(R.id.fd_comments);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.fd_like);
				holder.imageGrid = (LayoutImageView) convertView.findViewById(R.id.fd_image_grid);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicHolder) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nickname, holder.time, holder.location, holder.content, holder.commentsRow, holder.likeIcon);
			// Only the picture layout has an image grid; it receives the activity and the entry's
			// picture URLs.
			holder.imageGrid.setImageResource(activity, item.pictures);
		} else {
			FriendDynamicSimpleHolder holder;
			if (convertView == null) {
				convertView = LayoutInflater.from(activity).inflate(R.layout.friend_dynamic_simple_item, null);
				holder = new FriendDynamicSimpleHolder(view);
				holder.avatar = (RoundImageView) convertView.findViewById(R.id.fd_avatar);
				holder.nickname = (TextView) convertView.findViewById(R.id.fd_nickname);
				holder.time = (TextView) convertView.findViewById(R.id.fd_time);
				holder.location = (TextView) convertView.findViewById(R.id.fd_location);
				holder.content = (TextView) convertView.findViewById(R.id.fd_content);
				holder.picturesRow = (LinearLayout) convertView.findViewById(R.id.fd_pictures);
				holder.commentsRow = (LinearLayout) convertView.findViewById(R.id.fd_comments);
				holder.likeIcon = (ImageView) convertView.findViewById(R.id.fd_like);
				holder.likeCount = (TextView) convertView.findViewById(R.id.fd_like_count);
				convertView.setTag(holder);
			} else {
				holder = (FriendDynamicSimpleHolder) convertView.getTag();
			}
			bind(item, holder.avatar, holder.nickname, holder.time, holder.location, holder.content, holder.commentsRow, holder.likeIcon);
			// The simple layout's pictures row is hidden every time, since type 1 entries have no
			// pictures.
			holder.picturesRow.setVisibility(View.GONE);
			holder.likeCount.setText(String.valueOf(item.likeCount));
		}
		return convertView;
	}

	/**
	 * Fills the fields both layouts share. The avatar is loaded at 40 dp converted to pixels, for
	 * both the image URL and the load size.
	 */
	private void bind(FriendDynamicItem item, RoundImageView avatar, TextView nickname, TextView time, TextView location,
			TextView content, LinearLayout commentsRow, ImageView likeIcon) {
		int size = ImageUtils.dpToPx(activity, 40);
		activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, item.avatar, size, size), avatar, activity.defaultImage, size, size, null, 0);
		nickname.setText(item.nickname);
		time.setText(item.time);
		location.setText(item.location);
		content.setText(item.content);
		// Recycled rows still hold the comment views of their earlier entry. Without clearing them
		// first, the comments would pile up.
		commentsRow.removeAllViews();
		for (String comment : item.comments) {
			TextView text = new TextView(activity);
			text.setText(comment);
			commentsRow.addView(text);
		}
		// A liked entry shows the platform's lit star, and any other entry shows the unlit one.
		likeIcon.setImageResource(item.liked ? android.R.drawable.btn_star_big_on : android.R.drawable.btn_star_big_off);
	}
}
