/*
 * Drives the pay screens through Robolectric against a local BackendServer. Each test starts the
 * server on the port of the app's server_url and stops it only after MainTest.settle. The helpers
 * openPay and startedForResult turn a tap into the intent it started, and the tests build that
 * activity themselves and go on with it. The last test opens every screen first and then stops the
 * server, so that each later request reaches its failure path.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.PayOrderSubmitter;

/**
 * Pay, the pay list and the dispute, opened as a user opens them: pay by a to-pay row's 付款 on the
 * home's 我的订单 (PayTask, type 243), the dispute (234) by a row's 申请维权 there, and the pay
 * list (235) by the personal centre's 会员充值; the last two for their result. With the server down,
 * each request, the paid check among them, closes its progress and says so, and the UMS plug-in's
 * download says it failed.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	/** the newest of the user's orders from the seed's "Orders" that wait for payment, the third row */
	private static final long TID = 1022;

	/**
	 * Built in startServer for each test; the failure test stops it midway to reach the screens'
	 * error handling.
	 */
	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// Resets the static user name so each test begins from null rather than from whatever an
		// earlier run left in it.
		MyApplication.weShopUserName = null;
		// Taking the port from the server_url resource makes the app's own requests reach this
		// server with no other setting.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		// Lets pending background work end before the server goes away, so that a late request
		// does not fail during the next test.
		MainTest.settle();
		server.stop();
	}

	/** the screen that the activity's tap opened for its result (request 60234) */
	private static Intent startedForResult(BaseActivity activity) throws Exception {
		// The started intent comes from MainTest.nextStarted. Robolectric keeps the for-result
		// records in a separate queue, which is searched next.
		Intent started = MainTest.nextStarted(activity);
		ShadowActivity.IntentForResult forResult;
		// filterEquals compares action, data, type, component and categories but not extras, so
		// earlier for-result entries with other targets are skipped. If none matches, forResult
		// ends null and the next line throws.
		while ((forResult = shadowOf(activity).getNextStartedActivityForResult()) != null && !forResult.intent.filterEquals(started)) {
			// the screens opened for a result before
		}
		// Checks that the tap used startActivityForResult with this request code, not merely that
		// it opened the screen.
		assertEquals(60234, forResult.requestCode);
		return started;
	}

	/** the pay page of the to-pay row's 付款 on my orders */
	private static ActivityController<WeShopPayActivity> openPay(BaseActivity orders) throws Exception {
		ListView rows = orders.findViewById(R.id.wsmo_list);
		// The to-pay order is at index 2, so the list must hold at least three rows before that
		// row is built.
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		// The row comes fresh from the adapter's getView, and the test relies on the click handler
		// of its pay text being set there.
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.order_item_coupon_text).performClick();
		// setup runs the pay activity up to resumed, and the returned controller can later pause
		// and resume it.
		return Robolectric.buildActivity(WeShopPayActivity.class, MainTest.nextStarted(orders)).setup();
	}

	private static void tap(ListView list, int position) {
		// Clicks the row view itself rather than calling performItemClick, so the row's own click
		// listener handles the tap.
		list.getAdapter().getView(position, null, list).performClick();
	}

	@Test
	public void payPageThenPaidCheckOpensTheFinishPageOnlyOnceTheOrderIsPaid() throws Exception {
		ActivityController<WeShopPayActivity> controller = openPay(UserTest.open("我的订单"));
		WeShopPayActivity pay = controller.get();
		ListView list = pay.findViewById(R.id.pay_list);
		// Three rows are expected. Row 1 opens the pay page, and row 2 starts the plug-in download
		// in the failure test.
		assertEquals(3, list.getCount());
		// Two passes. The first returns unpaid and the screen stays; the second marks order 1022
		// paid before returning, so its check succeeds.
		for (int paid = 0; paid < 2; paid++) {
			tap(list, 1);
			MainTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
			// The pay page is opened as an ActionItem of type 10 whose url carries the order id
			// and PayType 3.
			ActionItem page = (ActionItem) shadowOf(pay).getNextStartedActivity().getSerializableExtra("ActionItem");
			assertEquals(10, page.type);
			assertTrue(page.url.endsWith("/pay/Gateway.html?TIDs=" + TID + "&PayType=3"));
			if (paid == 1) {
				// Marked paid after the pay page opened and before the return, as a payment made
				// on that page would be.
				server.markPaid(TID);
			}
			// back from the pay page: asked whether it is paid
			controller.pause().resume();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			if (paid == 0) {
				MainTest.waitFor(() -> "订单尚未付款".equals(ShadowToast.getTextOfLatestToast()));
				// An unpaid answer leaves the pay screen open for another try.
				assertFalse(pay.isFinishing());
			}
		}
		// The screen finishes only after the second check, with result code 1 and the finish page
		// of type 200003 carrying buyok true and toUID 1.
		MainTest.waitFor(pay::isFinishing);
		assertEquals(1, shadowOf(pay).getResultCode());
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
		assertTrue(finish.getBooleanExtra("buyok", false));
		assertEquals(1, finish.getLongExtra("toUID", 0));
	}

	@Test
	public void payListSaysCancelledUntilThePaymentAnswersPaidThenItsUiControlReopensTheCentre() throws Exception {
		BaseActivity centre = UserTest.open("个人中心");
		((LinearLayout) centre.findViewById(R.id.pc_items)).getChildAt(2).performClick();
		// The third entry of the centre's items opened the pay list for a result. The intent is
		// kept so the result can be handed back later.
		Intent started = startedForResult(centre);
		PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, started).setup().get();
		ListView list = paylist.findViewById(R.id.pay_list);
		// Until answerPaid is called, row 0's submission comes back as a cancelled payment, shown
		// in an alert rather than a toast.
		tap(list, 0);
		MainTest.waitFor(() -> "您已取消支付，订单尚未付款".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertFalse(paylist.isFinishing());
		// Switches the submitter's answer to paid for the next tap.
		PayOrderSubmitter.answerPaid();
		tap(list, 0);
		MainTest.waitFor(paylist::isFinishing);
		assertEquals(2, shadowOf(paylist).getResultCode());
		// Hands the pay list's result to the centre, which finishes on code 2.
		shadowOf(centre).receiveResult(started, 2, null);
		assertTrue(centre.isFinishing());
	}

	@Test
	public void disputeRefusesAnEmptyMessageThenSubmitsAndMyOrdersReloadWithoutItsButton() throws Exception {
		BaseActivity orders = UserTest.open("我的订单");
		ListView rows = orders.findViewById(R.id.wsmo_list);
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		// Row 0's discount text doubles as the dispute button when it reads 申请维权.
		TextView dispute = rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_item_discount_text);
		assertEquals("申请维权", dispute.getText().toString());
		dispute.performClick();
		// The click asks first; only the positive button opens the dispute screen for a result.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Intent started = startedForResult(orders);
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, started).setup().get();
		// Submitting with the message box empty only shows a toast and keeps the screen open.
		argue.findViewById(R.id.argue_submit).performClick();
		MainTest.waitFor(() -> "请写明维权的原因".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) argue.findViewById(R.id.argue_message)).setText("收到的商品有破损");
		argue.findViewById(R.id.argue_submit).performClick();
		MainTest.waitFor(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
		// The orders screen receives the dispute's result code and reloads. The wait below ends
		// once row 0's button is GONE.
		shadowOf(orders).receiveResult(started, 60235, null);
		MainTest.waitFor(() -> rows.getAdapter().getCount() > 2
				&& rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_item_discount_text).getVisibility() == View.GONE);
	}

	@Test
	public void payPayListDisputeAndThePluginDownloadSaySoWhenTheServerCannotBeReached() throws Exception {
		// All three screens are opened while the server is up, so only the requests made after it
		// stops can fail.
		BaseActivity orders = UserTest.open("我的订单");
		ListView rows = orders.findViewById(R.id.wsmo_list);
		ActivityController<WeShopPayActivity> controller = openPay(orders);
		WeShopPayActivity pay = controller.get();
		tap(pay.findViewById(R.id.pay_list), 1);
		// Consumes the pay page's intent, so the final check sees only screens started later.
		MainTest.nextStarted(pay);
		rows.getAdapter().getView(0, null, rows).findViewById(R.id.order_item_discount_text).performClick();
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, startedForResult(orders)).setup().get();
		BaseActivity centre = UserTest.open("个人中心");
		((LinearLayout) centre.findViewById(R.id.pc_items)).getChildAt(2).performClick();
		PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, startedForResult(centre)).setup().get();
		server.stop();
		// The toast count before the failures. Each of the four failures below must add exactly
		// one.
		int toasts = ShadowToast.shownToastCount();
		controller.pause().resume();
		// The paid check after the return from the pay page.
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MainTest.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		tap(pay.findViewById(R.id.pay_list), 1);
		// Also waits for the latest dialog to close, which shows that the request's progress was
		// dismissed.
		MainTest.waitFor(() -> ShadowToast.shownToastCount() == toasts + 2 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("支付出错，请重试", ShadowToast.getTextOfLatestToast());
		// The pay list fails the same way and shows the same toast as the pay screen.
		tap(paylist.findViewById(R.id.pay_list), 1);
		MainTest.waitFor(() -> ShadowToast.shownToastCount() == toasts + 3 && !ShadowDialog.getLatestDialog().isShowing());
		assertEquals("支付出错，请重试", ShadowToast.getTextOfLatestToast());
		((EditText) argue.findViewById(R.id.argue_message)).setText("收到的商品有破损");
		argue.findViewById(R.id.argue_submit).performClick();
		// The dispute's progress dialog is taken from the activity and must be closed after the
		// failure.
		MainTest.waitFor(() -> ShadowToast.shownToastCount() == toasts + 4 && !WeShopArgueActivity.getProgressDialog(argue).isShowing());
		assertEquals("网络连接失败", ShadowToast.getTextOfLatestToast());
		// Row 2 asks first, then starts the plug-in download. Idling the main looper runs the
		// click before the progress is fetched.
		tap(pay.findViewById(R.id.pay_list), 2);
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		ProgressDialog download = WeShopPayActivity.getProgressDialog(pay);
		MainTest.waitFor(() -> "支付插件下载失败".equals(String.valueOf(shadowOf(download).getMessage())));
		// The failed download leaves its progress cancelable and starts no screen.
		assertTrue(shadowOf(download).isCancelable());
		assertEquals(null, shadowOf(pay).getNextStartedActivity());
	}
}
