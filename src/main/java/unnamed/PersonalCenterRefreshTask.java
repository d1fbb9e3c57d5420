/*
 * Wraps the personal center view's refresh call as a Runnable, holding only the view.
 */
package unnamed;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterRefreshTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterRefreshTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    WeShopPersonalCenterView.refresh(this.view);
  }
}
