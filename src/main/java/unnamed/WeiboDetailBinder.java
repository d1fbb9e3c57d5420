/*
 * Runnable that binds a loaded weibo detail into the detail page view. It fills the author avatar,
 * name and contents, then either the post's own image, a retweet block or neither, plus the footer
 * and the two tab labels. It then fills the list for the current tab and wires the comment, repost
 * and share buttons. The tab, image and share listeners read its three package-private fields, so
 * they see the same detail and activity the page was bound with. A null detail does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

public final class WeiboDetailBinder implements Runnable {
	final WeiboDetailPageView pageView;
	final WeiboDetailData detail;
	final BaseActivity activity;

	public WeiboDetailBinder(WeiboDetailPageView pageView, WeiboDetailData detail, BaseActivity activity) {
		this.pageView = pageView;
		this.detail = detail;
		this.activity = activity;
	}

	@Override
	public final void run() {
		if (detail != null) {
			if (detail.weibo != null) {
				WeiboItem item = detail.weibo;
				// With no user, the avatar, name and contents are left as they were, but the
				// image, retweet and tabs are still bound.
				if (item.user != null) {
					if (!item.user.avatarUrl.equals("")) {
						// The avatar is 48dp square for both the requested URL and the load. Only
						// a non-empty URL sets the image and its click listener.
						int avatarSize = ImageUtils.dpToPxFloat(activity, 48.0F);
						WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
								Logger.buildImageUrl(activity, item.user.avatarUrl, avatarSize, avatarSize),
								WeiboDetailPageView.getAvatarView(pageView),
								WeiboDetailPageView.getActivity(pageView).defaultImage, avatarSize, avatarSize, null, 0);
						WeiboDetailPageView.getAvatarView(pageView)
								.setOnClickListener(new AuthorAvatarClickListener(this, item));
					}
					// An empty name leaves the name view's text and listener untouched rather than
					// clearing them.
					if (!item.user.name.equals("")) {
						WeiboDetailPageView.getNameView(pageView).setText(item.user.name);
						WeiboDetailPageView.getNameView(pageView)
								.setOnClickListener(new AuthorNameClickListener(this, item));
					}
					if (item.contents != null && item.contents.size() != 0) {
						WeiboDetailPageView.showContents(pageView, item.contents,
								WeiboDetailPageView.getContentView(pageView));
					}
				}
				// The three display cases are exclusive: own image shown with the retweet hidden,
				// no retweet with both hidden, or retweet shown with the own image hidden. A post
				// with both an image and a retweet shows only the image.
				if (item.image != null && !item.image.url.equals("")) {
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
					// 150dp square, the same as the retweet image below.
					int imageSize = ImageUtils.dpToPxFloat(activity, 150.0F);
					WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
							Logger.buildImageUrl(activity, item.image.url, imageSize, imageSize),
							WeiboDetailPageView.getImageView(pageView),
							WeiboDetailPageView.getActivity(pageView).defaultImage, imageSize, imageSize, null, 0);
					WeiboDetailPageView.getImageView(pageView).setOnClickListener(new PostImageClickListener(this, item));
				} else if (item.retweeted == null) {
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.GONE);
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
				} else {
					WeiboDetailPageView.getRetweetLayout(pageView).setVisibility(View.VISIBLE);
					WeiboDetailPageView.getImageView(pageView).setVisibility(View.GONE);
					if (item.retweeted != null) {
						WeiboItem repost = item.retweeted;
						// Unlike the main author block, the retweet's name and contents are hidden
						// when empty, not just skipped.
						if (!repost.user.name.equals("")) {
							WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.getRetweetNameView(pageView).setText(repost.user.name);
							WeiboDetailPageView.getRetweetNameView(pageView)
									.setOnClickListener(new RetweetAuthorClickListener(this, repost));
						} else {
							WeiboDetailPageView.getRetweetNameView(pageView).setVisibility(View.GONE);
						}
						if (repost.contents != null && repost.contents.size() != 0) {
							WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.VISIBLE);
							WeiboDetailPageView.showContents(pageView, repost.contents,
									WeiboDetailPageView.getRetweetContentView(pageView));
						} else {
							WeiboDetailPageView.getRetweetContentView(pageView).setVisibility(View.GONE);
						}
						// The retweet image is also 150dp. Clicking it opens it full size through
						// AvatarClickListener with the retweet's image URL.
						if (repost.image != null && !repost.image.url.equals("")) {
							WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.VISIBLE);
							int imageSize = ImageUtils.dpToPxFloat(activity, 150.0F);
							WeiboDetailPageView.getActivity(pageView).imageLoader.loadImage(activity,
									Logger.buildImageUrl(activity, repost.image.url, imageSize, imageSize),
									WeiboDetailPageView.getRetweetImageView(pageView),
									WeiboDetailPageView.getActivity(pageView).defaultImage, imageSize, imageSize, null,
									0);
							WeiboDetailPageView.getRetweetImageView(pageView)
									.setOnClickListener(new AvatarClickListener(this, repost));
						} else {
							WeiboDetailPageView.getRetweetImageView(pageView).setVisibility(View.GONE);
						}
						// These counts are the label followed directly by the number, with no
						// colon, unlike the tab labels below.
						WeiboDetailPageView.getRetweetRepostCountView(pageView).setText(
								WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_reposts) + repost.repostCount);
						WeiboDetailPageView.getRetweetCommentCountView(pageView).setText(
								WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_comments) + repost.commentCount);
					}
				}
				// An empty footer keeps whatever text the view already had.
				if (!item.footerText.equals("")) {
					WeiboDetailPageView.getFooterTextView(pageView).setText(item.footerText);
				}
				// Tab text is label, colon, count: a commentCount of 12 gives the comments label
				// followed by ":12".
				WeiboDetailPageView.getCommentTab(pageView).setText(
						WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_comments) + ":" + item.commentCount);
				WeiboDetailPageView.getCommentTab(pageView).setOnClickListener(new CommentTabClickListener(this));
				// Only the repost tab is coloured here, as selected; the comment tab's colour is
				// not set, and the tab tasks recolour both on each switch.
				WeiboDetailPageView.getRepostTab(pageView).setTextColor(pageView.getResources().getColor(R.color.tab_selected));
				WeiboDetailPageView.getRepostTab(pageView).setText(
						WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_reposts) + ":" + item.repostCount);
				WeiboDetailPageView.getRepostTab(pageView).setOnClickListener(new RepostTabClickListener(this));
			}
			// Fill the list for the currently selected tab
			switch (WeiboDetailPageView.getCurrentTab(pageView)) {
			case 1:
				// Missing or empty items skip this tab's list setup, leaving the list view's
				// adapter unchanged.
				if (detail.reposts != null && detail.reposts.items.size() > 0) {
					// A new adapter replaces any earlier one on each run and wraps the same items
					// list that the load-more row is appended to.
					WeiboDetailPageView.setRepostAdapter(pageView,
							new WeiboDetailAdapter(pageView, activity, detail.reposts.items));
					if (detail.reposts.nextPage != null) {
						WeiboDetailPageView.getRepostAdapter(pageView).items
								.add(new TextRowItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_load_more)));
						WeiboDetailPageView.setNextPage(pageView, detail.reposts.nextPage);
					}
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getRepostAdapter(pageView));
					// Resizes the list to its rows' total height; the tab tasks do not do this
					// when switching.
					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}
				break;
			// Tab 2 mirrors tab 1 with the comments; any other tab value fills nothing.
			case 2:
				if (detail.comments != null && detail.comments.items.size() > 0) {
					WeiboDetailPageView.setCommentAdapter(pageView,
							new WeiboDetailAdapter(pageView, activity, detail.comments.items));
					if (detail.comments.nextPage != null) {
						WeiboDetailPageView.getCommentAdapter(pageView).items
								.add(new TextRowItem(WeiboDetailPageView.getActivity(pageView).getString(R.string.lbl_load_more)));
						WeiboDetailPageView.setNextPage(pageView, detail.comments.nextPage);
					}
					WeiboDetailPageView.getListView(pageView).setAdapter(WeiboDetailPageView.getCommentAdapter(pageView));
					pageView.setListViewHeightBasedOnChildren(WeiboDetailPageView.getListView(pageView));
				}
				break;
			}
			// The comment and repost buttons get listeners only when the detail carries the
			// matching action; the share button always gets one.
			if (detail.commentAction != null) {
				WeiboDetailPageView.getCommentButton(pageView).setOnClickListener(new CommentActionClickListener(this));
			}
			if (detail.repostAction != null) {
				WeiboDetailPageView.getRepostButton(pageView).setOnClickListener(new RepostActionClickListener(this));
			}
			WeiboDetailPageView.getShareButton(pageView).setOnClickListener(new WeiboShareClickListener(this));
		}
	}
}
