/*
 * Fills the map card from the activity's card info. It asks the image loader for the icon at the
 * activity's image size, using a URL built from the card id. It sets the title, subtitle, address
 * and phone text, makes the dial row open the dialer, and uses the title as the screen title. It
 * reads the views that MapCardView registered on the activity, so those must be set first.
 */
package unnamed;

import cn.ralrotra.client2955519.MapCardActivity;

public final class MapCardBinderRunnable implements Runnable {
    final MapCardActivity activity;

    public MapCardBinderRunnable(MapCardActivity activity) {
        this.activity=activity;
    }

    @Override
    public final void run() {
        activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, MapCardActivity.getCardInfo(activity).id, activity.imageWidth, activity.imageHeight), MapCardActivity.getIconView(activity), activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
        MapCardActivity.getTitleView(activity).setText(MapCardActivity.getCardInfo(activity).title);
        MapCardActivity.getSubtitleView(activity).setText(MapCardActivity.getCardInfo(activity).subtitle);
        MapCardActivity.getAddressView(activity).setText(MapCardActivity.getCardInfo(activity).address);
        MapCardActivity.getPhoneView(activity).setText(MapCardActivity.getCardInfo(activity).phone);
        MapCardActivity.getDialLayout(activity).setOnClickListener(new DialClickListener(this));
        activity.setTitleText(MapCardActivity.getCardInfo(activity).title, null);
    }
}
