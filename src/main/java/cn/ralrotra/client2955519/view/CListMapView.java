/*
 * View that wraps a Baidu MapView and centres it on AppConfig.location when that value holds two
 * comma-separated numbers. The MapView is kept in a static field so other code can reach it
 * through getInstance; each new view replaces it. The view listens to the lifecycle of every
 * activity in the application and acts only for its own activity: it pauses the map when that
 * activity pauses and stops listening when it is destroyed. The map's own state is saved into a
 * Bundle and restored through a helper.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.FrameLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MapView;

import unnamed.AppConfig;
import unnamed.CListMapPauseHelper;
import unnamed.CListMapRestoreHelper;
import unnamed.MapGeneralListener;

/**
 * 地图：以最近的定位为中心；界面暂停时地图暂停，界面重建时恢复地图的状态
 */
public class CListMapView extends FrameLayout implements Application.ActivityLifecycleCallbacks {

	/**
	 * Static, so it holds the map of the most recently constructed view.
	 */
	private static MapView instance;
	private Activity activity;

	public CListMapView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		// A view's state is only saved and restored when the view has an id.
		setId(R.id.clist_map);
		// The map manager is set up before the MapView below is created.
		new BMapManager(activity.getApplication()).init(null, new MapGeneralListener());
		instance = new MapView(activity);
		// The comma must come after the first character, so an empty value or one starting with a
		// comma leaves the map uncentred. For "39.9,116.4" the parts 39.9 and 116.4 are passed in
		// that order. A part that is not a number makes parseDouble throw.
		if (AppConfig.location.indexOf(',') > 0) {
			String[] latLng = AppConfig.location.split(",");
			instance.setCenter(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]));
		}
		addView(instance);
		// Callbacks arrive for every activity of the application, which is why each handler
		// compares the activity with its own.
		activity.getApplication().registerActivityLifecycleCallbacks(this);
	}

	public static MapView getInstance() {
		return instance;
	}

	@Override
	protected Parcelable onSaveInstanceState() {
		// Calling super is required by View's state saving even though its result is dropped; only
		// the map's Bundle is returned.
		super.onSaveInstanceState();
		Bundle state = new Bundle();
		instance.onSaveInstanceState(state);
		return state;
	}

	@Override
	protected void onRestoreInstanceState(Parcelable state) {
		// The incoming state is the map's Bundle, which View's own restore would reject, so super
		// gets the empty state instead.
		super.onRestoreInstanceState(BaseSavedState.EMPTY_STATE);
		new CListMapRestoreHelper(this).restoreState((Bundle) state);
	}

	@Override
	public void onActivityPaused(Activity activity) {
		if (activity == this.activity) {
			new CListMapPauseHelper(this).pauseMap();
		}
	}

	@Override
	public void onActivityDestroyed(Activity activity) {
		if (activity == this.activity) {
			// Unregistering when its own activity is destroyed stops the application from keeping
			// this view and that activity in its callback list.
			activity.getApplication().unregisterActivityLifecycleCallbacks(this);
		}
	}

	@Override
	public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
	}

	@Override
	public void onActivityStarted(Activity activity) {
	}

	@Override
	public void onActivityResumed(Activity activity) {
	}

	@Override
	public void onActivityStopped(Activity activity) {
	}

	@Override
	public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
	}
}
