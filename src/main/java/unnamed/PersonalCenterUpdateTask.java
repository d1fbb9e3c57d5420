/*
 * Applies a successful member-action response on the handler's thread. It marks the member info
 * done, sets the count and status texts, and takes the response data.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

final class PersonalCenterUpdateTask
  implements Runnable
{
  private PersonalCenterLoadTask loadTask;
  private ApiResponse response;

  PersonalCenterUpdateTask(PersonalCenterLoadTask loadTask, ApiResponse response)
  {
    this.loadTask = loadTask;
    this.response = response;
  }

  public final void run()
  {
    WeShopPersonalCenterView.getMemberInfo(this.loadTask.view).done = true;
    // shows the count before it is incremented
    WeShopPersonalCenterView.getCountText(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(2131165585) + " " + WeShopPersonalCenterView.getMemberInfo(this.loadTask.view).count++);
    WeShopPersonalCenterView.getStatusText(this.loadTask.view).setText(WeShopPersonalCenterView.getActivity(this.loadTask.view).getResources().getString(2131165587));
    // Null data keeps whatever data the member info already held; for example, a response without
    // data leaves the earlier data in place.
    if (this.response.data != null)
      WeShopPersonalCenterView.getMemberInfo(this.loadTask.view).data = this.response.data;
  }
}
