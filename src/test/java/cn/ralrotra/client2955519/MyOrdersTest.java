/*
 * Checks the my-orders screens against a local BackendServer. next waits for the screen an
 * activity starts and builds it as a BaseActivity. returnResult hands a finished child's result
 * back to its parent by hand, since Robolectric does not deliver it. The tests open orders from
 * home, from an item's to-pay link or from an ActionItem. They count rows without the list's
 * footer, run row actions through the confirm dialog, and follow a row into the order detail and
 * its logistics.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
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
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * My orders (the home's "我的订单" and the item detail's "待付款"): the filter's hint, pages of 20,
 * a row's actions with the confirm dialog, the reload on the evaluation's 60235, the order detail
 * and the logistics of its packages. Each user starts with the seed's 24 orders: a finished one of
 * another shop, 21 waiting for payment, one shipped in two packages, one waiting for evaluation
 * (newest first).
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrdersTest {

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

	/** the screen that from started last, or waits for it when a task starts it */
	private static BaseActivity next(Activity from) throws Exception {
		// A one-element array lets the lambda keep the intent it saw. peek leaves the intent in
		// place, so the loop just polls until one exists.
		Intent[] intent = new Intent[1];
		MainTest.waitFor(() -> (intent[0] = shadowOf(from).peekNextStartedActivity()) != null);
		// Consumes the intent just peeked, so a later next on the same activity waits for the
		// following start.
		shadowOf(from).getNextStartedActivity();
		return Robolectric.buildActivity(BaseActivity.class, intent[0]).setup().get();
	}

	/** child finished: its result goes back to parent as the system hands it */
	private static void returnResult(Activity parent, Activity child) throws Exception {
		MainTest.waitFor(child::isFinishing);
		// child.getIntent() is the intent the parent started, which receiveResult uses to find the
		// matching request.
		shadowOf(parent).receiveResult(child.getIntent(), shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
	}

	private static BaseActivity ordersFromHome() throws Exception {
		main home = MainTest.startMain();
		MainTest.clickCell(home, "我的订单");
		BaseActivity orders = next(home);
		MainTest.waitFor(() -> rows(orders) > 0);
		return orders;
	}

	private static ListView list(BaseActivity orders) {
		return orders.findViewById(R.id.wsmo_list);
	}

	private static int rows(BaseActivity orders) {
		// Idling first applies posted adapter updates before counting.
		shadowOf(Looper.getMainLooper()).idle();
		ListView list = list(orders);
		// Footer views are subtracted, so 20 orders plus one footer count as 20. Headers are not
		// subtracted.
		return list.getAdapter() == null ? 0 : list.getAdapter().getCount() - list.getFooterViewsCount();
	}

	private static View row(BaseActivity orders, int position) {
		return list(orders).getAdapter().getView(position, null, list(orders));
	}

	private static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void theItemsOrdersToPayShowTheirHintAndLoadTheNextPageAtTheEnd() throws Exception {
		main home = MainTest.startMain();
		MainTest.clickCell(home, "纯棉T恤");
		BaseActivity item = next(home);
		item.findViewById(R.id.wsd_orders).performClick();
		BaseActivity orders = next(item);
		assertEquals("待付款的订单", text(orders.contentLayout, R.id.wsmo_hint));
		// 21 orders wait for payment: 20 come on the first page and 1 on the second, after row 19
		// is selected.
		MainTest.waitFor(() -> rows(orders) == 20);
		assertEquals("待付款", text(row(orders, 0), R.id.order_item_spec));
		assertEquals("共 1 件商品", text(row(orders, 0), R.id.order_item_count));
		assertEquals("¥128.00", text(row(orders, 0), R.id.order_item_price));

		list(orders).setSelection(19);
		MainTest.waitFor(() -> rows(orders) == 21);
		assertEquals("纯棉T恤 白色 M ×2", text(row(orders, 20), R.id.order_item_quantity));
	}

	@Test
	public void anEmptyFilterShowsItsHintAndNoRows() throws Exception {
		main home = MainTest.startMain();
		// The launcher is fed a hand-built ActionItem with this type and parameter, which opens
		// the orders under the 待发货 filter.
		ActionItem toShip = new ActionItem();
		toShip.type = 232;
		toShip.actionParam = "FilterType=4";
		ActionLauncher.launch(home, toShip, null);
		BaseActivity orders = next(home);
		assertEquals("待发货的订单", text(orders.contentLayout, R.id.wsmo_hint));
		// No seeded order is in this state, so the hint shows and there are 0 rows.
		assertEquals(0, rows(orders));
	}

	@Test
	public void aRowsSecondActionRunsOnceConfirmedAndTheListReloads() throws Exception {
		BaseActivity orders = ordersFromHome();
		// The first page shows 20 of the 24 seeded orders.
		assertEquals(20, rows(orders));
		View toPay = row(orders, 2);
		assertEquals("待付款", text(toPay, R.id.order_item_spec));
		// This view runs the row's second action, which asks for confirmation first.
		toPay.findViewById(R.id.order_item_discount_text).performClick();
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("确定要取消订单吗？", shadowOf(confirm).getMessage().toString());
		confirm.getButton(AlertDialog.BUTTON_POSITIVE).performClick();

		// Confirming opens a form; submitting it and returning its result makes the orders screen
		// start a fresh copy of itself.
		BaseActivity form = next(orders);
		form.findViewById(R.id.view_action_item_button).performClick();
		returnResult(orders, form);
		BaseActivity reloaded = next(orders);
		MainTest.waitFor(() -> rows(reloaded) == 20);
		assertEquals("已取消", text(row(reloaded, 2), R.id.order_item_spec));
		// A cancelled order's row hides the view used for its other action.
		assertEquals(View.GONE, row(reloaded, 2).findViewById(R.id.order_item_coupon_text).getVisibility());
	}

	@Test
	public void theEvaluationsAnswerReloadsTheList() throws Exception {
		BaseActivity orders = ordersFromHome();
		View toEvaluate = row(orders, 0);
		// Row 0, the newest order, waits for evaluation, so that view reads 评价.
		assertEquals("评价", text(toEvaluate, R.id.order_item_coupon_text));
		toEvaluate.findViewById(R.id.order_item_coupon_text).performClick();
		BaseActivity evaluation = next(orders);
		((EditText) evaluation.findViewById(R.id.wse_input)).setText("杯子很好");
		evaluation.findViewById(R.id.wse_submit).performClick();
		returnResult(orders, evaluation);
		// Here the returned result refreshes the same orders screen, and row 0 becomes 已完成.
		MainTest.waitFor(() -> rows(orders) == 20 && "已完成".equals(text(row(orders, 0), R.id.order_item_spec)));
	}

	@Test
	public void theDetailReloadsOnTheAnswerOfAnItemsAction() throws Exception {
		BaseActivity orders = ordersFromHome();
		row(orders, 0).performClick();
		BaseActivity detail = next(orders);
		ListView items = detail.findViewById(R.id.wsod_list);
		// The item's first action opens the evaluation form.
		items.getAdapter().getView(0, null, items).findViewById(R.id.order_action1).performClick();
		BaseActivity evaluation = next(detail);
		((EditText) evaluation.findViewById(R.id.wse_input)).setText("颜色很正");
		evaluation.findViewById(R.id.wse_submit).performClick();
		returnResult(detail, evaluation);
		// This order's detail has one item, so its summary row is at position 1.
		MainTest.waitFor(() -> "状态：已完成".equals(text(items.getAdapter().getView(1, null, items), R.id.second)));
	}

	@Test
	public void aRowOpensTheOrderDetailWhoseActionShowsTheLogisticsOfEachPackage() throws Exception {
		BaseActivity orders = ordersFromHome();
		// Row 1 is the order shipped in two packages.
		row(orders, 1).performClick();
		BaseActivity detail = next(orders);
		ListView items = detail.findViewById(R.id.wsod_list);
		// Two item rows plus the summary row at position 2.
		assertEquals(3, items.getAdapter().getCount());
		View mug = items.getAdapter().getView(0, null, items);
		assertEquals("陶瓷马克杯", text(mug, R.id.aumpguider_name));
		assertEquals("数量：1", text(mug, R.id.com_count));
		View summary = items.getAdapter().getView(2, null, items);
		assertEquals("状态：待收货", text(summary, R.id.second));
		assertEquals("合计：¥87.00", text(summary, R.id.fifth));

		assertEquals("查看物流", ((TextView) detail.findViewById(R.id.wsod_action1)).getText().toString());
		detail.findViewById(R.id.wsod_action1).performClick();
		BaseActivity logistics = next(detail);
		assertEquals("顺丰速运 SF1001", text(logistics.contentLayout, R.id.wsl_company));
		ListView traces = logistics.findViewById(R.id.wsl_traces);
		assertEquals(2, traces.getAdapter().getCount());
		LinearLayout packages = logistics.findViewById(R.id.wsl_packages);
		// The second package's view is enabled before the tap. Tapping it switches the company
		// line and the traces, here from 2 entries to 1.
		assertTrue(packages.getChildAt(1).isEnabled());
		packages.getChildAt(1).performClick();
		MainTest.waitFor(() -> "圆通速递 YT2002".equals(text(logistics.contentLayout, R.id.wsl_company)));
		assertEquals(1, traces.getAdapter().getCount());
		// Afterwards the first package's view is enabled, so it can be chosen again.
		assertTrue(packages.getChildAt(0).isEnabled());
	}
}
