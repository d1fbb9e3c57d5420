/*
 * Binds one loaded PageContent to the widgets of a CommodityDetailPageView, wires their click
 * handlers, and then hands the page result back to the activity. It first stores the actions, the
 * picture list and the image items on the page view through its static setters. The click
 * listeners built here later read those values back through this task's pageView, activity and
 * content fields. Each text section is shown only when its string is non-empty and is hidden
 * otherwise. Because it changes views, it must run on the UI thread.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import cn.ralrotra.client2955519.view.CommodityDetailPageView;

public final class BindContentTask implements Runnable
{
	/**
	 * Package-visible so the click listeners created in run() can reach the page view, the content
	 * and the activity through this task.
	 */
	final CommodityDetailPageView pageView;
	final PageContent content;
	final Activity activity;

	public BindContentTask(CommodityDetailPageView pageView, PageContent pageContent, Activity activity)
	{
		this.pageView = pageView;
		this.content = pageContent;
		this.activity = activity;
	}

	public final void run()
	{
		// With no content nothing is bound, but the result is still shown by the call after this
		// block.
		if (this.content != null) {
			// The setters run before the views are filled because the null checks below
			// (getMainAction, getSecondaryAction and so on) and the click listeners read these
			// values back from the page view.
			CommodityDetailPageView.setMainAction(this.pageView, this.content.info.action);
			CommodityDetailPageView.setSecondaryAction(this.pageView, this.content.secondary.action);
			CommodityDetailPageView.setPicList(this.pageView, this.content.info.pictures);
			CommodityDetailPageView.setTertiaryAction(this.pageView, this.content.tertiary.action);
			CommodityDetailPageView.setLinkAction(this.pageView, this.content.link.action);
			CommodityDetailPageView.setImageItems(this.pageView, this.content.images);
			if (this.content.info != null) {
				// An empty first picture URL means there is no main image, so it keeps its current
				// size and gets no album listener; the picture list needs at least one entry for
				// this check.
				if (!CommodityDetailPageView.getPicList(this.pageView)[0].equals("")) {
					// The main image is a square 95% of the screen width, for example 1080 * 95 /
					// 100 = 1026 px; multiplying before dividing keeps the integer result exact.
					int i = CommodityDetailPageView.getActivity(this.pageView).screenWidth * 95 / 100;
					CommodityDetailPageView.getMainImage(this.pageView).getLayoutParams().width = i;
					CommodityDetailPageView.getMainImage(this.pageView).getLayoutParams().height = i;
					// The image URL is requested at the same i by i size as the view, with the
					// activity's default image shown until it loads.
					CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, Logger.buildImageUrl(this.activity, CommodityDetailPageView.getPicList(this.pageView)[0], i, i), CommodityDetailPageView.getMainImage(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, i, i, null, 0);
					CommodityDetailPageView.getMainImage(this.pageView).setOnClickListener(new OpenAlbumClickListener(this));
				}
				if (!this.content.info.title.equals(""))
					CommodityDetailPageView.getTitleView(this.pageView).setText(this.content.info.title);
				if (!this.content.info.summary.equals(""))
					CommodityDetailPageView.getSummaryView(this.pageView).setText(this.content.info.summary);
				if (!this.content.info.price.equals(""))
					CommodityDetailPageView.getPriceView(this.pageView).setText(this.content.info.price);
				// The original price is shown with Paint's strike-through flag (16) when present,
				// and removed from layout (GONE, 8) when empty.
				if (!this.content.info.originalPrice.equals("")) {
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(0);
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setText(this.content.info.originalPrice);
					CommodityDetailPageView.getOriginalPriceView(this.pageView).getPaint().setFlags(16);
				} else {
					CommodityDetailPageView.getOriginalPriceView(this.pageView).setVisibility(8);
				}if (!this.content.info.extra.equals("")) {
					CommodityDetailPageView.getExtraView(this.pageView).setVisibility(0);
					CommodityDetailPageView.getExtraView(this.pageView).setText(this.content.info.extra);
				} else {
					CommodityDetailPageView.getExtraView(this.pageView).setVisibility(8);
				}if (!this.content.info.note.equals("")) {
					CommodityDetailPageView.getNoteView(this.pageView).setVisibility(0);
					CommodityDetailPageView.getNoteView(this.pageView).setText(this.content.info.note);
				} else {
					CommodityDetailPageView.getNoteView(this.pageView).setVisibility(8);
				}if (!this.content.info.remark.equals("")) {
					CommodityDetailPageView.getRemarkView(this.pageView).setVisibility(0);
					CommodityDetailPageView.getRemarkView(this.pageView).setText(this.content.info.remark);
				} else {
					CommodityDetailPageView.getRemarkView(this.pageView).setVisibility(8);
				}if ((this.content.info.button == null) || (CommodityDetailPageView.getMainAction(this.pageView) == null)) {
					CommodityDetailPageView.getActionButton(this.pageView).setVisibility(8);
				} else if (this.content.info.button.visible) {
					CommodityDetailPageView.getActionButton(this.pageView).setVisibility(0);
					CommodityDetailPageView.getActionButton(this.pageView).setClickable(true);
					CommodityDetailPageView.getActionButtonText(this.pageView).setText(this.content.info.button.text);
					// A disabled button stays visible with the style-0 background and gets no
					// click listener from this code.
					if (!this.content.info.button.disabled)
					{
						// Styles 0 to 2 pick a background; any other style keeps the current
						// background but still gets the click listener.
						switch (this.content.info.button.style) {
						case 0:
							CommodityDetailPageView.getActionButton(this.pageView).setBackgroundResource(2130837535);
							break;
						case 1:
							CommodityDetailPageView.getActionButton(this.pageView).setBackgroundResource(2130837532);
							break;
						case 2:
							CommodityDetailPageView.getActionButton(this.pageView).setBackgroundResource(2130837543);
							break;
						default:
							break;
						}
						CommodityDetailPageView.getActionButton(this.pageView).setOnClickListener(new ContentActionClickListener(this));
					} else {
						CommodityDetailPageView.getActionButton(this.pageView).setBackgroundResource(2130837535);
					}
				} else {
					CommodityDetailPageView.getActionButton(this.pageView).setVisibility(8);
				}if (this.content.secondary.header.equals("")) {
					CommodityDetailPageView.getSecondaryLayout(this.pageView).setVisibility(8);
				}
				else
				{
					CommodityDetailPageView.getSecondaryLayout(this.pageView).setVisibility(0);

					if (!this.content.secondary.header.equals(""))
						CommodityDetailPageView.getSecondaryHeaderView(this.pageView).setText(this.content.secondary.header);
					if (!this.content.secondary.label.equals(""))
						CommodityDetailPageView.getSecondaryLabelView(this.pageView).setText(this.content.secondary.label);
					if (!this.content.secondary.value.equals(""))
						CommodityDetailPageView.getSecondaryValueView(this.pageView).setText(this.content.secondary.value);
					// The whole secondary layout becomes the tap target, but only when a secondary
					// action exists.
					if (CommodityDetailPageView.getSecondaryAction(this.pageView) != null)
						CommodityDetailPageView.getSecondaryLayout(this.pageView).setOnClickListener(new SecondaryActionClickListener(this));
				}if ((this.content.tertiary.button == null) || (CommodityDetailPageView.getTertiaryAction(this.pageView) == null)) {
					CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(8);
				} else if (this.content.tertiary.button.visible) {
					CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(0);
					CommodityDetailPageView.getTertiaryButton(this.pageView).setClickable(true);
					CommodityDetailPageView.getTertiaryButtonText(this.pageView).setText(this.content.tertiary.button.text);
					if (!this.content.tertiary.button.disabled)
					{
						switch (this.content.tertiary.button.style) {
						case 0:
							CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(2130837535);
							break;
						case 1:
							CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(2130837532);
							break;
						case 2:
							CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(2130837543);
							break;
						default:
							break;
						}
						CommodityDetailPageView.getTertiaryButton(this.pageView).setOnClickListener(new TertiaryActionClickListener(this));
					} else {
						CommodityDetailPageView.getTertiaryButton(this.pageView).setBackgroundResource(2130837535);
					}
				} else {
					CommodityDetailPageView.getTertiaryButton(this.pageView).setVisibility(8);
				}if (this.content.link.title.equals("")) {
					CommodityDetailPageView.getLinkLayout(this.pageView).setVisibility(8);
				}
				else
				{
					CommodityDetailPageView.getLinkLayout(this.pageView).setVisibility(0);

					if (!this.content.link.imageUrl.equals("")) {
						// The thumbnail side comes from the link image view's current width passed
						// through ImageUtils.dpToPxFloat; a view that has not been laid out yet
						// reports width 0.
						int m = ImageUtils.dpToPxFloat((Context) this.activity, (float) CommodityDetailPageView.getLinkImage(this.pageView).getWidth());
						CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, Logger.buildImageUrl(this.activity, this.content.link.imageUrl, m, m), CommodityDetailPageView.getLinkImage(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, m, m, null, 0);
					}
					if (!this.content.link.title.equals(""))
						CommodityDetailPageView.getLinkTitleView(this.pageView).setText(this.content.link.title);
					if (!this.content.link.icon.equals(""))
					{
						// The icon string is first looked up as a drawable name; 0 means no such
						// resource, so the string is loaded as a PNG image URL at the icon view's
						// current size instead.
						int n = ImageUtils.drawableId(CommodityDetailPageView.getActivity(this.pageView), this.content.link.icon);
						if (n == 0)
							CommodityDetailPageView.getActivity(this.pageView).imageLoader.loadImage(this.activity, this.content.link.icon, CommodityDetailPageView.getLinkIcon(this.pageView), CommodityDetailPageView.getActivity(this.pageView).defaultImage, CommodityDetailPageView.getLinkIcon(this.pageView).getWidth(), CommodityDetailPageView.getLinkIcon(this.pageView).getHeight(), "png", 1);
						else {
							CommodityDetailPageView.getLinkIcon(this.pageView).setImageResource(n);
						}
					}
					if (CommodityDetailPageView.getLinkAction(this.pageView) != null)
						CommodityDetailPageView.getLinkClickView(this.pageView).setOnClickListener(new ImageClickListener(this));
				}
				// The image list is shown only when it has items and the first item has a URL; the
				// adapter reads the items stored by setImageItems above.
				if ((this.content.images != null) && (this.content.images.size() != 0) && (!((ImageItem)this.content.images.get(0)).imageUrl.equals("")))
				{
					CommodityDetailPageView.getImageListLayout(this.pageView).setVisibility(0);
					ImageListAdapter adapter = new ImageListAdapter(this.pageView, CommodityDetailPageView.getActivity(this.pageView));
					CommodityDetailPageView.getImageListView(this.pageView).setAdapter(adapter);
				}
				else {
					CommodityDetailPageView.getImageListLayout(this.pageView).setVisibility(8);
				}
				CommodityDetailPageView.getShareButton(this.pageView).setImageResource(2130837627);
				CommodityDetailPageView.getShareButton(this.pageView).setOnClickListener(new ShareClickListener(this));
			}
		}
		// This runs whether or not content was null, so the activity always receives the page
		// result.
		CommodityDetailPageView.getActivity(this.pageView).showResult(CommodityDetailPageView.getPageResult(this.pageView));
	}
}
