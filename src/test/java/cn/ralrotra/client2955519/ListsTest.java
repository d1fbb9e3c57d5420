/*
 * Drives the list-style screens end to end under Robolectric against a local BackendServer, which
 * is started before each test and stopped after MainTest.settle has let pending AsyncTasks finish.
 * Screens are reached by tapping a home cell through start/open, or a row of the module list
 * through startModuleRow; the started activity is then built from its recorded intent. Tests stop
 * and restart the server partway through to drive the failure, retry and reload paths. Data
 * arrives on background threads, so every check polls with MainTest.waitFor. find walks a screen's
 * content layout to reach the custom view under test.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2955519.view.CListFullView;
import cn.ralrotra.client2955519.view.CListGMapView;
import cn.ralrotra.client2955519.view.CListGridImgTxtView;
import cn.ralrotra.client2955519.view.CListMapView;
import cn.ralrotra.client2955519.view.CListView;
import cn.ralrotra.client2955519.view.CShakeView;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;
import cn.ralrotra.client2955519.view.MListView;
import com.baidu.mapapi.map.MapView;
import com.google.android.gms.maps.model.CameraPosition;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.PersonalCenterItem;

/**
 * The lists area's screens, each opened from the home screen as a user opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ListsTest {

	/**
	 * Replaced on every startServer call, including the restarts made partway through a test, each
	 * time with a fresh instance on the same port.
	 */
	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The port comes from the app's own server_url resource, so the app's requests reach this
		// server with no change to its configuration.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		// Settling first lets AsyncTasks still in flight get their answers and run their results
		// here, instead of failing later inside the next test.
		MainTest.settle();
		server.stop();
	}

	/** taps the home cell with this title and starts the screen it opens, once its data is in */
	static ActivityController<? extends Activity> start(Activity from, String title) throws InterruptedException {
		// Only the home activity needs a tap here; for any other screen the caller has already
		// triggered the start and passes null as title, which is then ignored.
		if (from instanceof main) {
			MainTest.clickCell((main) from, title);
		}
		// Waits because a home cell may fetch its data before it starts anything; peek leaves the
		// intent in place and the get that follows consumes it.
		MainTest.waitFor(() -> shadowOf(from).peekNextStartedActivity() != null);
		Intent next = shadowOf(from).getNextStartedActivity();
		try {
			// The component's class name is loaded and checked with asSubclass; setup takes the
			// activity through create, start and resume. A missing class becomes an
			// AssertionError, so callers need not declare a checked exception.
			return Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
		} catch (ClassNotFoundException e) {
			throw new AssertionError(e);
		}
	}

	/**
	 * Returns just the activity; tests that must drive lifecycle steps such as pause or
	 * saveInstanceState use start and keep the controller.
	 */
	static Activity open(Activity from, String title) throws InterruptedException {
		return start(from, title).get();
	}

	/**
	 * Depth-first, in child order, and the root itself counts, so the first match in that order is
	 * returned; null when nothing in the tree matches.
	 */
	static <T extends View> T find(View root, Class<T> type) {
		if (type.isInstance(root)) {
			return type.cast(root);
		}
		// The instanceof test sits in the loop condition, so a leaf view ends the loop at once and
		// makes the casts in the body safe.
		for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
			T found = find(((ViewGroup) root).getChildAt(i), type);
			if (found != null) {
				return found;
			}
		}
		return null;
	}

	@Test
	public void couponListPagesAndRowsOpenTheirAction() throws Exception {
		BaseActivity list = (BaseActivity) open(MainTest.startMain(), "优惠券");
		ListView rows = MListView.getListView(find(list.contentLayout, MListView.class));
		assertEquals(20, rows.getAdapter().getCount());
		// populateItems creates the row views; without it getChildAt may return null because no
		// layout pass has run yet.
		shadowOf(rows).populateItems();
		assertEquals("优惠券 1 号", ((TextView) rows.getChildAt(0).findViewById(R.id.product_brief)).getText().toString());
		assertEquals("¥5.00", ((TextView) rows.getChildAt(0).findViewById(R.id.product_price_new)).getText().toString());

		// Selecting the last row of the first page (index 19) is what makes the list ask for the
		// next page. The list is laid out on each poll so that it sees its end, and the count goes
		// from 20 to 22.
		rows.setSelection(19);
		MainTest.waitFor(() -> {
			rows.layout(0, 0, 320, 480);
			return rows.getAdapter().getCount() == 22;
		});

		// Clicking the first row starts a screen whose ActionItem carries type 1108.
		rows.getChildAt(0).performClick();
		ActionItem action = (ActionItem) shadowOf(list).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(1108, action.type);
	}

	@Test
	public void couponListAsksAgainForAPageThatFailed() throws Exception {
		BaseActivity list = (BaseActivity) open(MainTest.startMain(), "优惠券");
		ListView rows = MListView.getListView(find(list.contentLayout, MListView.class));
		// With the server down, the next-page request fails and a toast is shown. After the
		// restart, the same scroll must fetch the page again and reach 22 rows.
		server.stop();
		rows.setSelection(19);
		MainTest.waitFor(() -> ShadowToast.shownToastCount() > 0);
		startServer();
		MainTest.waitFor(() -> {
			rows.layout(0, 0, 320, 480);
			return rows.getAdapter().getCount() == 22;
		});
	}

	@Test
	public void couponListFailureIsShown() throws Exception {
		main home = MainTest.startMain();
		// Stopping the server before the tap makes the coupon fetch fail before any screen has
		// started.
		server.stop();
		MainTest.clickCell(home, "优惠券");
		MainTest.waitFor(() -> RuntimeEnvironment.getApplication().getString(R.string.tips_connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		// Draining the looper runs anything the failure posted, so the null check below sees every
		// start that would have been made.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	/**
	 * Taps the delete control in row i and confirms the dialog that follows; populateItems first
	 * so that row i has a view.
	 */
	static void deleteRow(ListView rows, int i) {
		shadowOf(rows).populateItems();
		rows.getChildAt(i).findViewById(R.id.fav_delete).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void favouriteDeletesLeaveTheEmptyViewAfterTheLast() throws Exception {
		BaseActivity favs = (BaseActivity) open(MainTest.startMain(), "我的收藏");
		CListView view = find(favs.contentLayout, CListView.class);
		ListView rows = find(view, ListView.class);
		assertEquals(2, rows.getAdapter().getCount());

		// With the server down, the delete fails: a toast appears and both rows stay.
		server.stop();
		deleteRow(rows, 0);
		MainTest.waitFor(() -> favs.getString(R.string.tips_connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(2, rows.getAdapter().getCount());

		startServer();
		// Once the server is back, the delete succeeds; the row left is 帆布鞋, which shows that row
		// 0 was the one removed.
		deleteRow(rows, 0);
		MainTest.waitFor(() -> rows.getAdapter().getCount() == 1);
		assertEquals("帆布鞋", ((PersonalCenterItem) rows.getAdapter().getItem(0)).title);
		deleteRow(rows, 0);
		// Removing the last row swaps the list layout for the empty view with its placeholder
		// text.
		MainTest.waitFor(() -> CListView.getEmptyView(view).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, CListView.getListLayout(view).getVisibility());
		assertEquals("暂无信息", ((TextView) view.findViewById(R.id.TextView1)).getText().toString());
	}

	/**
	 * A downward drag from y 10 to y 300 (290 px) at x 10, with event times 0, 10 and 20 ms, which
	 * the view under test takes as a pull to refresh.
	 */
	static void pull(View view) {
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 10, 300, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 10, 300, 0));
	}

	@Test
	public void moduleListOpensRowsPagesAndRefreshes() throws Exception {
		BaseActivity notices = (BaseActivity) openModuleRow(0);
		CListFullView view = find(notices.contentLayout, CListFullView.class);
		ListView noticeRows = CListFullView.getListView(view);
		// The adapter may still be null until the first load completes, so both conditions are
		// checked.
		MainTest.waitFor(() -> noticeRows.getAdapter() != null && noticeRows.getAdapter().getCount() == 20);

		noticeRows.setSelection(19);
		// The first page holds 20 notices and the next page adds 5, for 25.
		MainTest.waitFor(() -> {
			noticeRows.layout(0, 0, 320, 480);
			return noticeRows.getAdapter().getCount() == 25;
		});
		// Back to the top, with the looper drained, so the pull starts from the list's top; the
		// refresh then leaves only the first page of 20 and clears the refreshing flag.
		noticeRows.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(view);
		MainTest.waitFor(() -> noticeRows.getAdapter().getCount() == 20 && !CListFullView.isRefreshing(view));
	}

	@Test
	public void moduleListErrorRowReloads() throws Exception {
		main home = MainTest.startMain();
		// Opening the module list with the server down leaves a single error row in place of the
		// data.
		server.stop();
		BaseActivity modules = (BaseActivity) open(home, "栏目");
		ListView rows = CListFullView.getListView(find(modules.contentLayout, CListFullView.class));
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		shadowOf(rows).populateItems();
		assertEquals("网络连接失败", ((TextView) rows.getChildAt(0).findViewById(R.id.listview_error_text)).getText().toString());

		startServer();
		// Clicking the error row reloads; with the server back, the list fills to 6 rows.
		rows.performItemClick(rows.getChildAt(0), 0, 0);
		MainTest.waitFor(() -> rows.getAdapter().getCount() == 6);
	}

	/** opens the home screen's module list, then starts its row at position */
	static ActivityController<? extends Activity> startModuleRow(int position) throws InterruptedException {
		BaseActivity modules = (BaseActivity) open(MainTest.startMain(), "栏目");
		ListView rows = CListFullView.getListView(find(modules.contentLayout, CListFullView.class));
		// All 6 module rows must be in before a position can be clicked.
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 6);
		// A null view is enough here because only the position and id reach the item listener.
		rows.performItemClick(null, position, position);
		// modules is not the home activity, so start makes no tap and only waits for the row's
		// screen.
		return start(modules, null);
	}

	static Activity openModuleRow(int position) throws InterruptedException {
		return startModuleRow(position).get();
	}

	@Test
	@Config(qualifiers = "h200dp") // the first page overflows the grid whether its images have come or not
	public void gridPagesOnScrollAndPullsToRefresh() throws Exception {
		BaseActivity gallery = (BaseActivity) openModuleRow(1);
		CListGridImgTxtView view = find(gallery.contentLayout, CListGridImgTxtView.class);
		GridView grid = find(view, GridView.class);
		// At least the first page of 20 cells must be in before the scroll.
		MainTest.waitFor(() -> grid.getAdapter().getCount() >= 20);
		grid.setSelection(19);
		// Selecting cell 19 fetches the next page, which brings the grid to 24.
		MainTest.waitFor(() -> grid.getAdapter().getCount() == 24);

		// With the server down, a pull fails; the header (the view's first child) shows
		// refresh_failed and stays visible.
		server.stop();
		grid.setSelection(0);
		shadowOf(Looper.getMainLooper()).idle();
		pull(view);
		TextView header = (TextView) view.getChildAt(0);
		MainTest.waitFor(() -> header.isShown() && header.getText().toString().equals(gallery.getString(R.string.refresh_failed)));

		startServer();
		// A second pull with the server back reloads the first page of 20 and hides the header.
		pull(view);
		MainTest.waitFor(() -> grid.getAdapter().getCount() == 20 && !header.isShown());
	}

	@Test
	public void mapPausesWithItsScreenAndKeepsItsCentreWhenRebuilt() throws Exception {
		// The location is set only for the first build and cleared right after, because
		// AppConfig.location is static and would otherwise reach later tests and the rebuild
		// below.
		AppConfig.location = "31.2,121.5";
		ActivityController<? extends Activity> map = startModuleRow(2);
		AppConfig.location = "";
		// Opening the map shows the permission-failure toast and leaves mapPermissionOk false.
		assertEquals(map.get().getString(R.string.map_permission_failed), ShadowToast.getTextOfLatestToast());
		assertFalse(MyApplication.instance.mapPermissionOk);
		MapView first = CListMapView.getInstance();
		map.pause();
		assertTrue(first.isPaused());

		// The saved bundle goes into a fresh BaseActivity built from the same intent. That
		// activity gets a new MapView, yet it keeps centre 31.2, 121.5 even though
		// AppConfig.location is empty by then.
		Bundle state = new Bundle();
		map.saveInstanceState(state);
		Robolectric.buildActivity(BaseActivity.class, map.getIntent()).setup(state);
		assertNotSame(first, CListMapView.getInstance());
		assertEquals(31.2, CListMapView.getInstance().getCenterLatitude(), 0);
		assertEquals(121.5, CListMapView.getInstance().getCenterLongitude(), 0);
	}

	@Test
	public void locationButtonCentresOnTheLastFixOrOpensTheSettings() throws Exception {
		CListGMapView map = (CListGMapView) openModuleRow(3);
		LocationManager locationManager = (LocationManager) map.getSystemService(Context.LOCATION_SERVICE);
		// With both providers off, the first tap turns on my-location and the compass and opens
		// the location settings; a second tap turns my-location off again.
		shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
		View button = map.findViewById(R.id.gmap_location);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.getGoogleMap(map).isMyLocationEnabled());
		assertTrue(CListGMapView.getGoogleMap(map).getUiSettings().isCompassEnabled());
		assertEquals("android.settings.LOCATION_SOURCE_SETTINGS", shadowOf(map).getNextStartedActivity().getAction());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(CListGMapView.getGoogleMap(map).isMyLocationEnabled());

		// With the network provider on but no fix, a tap turns my-location on and opens no
		// settings screen; the next tap turns it off.
		shadowOf(locationManager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
		// no fix yet: my location is shown, the map stays
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(CListGMapView.getGoogleMap(map).isMyLocationEnabled());
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		Location fix = new Location(LocationManager.NETWORK_PROVIDER);
		fix.setLatitude(31.2);
		fix.setLongitude(121.5);
		// Once a fix exists, the following tap centres the camera on it at zoom 14 and starts no
		// activity.
		shadowOf(locationManager).simulateLocation(fix);
		button.performClick();
		shadowOf(Looper.getMainLooper()).idle();
		CameraPosition camera = CListGMapView.getGoogleMap(map).getCameraPosition();
		assertEquals(31.2, camera.target.latitude, 0);
		assertEquals(121.5, camera.target.longitude, 0);
		assertEquals(14f, camera.zoom, 0);
		assertNull(shadowOf(map).getNextStartedActivity());
	}

	@Test
	public void shakeShowsEachResultWithTheSoundAndHidesTheLastOnTheNext() throws Exception {
		// The accelerometer is added before the screen opens so that the shake view finds a sensor
		// to register its listener on.
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).addSensor(accelerometer);
		BaseActivity shake = (BaseActivity) openModuleRow(4);
		CShakeView view = find(shake.contentLayout, CShakeView.class);
		// One event (x 20, z 9.8, timestamp 1) is sent for every shake below.
		SensorEvent event = SensorEventBuilder.newBuilder().setSensor(accelerometer).setValues(new float[] { 20, 0, 9.8F }).setTimestamp(1).build();

		// The first shake shows the shake_type11 result with its text and plays the R.raw.shake
		// sound.
		shadowOf(sensors).sendSensorEventToListeners(event);
		View first = view.findViewById(R.id.shake_type11);
		MainTest.waitFor(() -> first.isShown());
		assertEquals("棉布衬衫 ¥89.00", ((TextView) first).getText().toString());
		assertTrue(shadowOf(CShakeView.getSoundPlayer(view).soundPool).wasResourcePlayed(R.raw.shake));

		// The second shake shows shake_type12 and hides the first result.
		shadowOf(sensors).sendSensorEventToListeners(event);
		MainTest.waitFor(() -> view.findViewById(R.id.shake_type12).isShown());
		assertFalse(first.isShown());

		// With the server down, the third shake shows the connect-failed toast and the overlay,
		// and isBusy is false once it is over.
		server.stop();
		shadowOf(sensors).sendSensorEventToListeners(event);
		MainTest.waitFor(() -> shake.getString(R.string.tips_connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertTrue(view.findViewById(R.id.shake_overlay).isShown());
		assertFalse(CShakeView.isBusy(view));
	}

	@Test
	public void commodityDetailShowsThePageAndOpensAlbumShareAndActions() throws Exception {
		BaseActivity detail = (BaseActivity) openModuleRow(5);
		CommodityDetailPageView view = find(detail.contentLayout, CommodityDetailPageView.class);
		TextView title = view.findViewById(R.id.commodity_title);
		MainTest.waitFor(() -> title.getText().toString().equals("棉布衬衫"));
		assertEquals("棉布衬衫", detail.titleView.getText().toString());
		TextView original = view.findViewById(R.id.commodity_original_price);
		// Equality, not a bit test, so the original price's paint carries the strike-through flag
		// and no other.
		assertEquals(Paint.STRIKE_THRU_TEXT_FLAG, original.getPaint().getFlags());
		assertEquals(View.GONE, view.findViewById(R.id.commodity_note).getVisibility());
		assertEquals(2, ((ListView) view.findViewById(R.id.commodity_image_list)).getAdapter().getCount());

		// The action button starts a screen whose ActionItem has type 250; nextStarted waits for
		// it.
		view.findViewById(R.id.commodity_action).performClick();
		assertEquals(250, ((ActionItem) MainTest.nextStarted(detail).getSerializableExtra("ActionItem")).type);
		// performClick returns false, so the tertiary control has no click listener.
		assertFalse(view.findViewById(R.id.commodity_tertiary).performClick());
		view.findViewById(R.id.commodity_share).performClick();
		assertEquals("棉布衬衫", shadowOf(detail).getNextStartedActivity().getStringExtra("Title"));

		// Tapping the image starts the album, which opens at 1/2 of the two images.
		view.findViewById(R.id.commodity_image).performClick();
		Activity album = open(detail, null);
		assertEquals("1/2", ((TextView) album.findViewById(R.id.textview)).getText().toString());
	}

	@Test
	public void commodityDetailFailuresOfferRetryOrTheServersActions() throws Exception {
		main home = MainTest.startMain();
		// The server is down only while the module list opens, so the list shows its error row;
		// clicking that row after the restart loads the 6 rows.
		server.stop();
		BaseActivity modules = (BaseActivity) open(home, "栏目");
		startServer();
		ListView rows = CListFullView.getListView(find(modules.contentLayout, CListFullView.class));
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 1);
		rows.performItemClick(null, 0, 0);
		MainTest.waitFor(() -> rows.getAdapter().getCount() == 6);
		// Down again when row 5 opens the detail, so the load fails into a dialog; its positive
		// button, pressed once the server is back, loads the page.
		server.stop();
		rows.performItemClick(null, 5, 5);
		BaseActivity detail = (BaseActivity) open(modules, null);
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		startServer();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		TextView title = detail.findViewById(R.id.commodity_title);
		MainTest.waitFor(() -> title.getText().toString().equals("棉布衬衫"));

		// With the server running, the screen opened from coupon row 2 ends in a list dialog of
		// two choices, the second being 重试.
		BaseActivity coupons = (BaseActivity) open(home, "优惠券");
		ListView couponRows = MListView.getListView(find(coupons.contentLayout, MListView.class));
		shadowOf(couponRows).populateItems();
		couponRows.getChildAt(2).performClick();
		open(coupons, null);
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getListView() != null);
		AlertDialog choose = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(2, choose.getListView().getAdapter().getCount());
		assertEquals("重试", choose.getListView().getAdapter().getItem(1).toString());
	}
}
