/*
 * Feeds a list of CityItem entries to a ListView, one text row per city, and gives each row a
 * touch listener and a click listener. Row backgrounds depend on the select-city view's level. At
 * level 1, row 0 uses the title color; at level 2, rows 0 and 1 use the title color at full and
 * half opacity. All other rows use the common color. The click listener and CityLoadTask read the
 * cities list and the view fields directly by row position.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopSelectCityView;

import java.util.ArrayList;

public final class CityListAdapter extends BaseAdapter
{
    private LayoutInflater inflater;

    /**
     * The constructor replaces this list; the click listener and CityLoadTask index it by row
     * position.
     */
    public ArrayList cities = new ArrayList();

    final WeShopSelectCityView view;

    public CityListAdapter(WeShopSelectCityView cityView, Context paramContext, ArrayList paramArrayList)
    {
        this.view = cityView;

        this.cities = paramArrayList;
        // "layout_inflater" is the value of Context.LAYOUT_INFLATER_SERVICE.
        this.inflater = ((LayoutInflater)paramContext.getSystemService("layout_inflater"));
    }

    @Override
    public final int getCount()
    {
        return this.cities.size();
    }

    @Override
    public final Object getItem(int paramInt)
    {
        return this.cities.get(paramInt);
    }

    @Override
    public final long getItemId(int paramInt)
    {
        // A row's id is simply its position.
        return paramInt;
    }

    @Override
    public final View getView(final int paramInt, View paramView, ViewGroup paramViewGroup)
    {
        // A null entry skips all binding and returns convertView as it was passed in, which may be
        // null.
        final CityItem localCity = (CityItem)this.cities.get(paramInt);
        if (localCity != null)
        {
            final CityItemViewHolder localCityItemViewHolder;
            // convertView is reused only when its tag is a CityItemViewHolder; in every other case
            // a new row is inflated and tagged.
            if ((paramView != null) && (paramView.getTag() != null) && ((paramView.getTag() instanceof CityItemViewHolder)))
            {
                localCityItemViewHolder = (CityItemViewHolder)paramView.getTag();
            } else
            {
                localCityItemViewHolder = new CityItemViewHolder(this, (byte)0);
                paramView = this.inflater.inflate(R.layout.city_list_item, null);
                localCityItemViewHolder.nameView = ((TextView)paramView.findViewById(R.id.city_name));
                paramView.setTag(localCityItemViewHolder);
            }
            if (!localCity.name.equals(""))
            {
                localCityItemViewHolder.nameView.setText(localCity.name);
            }
            // Each bind creates fresh listeners that capture the current position, so a recycled
            // row acts on the city it now shows.
            paramView.setOnTouchListener(new CityItemTouchListener(this, paramInt));
            // These backgrounds are the resting colors that CityItemTouchListener restores after a
            // press, so both places must agree.
            switch (WeShopSelectCityView.getLevel(this.view))
            {
            case 1:
                if (paramInt == 0)
                    paramView.setBackgroundResource(R.color.address_select_first_level_title_background);
                else
                    paramView.setBackgroundResource(R.color.address_select_city_common_background);
                break;
            case 2:
                if (paramInt == 0)
                {
                    paramView.setBackgroundResource(R.color.address_select_first_level_title_background);
                } else if (paramInt == 1)
                {
                    // same title colour at half opacity
                    Context localContext = WeShopSelectCityView.getActivity(this.view);
                    // This assumes the color string begins with "#ff"; otherwise replace changes
                    // nothing and the row stays at full opacity.
                    String str = localContext.getString(R.color.address_select_first_level_title_background).replace("#ff", "#7f");
                    paramView.setBackgroundColor(Color.parseColor(str));
                }
                else
                {
                    paramView.setBackgroundResource(R.color.address_select_city_common_background);
                }
                break;
            default:
                paramView.setBackgroundResource(R.color.address_select_city_common_background);
            }
            paramView.setOnClickListener(new CityItemClickListener(this, paramInt));
        }
        return paramView;
    }
}
