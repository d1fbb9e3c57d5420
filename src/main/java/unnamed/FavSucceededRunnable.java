/*
 * Updates the detail page on the UI thread after a successful favorite. It shows the picture area,
 * marks the item favorited and puts the returned picture at the front of the picture list. The
 * list is then trimmed to six entries and bound to a new adapter.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;

final class FavSucceededRunnable implements Runnable {
  private FavToggleTask parent;
  private FavResponse result;

  FavSucceededRunnable(FavToggleTask parent, FavResponse result) {
    this.parent = parent;
    this.result = result;
  }

  @Override
  public final void run() {
    // Visibility 0 is View.VISIBLE, so the section and list reappear even after
    // UnfavSucceededRunnable hid them for an empty list.
    WeShopDetailPageView.getPicSection(this.parent.listener.detailView).setVisibility(0);
    WeShopDetailPageView.getPicList(this.parent.listener.detailView).setVisibility(0);
    WeShopDetailPageView.dismissFavProgress(this.parent.listener.detailView);
    WeShopDetailPageView.getFavIcon(this.parent.listener.detailView).setImageResource(2130837702);
    WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.favorited = true;
    WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.picList.add(0, this.result.picItem);
    // FavToggleTask has already raised favCount before posting this, so a count of 7 shows the
    // more link and 6 or less hides it (8 is View.GONE).
    if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.favCount > 6)
      WeShopDetailPageView.getPicMore(this.parent.listener.detailView).setVisibility(0);
    else
      WeShopDetailPageView.getPicMore(this.parent.listener.detailView).setVisibility(8);
    // only the six newest pictures are kept
    if (WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.picList.size() > 6)
      WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.picList.remove(-1 + WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.picList.size());
    // A new adapter is built over the same list and set on the list view, so the new first picture
    // is drawn.
    WeShopDetailPageView.setPicAdapter(this.parent.listener.detailView, new WeShopDetailPicAdapter(this.parent.listener.detailView, WeShopDetailPageView.getDetail(this.parent.listener.detailView).info.picList));
    WeShopDetailPageView.getPicList(this.parent.listener.detailView).setAdapter(WeShopDetailPageView.getPicAdapter(this.parent.listener.detailView));
  }
}
