/*
 * Location callbacks that record each fix on main and in AppConfig.location as latitude,longitude
 * text, and use location events to start the first content load. While content is still null, a
 * fix from the network provider stops further updates to this listener. Either a fix or a disabled
 * provider then starts the load task on a new thread, unless a load is already running. Status
 * changes are only logged.
 */
package unnamed;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.location.LocationProvider;
import android.os.Bundle;

import cn.ralrotra.client2955519.main;

public final class LocationUpdateListener implements LocationListener {
	private main activity;
	public LocationUpdateListener(main main) {
		this.activity = main;
	}
	public final void onLocationChanged(Location location) { 
		// 记录新位置
		main.setLocation(activity,location);
		// For example, latitude 39.9 and longitude 116.4 give the string 39.9,116.4.
		AppConfig.location = main.getLocation(activity).getLatitude() + "," + main.getLocation(activity).getLongitude();
		
		// 内容尚未加载时，停止网络定位更新并开始加载内容
		if (main.getContent(activity) == null) {
			Logger.debug("ZhuiDebug", "locationManager.removeUpdates");
			// Only network fixes unregister this listener; fixes from other providers keep
			// arriving.
			if (LocationManager.NETWORK_PROVIDER.equals(location.getProvider())) {
				main.getLocationManager(activity).removeUpdates(this);
			}
			
			//未在加载时启动加载
			if (!main.isLoading(activity)) {
				Logger.debug("ZhuiDebug", "loadContent 3");
				// The flag is set before the thread starts, so a later event cannot start a second
				// load.
				main.setLoading(activity,true);
				new Thread(
						main.getLoadContentTask(activity)
					).start();
			}
		}
	}    
	
	public final void onStatusChanged(String provider, int status, Bundle extras) {
		 switch (status) {
         //GPS状态为可见时
         case LocationProvider.AVAILABLE:
             Logger.debug("GPS","当前GPS状态为可见状态");
             break;
         //GPS状态为服务区外时
         case LocationProvider.OUT_OF_SERVICE:
        	 Logger.debug("GPS","当前GPS状态为服务区外状态");
             break;
         //GPS状态为暂停服务时
         case LocationProvider.TEMPORARILY_UNAVAILABLE:
        	 Logger.debug("GPS","当前GPS状态为暂停服务状态");
             break;
		 }
	}    
	
	public final void onProviderEnabled(String provider) {}    
	
	public final void onProviderDisabled(String provider) { 
		// 内容尚未加载且未在加载时，开始加载内容
		if (main.getContent(activity) == null) {
			if (!main.isLoading(activity)) {
				main.setLoading(activity, true);
				new Thread(
						main.getLoadContentTask(activity)
					).start();
			}
		}
	}
}
