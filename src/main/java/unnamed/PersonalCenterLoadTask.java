/*
 * Requests the member action for the id in the view's member info. Only a response whose status
 * reports success is posted to the view's handler. A failed status leaves the view unchanged, and
 * so does an exception, which is only printed.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterLoadTask
  implements Runnable
{
  final WeShopPersonalCenterView view;

  public PersonalCenterLoadTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    try
    {
      ApiResponse response = Logger.requestMemberAction(WeShopPersonalCenterView.getActivity(this.view), WeShopPersonalCenterView.getMemberInfo(this.view).params.id);
      if (response.status.success)
        WeShopPersonalCenterView.getHandler(this.view).post(new PersonalCenterUpdateTask(this, response));
      return;
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
  }
}
