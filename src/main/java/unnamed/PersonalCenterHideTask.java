package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;

public final class PersonalCenterHideTask
  implements Runnable
{
  private WeShopPersonalCenterView view;

  public PersonalCenterHideTask(WeShopPersonalCenterView view)
  {
    this.view = view;
  }

  public final void run()
  {
    // GONE, not INVISIBLE, so the loading view also gives up its layout space.
    WeShopPersonalCenterView.getLoadingView(this.view).setVisibility(View.GONE);
  }
}
