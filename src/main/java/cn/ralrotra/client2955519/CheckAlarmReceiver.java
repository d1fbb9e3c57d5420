/*
 * Handles each periodic alarm broadcast through a chain of checks. Background notification must be
 * enabled, and the intent's AppID extra must name this package. The device must have a usable data
 * connection, and the current hour must fall in the configured window. Only then does it start a
 * NetworkCheckThread, given this receiver and the context. Each failed check returns early, most
 * after a debug log.
 */
package cn.ralrotra.client2955519;

import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.Logger;
import unnamed.NetworkCheckThread;

public class CheckAlarmReceiver extends BroadcastReceiver{
	/**
	 * Refreshed from the context on every broadcast; public so code holding this receiver can use
	 * it.
	 */
	public NotificationManager notificationManager;
	
	/**
	 * Kept from the latest onReceive call; the network lookups below and the started thread use
	 * it.
	 */
	private Context context;
	public static int requestCount=0;
	
	@Override
    public void onReceive(Context context, Intent intent) {
		this.context=context;
		Logger.debug("CheckNewService","CheckAlarmReceiver:onReceive");
		notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		SharedPreferences prefs = context.getSharedPreferences("cn.ralrotra.client2955519_preferences",Context.MODE_PRIVATE);
			
		int bgnotification=0;
		if(context.getString(R.string.bgnotification).equals("1")){
			bgnotification=1;
		}
			
		if(prefs.getBoolean("bgnotification",bgnotification==0?false:true)){
			try{
				// An intent without extras throws here, and the catch returns silently, just as
				// for a missing AppID. CheckNewService sets AppID to this package name on the
				// alarms it schedules.
				String AppID=intent.getExtras().getString("AppID");
				if(AppID==null){
					Logger.debug("CheckNewService","CheckAlarmReceiver:Extras:AppID:null");
					return;
				}else{
					if(AppID!=null && !AppID.equals("cn.ralrotra.client2955519")){
						Logger.debug("CheckNewService","CheckAlarmReceiver:Extras:AppID:"+AppID);
						return;
					}
				}
			}catch(Exception e){
				return;
			}
			
			// Same string preferences and defaults as BootReceiver; a non-numeric value throws
			// NumberFormatException.
			int starttime=Integer.parseInt(prefs.getString("starttime","7"));
			int endtime=Integer.parseInt(prefs.getString("endtime","20"));
			Logger.debug("CheckNewService","starttime:"+starttime+",endtime"+endtime);
				
			SimpleDateFormat formatter = new SimpleDateFormat("HH");
			int nowTime=Integer.parseInt(formatter.format(new Date()));
			
			ConnectivityManager cm = (ConnectivityManager)this.context.getSystemService(Context.CONNECTIVITY_SERVICE);
		    TelephonyManager teleManager = (TelephonyManager)this.context.getSystemService(Context.TELEPHONY_SERVICE);
		    
		    boolean hasConnected = false;//标志是否有数据连接
		    NetworkInfo info = cm.getActiveNetworkInfo();//获取当前激活的数据连接
		    // If the background-data setting is off, the check is skipped even when a network is
		    // up.
		    boolean isEnabled = cm.getBackgroundDataSetting(); //是否允许后台数据 
		    // Network types other than Wi-Fi and mobile leave hasConnected false, so the check
		    // returns below.
		    if (info != null && isEnabled )
		    {
		      int netType = info.getType();//数据连接类型
		      int netSubtype = info.getSubtype();//数据连接子类型
		      if (netType == ConnectivityManager.TYPE_WIFI)//判断是否是Wi-Fi
		      {
		        hasConnected = info.isConnected();
		      }
		      else if(netType == ConnectivityManager.TYPE_MOBILE)//判断是否是Mobile
		      {
		        //判断是否启用数据连接、是否不处于飞行模式以及是否处于漫游（没启用漫游时才会返回true）
		        hasConnected = info.isConnected() && netSubtype > 0 && !teleManager.isNetworkRoaming();
		      }
		    }
		    if(!hasConnected){
		    	Logger.debug("CheckNewService", "Network not connect");
		        return;
		    }
		    
			// Inclusive hour window: with 7 and 20, an alarm at 20:30 starts the thread and one at
			// 21:00 is skipped.
			if(nowTime>=starttime && nowTime<=endtime){
				new NetworkCheckThread(this, this.context).start();
			}else{
				Logger.debug("CheckNewService", "Time error");
			}
		}
	}

}
