package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.PayOrderSubmitter;

/**
 * Pay, the pay list and the dispute, launched as an order's actions are from the home's 我的订单
 * screen: pay by a to-pay row's 付款 (PayTask, type 243), the pay list (235) and the dispute (234)
 * as the actions that the screen hands to ActionLauncher.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

	private static final String PAY_TYPES = "[{\"PayType\":1,\"Name\":\"支付宝\"},{\"PayType\":3,\"Name\":\"网银支付\"},"
			+ "{\"PayType\":5,\"Name\":\"全民捷付\"}]";
	/** the newest of the user's orders from the seed's "Orders" that wait for payment, the third row */
	private static final long TID = 1021;

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		MyApplication.weShopUserName = null;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** home -> 我的订单, the screen whose orders' actions open pay and dispute */
	private static BaseActivity orders() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		MainTest.clickCell(home, "我的订单");
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** launches an order's action from the orders screen and returns the screen it starts */
	private static Intent launch(BaseActivity orders, int type, String param) throws Exception {
		ActionItem action = new ActionItem();
		action.type = type;
		action.actionParam = param;
		action.payTypeList = PAY_TYPES;
		action.uiControl = 2;
		ActionLauncher.launch(orders, action, null);
		MainTest.waitFor(() -> shadowOf(orders).peekNextStartedActivity() != null);
		return shadowOf(orders).getNextStartedActivity();
	}

	private static void tap(ListView list, int position) {
		list.getAdapter().getView(position, null, list).performClick();
	}

	@Test
	public void payPageThenPaidCheckOpensTheFinishPageOnlyOnceTheOrderIsPaid() throws Exception {
		BaseActivity orders = orders();
		ListView rows = orders.findViewById(R.id.wsmo_list);
		MainTest.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() > 2);
		rows.getAdapter().getView(2, null, rows).findViewById(R.id.order_item_coupon_text).performClick();
		ActivityController<WeShopPayActivity> controller = Robolectric.buildActivity(WeShopPayActivity.class,
				MainTest.nextStarted(orders)).setup();
		WeShopPayActivity pay = controller.get();
		ListView list = pay.findViewById(R.id.pay_list);
		assertEquals(3, list.getCount());
		for (int paid = 0; paid < 2; paid++) {
			tap(list, 1);
			MainTest.waitFor(() -> shadowOf(pay).peekNextStartedActivity() != null);
			ActionItem page = (ActionItem) shadowOf(pay).getNextStartedActivity().getSerializableExtra("ActionItem");
			assertEquals(10, page.type);
			assertTrue(page.url.endsWith("/pay/Gateway.html?TIDs=" + TID + "&PayType=3"));
			if (paid == 1) {
				server.markPaid(TID);
			}
			// back from the pay page: asked whether it is paid
			controller.pause().resume();
			ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			if (paid == 0) {
				MainTest.waitFor(() -> "订单尚未付款".equals(ShadowToast.getTextOfLatestToast()));
				assertFalse(pay.isFinishing());
			}
		}
		MainTest.waitFor(pay::isFinishing);
		assertEquals(1, shadowOf(pay).getResultCode());
		Intent finish = shadowOf(pay).getNextStartedActivity();
		assertEquals(200003, ((ActionItem) finish.getSerializableExtra("ActionItem")).type);
		assertTrue(finish.getBooleanExtra("buyok", false));
		assertEquals(1, finish.getLongExtra("toUID", 0));
	}

	@Test
	public void payListSaysCancelledUntilThePaymentAnswersPaidThenReturnsTheUiControl() throws Exception {
		PaylistActivity paylist = Robolectric.buildActivity(PaylistActivity.class, launch(orders(), 235, "")).setup().get();
		ListView list = paylist.findViewById(R.id.pay_list);
		tap(list, 0);
		MainTest.waitFor(() -> "您已取消支付，订单尚未付款".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
		assertFalse(paylist.isFinishing());
		PayOrderSubmitter.answerPaid();
		tap(list, 0);
		MainTest.waitFor(paylist::isFinishing);
		assertEquals(2, shadowOf(paylist).getResultCode());
	}

	@Test
	public void disputeRefusesAnEmptyMessageThenSubmitsWithResult60235() throws Exception {
		WeShopArgueActivity argue = Robolectric.buildActivity(WeShopArgueActivity.class, launch(orders(), 234, "TID=" + TID)).setup().get();
		argue.findViewById(R.id.argue_submit).performClick();
		MainTest.waitFor(() -> "请写明维权的原因".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(argue.isFinishing());
		((EditText) argue.findViewById(R.id.argue_message)).setText("收到的商品有破损");
		argue.findViewById(R.id.argue_submit).performClick();
		MainTest.waitFor(argue::isFinishing);
		assertEquals(60235, shadowOf(argue).getResultCode());
	}
}
