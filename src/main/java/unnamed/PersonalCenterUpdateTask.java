package unnamed;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

/**
 * Posted through the view's handler. It applies a successful member-action response to the view.
 */
final class PersonalCenterUpdateTask
  implements Runnable
{
  private PersonalCenterLoadTask outer;
  private ApiResponse response;

  PersonalCenterUpdateTask(PersonalCenterLoadTask paramPersonalCenterLoadTask, ApiResponse paramApiResponse)
  {
    this.outer = paramPersonalCenterLoadTask;
    this.response = paramApiResponse;
  }

  public final void run()
  {
    // Marked done before the texts are updated.
    WeShopPersonalCenterView.getMemberInfo(this.outer.view).done = true;
    // shows the count before it is incremented
    WeShopPersonalCenterView.getCountText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getMemberInfo(this.outer.view).count++);
    WeShopPersonalCenterView.getStatusText(this.outer.view).setText(WeShopPersonalCenterView.getActivity(this.outer.view).getResources().getString(2131165587));
    // A null data field keeps the earlier data instead of clearing it.
    if (this.response.data != null)
      WeShopPersonalCenterView.getMemberInfo(this.outer.view).data = this.response.data;
  }
}
