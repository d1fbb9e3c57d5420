/*
 * Dispatches on the broadcast's action string. The push action is "android.cn.zhui.push" plus the
 * appkey resource. If the hour is inside the configured window and background notification is on,
 * it rebuilds a PushMessage from the extras and posts an auto-cancelling notification whose tap
 * opens AlarmAlert with the same extras. The boot and destroy actions need background notification
 * on and a saved login string. It then starts whichever service the transmit-mode resource names.
 * Otherwise it calls the application's exit.
 */
package cn.ralrotra.client2955519;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Logger;
import unnamed.PushMessage;
import unnamed.AppConfig;

/**
 * Handles two cases. The app-specific push action posts a notification. Boot or
 * "cn.ralrotra.push.destroy" restarts background checking when it is allowed.
 */
public class BootReceiver extends BroadcastReceiver {
	/**
	 * Looked up on the first push broadcast this instance handles and reused for later ones.
	 */
	private NotificationManager notificationManager; 
	
	@Override
	public void onReceive(Context context, Intent intent) {
		Logger.debug("TuisongService", "in BootReceivce");
		Logger.debug("TuisongService", "android.cn.zhui.push"+context.getString(R.string.appkey));
		Logger.debug("TuisongService", "intent.getAction() = "+intent.getAction());
		if (intent.getAction().equals("android.cn.zhui.push"+context.getString(R.string.appkey))) {
			if (notificationManager == null) {
				notificationManager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);
			}
			
			SharedPreferences prefs = context.getSharedPreferences(
					"cn.ralrotra.client2955519_preferences", Context.MODE_PRIVATE);
			// Hours are stored as strings, with defaults of 7 and 20; a non-numeric value makes
			// parseInt throw NumberFormatException.
			int starttime = Integer.parseInt(prefs.getString("starttime", "7"));
			int endtime = Integer.parseInt(prefs.getString("endtime", "20"));
			boolean vibrate = prefs.getBoolean("vibrate", false);

			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			// Hour of day 0 to 23 in the default time zone. The window check below is inclusive at
			// both ends: with 7 and 20, 20:59 passes (hour 20) and 21:00 does not. A start later
			// than the end, such as 22 and 6, lets no hour pass.
			int nowTime = Integer.parseInt(formatter.format(new Date()));
			// The bgnotification resource only supplies the default: "1" makes the preference
			// default to true. A stored preference always overrides it.
			int bgnotification=0;
			if(context.getString(R.string.bgnotification).equals("1")){
				bgnotification=1;
			}
			
			if (nowTime>=starttime && nowTime<=endtime && prefs.getBoolean("bgnotification", bgnotification==0?false:true)) {

				Bundle extras = intent.getExtras();

		        // A push broadcast without extras posts nothing.
		        if (extras != null) {
		        	PushMessage pushMessage=new PushMessage();
		        	pushMessage.scId=extras.getInt("SCID");
		        	pushMessage.softId=extras.getInt("SoftID");
		        	pushMessage.newLastId=extras.getLong("NewLastID");
		        	pushMessage.newContent=extras.getString("NewContent");
		        	pushMessage.zhuiType=extras.getInt("ZhuiType");
		        	pushMessage.zhuiId=extras.getInt("ZhuiID");
					
					Notification notification = null;

					notification = new Notification(R.drawable.icon,
							context.getString(R.string.app_alarm),
							System.currentTimeMillis());
					// DEFAULT_ALL adds vibration and lights to the sound; otherwise the
					// notification only plays the default sound.
					if (vibrate) {
						notification.defaults = Notification.DEFAULT_ALL;
					}else{
						notification.defaults = Notification.DEFAULT_SOUND;
					}
					// Auto-cancel removes the notification from the shade once it is tapped.
					notification.flags |= Notification.FLAG_AUTO_CANCEL;

					Intent mIntent = new Intent(context,
							AlarmAlert.class);
					
			        // Writes the same keys AlarmAlert reads, so the dialog sees exactly the values
			        // that arrived in this broadcast.
			        Bundle bundlenew = new Bundle();
			        bundlenew.putInt("SCID", pushMessage.scId);
			        bundlenew.putInt("SoftID", pushMessage.softId);
			        bundlenew.putLong("NewLastID", pushMessage.newLastId);
			        bundlenew.putString("NewContent", pushMessage.newContent);
			        bundlenew.putInt("ZhuiType", pushMessage.zhuiType);
			        bundlenew.putInt("ZhuiID", pushMessage.zhuiId);		        
					mIntent.putExtras(bundlenew);
					
					// NEW_TASK lets the activity start from this receiver's non-activity context.
					// CLEAR_TOP removes activities above an existing AlarmAlert in its task.
					mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

					// The request code is the notification id, so each message keeps its own
					// PendingIntent and tapping an older notification opens that message.
					PendingIntent pIntent = PendingIntent.getActivity(context,
							(int)pushMessage.newLastId, mIntent, PendingIntent.FLAG_UPDATE_CURRENT);
					// recoverBuilder turns the constructed notification, with its icon, ticker,
					// defaults and flags, back into a builder so title, text and tap intent can be
					// added.
					notification = Notification.Builder.recoverBuilder(context, notification).setContentTitle(
							context.getString(R.string.app_name)).setContentText(pushMessage.newContent).setContentIntent(pIntent).build();
					// The id is newLastId cast to int, which keeps the low 32 bits. A later
					// message with the same id replaces the visible notification instead of adding
					// one.
					notificationManager.notify((int)pushMessage.newLastId, notification);
		        }
			
			}
		}else if(intent.getAction().equals("android.intent.action.BOOT_COMPLETED") || intent.getAction().equals("cn.ralrotra.push.destroy")){
			// Restart path, reached after boot or when the destroy action is broadcast.
			Logger.debug("CheckNewService", "program start");
			SharedPreferences prefs = context.getSharedPreferences(
					"cn.ralrotra.client2955519_preferences", Context.MODE_PRIVATE);

			int bgnotification=0;
			if(context.getString(R.string.bgnotification).equals("1")){
				bgnotification=1;
			}
			
			if (prefs.getBoolean("bgnotification", bgnotification==0?false:true)) {
				SharedPreferences loginprefs = context.getSharedPreferences(
						"login", Context.MODE_PRIVATE);
				// 登录状态
				String loginstr = loginprefs.getString("loginstr", "");
				// An empty string means no login was saved, so no background service is started.
				if (!"".equals(loginstr)) {
					Logger.debug("CheckNewService", "user has login");
					// Copies the saved login string into the static AppConfig.loginString before
					// either service is started.
					AppConfig.loginString = loginstr;
					// config_comet_transmitMode picks the mechanism: "http" uses CheckNewService and "socket" uses
					// TuisongService. Either one is started only if it is not already running.
					if(context.getString(R.string.config_comet_transmitMode).equals("http")){
						if(!main.isServiceRunning(context, "cn.ralrotra.client2955519.CheckNewService")){
							context.startService(new Intent("cn.ralrotra.client2955519.CheckNewService").setPackage(context.getPackageName()));
						}
					}
					if(context.getString(R.string.config_comet_transmitMode).equals("socket")){
						if(!main.isServiceRunning(context,"cn.ralrotra.push.TuisongService")){
							context.startService(new Intent("cn.ralrotra.push.TuisongService").setPackage(context.getPackageName()));
						}
					}
				}else{
					Logger.debug("CheckNewService", "user has no login");
					// Without a saved login the application's exit is called instead of starting a
					// service.
					MyApplication.instance.exit();
				}
			}else{
				Logger.debug("CheckNewService", "bgnotification is false");
				// With background notification off, the receiver also calls the application's
				// exit.
				MyApplication.instance.exit();
			}
		}
	}

}
