/*
 * Passes a deeper select-city screen's outcome back up. For request 60234, result 10000 is
 * forwarded with its data and this screen finishes, while 10001 only finishes it; any other
 * combination is ignored. Chaining these lets a final choice close every open level.
 */
package unnamed;

import android.content.Intent;

import cn.ralrotra.client2955519.view.WeShopSelectCityView;

public final class CitySelectResultHandler
    implements ActivityResultListener
{
    private WeShopSelectCityView view;

    public CitySelectResultHandler(WeShopSelectCityView weShopSelectCityView)
    {
        this.view = weShopSelectCityView;
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        if ((requestCode == 60234) && (resultCode == 10000))
        {
            WeShopSelectCityView.getActivity(this.view).setResult(10000, data);
            WeShopSelectCityView.getActivity(this.view).finish();
        }
        else if ((requestCode == 60234) && (resultCode == 10001))
        {
            WeShopSelectCityView.getActivity(this.view).finish();
        }
    }
}
