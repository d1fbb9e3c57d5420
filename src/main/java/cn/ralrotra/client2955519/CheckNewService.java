/*
 * When created with background notification enabled, schedules a repeating wake-up alarm that
 * broadcasts to CheckAlarmReceiver, tagged with this package as AppID. onDestroy cancels that
 * alarm. onBind hands out one CheckNewBinder that wraps this service.
 */
package cn.ralrotra.client2955519;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.IBinder;
import android.os.SystemClock;

import unnamed.CheckNewBinder;
import unnamed.Logger;

public class CheckNewService extends Service {

	/**
	 * Default of 6 hours, 21,600,000 ms. It is static, so once onCreate stores the preference
	 * value here, that value becomes the fallback for later onCreate calls in the same process.
	 */
	private static long intervalMillis=6*60*60*1000L;  
	private AlarmManager alarmManager=null;
	private PendingIntent alarmIntent=null;
	private final IBinder binder = new CheckNewBinder(this);

	@Override
	public IBinder onBind(Intent paramIntent) {
		Logger.debug("CheckNewService", "service onBind");
		return this.binder;
	}

	@Override
	public void onCreate() {
		Logger.debug("CheckNewService", "service create");
		
		SharedPreferences prefs = getSharedPreferences("cn.ralrotra.client2955519_preferences",Context.MODE_PRIVATE);
			
		int bgnotification=0;
		if(getString(R.string.bgnotification).equals("1")){
			bgnotification=1;
		}
		
		if(prefs.getBoolean("bgnotification",bgnotification==0?false:true)){
			
			Logger.debug("CheckNewService","startING");
			
			// The interval preference is a string of milliseconds. If it is missing, the current
			// static value is kept; a non-numeric string throws NumberFormatException out of
			// onCreate.
			intervalMillis=Long.parseLong(prefs.getString("interval",intervalMillis+""));
			Logger.debug("CheckNewService", "interval:"+intervalMillis);
			
			Intent intent = new Intent(this,CheckAlarmReceiver.class);   
			intent.putExtra("AppID", "cn.ralrotra.client2955519");
	        alarmManager = (AlarmManager) getSystemService(ALARM_SERVICE);
            // A fixed request code of 0 with FLAG_UPDATE_CURRENT yields the same PendingIntent
            // each time. Setting a repeating alarm with it replaces any earlier alarm instead of
            // adding another.
            alarmIntent = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT); 
            // The first broadcast is due immediately, and later ones follow every intervalMillis
            // of elapsed time, waking the device if it sleeps.
            alarmManager.setRepeating(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime(), intervalMillis, alarmIntent);
		}else{
			Logger.debug("CheckNewService","service:bgnotification false");
		}
		
	}


	@Override
	public void onDestroy() {
		Logger.debug("CheckNewService", "onDestroy");
		// Both fields stay null when background notification was off in onCreate, so there is then
		// nothing to cancel.
		if(alarmManager!=null && alarmIntent!=null){
			alarmManager.cancel(alarmIntent);
		}
		super.onDestroy();
	}


}
