/*
 * Runs on the thread started by CityItemClickListener and fetches the tapped city's children by id
 * through Logger.fetchCities. On success with children, it starts BaseActivity for result with
 * request 60234 and action type 200005. The extras carry the child list, the next level and the
 * pre-city chain. The view's chain is only borrowed: the tapped city is appended, copied into the
 * extras, then removed, so the current screen's chain ends the call unchanged.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopSelectCityView;

import java.util.ArrayList;

/**
 * Loads the tapped city's children off the UI thread. It then opens the next level or shows an
 * error or no-more-cities dialog on the UI thread.
 */
final class CityLoadTask implements Runnable
{
    private CityItemClickListener clickListener;

    CityLoadTask(CityItemClickListener paramListener)
    {
        this.clickListener = paramListener;
    }

    @Override
    public final void run()
    {
        try
        {
            // The id comes from the city at the listener's captured position; this call runs off
            // the UI thread.
            final CityListResult cityList = Logger.fetchCities(WeShopSelectCityView.getActivity(clickListener.adapter.view), ((CityItem)clickListener.adapter.cities.get(clickListener.position)).id);
            if (!cityList.response.success)
            {
                // Dialogs must be built on the UI thread, so both dialog branches go through
                // runOnUiThread.
                WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(new Runnable() { public void run() {
                new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view)).setIcon(R.drawable.warning_128).setTitle(R.string.response_error_tip).setMessage(cityList.response.message)
                    .setNeutralButton(R.string.response_error_ok_label, new CityLoadErrorListener(CityLoadTask.this)).show(); } });
            }
            else if (cityList.hasChildren)
            {
                // The tapped city is appended first, so that both the prepended rows and the
                // "preCity" copy include it.
                WeShopSelectCityView.getPreCities(clickListener.adapter.view).add((CityItem)clickListener.adapter.cities.get(clickListener.position));
                Intent localIntent = new Intent(WeShopSelectCityView.getActivity(clickListener.adapter.view), BaseActivity.class);
                Bundle localBundle = new Bundle();
                // Prepending makes the next screen's first rows the chosen cities. For example, at
                // level 1 with a one-city chain, the tap makes two, so level 2 opens with chain
                // rows at positions 0 and 1 and new cities from position 2.
                cityList.cities.addAll(0, WeShopSelectCityView.getPreCities(clickListener.adapter.view));
                localBundle.putSerializable("cityListInfo", cityList);
                localBundle.putInt("level", WeShopSelectCityView.getLevel(clickListener.adapter.view) + 1);
                // clone gives the bundle its own list object, so the removal that follows does not
                // shrink what was put in the extras.
                localBundle.putParcelableArrayList("preCity", (ArrayList)WeShopSelectCityView.getPreCities(clickListener.adapter.view).clone());
                // Removing the last entry undoes the append above and restores this screen's
                // chain.
                WeShopSelectCityView.getPreCities(clickListener.adapter.view).remove(WeShopSelectCityView.getPreCities(clickListener.adapter.view).size() - 1);
                localIntent.putExtras(localBundle);
                ActionItem localActionItem = new ActionItem();
                localActionItem.type = 200005;
                localIntent.putExtra("ActionItem", localActionItem);
                // 60234 is the request code that CitySelectResultHandler checks when the deeper
                // screen returns.
                WeShopSelectCityView.getActivity(clickListener.adapter.view).startActivityForResult(localIntent, 60234);
            } else
            {
                WeShopSelectCityView.getActivity(clickListener.adapter.view).runOnUiThread(new Runnable() { public void run() {
                new AlertDialog.Builder(WeShopSelectCityView.getActivity(clickListener.adapter.view)).setIcon(R.drawable.warning_128).setTitle(R.string.response_error_tip).setMessage(R.string.no_more_city)
                    .setNeutralButton(R.string.response_error_ok_label, new CityLoadNoMoreListener(CityLoadTask.this)).show(); } });
            }
            // The loading dialog is dismissed on both the normal path and the exception path.
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.view).dismiss();
        } catch (Exception localException)
        {
            WeShopSelectCityView.getLoadingDialog(clickListener.adapter.view).dismiss();
            localException.printStackTrace();
        }
    }
}
