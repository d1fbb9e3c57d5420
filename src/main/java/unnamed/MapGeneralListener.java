/*
 * Receives network and permission error callbacks from the map library, logs each code and shows a
 * long toast with one string resource.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.MyApplication;

import com.baidu.mapapi.MKGeneralListener;

public final class MapGeneralListener implements MKGeneralListener
{
	@Override
	public final void onGetNetworkState(int error)
	{
		Logger.debug("MyGeneralListener", "onGetNetworkState error is " + error);
		Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
	}

	@Override
	public final void onGetPermissionState(int error)
	{
		Logger.debug("MyGeneralListener", "onGetPermissionState error is " + error);
		// Only code 0 shows the toast and clears the application's mapPermissionOk flag; other
		// codes are only logged.
		if (error == 0)
		{
			Toast.makeText(MyApplication.instance.getApplicationContext(), MyApplication.instance.getString(2131165376), Toast.LENGTH_LONG).show();
			MyApplication.instance.mapPermissionOk = false;
		}
	}
}
