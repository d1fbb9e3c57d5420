/*
 * Caches the name view of one district row; the constructor ignores its argument.
 */
package unnamed;

import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopAroundView;

public final class DistrictViewHolder {


		public DistrictViewHolder(WeShopAroundView weShopAroundView) {
		}
		TextView nameText;
	}
