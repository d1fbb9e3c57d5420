/*
 * Tests the home activity, main, against a local BackendServer, and holds the helpers that
 * ListsTest and MediaTest share. waitFor and settle let background work and main-looper tasks run
 * together in the order the tests need. clickCell and startMain reach the home grid whether its
 * load succeeded or failed. Before each test the static user name is cleared and a server is
 * started; after each, pending AsyncTasks are settled before the server stops. The tests follow
 * registration, load failure with retry and exit, the load bar, the icons, web-page links, the
 * update prompt, push extras and the wait for a location fix.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.InnerItem;
import unnamed.MainWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class MainTest {

	private BackendServer server;

	@Before
	public void forgetLastTestsUser() {
		// Robolectric keeps the app's static fields from test to test
		MyApplication.weShopUserName = null;
	}

	@Before
	public void startServer() throws Exception {
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		settle();
		server.stop();
	}

	/** the live threads of pools with the default names: a pool never shut down keeps them */
	static long poolThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("pool-")).count();
	}

	/** runs the main looper until done, while the app's threads and AsyncTasks work */
	static void waitFor(BooleanSupplier done) throws InterruptedException {
		// At most 600 rounds of a 50 ms sleep, so roughly 30 s of waiting. A condition that is
		// already true skips the loop, and the final assert fails the test if the condition never
		// came true.
		for (int i = 0; i < 600 && !done.getAsBoolean(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertTrue(done.getAsBoolean());
	}

	/**
	 * lets the app's AsyncTasks end and their results run while the stand-in still answers, so that
	 * none of them reaches the next test; gives up after 30 s
	 */
	static void settle() throws InterruptedException {
		// The executor is cast to read its state. A queued task counts as pending even before it
		// starts, hence both checks; the last idle runs the results posted by the final task.
		ThreadPoolExecutor pool = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
		for (int i = 0; i < 600 && (pool.getActiveCount() > 0 || !pool.getQueue().isEmpty()); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** taps the home cell at position, on the screen or below it */
	static void clickCell(GridView grid, int position) {
		// A null convertView makes the adapter build a fresh cell, so positions that were never
		// laid out can be tapped too.
		grid.getAdapter().getView(position, null, grid).performClick();
	}

	/** taps the home cell with this title, on the screen or below it */
	static void clickCell(main home, String title) {
		GridView grid = home.findViewById(R.id.main_grid);
		// getCount covers the whole adapter, not only the children on screen; the first cell whose
		// title matches is tapped.
		for (int i = 0; i < grid.getCount(); i++) {
			if (((ActionItem) grid.getAdapter().getItem(i)).title.equals(title)) {
				clickCell(grid, i);
				return;
			}
		}
		throw new AssertionError("no home cell " + title);
	}

	/** waits for the screen that the activity starts (the cart loads first) and returns its intent */
	static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
		// peek waits without consuming, and get then takes the intent, so a later call sees the
		// one after it.
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		return shadowOf(activity).getNextStartedActivity();
	}

	static main startMain() throws InterruptedException {
		main activity = Robolectric.buildActivity(main.class).setup().get();
		GridView grid = activity.findViewById(R.id.main_grid);
		// && binds tighter than ||, so this returns once the grid is visible or once a dialog with
		// a retry button is showing, that is, after either outcome of the load.
		waitFor(() -> grid.getVisibility() == View.VISIBLE || ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()
						.equals(activity.getString(R.string.lbl_btn_retry)));
		return activity;
	}

	@Test
	public void startShowsHomeGridAndTapLaunchesItem() throws Exception {
		main activity = startMain();
		GridView grid = activity.findViewById(R.id.main_grid);
		assertEquals(View.GONE, activity.findViewById(R.id.main_loading).getVisibility());
		// the home's items, then the options cell
		int options = grid.getCount() - 1;
		assertEquals("附近商店", ((TextView) grid.getChildAt(0).findViewById(R.id.grid_item_text)).getText());
		assertEquals("选项", ((TextView) grid.getAdapter().getView(options, null, grid).findViewById(R.id.grid_item_text)).getText());

		// Cell 1 opens BaseActivity for 购物车; nextStarted waits because that screen loads first.
		grid.getChildAt(1).performClick();
		Intent next = nextStarted(activity);
		assertEquals(BaseActivity.class.getName(), next.getComponent().getClassName());
		assertEquals("购物车", ((ActionItem) next.getSerializableExtra("ActionItem")).title);

		clickCell(grid, options);
		assertEquals(OptionListActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void firstStartRegistersOnceAndShowsTheAccount() throws Exception {
		// The first start registers as u10001. The name goes into the "login" preferences with a
		// non-empty loginstr, and a dialog shows it.
		main first = startMain();
		String username = "u10001";
		waitFor(() -> username.equals(MyApplication.weShopUserName));
		assertEquals(username, first.getSharedPreferences("login", 0).getString("username", ""));
		String loginstr = first.getSharedPreferences("login", 0).getString("loginstr", "");
		assertNotEquals("", loginstr);
		assertTrue(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().contains(username));

		// A second start finds the stored loginstr, so the server counts one registration and the
		// token stays the same.
		startMain();
		assertEquals(1, server.registrations());
		assertEquals(loginstr, first.getSharedPreferences("login", 0).getString("loginstr", ""));
	}

	@Test
	public void loadErrorOffersRetryAndExit() throws Exception {
		// registered before, so that the only dialog is the load's
		RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).edit().putString("loginstr", "registered before").commit();
		// With the server down, the load fails into a dialog whose negative button is labelled
		// exit.
		server.stop();
		main activity = startMain();
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.lbl_btn_exit), error.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());

		startServer();
		// Retry with the server back makes the grid appear.
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		GridView grid = activity.findViewById(R.id.main_grid);
		waitFor(() -> grid.getVisibility() == View.VISIBLE);

		server.stop();
		main second = startMain();
		// On the second home, exit finishes that activity and the first one as well.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(second.isFinishing() && activity.isFinishing());
	}

	@Test
	public void registrationErrorIsShownAndTheLoadBarHidesAfterTheRetry() throws Exception {
		server.stop();
		main activity = Robolectric.buildActivity(main.class).setup().get();
		// With no stored login and the server down, the registration and the load both fail and
		// two dialogs appear; the filter takes the first one whose positive button is retry.
		waitFor(() -> ShadowAlertDialog.getShownDialogs().size() == 2);
		AlertDialog error = (AlertDialog) ShadowAlertDialog.getShownDialogs().stream().filter(dialog -> ((AlertDialog) dialog)
				.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString().equals(activity.getString(R.string.lbl_btn_retry))).findFirst().get();
		startServer();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor(() -> {
			// Each poll moves the clock on by 1 s so that a delayed hide of the load bar can run.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return activity.findViewById(R.id.main_loadbar).getVisibility() == View.GONE;
		});
	}

	@Test
	public void startIconShowsInTheLoadBarWhichThenHides() throws Exception {
		main activity = startMain();
		ImageView icon = activity.findViewById(R.id.main_loadbar_icon);
		waitFor(() -> icon.getDrawable() != null);
		// Waits until the hide task is posted on main's handler; advancing 3 s then runs it.
		waitFor(() -> main.getHandler().hasCallbacks(main.getHideLoadBarTask(activity)));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(View.GONE, activity.findViewById(R.id.main_loadbar).getVisibility());
	}

	@Test
	public void gridIconsComeFromTheServerSizedForTheScreen() throws Exception {
		GridView grid = startMain().findViewById(R.id.main_grid);
		ImageView image = grid.getChildAt(0).findViewById(R.id.grid_item_image);
		// Done when the first cell shows a bitmap from the server decoded 64 px wide.
		waitFor(() -> image.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) image.getDrawable()).getBitmap() != null
				&& ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 64);
	}

	@Test
	public void webPageLinksOpenItemsAndGroups() throws Exception {
		main activity = startMain();
		WebView webView = activity.findViewById(R.id.main_webview);
		// Built directly, not taken from the WebView, so its return values can be checked.
		MainWebViewClient client = new MainWebViewClient(activity);

		// actionitem:1 is handled in the app and opens 购物车; actiongroup:1 opens 我的订单 with
		// InnerItem group id 1.
		assertTrue(client.shouldOverrideUrlLoading(webView, "actionitem:1"));
		assertEquals("购物车", ((ActionItem) nextStarted(activity).getSerializableExtra("ActionItem")).title);

		assertTrue(client.shouldOverrideUrlLoading(webView, "actiongroup:1"));
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent group = shadowOf(activity).getNextStartedActivity();
		assertEquals("我的订单", ((ActionItem) group.getSerializableExtra("ActionItem")).title);
		assertEquals(1, ((InnerItem) group.getSerializableExtra("InnerItem")).group.id);

		// Ids that match nothing still return true, but start no screen.
		assertTrue(client.shouldOverrideUrlLoading(webView, "actiongroup:99"));
		assertTrue(client.shouldOverrideUrlLoading(webView, "actionitem:99"));
		assertNull(shadowOf(activity).getNextStartedActivity());
		// A plain http URL returns false, so the WebView loads it itself.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1/page.html"));
	}

	@Test
	public void updatePromptUntilAnsweredForThatVersionOrDay() throws Exception {
		// The server reports version 1.1, and a stored loginstr keeps the registration dialog
		// away.
		server.setLatestVersion("1.1");
		SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
		prefs.edit().putString("loginstr", "registered before").commit();
		startMain();
		waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().equals("发现新版本 1.1"));
		// Declining keeps NotifyLastID empty but records the check date, so the prompt waits for
		// another day.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("", prefs.getString("NotifyLastID", ""));
		assertNotEquals("", prefs.getString("NotifyLastCheckDate", ""));

		// Backdating the check makes it due again; accepting stores 1.1 and opens the server's
		// client.apk download.
		prefs.edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
		main second = startMain();
		waitFor(() -> ShadowAlertDialog.getLatestAlertDialog().isShowing());
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1.1", prefs.getString("NotifyLastID", ""));
		assertTrue(shadowOf(second).getNextStartedActivity().getDataString().endsWith("/download/client.apk"));

		// Due again by date, but 1.1 was already answered, so no prompt appears; reset makes the
		// final null check mean that no dialog was shown.
		prefs.edit().putString("NotifyLastCheckDate", "2000-01-01").commit();
		ShadowAlertDialog.reset();
		main third = startMain();
		// the load bar hides only after the update check
		waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
			return third.findViewById(R.id.main_loadbar).getVisibility() == View.GONE;
		});
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void pushedItemOpensOnceTheContentIsLoaded() throws Exception {
		// The push extras, 281 and 101, come back as the ActionItem's type and zid once the
		// content has loaded.
		Intent push = new Intent(RuntimeEnvironment.getApplication(), main.class).putExtra("ZhuiType", 281).putExtra("ZhuiID", 101);
		main activity = Robolectric.buildActivity(main.class, push).setup().get();
		waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		ActionItem item = (ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(281, item.type);
		assertEquals(101, item.zid);
	}

	@Test
	public void withNetworkLocationTheLoadWaitsForAFix() throws Exception {
		LocationManager locationManager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
		// With the network provider enabled, the load holds back; after 300 ms the grid is still
		// gone.
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		main activity = Robolectric.buildActivity(main.class).setup().get();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(View.GONE, activity.findViewById(R.id.main_grid).getVisibility());

		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		// The fix releases the load and is stored as latitude and longitude joined by a comma.
		shadowOf(locationManager).simulateLocation(fix);
		waitFor(() -> activity.findViewById(R.id.main_grid).getVisibility() == View.VISIBLE);
		assertEquals("31.2,121.5", AppConfig.location);
	}
}
