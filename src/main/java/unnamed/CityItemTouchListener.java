/*
 * Gives city rows pressed feedback. Press down sets the pressed color, move keeps it, and any
 * other action, such as up or cancel, restores the row's level-dependent background. These colors
 * match the ones CityListAdapter sets in getView, so the two switches must change together.
 * Returning false leaves the event unconsumed, so the click listener still gets the tap.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopSelectCityView;

final class CityItemTouchListener
    implements View.OnTouchListener
{
    private CityListAdapter adapter;
    private int position;

    CityItemTouchListener(CityListAdapter paramAdapter, int paramInt)
    {
        this.adapter = paramAdapter;
        this.position = paramInt;
    }

    @Override
    public final boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
        if (paramMotionEvent.getAction() == MotionEvent.ACTION_DOWN)
            paramView.setBackgroundColor(paramView.getResources().getColor(R.color.list_selector_color_pressed));
        else if (paramMotionEvent.getAction() == MotionEvent.ACTION_MOVE);
        else
            switch (WeShopSelectCityView.getLevel(adapter.view))
            {
            case 1:
                if (position == 0)
                {
                    Context localContext = WeShopSelectCityView.getActivity(adapter.view);
                    // The color resource is read as a string and parsed, so it must hold text that
                    // Color.parseColor accepts.
                    String str = localContext.getString(R.color.address_select_first_level_title_background);
                    paramView.setBackgroundColor(Color.parseColor(str));
                }
                else
                {
                    paramView.setBackgroundColor(Color.WHITE);
                }
                break;
            case 2:
                if (position == 0)
                {
                    paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.address_select_first_level_title_background)));
                } else if (position == 1)
                {
                    // Replacing "#ff" with "#7f" lowers alpha from 255 to 127, about half opacity;
                    // for example "#ff3366cc" becomes "#7f3366cc". If the string does not start
                    // with "#ff", it stays fully opaque.
                    paramView.setBackgroundColor(Color.parseColor(WeShopSelectCityView.getActivity(adapter.view).getString(R.color.address_select_first_level_title_background).replace("#ff", "#7f")));
                }
                else
                {
                    paramView.setBackgroundColor(Color.WHITE);
                }
                break;
            // Levels other than 1 and 2 always restore white.
            default:
                paramView.setBackgroundColor(Color.WHITE);
            }
        return false;
    }
}
