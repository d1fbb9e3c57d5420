/*
 * Robolectric tests of buying, run on a 480 by 1400 dp screen against a local BackendServer: the
 * cart, a direct purchase with its count and coupon dialogs, checkout from the cart, and the
 * finish page. Helpers open home cells and pick an item's first colour and size. They also fill a
 * cart and add a receiver through the address form's request. Each test starts from the home and
 * builds every next screen from the intent the last one started.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import android.content.Intent;
import android.widget.Button;

import java.net.URLEncoder;

import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2955519.component.MyRange;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;
import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;
import unnamed.HttpHelper;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class CartTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The tests wait for weShopUserName to become non-null, so it starts cleared, and every
		// test here begins logged in.
		MyApplication.weShopUserName = null;
		MyApplication.isLoggedIn = true;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** opens the home cell of that title and builds the screen it starts */
	static BaseActivity open(main home, String title) throws Exception {
		MainTest.clickCell(home, title);
		// The cell can start its screen from another thread, so the intent is awaited before it is
		// consumed.
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** on the item's page picks the first colour and size and taps add to cart (add) or buy now */
	static BaseActivity pick(main home, String title, int button) throws Exception {
		BaseActivity page = open(home, title);
		WeShopDetailPageView detail = (WeShopDetailPageView) page.contentLayout.getChildAt(0);
		// The first tap opens the option panel; the wait lets it finish opening before a colour is
		// chosen.
		page.findViewById(button).performClick();
		MainTest.waitFor(() -> !WeShopDetailPageView.isAnimating(detail) && !WeShopDetailPageView.isPanelCollapsed(detail));
		((LinearLayout) page.findViewById(R.id.wsd_colors)).getChildAt(0).performClick();
		LinearLayout sizes = page.findViewById(R.id.wsd_sizes);
		// Items without sizes get only a colour.
		if (sizes.getChildCount() > 0) {
			sizes.getChildAt(0).performClick();
		}
		// The second tap, with the choice made, adds to the cart or goes on to buy, depending on
		// the button.
		page.findViewById(button).performClick();
		return page;
	}

	/** a home whose user put a T-shirt and a mug into the cart */
	static main homeWithCart() throws Exception {
		main home = MainTest.startMain();
		// The home needs its shop user before anything goes into the cart.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		for (String title : new String[] { "纯棉T恤", "陶瓷马克杯" }) {
			BaseActivity page = pick(home, title, R.id.wsd_add_cart);
			TextView badge = page.findViewById(R.id.wsd_cart_badge);
			// The badge shows once the server has taken the addition, so the next item is not
			// added before that.
			MainTest.waitFor(() -> badge.getVisibility() == View.VISIBLE);
		}
		return home;
	}

	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void cartListChecksCountsAndDeletes() throws Exception {
		BaseActivity cart = open(homeWithCart(), "购物车");
		ListView list = cart.findViewById(R.id.cart_list);
		TextView total = cart.findViewById(R.id.cart_total);
		assertEquals(2, list.getAdapter().getCount());
		assertEquals("0.00", total.getText().toString());
		// Cart order is not assumed: shirt is the T-shirt's position and 1 - shirt the mug's.
		int shirt = ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString().equals("纯棉T恤") ? 0 : 1;
		row(list, shirt).findViewById(R.id.layoutRow).performClick();
		// Checking the T-shirt gives 59.00; checking all adds the mug, so 59.00 + 25.00 = 84.00.
		assertEquals("59.00", total.getText().toString());
		cart.findViewById(R.id.cart_check_all).performClick();
		assertEquals("84.00", total.getText().toString());

		// the T-shirt's count goes to 2, then the mug is deleted
		row(list, shirt).findViewById(R.id.status).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("2");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MainTest.waitFor(() -> ((TextView) row(list, shirt).findViewById(R.id.price)).getText().toString().equals("¥59.00 ×2"));
		// After the count change the total is 0.00 again, with no line checked.
		assertEquals("0.00", total.getText().toString());
		// The neutral button of the mug's dialog deletes it.
		row(list, 1 - shirt).findViewById(R.id.status).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		MainTest.waitFor(() -> list.getAdapter().getCount() == 1);
		cart.findViewById(R.id.cart_check_all).performClick();
		// Only two T-shirts are left: 2 × 59.00 = 118.00.
		assertEquals("118.00", total.getText().toString());
	}

	/** the home's user adds a default receiver, as the address form does */
	private static void addAddress(main home) throws Exception {
		// Marked as default, so order screens fill this receiver in.
		HttpHelper.request(home, AppConfig.getServerUrl(home, "/weshop/user/WsReceiverAdd.json?Province=2&City=21&District=211"
				+ "&address=" + URLEncoder.encode("体育西路 1 号", "UTF-8") + "&receiverName=" + URLEncoder.encode("张三", "UTF-8")
				+ "&mobileNumber=13800000000&IsDefault=true" + AppConfig.getCommonParams(home)), 0, false, false);
	}

	private static BaseActivity build(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(BaseActivity page, int id) {
		return ((TextView) page.findViewById(id)).getText().toString();
	}

	/** the direct buy's count dialog: one more, then that button (yes or no) */
	private static void addOne(BaseActivity order, int button) {
		// Child 2 of the MyRange adds one; btn_yes keeps the new count and btn_no drops it.
		order.findViewById(R.id.os_count).performClick();
		android.app.Dialog count = ShadowDialog.getLatestDialog();
		((Button) ((MyRange) count.findViewById(R.id.mynumerical)).getChildAt(2)).performClick();
		count.findViewById(button).performClick();
	}

	@Test
	public void directBuyNeedsAReceiverThenMakesAnOrderToPay() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		BaseActivity item = pick(home, "纯棉T恤", R.id.wsd_buy);
		BaseActivity buy = build(MainTest.nextStarted(item));
		// One T-shirt at 59.00 plus 10.00 shipping gives ¥69.00.
		assertEquals("¥69.00", text(buy, R.id.os_total));
		buy.findViewById(R.id.os_submit).performClick();
		// Without a receiver, the order is refused with a toast.
		assertEquals("请填写收货地址！", ShadowToast.getTextOfLatestToast());

		addAddress(home);
		// With the address added, buying again opens an order that has the default receiver filled
		// in.
		item.findViewById(R.id.wsd_buy).performClick();
		BaseActivity order = build(MainTest.nextStarted(item));
		assertEquals("张三", text(order, R.id.tv_name));
		// the receiver picked again from the address list shows with the phone
		order.findViewById(R.id.os_receiver).performClick();
		Intent addresses = MainTest.nextStarted(order);
		BaseActivity book = build(addresses);
		row((WeShopReceiverAddressMgtView) book.contentLayout.getChildAt(0), 0).findViewById(R.id.tv_name).performClick();
		// The list's pick, code 10002, is handed back as the system would hand it.
		shadowOf(order).receiveResult(addresses, 10002, shadowOf(book).getResultIntent());
		assertEquals("13800000000", text(order, R.id.tv_phone));
		// one more cancelled, then two T-shirts, re-priced by the stand-in (shipping is free from 99), then the coupon of 5 off from 50
		addOne(order, R.id.btn_no);
		addOne(order, R.id.btn_yes);
		// Two T-shirts come to 118.00, which reaches 99, so no shipping is added.
		MainTest.waitFor(() -> text(order, R.id.os_total).equals("¥118.00"));
		assertEquals("2", text(order, R.id.os_count));
		order.findViewById(R.id.os_coupon).performClick();
		ListView coupons = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// There are three coupons; row 1 takes 5 off, so 118.00 - 5 = 113.00.
		assertEquals(3, coupons.getAdapter().getCount());
		coupons.performItemClick(null, 1, 1);
		assertEquals("¥113.00", text(order, R.id.os_total));
		// a third T-shirt is re-priced with the coupon kept
		addOne(order, R.id.btn_yes);
		MainTest.waitFor(() -> text(order, R.id.os_count).equals("3"));
		// Three T-shirts: 177.00 - 5 = 172.00, still with free shipping.
		assertEquals("¥172.00", text(order, R.id.os_total));

		order.findViewById(R.id.os_submit).performClick();
		Intent pay = MainTest.nextStarted(order);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// Submitting opens payment with a positive order id.
		assertTrue(pay.getLongExtra("TID", 0) > 0);
	}

	@Test
	public void finishPageAfterAnOrderWithNothingToPayLinksHomeAndOrders() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		addAddress(home);
		BaseActivity order = build(MainTest.nextStarted(pick(home, "陶瓷马克杯", R.id.wsd_buy)));
		// the 40 yuan coupon pays the mug and its shipping
		order.findViewById(R.id.os_coupon).performClick();
		ListView coupons = (ListView) ((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// Row 2 is the 40 yuan coupon; the mug's 25.00 plus 10.00 shipping is 35.00, so the total
		// drops to 0.00.
		coupons.performItemClick(null, 2, 2);
		assertEquals("¥0.00", text(order, R.id.os_total));
		order.findViewById(R.id.os_submit).performClick();
		// With nothing to pay, submitting opens the finish page instead of payment.
		BaseActivity finish = build(MainTest.nextStarted(order));
		assertEquals("下单成功", text(finish, R.id.finish_text));

		finish.findViewById(R.id.finish_home).performClick();
		assertEquals(main.class.getName(), MainTest.nextStarted(finish).getComponent().getClassName());
		finish.findViewById(R.id.finish_orders).performClick();
		// The orders link carries an action item of type 232; the seller's link passes the
		// seller's id as ActionParam.
		assertEquals(232, ((ActionItem) MainTest.nextStarted(finish).getSerializableExtra("ActionItem")).type);
		finish.findViewById(R.id.finish_seller_orders).performClick();
		Intent seller = MainTest.nextStarted(finish);
		assertEquals("&toUID=20001", seller.getStringExtra("ActionParam"));
		// that seller's 24 orders, without the seed's order of another shop
		ListView rows = build(seller).findViewById(R.id.wsmo_list);
		// Selecting row 19 makes the list load more. The wait ends once more than 20 rows show,
		// footers not counted, and 24 are expected in all.
		rows.setSelection(19);
		MainTest.waitFor(() -> rows.getAdapter().getCount() - rows.getFooterViewsCount() > 20);
		assertEquals(24, rows.getAdapter().getCount() - rows.getFooterViewsCount());
	}

	@Test
	public void submitsThatCannotReachTheServerSaySo() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		addAddress(home);
		// A mug line goes into the cart directly, so the cart checkout has something to submit.
		HttpHelper.request(home, AppConfig.getServerUrl(home, "/weshop/order/WsShopCartAdd.json?ItemID=1&SkuId=101&Num=1" + AppConfig.getCommonParams(home)), 0, false, false);
		BaseActivity order = build(MainTest.nextStarted(pick(home, "陶瓷马克杯", R.id.wsd_buy)));
		BaseActivity cart = open(home, "购物车");
		cart.findViewById(R.id.cart_check_all).performClick();
		cart.findViewById(R.id.cart_submit).performClick();
		BaseActivity checkout = build(MainTest.nextStarted(cart));
		MainTest.waitFor(() -> text(checkout, R.id.oc_total).length() > 0);
		// Both order screens are loaded before the server stops, so only the two submits meet the
		// closed connection.
		MainTest.settle();
		server.stop();
		String failed = home.getString(R.string.tips_connect_failed);
		order.findViewById(R.id.os_submit).performClick();
		MainTest.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
		// The reset keeps the first toast from satisfying the second wait.
		ShadowToast.reset();
		checkout.findViewById(R.id.oc_submit).performClick();
		MainTest.waitFor(() -> failed.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void cartCheckoutMakesAnOrderToPayAndEmptiesTheBoughtLine() throws Exception {
		main home = homeWithCart();
		addAddress(home);
		BaseActivity cart = open(home, "购物车");
		ListView list = cart.findViewById(R.id.cart_list);
		int shirt = ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString().equals("纯棉T恤") ? 0 : 1;
		row(list, shirt).findViewById(R.id.layoutRow).performClick();
		cart.findViewById(R.id.cart_submit).performClick();
		BaseActivity checkout = build(MainTest.nextStarted(cart));
		MainTest.waitFor(() -> text(checkout, R.id.oc_total).length() > 0);
		// The default receiver added above fills in the checkout.
		assertTrue(text(checkout, R.id.oc_receiver_name).startsWith("张三"));
		// the T-shirt and its shipping (free only from 99)
		assertEquals("¥69.00", text(checkout, R.id.oc_total));
		// Only the checked T-shirt goes into the checkout.
		assertEquals(1, ((ListView) checkout.findViewById(R.id.oc_list)).getAdapter().getCount());

		pickAnotherReceiver(home, checkout);
		assertTrue(text(checkout, R.id.oc_receiver_name).contains("李四"));

		// the shop's coupon "满50减5", picked in the T-shirt's promotion dialog, takes 5 off the total, once when picked again
		double before = Double.parseDouble(text(checkout, R.id.oc_total).substring(1));
		// Picking the same coupon a second time must still take off only 5 in all.
		for (int pick = 0; pick < 2; pick++) {
			pickCoupon(checkout, 1);
			assertEquals(String.format("¥%.2f", before - 5), text(checkout, R.id.oc_total));
		}
		((EditText) ((LinearLayout) checkout.findViewById(R.id.oc_comments)).getChildAt(0)).setText("请发顺丰");

		checkout.findViewById(R.id.oc_submit).performClick();
		Intent pay = MainTest.nextStarted(checkout);
		assertEquals(WeShopPayActivity.class.getName(), pay.getComponent().getClassName());
		// The pay screen gets a single order id, digits only, and the server has kept the comment
		// typed in the first comment field.
		assertTrue(pay.getStringExtra("TIDs").matches("[0-9]+"));
		assertEquals("请发顺丰", server.orderComment(Long.parseLong(pay.getStringExtra("TIDs"))));
		// Checkout finishes with 10009, and the cart then holds only the line that was not bought.
		assertEquals(10009, shadowOf(checkout).getResultCode());
		BaseActivity cartAfter = open(home, "购物车");
		ListView after = cartAfter.findViewById(R.id.cart_list);
		assertEquals(1, after.getAdapter().getCount());
		assertEquals("陶瓷马克杯", ((TextView) row(after, 0).findViewById(R.id.title)).getText().toString());

		// the mug alone (25.00) is not above the coupon's 50: it takes nothing off
		row(after, 0).findViewById(R.id.layoutRow).performClick();
		cartAfter.findViewById(R.id.cart_submit).performClick();
		BaseActivity mug = build(MainTest.nextStarted(cartAfter));
		// 25.00 plus 10.00 shipping.
		MainTest.waitFor(() -> text(mug, R.id.oc_total).equals("¥35.00"));
		pickCoupon(mug, 1);
		assertEquals("¥35.00", text(mug, R.id.oc_total));
	}

	/** adds the receiver 李四 and picks him from the checkout's address list (210), which has the shipping reckoned again for his city */
	private static void pickAnotherReceiver(main home, BaseActivity checkout) throws Exception {
		// A second receiver in another province, city and district, not marked default.
		HttpHelper.request(home, AppConfig.getServerUrl(home, "/weshop/user/WsReceiverAdd.json?Province=3&City=31&District=311"
				+ "&address=1&receiverName=" + URLEncoder.encode("李四", "UTF-8") + "&mobileNumber=13900000000" + AppConfig.getCommonParams(home)), 0, false, false);
		checkout.findViewById(R.id.oc_receiver).performClick();
		Intent addresses = MainTest.nextStarted(checkout);
		BaseActivity book = build(addresses);
		WeShopReceiverAddressMgtView bookView = (WeShopReceiverAddressMgtView) book.contentLayout.getChildAt(0);
		// The list order is not assumed; li is that receiver's row.
		int li = ((unnamed.ReceiverInfo) WeShopReceiverAddressMgtView.getAddressResult(bookView).addresses.get(0)).receiverName.equals("李四") ? 0 : 1;
		row(bookView, li).findViewById(R.id.tv_name).performClick();
		shadowOf(checkout).receiveResult(addresses, 10002, shadowOf(book).getResultIntent());
		WeShopOrderCartView checkoutView = (WeShopOrderCartView) checkout.contentLayout.getChildAt(0);
		// Once each shop group's first shipping option reads 快递, the shipping for the new city has
		// arrived.
		MainTest.waitFor(() -> checkoutView.itemGroups.stream().allMatch(group -> "快递".equals(group.get(0).id)));
	}

	@Test
	public void cartCheckoutOfTwoShopsCountsEachShopsShipping() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		addAddress(home);
		// A T-shirt and item 3, sold by a different shop, go straight into the cart.
		for (String line : new String[] { "ItemID=1&SkuId=101", "ItemID=3&SkuId=301" }) {
			HttpHelper.request(home, AppConfig.getServerUrl(home, "/weshop/order/WsShopCartAdd.json?" + line + "&Num=1" + AppConfig.getCommonParams(home)), 0, false, false);
		}
		BaseActivity cart = open(home, "购物车");
		cart.findViewById(R.id.cart_check_all).performClick();
		cart.findViewById(R.id.cart_submit).performClick();
		BaseActivity checkout = build(MainTest.nextStarted(cart));
		MainTest.waitFor(() -> text(checkout, R.id.oc_total).length() > 0);
		pickAnotherReceiver(home, checkout);
		// the orders charge 59.00 + 10.00 and 48.00 + 10.00
		assertEquals("¥127.00", text(checkout, R.id.oc_total));
	}

	/** picks the coupon at that position in the first line's promotion dialog */
	private static void pickCoupon(BaseActivity checkout, int position) {
		// The first checkout line's promotion button opens a dialog whose content is a ListView.
		row((ListView) checkout.findViewById(R.id.oc_list), 0).findViewById(R.id.oc_promo).performClick();
		ListView coupons = (ListView) ((ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0);
		// The row built at that position is passed as the clicked view.
		coupons.performItemClick(row(coupons, position), position, position);
	}
}
