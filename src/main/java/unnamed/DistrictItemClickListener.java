package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class DistrictItemClickListener implements AdapterView.OnItemClickListener {  

		private WeShopAroundView shopAroundView;  

		public DistrictItemClickListener(WeShopAroundView weShopAroundView) {
			this.shopAroundView = weShopAroundView;
		}

		@Override
		public void onItemClick(AdapterView adapterview, View view, int i, long l) {
			// The district is stored first, because the label text below is read back from p.
			WeShopAroundView.a(shopAroundView, (CityItem)WeShopAroundView.s(shopAroundView).get(i));
			WeShopAroundView.a().dismiss();
			// Resets to page 1 with an empty k before reloading for the new district.
			WeShopAroundView.b(shopAroundView, 1);
			WeShopAroundView.k(shopAroundView).clear();
			WeShopAroundView.n(shopAroundView).notifyDataSetChanged();
			WeShopAroundView.t(shopAroundView).setText(WeShopAroundView.p(shopAroundView).name);
			(new Thread(WeShopAroundView.i(shopAroundView))).start();
		}
	}
