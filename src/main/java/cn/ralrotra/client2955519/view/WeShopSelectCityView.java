/*
 * Lists regions to choose from. setData reads the level, the already chosen cities and the city
 * list from the intent, sets a CityListAdapter over those cities and registers a result handler on
 * the activity. The adapter and handler read level, chosen cities, activity and loading dialog
 * through the static accessors.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.content.Intent;
import android.widget.ListView;

import cn.ralrotra.client2955519.BaseActivity;
import unnamed.CityItem;
import unnamed.CityListAdapter;
import unnamed.CityListResult;
import unnamed.CitySelectResultHandler;
import unnamed.LoadingDialog;

import java.util.ArrayList;

/**
 * 选择地区（类型 200005）：extra "cityListInfo" 的各行中，前 "level" 行为已选的上级（"preCity"），其余为可选的地区
 */
public class WeShopSelectCityView extends ListView {

	private BaseActivity activity;
	private int level;
	private ArrayList<CityItem> preCities;
	private LoadingDialog loadingDialog;

	public WeShopSelectCityView(Context context) {
		super(context);
	}

	public void setData(BaseActivity activity, Intent intent) {
		this.activity = activity;
		// 0 when the extra is absent.
		level = intent.getIntExtra("level", 0);
		// An empty list when there is no preCity extra, so readers of getPreCities don't see null
		// in that case.
		preCities = intent.hasExtra("preCity") ? intent.<CityItem>getParcelableArrayListExtra("preCity") : new ArrayList<CityItem>();
		loadingDialog = LoadingDialog.create(activity);
		// The cityListInfo extra must be present, because reading .cities on a null result throws
		// NullPointerException.
		setAdapter(new CityListAdapter(this, activity, ((CityListResult) intent.getSerializableExtra("cityListInfo")).cities));
		activity.activityResultListener = new CitySelectResultHandler(this);
	}

	public static BaseActivity getActivity(WeShopSelectCityView v) {
		return v.activity;
	}

	public static int getLevel(WeShopSelectCityView v) {
		return v.level;
	}

	public static ArrayList<CityItem> getPreCities(WeShopSelectCityView v) {
		return v.preCities;
	}

	public static LoadingDialog getLoadingDialog(WeShopSelectCityView v) {
		return v.loadingDialog;
	}
}
