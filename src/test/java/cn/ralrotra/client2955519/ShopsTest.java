/*
 * Opens the shop pages from the home screen against a local BackendServer, with the static
 * logged-in flag on and a fixed location set before each test. The location is cleared afterwards.
 * home() waits until the app has a user name, and ListsTest.open and find give the page and its
 * view. The tests reach that view's inner widgets through static accessors on the view classes.
 * Stopping the server brings up the failure toasts, and clearing isLoggedIn brings up the login
 * prompts.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2955519.component.LayoutImageView;
import cn.ralrotra.client2955519.view.WeShopAroundDetailView;
import cn.ralrotra.client2955519.view.WeShopAroundView;
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;
import cn.ralrotra.client2955519.view.WeShopShopHomeView;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/**
 * The shops area: shop home and search, shops around, a shop's detail and the friends' dynamics,
 * each opened from the home screen as a user opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class ShopsTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		MyApplication.weShopUserName = null;
		// Logged in by default; the login test clears it around the taps it checks.
		MyApplication.isLoggedIn = true;
		// A fixed location, cleared again in stopServer so that later tests start without one.
		AppConfig.location = "39.930,116.420";
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		AppConfig.location = "";
		MainTest.settle();
		server.stop();
	}

	/** the home screen, once the device is registered */
	private static main home() throws InterruptedException {
		main home = MainTest.startMain();
		// Polls until background registration has set the user name that startServer cleared.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		return home;
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	/** searches the shop home for keywords, as the keyboard's search key does */
	private static void search(WeShopShopHomeView shopHome, String keywords) throws InterruptedException {
		EditText box = WeShopShopHomeView.getSearchEdit(shopHome);
		// The box is clicked first, as a user would before typing.
		box.performClick();
		// Robolectric's activity reports no focus of its own
		shadowOf((BaseActivity) box.getContext()).setCurrentFocus(box);
		box.setText(keywords);
		// Sends the search key to the box's editor action handling.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// A search is over once the view no longer flags a new search and its progress is closed.
		// Waiting on the list alone could read the old rows.
		MainTest.waitFor(() -> !WeShopShopHomeView.isNewSearch(shopHome) && !WeShopShopHomeView.getProgressDialog(shopHome).isShowing());
	}

	@Test
	public void shopHomeShowsItemsTwoARowSearchesAndOpensAnItem() throws Exception {
		BaseActivity page = (BaseActivity) ListsTest.open(home(), "商城");
		WeShopShopHomeView shopHome = ListsTest.find(page.contentLayout, WeShopShopHomeView.class);
		ListView list = WeShopShopHomeView.getListView(shopHome);
		MainTest.waitFor(() -> list.getAdapter() != null);
		// Items sit two to a row. With three rows and the last row's right half INVISIBLE, the
		// list holds five items.
		assertEquals(3, list.getAdapter().getCount());
		View row = list.getAdapter().getView(0, null, list);
		assertEquals("纯棉T恤", text(row, R.id.left_desc));
		assertEquals("¥29.00", text(row, R.id.right_price));
		View last = list.getAdapter().getView(2, null, list);
		assertEquals(View.INVISIBLE, last.findViewById(R.id.right_item_container).getVisibility());
		// a touch with the box empty and no view focused
		page.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));

		search(shopHome, "杯");
		// The search for 杯 finds two items, so there is one row with both halves filled, and the
		// box is emptied afterwards.
		assertEquals(1, list.getAdapter().getCount());
		row = list.getAdapter().getView(0, null, list);
		assertEquals("陶瓷马克杯", text(row, R.id.left_desc));
		assertEquals("玻璃水杯", text(row, R.id.right_desc));
		assertEquals("", WeShopShopHomeView.getSearchEdit(shopHome).getText().toString());

		search(shopHome, "没有这件");
		// A keyword with no match leaves no rows.
		assertEquals(0, list.getAdapter().getCount());

		// Searches with an empty box before row 0's left item is opened.
		search(shopHome, "");
		list.getAdapter().getView(0, null, list).findViewById(R.id.left_item_container).performClick();
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("WeShopItemInfo"));
	}

	@Test
	public void shopsAroundByDistrictAndKeywordNearestFirst() throws Exception {
		BaseActivity page = (BaseActivity) ListsTest.open(home(), "附近商店");
		WeShopAroundView around = ListsTest.find(page.contentLayout, WeShopAroundView.class);
		ListView list = WeShopAroundView.getListView(around);
		// The title carries the shop count, 3 across all districts.
		assertEquals("附近商店 (3)", page.titleView.getText().toString());
		assertEquals("全部区域", WeShopAroundView.getDistrictLabel(around).getText().toString());
		View nearest = list.getAdapter().getView(0, null, list);
		// Rows come nearest first, so row 0 is the closest shop.
		assertEquals("东城旗舰店", text(nearest, R.id.shop_name));
		assertEquals("营业时间: 9:00-21:00", text(nearest, R.id.shop_hours));
		assertEquals("0.4km", text(nearest, R.id.shop_distance));
		assertEquals(View.VISIBLE, nearest.findViewById(R.id.shop_discount).getVisibility());
		View second = list.getAdapter().getView(1, null, list);
		// A shop without hours shows 暂无, and one without a discount hides its mark with INVISIBLE.
		assertEquals("营业时间: 暂无", text(second, R.id.shop_hours));
		assertEquals(View.INVISIBLE, second.findViewById(R.id.shop_discount).getVisibility());

		WeShopAroundView.getDistrictLabel(around).performClick();
		ListView districts = (ListView) WeShopAroundView.getDistrictPopup().getContentView();
		// Popup position 2 is 西城区. Choosing it reloads the list for that district.
		districts.performItemClick(null, 2, 2);
		// the list learns at once that its rows are gone, as the adapter's are
		assertEquals(0, list.getCount());
		// The reload is awaited until that district's single shop has arrived.
		MainTest.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("西城区", WeShopAroundView.getDistrictLabel(around).getText().toString());
		assertEquals("西城商场店", text(list.getAdapter().getView(0, null, list), R.id.shop_name));

		WeShopAroundView.getDistrictLabel(around).performClick();
		((ListView) WeShopAroundView.getDistrictPopup().getContentView()).performItemClick(null, 1, 1);
		MainTest.waitFor(() -> list.getAdapter().getCount() == 2);
		EditText box = WeShopAroundView.getSearchEdit(around);
		box.setText("社区");
		// The keyword keeps one of the district's two shops.
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		MainTest.waitFor(() -> list.getAdapter().getCount() == 1);
		assertEquals("东城社区店", text(list.getAdapter().getView(0, null, list), R.id.shop_name));
		// A keyword with no match is searched next, so that its empty result can be told apart
		// from the cleared box's reload.
		box.setText("没有这家");
		box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		// the search has ended (its empty result is in), so the load of the cleared box is the only one
		MainTest.waitFor(() -> list.getAdapter().getCount() == 0 && WeShopAroundView.getResult(around).shops.isEmpty() && !WeShopAroundView.isLoading(around));
		// clearing the box lists the district's shops again
		box.setText("");
		MainTest.waitFor(() -> list.getAdapter().getCount() == 2);
	}

	@Test
	public void shopsAroundFailedSearchIsShownAndEndsLoading() throws Exception {
		BaseActivity page = (BaseActivity) ListsTest.open(home(), "附近商店");
		WeShopAroundView around = ListsTest.find(page.contentLayout, WeShopAroundView.class);
		// From here the search request cannot connect.
		server.stop();
		WeShopAroundView.getSearchEdit(around).setText("社区");
		WeShopAroundView.getSearchEdit(around).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
		MainTest.waitFor(() -> page.getString(R.string.tips_connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		// The loading flag ends false after a failure, just as after a success.
		assertFalse(WeShopAroundView.isLoading(around));
	}

	@Test
	public void shopsAroundAskForTheLoginFirst() throws Exception {
		main home = home();
		// Cleared after the home screen is ready, so the cell tap meets the login check.
		MyApplication.isLoggedIn = false;
		MainTest.clickCell(home, "附近商店");
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// The login page is opened as an ActionItem of type 200001.
		assertEquals(200001, ((ActionItem) shadowOf(home).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		// The toast is read only after pending work settles.
		MainTest.settle();
		assertEquals(home.getString(R.string.around_not_logged_in), ShadowToast.getTextOfLatestToast());

		MyApplication.isLoggedIn = true;
		BaseActivity page = (BaseActivity) ListsTest.open(home, "附近商店");
		// The page was opened logged in. The flag is cleared now so that a tap on a shop row is
		// what meets the login check.
		MyApplication.isLoggedIn = false;
		WeShopAroundView.getListView(ListsTest.find(page.contentLayout, WeShopAroundView.class)).performItemClick(null, 0, 0);
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(200001, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		MainTest.settle();
		// A row tap shows the jump_login toast, not the not-logged-in one of the cell.
		assertEquals(page.getString(R.string.jump_login), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopRowOpensItsDetailWithPageAndDial() throws Exception {
		BaseActivity page = (BaseActivity) ListsTest.open(home(), "附近商店");
		ListView list = WeShopAroundView.getListView(ListsTest.find(page.contentLayout, WeShopAroundView.class));
		// Row 0 is the nearest shop, whose detail is checked below.
		list.performItemClick(null, 0, 0);
		BaseActivity detailPage = (BaseActivity) ListsTest.open(page, null);
		WeShopAroundDetailView detail = ListsTest.find(detailPage.contentLayout, WeShopAroundDetailView.class);
		assertEquals("东城旗舰店", detailPage.titleView.getText().toString());
		assertEquals("东城区王府井大街1号", WeShopAroundDetailView.getAddressView(detail).getText().toString());
		assertEquals("折", WeShopAroundDetailView.getDiscountView(detail).getText().toString());
		// The detail's web view loads the shop's about page.
		assertTrue(shadowOf(WeShopAroundDetailView.getWebView(detail)).getLastLoadedUrl().endsWith("/pages/about.html"));

		WeShopAroundDetailView.getPhoneView(detail).performClick();
		Intent dial = shadowOf(detailPage).getNextStartedActivity();
		// ACTION_DIAL with a tel: URI shows the number in the dialer without placing a call.
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:010-65000001", dial.getData().toString());
	}

	@Test
	public void friendDynamicsShowPicturesOrLikes() throws Exception {
		BaseActivity page = (BaseActivity) ListsTest.open(home(), "好友动态");
		ListView list = ListsTest.find(ListsTest.find(page.contentLayout, WeShopFriendDynamicView.class), ListView.class);
		assertEquals(2, list.getAdapter().getCount());
		View withPictures = list.getAdapter().getView(0, null, list);
		assertEquals("小李", text(withPictures, R.id.fd_nickname));
		// Row 0 has two pictures, laid out as two children of the image grid.
		assertEquals(2, ((LayoutImageView) withPictures.findViewById(R.id.fd_image_grid)).getChildCount());
		View plain = list.getAdapter().getView(1, null, list);
		assertEquals("收藏了陶瓷马克杯", text(plain, R.id.fd_content));
		// Row 1 has no pictures, so its picture area is GONE.
		assertEquals(View.GONE, plain.findViewById(R.id.fd_pictures).getVisibility());
		assertEquals("1", text(plain, R.id.fd_like_count));
	}

	@Test
	public void friendDynamicsFailedRequestIsShown() throws Exception {
		main home = home();
		// With the server down, the cell tap only toasts the failure and starts no page.
		server.stop();
		MainTest.clickCell(home, "好友动态");
		MainTest.waitFor(() -> home.getString(R.string.tips_connect_failed).equals(ShadowToast.getTextOfLatestToast()));
		assertNull(shadowOf(home).getNextStartedActivity());
	}
}
