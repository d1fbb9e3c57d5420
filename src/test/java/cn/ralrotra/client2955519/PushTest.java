/*
 * Checks push, polling and settings by sending the broadcasts and creating the services the system
 * would. The results are read from Robolectric's shadows of the notification, alarm and activity
 * managers and from the NdAnalytics log. Each test has a local BackendServer and default
 * preferences whose notify hours are first set to 0 through 23. That way, no notification is held
 * back by the clock unless a test narrows the hours. push sends the app's push broadcast and idles
 * the main looper, so the receiver has run by the time it returns.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Looper;
import android.preference.CheckBoxPreference;
import android.preference.ListPreference;
import android.widget.GridView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

import java.util.Calendar;
import java.util.stream.Collectors;

import server.BackendServer;

/**
 * Push notification, background polling and local settings, as the system and the user reach them.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

	private BackendServer server;
	private Application app;
	private SharedPreferences prefs;
	private NotificationManager notifications;

	@Before
	public void startServer() throws Exception {
		app = RuntimeEnvironment.getApplication();
		server = new BackendServer(Uri.parse(app.getString(R.string.server_url)).getPort());
		server.start();
		// The package name plus _preferences is the file that PreferenceManager uses by default,
		// the one the settings screen writes.
		prefs = app.getSharedPreferences("cn.ralrotra.client2955519_preferences", Context.MODE_PRIVATE);
		notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		// Opens every hour, so tests that push do not depend on the time of day they run at.
		hours(0, 23);
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	private void hours(int start, int end) {
		// The hours are stored as strings. commit writes synchronously, so the receiver sees them
		// at once.
		prefs.edit().putString("starttime", "" + start).putString("endtime", "" + end).commit();
	}

	private void push(String content) {
		// The action is the fixed prefix plus the app key, and setPackage limits delivery to this
		// app.
		app.sendBroadcast(new Intent("android.cn.zhui.push" + app.getString(R.string.appkey)).setPackage(app.getPackageName())
				.putExtra("SCID", 3).putExtra("NewLastID", 7L).putExtra("NewContent", content)
				.putExtra("ZhuiType", 281).putExtra("ZhuiID", 101));
		// Runs the receiver before the caller looks at the notifications.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void pushShowsNotificationThatOpensTheItemThroughAlarmAlert() throws Exception {
		push("新店开业");
		// a newer message keeps its own notification; the older one still opens its item
		app.sendBroadcast(new Intent("android.cn.zhui.push" + app.getString(R.string.appkey)).setPackage(app.getPackageName())
				.putExtra("NewLastID", 8L).putExtra("NewContent", "新品上架").putExtra("ZhuiType", 220).putExtra("ZhuiID", 5));
		shadowOf(Looper.getMainLooper()).idle();
		// The notification is looked up by the message's NewLastID, 7, so the later push with id 8
		// did not replace it.
		Notification notification = shadowOf(notifications).getNotification(7);
		assertEquals("新店开业", notification.extras.getString(Notification.EXTRA_TEXT));
		assertEquals(app.getString(R.string.app_name), notification.extras.getString(Notification.EXTRA_TITLE));

		// The content intent targets AlarmAlert, and building that activity from it is what
		// tapping the notification would start.
		Intent alarm = shadowOf(notification.contentIntent).getSavedIntent();
		AlarmAlert alert = Robolectric.buildActivity(AlarmAlert.class, alarm).setup().get();
		// ndkey "1": the alarm screen's analytics session starts with it
		assertEquals("start AlarmAlert", ShadowLog.getLogsForTag("NdAnalytics").get(0).msg);
		// Confirming the alert opens main with the pushed SCID, ZhuiType and ZhuiID and then
		// finishes the alert.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Intent home = shadowOf(alert).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(3, home.getIntExtra("SCID", 0));
		assertEquals(281, home.getIntExtra("ZhuiType", 0));
		assertEquals(101, home.getIntExtra("ZhuiID", 0));
		assertTrue(alert.isFinishing());
	}

	@Test
	public void noNotificationOutsideTheHoursOrWhenSwitchedOff() {
		int now = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Start and end both become the next hour, so the current hour falls outside them. At
		// 14:xx both are 15, and at 23:xx the modulo wraps them to 0.
		hours((now + 1) % 24, (now + 1) % 24);
		push("不在时间内");
		hours(0, 23);
		// With the hours open again, the switched-off flag alone must block the second push.
		prefs.edit().putBoolean("bgnotification", false).commit();
		push("通知已关闭");
		// Neither push may post anything.
		assertEquals(0, shadowOf(notifications).size());
	}

	@Test
	public void bootStartsPollingAndTheAlarmsCheckShowsNewContent() throws Exception {
		MainTest.startMain();
		// Waits until main has saved a non-empty login string before boot is sent.
		MainTest.waitFor(() -> !app.getSharedPreferences("login", 0).getString("loginstr", "").equals(""));
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
		shadowOf(Looper.getMainLooper()).idle();
		// The boot receiver starts the polling service by its action name.
		assertEquals("cn.ralrotra.client2955519.CheckNewService", shadowOf(app).getNextStartedService().getAction());

		// Creating the service schedules the repeating alarm that is read next.
		Robolectric.buildService(CheckNewService.class).create();
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
		// The receiver's static count of checks; the second check is awaited through it.
		int checks = CheckAlarmReceiver.requestCount;
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setBackgroundDataSetting(true);
		// Firing the alarm's PendingIntent runs one check, and the server answers it with new
		// content.
		alarm.operation.send();
		MainTest.waitFor(() -> shadowOf(notifications).size() == 1);
		assertEquals("附近新开了一家商店，快去看看", shadowOf(notifications).getAllNotifications().get(0).extras.getString(Notification.EXTRA_TEXT));

		// the next check finds nothing newer than the one shown
		alarm.operation.send();
		// Waiting for two checks past the saved count means the second has ended before the
		// notifications are counted.
		MainTest.waitFor(() -> CheckAlarmReceiver.requestCount == checks + 2);
		assertEquals(1, shadowOf(notifications).size());
	}

	@Test
	public void analyticsSessionRunsWhileEachScreenShows() throws Exception {
		main home = MainTest.startMain();
		GridView grid = home.findViewById(R.id.main_grid);
		// The grid's last cell opens the options list.
		MainTest.clickCell(grid, grid.getCount() - 1);
		ActivityController<OptionListActivity> options = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup();
		options.get().optionList.getChildAt(0).performClick(); // 系统设置
		// Pausing the options screen logs its stop before the settings screen starts, giving the
		// order asserted below.
		options.pause();
		Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options.get()).getNextStartedActivity()).setup();
		assertEquals("start main;start OptionListActivity;stop OptionListActivity;start LocalSettingsActivity",
				ShadowLog.getLogsForTag("NdAnalytics").stream().map(log -> log.msg).collect(Collectors.joining(";")));
	}

	@Test
	public void settingsSwitchTheServiceAndChangeItsInterval() throws Exception {
		main home = MainTest.startMain();
		GridView grid = home.findViewById(R.id.main_grid);
		MainTest.clickCell(grid, grid.getCount() - 1);
		OptionListActivity options = Robolectric.buildActivity(OptionListActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		options.optionList.getChildAt(0).performClick(); // 系统设置
		LocalSettingsActivity settings = Robolectric.buildActivity(LocalSettingsActivity.class, shadowOf(options).getNextStartedActivity()).setup().get();

		CheckBoxPreference bgnotification = (CheckBoxPreference) settings.findPreference("bgnotification");
		assertTrue(bgnotification.isChecked());
		ListView list = settings.getListView();
		// Position 0 of the preference list is the bgnotification box. Clicking it clears the
		// flag, sets its summary and stops the service.
		list.performItemClick(null, 0, 0);
		assertEquals(false, prefs.getBoolean("bgnotification", true));
		assertEquals("关", bgnotification.getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		// A second click turns it back on and starts the service again.
		list.performItemClick(null, 0, 0);
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

		ListPreference interval = (ListPreference) settings.findPreference("interval");
		assertEquals("6小时", interval.getSummary());
		// what the interval's list dialog hands on when "1小时" is picked
		interval.getOnPreferenceChangeListener().onPreferenceChange(interval, "3600000");
		// The listener stores the value and sets the summary, then restarts the service: a stop
		// followed by a start.
		assertEquals("3600000", prefs.getString("interval", ""));
		assertEquals("1小时", interval.getSummary());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
		assertEquals(CheckNewService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
		Robolectric.buildService(CheckNewService.class).create();
		// The recreated service schedules its alarm with the new interval of 3600000 ms.
		assertEquals(3600000, shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().interval);
		// Every start was taken from the queue above, and creating the service adds none.
		assertNull(shadowOf(app).getNextStartedService());
	}
}
