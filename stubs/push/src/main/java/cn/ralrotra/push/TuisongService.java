/*
 * Stand-in for the socket push service (cn.ralrotra.push.TuisongService), which can't be had: a
 * plain service that can be started and stopped. It opens no socket and receives nothing.
 */
package cn.ralrotra.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class TuisongService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
