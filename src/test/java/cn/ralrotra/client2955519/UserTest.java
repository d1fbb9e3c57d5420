/*
 * Drives the user screens against a local backend, started before each test and stopped after it
 * once MainTest.settle returns. open reaches a screen by tapping a home cell as the registered
 * user, and tap clicks a view, then runs what the main looper has queued so the click's effects
 * are in place. The tests cover the phone login's phone and code checks and its send-code
 * countdown, and the user page's badges, filters, shop links, name change and pull to refresh.
 * They also cover the personal centre's check-in.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.ActionItem;

/**
 * The phone login (from a guarded button of the item detail), the user page with its order badges
 * and filters, and the personal centre's check-in, each reached from the home screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UserTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The application holds the user in static fields, so each test starts with no name and
		// logged out; open then waits for a name to be set.
		MyApplication.weShopUserName = null;
		MyApplication.isLoggedIn = false;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** taps the home cell with this title as a registered user and starts the screen it opens */
	static BaseActivity open(String title) throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		MainTest.clickCell(home, title);
		// The tap may start the next screen only later; peeking waits for it without taking it off
		// the queue before getNextStartedActivity does.
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		// Every screen opened here is built as BaseActivity from the started intent, whatever
		// class the intent names.
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	private static void tap(BaseActivity page, int id) {
		page.findViewById(id).performClick();
		// Idling the main looper runs the tasks the click posted, so the caller sees their results
		// straight away.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void phoneLoginRefusesABadPhoneAndAWrongCodeThenLogsIn() throws Exception {
		BaseActivity item = open("纯棉T恤");
		// The favourite icon, tapped while logged out, starts an ActionItem of type 200001, which
		// is then built as the login screen.
		tap(item, R.id.wsd_fav_icon);
		Intent next = shadowOf(item).getNextStartedActivity();
		assertEquals(200001, ((ActionItem) next.getSerializableExtra("ActionItem")).type);
		BaseActivity login = Robolectric.buildActivity(BaseActivity.class, next).setup().get();
		EditText phone = login.findViewById(R.id.login_phone);
		Button send = login.findViewById(R.id.login_send_code);

		tap(login, R.id.login_home_link);
		assertEquals(login.getString(R.string.loading_empty_url), ShadowToast.getTextOfLatestToast());
		// Ten digits are refused: a toast names the invalid phone and the send button stays
		// enabled.
		phone.setText("1380013800");
		tap(login, R.id.login_send_code);
		assertEquals(login.getString(R.string.error_invalid_phone), ShadowToast.getTextOfLatestToast());
		assertTrue(send.isEnabled());

		phone.setText("13800138000");
		tap(login, R.id.login_send_code);
		// A valid eleven-digit phone gets a code from the server, after which the button disables
		// and its text counts down from 60.
		MainTest.waitFor(() -> server.codeSentTo("13800138000") != null && !send.isEnabled() && send.getText().toString().startsWith("60"));
		String code = server.codeSentTo("13800138000");
		((EditText) login.findViewById(R.id.login_code)).setText(code.equals("000000") ? "000001" : "000000");
		tap(login, R.id.login_submit);
		MainTest.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(login.isFinishing());

		((EditText) login.findViewById(R.id.login_code)).setText(code);
		tap(login, R.id.login_submit);
		// The right code finishes the login screen, sets the logged-in flag and leaves a
		// 16-character token.
		MainTest.waitFor(login::isFinishing);
		assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
		assertTrue(MyApplication.isLoggedIn);
		assertEquals(16, MyApplication.weShopUserToken.length());
		// while the countdown runs, the shops around load and open
		assertEquals(280, ((ActionItem) open("附近商店").getIntent().getSerializableExtra("ActionItem")).type);
		// The send button is still disabled after the other screen opened.
		assertFalse(send.isEnabled());
		// the 60 s countdown ends, and the button offers the code again
		for (int i = 0; i < 1400 && !send.isEnabled(); i++) {
			// At most 1400 rounds of a 50 ms sleep give about 70 s, enough for the 60 s countdown
			// to run out.
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(50);
		}
		assertEquals(login.getString(R.string.send_code_label), send.getText().toString());
	}

	@Test
	public void userPageShowsOrderBadgesAndAFilterOpensThoseOrders() throws Exception {
		BaseActivity page = open("会员中心");
		TextView pay = page.findViewById(R.id.ui_badge_pay);
		// The info is ready once the loading view has gone and the info view is visible.
		MainTest.waitFor(() -> page.findViewById(R.id.ui_loading).getVisibility() == View.GONE
				&& page.findViewById(R.id.ui_info).getVisibility() == View.VISIBLE);
		assertEquals(MyApplication.weShopUserName, ((TextView) page.findViewById(R.id.ui_name)).getText().toString());
		// The badge values are the backend's counts: 21 orders to pay, 1 to comment on, and none
		// to ship, whose badge is therefore hidden.
		assertEquals(View.VISIBLE, pay.getVisibility());
		assertEquals("21", pay.getText().toString());
		assertEquals("1", ((TextView) page.findViewById(R.id.ui_badge_comment)).getText().toString());
		assertEquals(View.GONE, page.findViewById(R.id.ui_badge_ship).getVisibility());

		// the user's shop page: the avatar opens the user's home page, the followers' link all of them
		MainTest.waitFor(() -> page.findViewById(R.id.ui_shop).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, page.findViewById(R.id.ui_item3).getVisibility());
		tap(page, R.id.ui_shop_avatar);
		ActionItem home = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
		assertEquals(200009, home.type);
		// The avatar starts type 200009 with the user's id as &hpUid=<id>; the followers link
		// starts type 200010.
		assertEquals("&hpUid=" + MyApplication.weShopUserId, home.actionParam);
		tap(page, R.id.ui_followers_more);
		assertEquals(200010, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);

		// The loop body is empty: each call takes one queued start-for-result off until none is
		// left.
		while (shadowOf(page).getNextStartedActivityForResult() != null) {
			// only the orders that the filter opens
		}
		tap(page, R.id.ui_order_pay);
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivityForResult() != null);
		Intent orders = shadowOf(page).getNextStartedActivityForResult().intent;
		// The pay filter passes FilterType=3 together with the hint_waitforpaycash text.
		assertEquals("FilterType=3", ((ActionItem) orders.getSerializableExtra("ActionItem")).actionParam);
		assertEquals(page.getString(R.string.hint_waitforpaycash), orders.getStringExtra("hintStr"));
	}

	@Test
	public void userPageShowsTheNameChangedInItsOptions() throws Exception {
		BaseActivity page = open("会员中心");
		MainTest.waitFor(() -> page.findViewById(R.id.ui_shop).getVisibility() == View.VISIBLE);
		tap(page, R.id.ui_options);
		// The options screen is started for result, and its intent is kept so the result can be
		// handed back below.
		Intent opened = shadowOf(page).getNextStartedActivityForResult().intent;
		// Entry 0 of the account menu opens the name change, which asks for the password stored in
		// the "login" preferences.
		ChangeUsernameActivity change = AccountsTest.accountMenu(
				Robolectric.buildActivity(OptionListActivity.class, opened).setup().get(), 0);
		((EditText) change.findViewById(R.id.changeUsernameName)).setText("alice");
		((EditText) change.findViewById(R.id.changeUsernamePassword)).setText(
				RuntimeEnvironment.getApplication().getSharedPreferences("login", 0).getString("password", ""));
		change.findViewById(R.id.changeUsernameSubmit).performClick();
		MainTest.waitFor(change::isFinishing);
		// back on the user page, which reloads its info
		shadowOf(page).receiveResult(opened, Activity.RESULT_CANCELED, null);
		MainTest.waitFor(() -> "alice".equals(((TextView) page.findViewById(R.id.ui_name)).getText().toString()));
	}

	@Test
	public void pullingTheUserPageDownReloadsItsBadges() throws Exception {
		BaseActivity page = open("会员中心");
		TextView pay = page.findViewById(R.id.ui_badge_pay);
		MainTest.waitFor(() -> "21".equals(pay.getText().toString()));
		// an order to pay is paid meanwhile, and a pull down the page shows it
		server.markPaid(1021);
		// The drag starts 2 px inside the panel's top left corner and moves 400 px down for the
		// move and release, all events at time zero.
		int[] at = new int[2];
		page.findViewById(R.id.ui_panel).getLocationInWindow(at);
		for (int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP }) {
			page.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 2, at[1] + (action == MotionEvent.ACTION_DOWN ? 2 : 402), 0));
		}
		// Marking order 1021 paid takes the count to pay from 21 to 20, and the ship badge now
		// shows 1.
		MainTest.waitFor(() -> "20".equals(pay.getText().toString()));
		assertEquals("1", ((TextView) page.findViewById(R.id.ui_badge_ship)).getText().toString());
	}

	@Test
	public void personalCentreChecksInOnceADay() throws Exception {
		BaseActivity centre = open("个人中心");
		TextView status = centre.findViewById(R.id.pc_status);
		// Before any tap the status reads pc_checkin and the loading view is gone.
		assertEquals(centre.getString(R.string.pc_checkin), status.getText().toString());
		assertEquals(View.GONE, centre.findViewById(R.id.pc_loading).getVisibility());
		tap(centre, R.id.pc_status);
		MainTest.waitFor(() -> status.getText().toString().equals(centre.getString(R.string.pc_checkin_done)));
		// After the check-in, the count reads pc_checkin_count, a space and 0.
		assertEquals(centre.getString(R.string.pc_checkin_count) + " 0",
				((TextView) centre.findViewById(R.id.pc_count)).getText().toString());

		LinearLayout items = centre.findViewById(R.id.pc_items);
		// The first entry of the items list is the coupons item, and a click on it starts
		// MyCouponActivity.
		assertEquals("我的优惠券", ((TextView) items.getChildAt(0)).getText().toString());
		items.getChildAt(0).performClick();
		assertEquals(MyCouponActivity.class.getName(), shadowOf(centre).getNextStartedActivity().getComponent().getClassName());
	}
}
