/*
 * Business card screen. onCreate swaps the content for a MapCardView, and bindCard loads the card
 * on a new thread keyed by the action item's zid. The static setters and getters let the view and
 * loader store and read the card and its widgets in this activity's private fields.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import unnamed.CardInfo;
import unnamed.CardLoadRunnable;
import unnamed.MapCardView;

/**
 * 地图名片：名片的图片、名称、地址和电话，点电话一栏拨号。名片按动作项目的 zid 从服务器取得
 */
public class MapCardActivity extends BaseActivity {

	private ImageView iconView;
	private TextView cardTitleView;
	private TextView subtitleView;
	private TextView addressView;
	private TextView phoneView;
	private RelativeLayout dialLayout;
	/**
	 * Null until setCardInfo runs; the widget fields are also null until their setters run.
	 */
	private CardInfo cardInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		contentLayout.removeAllViews();
		contentLayout.addView(new MapCardView(this, this));
	}

	/**
	 * 后台取名片，取得后在界面线程填入
	 */
	public static void bindCard(MapCardActivity a) {
		// Starts a plain thread on each call. actionItem must be non-null, or reading zid throws a
		// NullPointerException.
		new Thread(new CardLoadRunnable(a, a.actionItem.zid)).start();
	}

	public static CardInfo setCardInfo(MapCardActivity a, CardInfo cardInfo) {
		// Returns the stored card so callers can assign it and use it in one expression.
		a.cardInfo = cardInfo;
		return cardInfo;
	}

	public static CardInfo getCardInfo(MapCardActivity a) {
		return a.cardInfo;
	}

	public static void setIconView(MapCardActivity a, ImageView v) {
		a.iconView = v;
	}

	public static ImageView getIconView(MapCardActivity a) {
		return a.iconView;
	}

	public static void setTitleView(MapCardActivity a, TextView v) {
		a.cardTitleView = v;
	}

	public static TextView getTitleView(MapCardActivity a) {
		return a.cardTitleView;
	}

	public static void setSubtitleView(MapCardActivity a, TextView v) {
		a.subtitleView = v;
	}

	public static TextView getSubtitleView(MapCardActivity a) {
		return a.subtitleView;
	}

	public static void setAddressView(MapCardActivity a, TextView v) {
		a.addressView = v;
	}

	public static TextView getAddressView(MapCardActivity a) {
		return a.addressView;
	}

	public static void setPhoneView(MapCardActivity a, TextView v) {
		a.phoneView = v;
	}

	public static TextView getPhoneView(MapCardActivity a) {
		return a.phoneView;
	}

	public static void setDialLayout(MapCardActivity a, RelativeLayout v) {
		a.dialLayout = v;
	}

	public static RelativeLayout getDialLayout(MapCardActivity a) {
		return a.dialLayout;
	}
}
