/*
 * Binds a list of CommentItem rows for WeShopCommentListView, reusing row views through a
 * WeShopCommentViewHolder kept in each view's tag. Each bind shows or hides the avatar, nickname,
 * badge, time, content and picture grid depending on whether their data is empty. It chooses
 * between a reply layout and a picture button by the list's action type. Per row it attaches new
 * click listeners carrying the adapter, the item and its position or holder, so the reply,
 * approval, delete and profile handlers act on that comment. Callers that change the comments list
 * call notifyDataSetChanged afterwards.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.view.WeShopCommentListView;

import java.util.ArrayList;

public final class CommentAdapter extends BaseOrderAdapter {
    final WeShopCommentListView listView;
    BaseActivity activity;
    private LayoutInflater inflater;
    /**
     * Held by reference, not copied; getCount, getItem and createItemView read it directly, so the
     * owner's additions and removals appear after notifyDataSetChanged.
     */
    ArrayList<CommentItem> comments;
    /**
     * Pixel size for 40dp, used as both width and height in the avatar URL and as the image
     * loader's target size.
     */
    private int avatarSize;

    public CommentAdapter(WeShopCommentListView paramWeShopCommentListView, BaseActivity paramBaseActivity, ImageLoader2 paramImageLoader, ArrayList<CommentItem> paramArrayList) {
        super(paramBaseActivity, paramImageLoader, paramArrayList);
        this.listView = paramWeShopCommentListView;
        this.activity = paramBaseActivity;
        this.inflater = LayoutInflater.from(paramBaseActivity);
        this.comments = paramArrayList;
        this.avatarSize = ImageUtils.dpToPxFloat(paramBaseActivity, 40.0F);
    }

    @Override
    public final int getCount() {
        return this.comments.size();
    }

    @Override
    public final Object getItem(int paramInt) {
        return this.comments.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt) {
        // Row ids are the positions themselves, so an id follows the index, not the comment, once
        // rows are inserted or removed.
        return paramInt;
    }

    @Override
    public final View createItemView(int paramInt, View paramView, ViewGroup paramViewGroup) {
        CommentItem localCommentItem = this.comments.get(paramInt);
        // An item that is null or has a null avatarUrl is not bound at all: the method returns
        // paramView as it was passed in, without inflating anything.
        if ((localCommentItem != null) && (localCommentItem.avatarUrl != null)) {
            // A new row is inflated when there is nothing to reuse or the recycled view carries no
            // holder tag. Otherwise the tagged holder is reused, so every step below must set each
            // view's visibility and listener again instead of relying on defaults.
            if ((paramView == null) || (paramView.getTag() == null)) {
                paramView = this.inflater.inflate(2130903183, null);
                WeShopCommentViewHolder localWeShopCommentViewHolder = new WeShopCommentViewHolder(this.listView);
                localWeShopCommentViewHolder.avatar = ((ImageView) paramView.findViewById(R.id.avatar));
                localWeShopCommentViewHolder.nickname = ((TextView) paramView.findViewById(R.id.nickname));
                localWeShopCommentViewHolder.badge = ((ImageView) paramView.findViewById(R.id.clientAppBadge));
                localWeShopCommentViewHolder.time = ((TextView) paramView.findViewById(R.id.time));
                localWeShopCommentViewHolder.content = ((TextView) paramView.findViewById(R.id.content));
                localWeShopCommentViewHolder.picture = ((ImageView) paramView.findViewById(R.id.comment));
                localWeShopCommentViewHolder.likeCount = ((TextView) paramView.findViewById(R.id.likeCount));
                localWeShopCommentViewHolder.pictureGrid = ((LayoutImageView) paramView.findViewById(R.id.pictureGrid));
                localWeShopCommentViewHolder.replyText = ((TextView) paramView.findViewById(R.id.replyText));
                localWeShopCommentViewHolder.replyLayout = ((LinearLayout) paramView.findViewById(R.id.replyLayout));
                paramView.setTag(localWeShopCommentViewHolder);
            }
            WeShopCommentViewHolder localWeShopCommentViewHolder = (WeShopCommentViewHolder) paramView.getTag();
            // Action type 222 shows the reply layout with the label and likeCount and hides the
            // picture button; any other type does the reverse. ApprovalSuccessUpdater later writes
            // replyText in this same format.
            if (WeShopCommentListView.getActionItem(this.listView).type == 222) {
                localWeShopCommentViewHolder.replyLayout.setVisibility(0);
                localWeShopCommentViewHolder.picture.setVisibility(8);
                localWeShopCommentViewHolder.replyText.setText(this.activity.getResources().getString(2131165653) + " " + localCommentItem.likeCount);
            } else {
                localWeShopCommentViewHolder.picture.setVisibility(0);
                localWeShopCommentViewHolder.replyLayout.setVisibility(8);
            }
            // A null or empty image list hides the grid, so a recycled row does not keep the
            // previous comment's pictures.
            if ((localCommentItem.images == null) || (localCommentItem.images.size() <= 0)) {
                localWeShopCommentViewHolder.pictureGrid.setVisibility(8);
            } else {
                localWeShopCommentViewHolder.pictureGrid.setVisibility(0);
                localWeShopCommentViewHolder.pictureGrid.setImageResource(this.activity, localCommentItem.images);
            }
            // avatarUrl is already known to be non-null here. nickname, time and content are
            // compared with equals without a null check, so they must be non-null for this method
            // to finish.
            if (!localCommentItem.avatarUrl.equals("")) {
                localWeShopCommentViewHolder.avatar.setVisibility(0);
                // The URL is built with avatarSize for both dimensions, matching the size handed
                // to the loader on the next line.
                String imageUrl = Logger.buildImageUrl(this.activity, localCommentItem.avatarUrl, this.avatarSize, this.avatarSize);
                this.activity.imageLoader.loadImage(this.activity, imageUrl, localWeShopCommentViewHolder.avatar, this.activity.defaultImage, this.avatarSize, this.avatarSize, null, 0);
            } else {
                localWeShopCommentViewHolder.avatar.setVisibility(8);
            }
            if (!localCommentItem.nickname.equals("")) {
                localWeShopCommentViewHolder.nickname.setVisibility(0);
                localWeShopCommentViewHolder.nickname.setText(localCommentItem.nickname);
            } else {
                localWeShopCommentViewHolder.nickname.setVisibility(8);
            }
            // A badge of 0 hides the icon, 1 selects one drawable, and any other non-zero value
            // selects the other.
            if (localCommentItem.badge != 0) {
                localWeShopCommentViewHolder.badge.setVisibility(0);
                if (localCommentItem.badge == 1)
                    localWeShopCommentViewHolder.badge.setImageResource(2130837738);
                else
                    localWeShopCommentViewHolder.badge.setImageResource(2130837680);
            } else {
                localWeShopCommentViewHolder.badge.setVisibility(8);
            }
            if (!localCommentItem.time.equals("")) {
                localWeShopCommentViewHolder.time.setVisibility(0);
                localWeShopCommentViewHolder.time.setText(localCommentItem.time);
            } else {
                localWeShopCommentViewHolder.time.setVisibility(8);
            }
            if (!localCommentItem.content.equals("")) {
                localWeShopCommentViewHolder.content.setVisibility(0);
                localWeShopCommentViewHolder.content.setText(localCommentItem.content);
            } else {
                localWeShopCommentViewHolder.content.setVisibility(8);
            }
            // Only replyable comments show likeCount and get a CommentListDeleteClickListener.
            if (localCommentItem.canReply) {
                localWeShopCommentViewHolder.likeCount.setVisibility(0);
                // The position is passed on so that a later delete can find this row's child view
                // and fade it out before removal.
                localWeShopCommentViewHolder.likeCount.setOnClickListener(new CommentListDeleteClickListener(this, localCommentItem, paramInt));
            } else {
                localWeShopCommentViewHolder.likeCount.setVisibility(8);
            }
            // ReplyClickListener also gets the position and reads the reply and comment ids from
            // comments at that index when clicked.
            localWeShopCommentViewHolder.picture.setOnClickListener(new ReplyClickListener(this, localCommentItem, paramInt));
            // The approval listener keeps this holder so that a successful approval can update the
            // row's replyText directly.
            localWeShopCommentViewHolder.replyLayout.setOnClickListener(new ApprovalClickListener(this, localCommentItem, localWeShopCommentViewHolder));

			// The profile listener launches only for a positive userId and a list action type
			// other than 222.
			localWeShopCommentViewHolder.avatar
					.setOnClickListener(new UserProfileClickListener(this,
							localCommentItem));
		}
		return paramView;
	}
}
