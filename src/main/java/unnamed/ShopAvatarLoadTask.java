/*
 * Runnable that sets the view's action type to 200009, then loads the shop user's avatar into the
 * given round image view.
 */
package unnamed;

import cn.ralrotra.client2955519.component.RoundImageView;
import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ShopAvatarLoadTask implements Runnable {
	private WeShopUserInfoView view;
	private ShopUserData data;
	private RoundImageView image;

	public ShopAvatarLoadTask(WeShopUserInfoView v, ShopUserData d,
			RoundImageView i) {
		view = v;
		data = d;
		image = i;
	}

	@Override
	public final void run() {
		WeShopUserInfoView.setActionType(view, 200009);
		// The avatar is requested and shown at 70dp square, the same size given to buildImageUrl,
		// with null where other loads pass a default image.
		WeShopUserInfoView.getActivity(view).imageLoader.loadImage(
				WeShopUserInfoView.getActivity(view),
				Logger.buildImageUrl(WeShopUserInfoView.getActivity(view),
						data.user.avatarUrl, ImageUtils.dpToPxFloat(
								WeShopUserInfoView.getActivity(view),
								70.0F)), image, null, ImageUtils.dpToPxFloat(
						WeShopUserInfoView.getActivity(view), 70.0F),
				ImageUtils.dpToPxFloat(WeShopUserInfoView
						.getActivity(view), 70.0F), null, 0);
	}
}
