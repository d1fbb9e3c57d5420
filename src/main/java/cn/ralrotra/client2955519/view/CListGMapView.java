/*
 * Builds a map screen in code: a MapView with a location button over it, placed in the base
 * activity's content layout. It also starts connecting a location client. The button's click
 * listener is given this activity. The static accessors let outside code, such as that listener,
 * reach the map, button and client, and read or set whether my location is shown.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import com.google.android.gms.location.LocationClient;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;

import unnamed.GMapButtonListener;

/**
 * 地图上的我的位置：定位按钮打开或关闭我的位置，打开时把地图移到最近的定位；
 * 定位服务关闭时打开定位设置
 */
public class CListGMapView extends BaseActivity {

	/**
	 * Created with the activity, so it posts to the thread that constructs it.
	 */
	public Handler handler = new Handler();
	private GoogleMap googleMap;
	private Button locationButton;
	private LocationClient locationClient;
	/**
	 * Starts false, matching the location_off background the button is given below.
	 */
	private boolean myLocationShown;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		FrameLayout layout = new FrameLayout(this);
		MapView mapView = new MapView(this);
		layout.addView(mapView);
		googleMap = mapView.getMap();
		locationButton = new Button(this);
		locationButton.setId(R.id.gmap_location);
		locationButton.setBackgroundResource(R.drawable.location_off);
		locationButton.setOnClickListener(new GMapButtonListener(this));
		// -2 is WRAP_CONTENT, so the button keeps its own size at the frame's default top-left
		// position.
		layout.addView(locationButton, new FrameLayout.LayoutParams(-2, -2));
		// -1 is MATCH_PARENT, so the frame holding map and button fills the content layout.
		contentLayout.addView(layout, new RelativeLayout.LayoutParams(-1, -1));
		locationClient = new LocationClient(this);
		// connect() only starts connecting; the client can give a location only after the
		// connection completes.
		locationClient.connect();
	}

	/**
	 * GPS 或网络定位已打开
	 */
	public static boolean isLocationEnabled(Context context) {
		LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		// False only when both the GPS and the network provider are off.
		return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	}

	public static GoogleMap getGoogleMap(CListGMapView v) {
		return v.googleMap;
	}

	public static Button getLocationButton(CListGMapView v) {
		return v.locationButton;
	}

	public static LocationClient getLocationClient(CListGMapView v) {
		return v.locationClient;
	}

	public static boolean isMyLocationShown(CListGMapView v) {
		return v.myLocationShown;
	}

	public static void setMyLocationShown(CListGMapView v, boolean shown) {
		v.myLocationShown = shown;
	}
}
