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
			// The district is stored first, because the label text below is read back from getDistrict.
			WeShopAroundView.setDistrict(shopAroundView, WeShopAroundView.getDistricts(shopAroundView).get(i));
			WeShopAroundView.getDistrictPopup().dismiss();
			// Resets to page 1 with empty shops before reloading for the new district.
			WeShopAroundView.setPage(shopAroundView, 1);
			WeShopAroundView.getShops(shopAroundView).clear();
			WeShopAroundView.getAdapter(shopAroundView).notifyDataSetChanged();
			WeShopAroundView.getDistrictLabel(shopAroundView).setText(WeShopAroundView.getDistrict(shopAroundView).name);
			(new Thread(WeShopAroundView.getLoadRunnable(shopAroundView))).start();
		}
	}
