/*
 * Loads the user's avatar into the user-info view's avatar image. The URL comes from
 * Logger.buildImageUrl with the stored result's avatar URL and 70 dp converted to pixels. That
 * same pixel value is passed as both the width and the height of the load.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class AvatarLoadTask implements Runnable
{
    private WeShopUserInfoView userInfoView;
    
    public AvatarLoadTask(WeShopUserInfoView view)
    {
        this.userInfoView = view;
    }
    
    @Override
    public final void run()
    {
        WeShopUserInfoView.getActivity(this.userInfoView).imageLoader.loadImage(WeShopUserInfoView.getActivity(this.userInfoView), Logger.buildImageUrl(WeShopUserInfoView.getActivity(this.userInfoView), WeShopUserInfoView.getUserResult(this.userInfoView).avatarUrl, ImageUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F)), WeShopUserInfoView.getAvatarView(this.userInfoView), null, ImageUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), ImageUtils.dpToPxFloat(WeShopUserInfoView.getActivity(this.userInfoView), 70.0F), null, 0);
    }
}
