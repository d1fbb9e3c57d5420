/*
 * Handles a tap on one city row, choosing by the row position relative to the select-city view's
 * level. Rows from the level on are cities: below level 2 their children load on a background
 * thread, and at level 2 the tapped city ends the chain and is returned. Leading rows close the
 * screen.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.ralrotra.client2955519.view.WeShopSelectCityView;

final class CityItemClickListener implements View.OnClickListener
{
    final CityListAdapter adapter;
    final int position;

    CityItemClickListener(CityListAdapter paramAdapter, int paramInt)
    {
        this.adapter = paramAdapter;
        this.position = paramInt;
    }

    @Override
    public final void onClick(View paramView)
    {
        WeShopSelectCityView.getLoadingDialog(this.adapter.view).show();
        // Positions below the level are the earlier chosen cities that CityLoadTask puts at the
        // head of the next level's list.
        if (position >= WeShopSelectCityView.getLevel(this.adapter.view))
            if (WeShopSelectCityView.getLevel(this.adapter.view) < 2)
            {
                new Thread(new CityLoadTask(this)).start();
            } else
            {
                // The tapped city completes the chain. The whole chain goes back under "preCity"
                // with result 10000, which CitySelectResultHandler forwards up through the earlier
                // screens.
                WeShopSelectCityView.getPreCities(this.adapter.view).add((CityItem)this.adapter.cities.get(this.position));
                Intent localIntent = new Intent();
                Bundle localBundle = new Bundle();
                localBundle.putParcelableArrayList("preCity", WeShopSelectCityView.getPreCities(this.adapter.view));
                localIntent.putExtras(localBundle);
                WeShopSelectCityView.getActivity(this.adapter.view).setResult(10000, localIntent);
                WeShopSelectCityView.getActivity(this.adapter.view).finish();
            }
        else if (position == 1)
        {
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        } else if (position == 0)
        {
            // At level 2, row 0 first sets 10001 so that CitySelectResultHandler on the previous
            // screen finishes too. Row 1 finishes only this screen.
            if (WeShopSelectCityView.getLevel(this.adapter.view) == 2)
                WeShopSelectCityView.getActivity(this.adapter.view).setResult(10001);
            WeShopSelectCityView.getActivity(this.adapter.view).finish();
        }
        WeShopSelectCityView.getLoadingDialog(this.adapter.view).dismiss();
    }
}
