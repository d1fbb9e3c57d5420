/*
 * Robolectric tests of the receiver-address screens. Each test starts from the home screen, with a
 * local BackendServer run for that test. Screens are built as BaseActivity from the intents they
 * start, through next, which waits because some are started from worker threads; results travel
 * back by returnResult. addAddress creates addresses with the same request the form sends, so the
 * list, detail and change tests begin from known data.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URLEncoder;

import server.BackendServer;
import unnamed.AddressBook;
import unnamed.AppConfig;
import unnamed.HttpHelper;
import unnamed.Logger;
import unnamed.ReceiverInfo;

/**
 * Receiver addresses from the home's "收货地址" cell: the form with the three-level area picker, the
 * list, the detail with "make default", and the change of an address.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** the screen that from started last, or waits for it when a thread starts it */
	private static BaseActivity next(Activity from) throws Exception {
		Intent[] intent = new Intent[1];
		// The one-element array lets the lambda keep the intent it peeked. Peeking leaves the
		// intent recorded until getNextStartedActivity below consumes it.
		MainTest.waitFor(() -> (intent[0] = shadowOf(from).peekNextStartedActivity()) != null);
		shadowOf(from).getNextStartedActivity();
		// Every screen is built as BaseActivity; the intent's extras decide what it shows.
		return Robolectric.buildActivity(BaseActivity.class, intent[0]).setup().get();
	}

	/** child finished: its result goes back to parent as the system hands it */
	private static void returnResult(Activity parent, Activity child) {
		// The child must already be finishing, so its result code and data are final.
		assertTrue(child.isFinishing());
		// The child's own intent stands as the request, so the parent's result handler gets the
		// code and data the child set.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	/**
	 * An id of 0 clicks the whole row, any other id clicks the view inside it; the row is built
	 * fresh from the adapter, so rows not laid out still work.
	 */
	private static void clickRow(BaseActivity screen, int position, int id) {
		ListView list = (ListView) screen.contentLayout.getChildAt(0);
		View row = list.getAdapter().getView(position, null, list);
		(id == 0 ? row : row.findViewById(id)).performClick();
	}

	private static void type(Activity form, int id, String text) {
		((EditText) form.findViewById(id)).setText(text);
	}

	/** an address added as the form adds it */
	private static void addAddress(Activity home, String name, int district, boolean isDefault) throws Exception {
		// Every address gets the same province and city; the district varies. The tests expect 211
		// to show as 天河区 and 212 as 越秀区. The request runs on the test thread and finishes before
		// the next step.
		HttpHelper.request(home, AppConfig.getServerUrl(home, "/weshop/user/WsReceiverAdd.json?Province=2&City=21&District="
				+ district + "&postCode=510000&address=" + URLEncoder.encode("体育西路 1 号", "UTF-8") + "&receiverName="
				+ URLEncoder.encode(name, "UTF-8") + "&mobileNumber=13800000000&IsDefault=" + isDefault
				+ AppConfig.getCommonParams(home)), 0, false, false);
	}

	private static BaseActivity addressesFromHome(main home) throws Exception {
		MainTest.clickCell(home, "收货地址");
		return next(home);
	}

	@Test
	public void addAnAddressWithTheAreaPickedOverThreeLevels() throws Exception {
		main home = MainTest.startMain();
		BaseActivity form = addressesFromHome(home);
		// Here the cell opens the form straight away, with action type 211.
		assertEquals(211, form.actionItem.type);
		form.findViewById(R.id.receiver_save).performClick();
		// Saving without an area is refused with a toast before any request is sent.
		assertEquals(form.getString(R.string.have_not_select_city), ShadowToast.getTextOfLatestToast());

		form.findViewById(R.id.receiver_area).performClick();
		BaseActivity provinces = next(form);
		// Province row 0, then city row 1, then district row 2 lead to 广东省, 广州市 and 天河区; the
		// cities screen shows the province in its first row.
		clickRow(provinces, 0, 0);
		BaseActivity cities = next(provinces);
		assertEquals("广东省", ((TextView) ((ListView) cities.contentLayout.getChildAt(0)).getAdapter().getView(0, null, null)
				.findViewById(R.id.city_name)).getText());
		clickRow(cities, 1, 0);
		BaseActivity districts = next(cities);
		clickRow(districts, 2, 0);
		// Results are handed back innermost first: each picker passes the choice to its parent as
		// it finishes.
		returnResult(cities, districts);
		returnResult(provinces, cities);
		returnResult(form, provinces);
		assertEquals("天河区", ((TextView) form.findViewById(R.id.receiver_district)).getText());

		type(form, R.id.receiver_address, "体育西路 1 号");
		form.findViewById(R.id.receiver_save).performClick();
		// An area and a street are not enough; the receiver name is checked next.
		assertEquals(form.getString(R.string.have_not_input_receiver), ShadowToast.getTextOfLatestToast());
		type(form, R.id.receiver_name, "张三");
		type(form, R.id.receiver_mobile, "13800000000");
		type(form, R.id.receiver_post, "510000");
		form.findViewById(R.id.receiver_save).performClick();
		MainTest.waitFor(form::isFinishing);
		// A new address ends the form with result code 10003 and the saved ReceiverInfo. Its id
		// must match the server's first entry, and the first address becomes the default.
		assertEquals(10003, shadowOf(form).getResultCode());
		ReceiverInfo saved = (ReceiverInfo) shadowOf(form).getResultIntent().getSerializableExtra("ReceiverInfo");
		ReceiverInfo listed = (ReceiverInfo) Logger.loadAddressBook(home).addresses.get(0);
		assertEquals(listed.receiverId, saved.receiverId);
		assertEquals("广东省 广州市 天河区 体育西路 1 号", listed.fullAddress);
		assertTrue(listed.isDefault);
	}

	@Test
	public void aCityWithoutDistrictsSaysSo() throws Exception {
		BaseActivity form = addressesFromHome(MainTest.startMain());
		form.findViewById(R.id.receiver_area).performClick();
		BaseActivity provinces = next(form);
		// Province row 1, city row 2 has no districts, so a dialog says so and the city list stays
		// open.
		clickRow(provinces, 1, 0);
		BaseActivity cities = next(provinces);
		clickRow(cities, 2, 0);
		MainTest.waitFor(() -> form.getString(R.string.no_more_city).equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage()));
		assertFalse(cities.isFinishing());
	}

	@Test
	public void theListShowsEachAddressAndTheNameChoosesIt() throws Exception {
		main home = MainTest.startMain();
		addAddress(home, "张三", 211, true);
		addAddress(home, "李四", 212, false);
		BaseActivity list = addressesFromHome(home);
		// Row 1 is the second address added; as it is not the default, its tag is hidden.
		View row = ((ListView) list.contentLayout.getChildAt(0)).getAdapter().getView(1, null, null);
		assertEquals("李四", ((TextView) row.findViewById(R.id.tv_name)).getText());
		assertEquals("13800000000", ((TextView) row.findViewById(R.id.tv_phone)).getText());
		assertEquals(View.GONE, row.findViewById(R.id.tv_default_tag).getVisibility());

		// Tapping the name picks the address: the list finishes with 10002 and that ReceiverInfo.
		row.findViewById(R.id.tv_name).performClick();
		assertTrue(list.isFinishing());
		assertEquals(10002, shadowOf(list).getResultCode());
		assertEquals("李四", ((ReceiverInfo) shadowOf(list).getResultIntent().getSerializableExtra("ReceiverInfo")).receiverName);
	}

	@Test
	public void theDetailMakesAnAddressTheDefault() throws Exception {
		main home = MainTest.startMain();
		addAddress(home, "张三", 211, true);
		addAddress(home, "李四", 212, false);
		BaseActivity list = addressesFromHome(home);
		// Tapping the phone opens the detail instead of picking.
		clickRow(list, 1, R.id.tv_phone);
		BaseActivity detail = next(list);
		assertEquals("广东省 广州市 越秀区 体育西路 1 号", ((TextView) detail.findViewById(R.id.tv_address)).getText());
		detail.findViewById(R.id.receiver_set_default).performClick();
		MainTest.waitFor(detail::isFinishing);
		assertEquals(10003, shadowOf(detail).getResultCode());
		AddressBook book = Logger.loadAddressBook(home);
		// The default flag moves: the first address loses it and the second one gets it.
		assertFalse(((ReceiverInfo) book.addresses.get(0)).isDefault);
		assertTrue(((ReceiverInfo) book.addresses.get(1)).isDefault);
	}

	@Test
	public void anAddressIsChangedFromItsDetail() throws Exception {
		main home = MainTest.startMain();
		addAddress(home, "张三", 211, true);
		BaseActivity list = addressesFromHome(home);
		clickRow(list, 0, R.id.tv_phone);
		BaseActivity detail = next(list);
		detail.findViewById(R.id.receiver_edit).performClick();
		BaseActivity form = next(detail);
		// Edit opens the same form with action type 213, filled in from the address.
		assertEquals(213, form.actionItem.type);
		assertEquals("广州市", ((TextView) form.findViewById(R.id.receiver_city)).getText());
		type(form, R.id.receiver_name, "王五");
		form.findViewById(R.id.receiver_save).performClick();
		MainTest.waitFor(form::isFinishing);
		// A change returns 10001; the name changes while the area stays as it was.
		assertEquals(10001, shadowOf(form).getResultCode());
		ReceiverInfo changed = (ReceiverInfo) Logger.loadAddressBook(home).addresses.get(0);
		assertEquals("王五", changed.receiverName);
		assertEquals("广东省 广州市 天河区 体育西路 1 号", changed.fullAddress);
	}
}
