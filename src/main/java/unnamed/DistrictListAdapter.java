/*
 * Adapts a list of CityItem districts to rows that show only the district name, reusing inflated
 * rows through a DistrictViewHolder kept as the view tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.view.WeShopAroundView;

import java.util.ArrayList;

public final class DistrictListAdapter extends BaseAdapter{

		private WeShopAroundView shopAroundView;

		/**
		 * This is the list given to the constructor, not a copy, so changes made to it show after
		 * notifyDataSetChanged.
		 */
		private ArrayList districts;  

		private LayoutInflater inflater;

		@Override
		public Object getItem(int i) { 
			return districts.get(i);
		}

		@Override
		public int getCount() { 
			return districts.size();
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(int i, View view, ViewGroup viewgroup) {

			DistrictViewHolder districtViewHolder;
			// A recycled view is reused only when its tag is a DistrictViewHolder; any other view
			// is replaced by a newly inflated row.
			if (view != null && view.getTag() != null && (view.getTag() instanceof DistrictViewHolder)) {
				districtViewHolder = (DistrictViewHolder)view.getTag();

			} else { 
				view = inflater.inflate(0x7f030085, null);
				districtViewHolder = new DistrictViewHolder(shopAroundView);
				districtViewHolder.nameText = (TextView)view.findViewById(0x7f0a01ee);
				view.setTag(districtViewHolder);
			}
			CityItem cityItem = (CityItem)districts.get(i);
			if (cityItem != null) {
				districtViewHolder.nameText.setText(cityItem.name);
			}
			return view;
		}

		public DistrictListAdapter(WeShopAroundView aroundview, BaseActivity aBaseActivity, ArrayList arraylist) { 
			shopAroundView = aroundview;
			districts = new ArrayList();
			districts = arraylist;
			// The inflater comes from the activity as a system service, and rows are inflated with
			// no parent.
			inflater = (LayoutInflater)aBaseActivity.getSystemService("layout_inflater");

		}

	
}
