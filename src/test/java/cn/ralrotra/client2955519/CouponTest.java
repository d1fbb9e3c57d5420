/*
 * Exercises the my-coupons page against a local BackendServer: loading a page by scrolling, the
 * filtered view of returned coupons and its empty view, claiming a code through dialogs, and
 * accepting or returning what was claimed. open waits for the user name the home screen sets, then
 * builds MyCouponActivity from the recorded intent and waits for its first adapter. The helpers
 * detect a finished request through list counts, a changed adapter instance, toasts or the latest
 * dialog.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;
import unnamed.CouponItem;

/**
 * My coupons, reached from the home screen: the paged list and the returned ones, claim by code,
 * accept or return a claimed coupon.
 */
@RunWith(RobolectricTestRunner.class)
public class CouponTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The name is cleared so open waits for this test's home screen to set it again.
		MyApplication.weShopUserName = null;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** home -> my coupons, its first page shown */
	private static MyCouponActivity open() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		MainTest.clickCell(home, "我的优惠券");
		// The coupon page is built from the intent the "我的优惠券" cell records, and a non-null
		// adapter marks its first page as loaded.
		MyCouponActivity coupons = Robolectric.buildActivity(MyCouponActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		MainTest.waitFor(() -> list(coupons).getAdapter() != null);
		return coupons;
	}

	private static ListView list(MyCouponActivity coupons) {
		return coupons.findViewById(R.id.couponList);
	}

	private static String title(MyCouponActivity coupons, int position) {
		return ((CouponItem) list(coupons).getItemAtPosition(position)).title;
	}

	/** scrolls to the list's end, which loads the next page while there is one */
	private static void scrollToEnd(MyCouponActivity coupons, int count) throws Exception {
		// Selecting the last row triggers the next load. idleFor lets the scroll callback run
		// before the count is awaited. count is the total expected after the load.
		list(coupons).setSelection(list(coupons).getCount() - 1);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		MainTest.waitFor(() -> list(coupons).getCount() == count);
	}

	/** claims a code through the code dialog */
	private static void claim(MyCouponActivity coupons, String code) {
		coupons.findViewById(R.id.couponDraw).performClick();
		// The latest dialog is the code dialog just opened by the couponDraw button.
		Dialog dialog = ShadowDialog.getLatestDialog();
		((EditText) dialog.findViewById(R.id.couponCode)).setText(code);
		dialog.findViewById(R.id.couponCodeOk).performClick();
	}

	/** taps the claimed coupon's button, which reloads the list when the server agrees */
	private static void answer(MyCouponActivity coupons, int button) throws Exception {
		// A reload installs a new adapter, so a different instance shows the server agreed.
		ListAdapter shown = list(coupons).getAdapter();
		ShadowDialog.getLatestDialog().findViewById(button).performClick();
		MainTest.waitFor(() -> list(coupons).getAdapter() != shown);
	}

	@Test
	public void listShowsPagesOfTwentyRowsByTypeAndTheReturnedOnes() throws Exception {
		MyCouponActivity coupons = open();
		// The first page holds 20 rows. Row 0 shows a money amount, and row 18 shows a use count
		// together with its ware.
		assertEquals(20, list(coupons).getCount());
		View row = list(coupons).getAdapter().getView(0, null, list(coupons));
		assertEquals("¥10.00", ((TextView) row.findViewById(R.id.wsPrice)).getText().toString());
		assertEquals("有效期：2026.01.01-2026.12.31", ((TextView) row.findViewById(R.id.expire)).getText().toString());
		row = list(coupons).getAdapter().getView(18, null, list(coupons));
		assertEquals("已使用 1/3 次", ((TextView) row.findViewById(R.id.wsPrice)).getText().toString());
		assertEquals("陶瓷马克杯", ((TextView) row.findViewById(R.id.wareTitle)).getText().toString());
		// The second page brings the total to 22, with "免邮券" last.
		scrollToEnd(coupons, 22);
		assertEquals("免邮券", title(coupons, 21));
		// a row with a ware opens the ware's item detail
		list(coupons).performItemClick(null, 10, 10);
		MainTest.waitFor(() -> shadowOf(coupons).peekNextStartedActivity() != null);
		assertTrue(shadowOf(coupons).getNextStartedActivity().hasExtra("WeShopItemInfo"));
		// No coupon has been returned yet, so the filtered view shows the empty view and hides the
		// list.
		coupons.findViewById(R.id.couponFiltered).performClick();
		MainTest.waitFor(() -> coupons.findViewById(R.id.couponEmpty).getVisibility() == View.VISIBLE);
		assertEquals(View.GONE, list(coupons).getVisibility());
	}

	@Test
	public void aFailedPageIsAskedForAgainAndTheEmptyViewsRetryStartsFromPageOne() throws Exception {
		MyCouponActivity coupons = open();
		server.stop();
		// With the server stopped, the load at the end fails and the current page stays 1, so the
		// same page is asked for again.
		list(coupons).setSelection(19);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		MainTest.waitFor(() -> MyCouponActivity.getCurrentPage(coupons) == 1);
		// startServer is reused to bring the server back on the same port.
		startServer();
		scrollToEnd(coupons, 22);
		coupons.findViewById(R.id.couponFiltered).performClick();
		MainTest.waitFor(() -> coupons.findViewById(R.id.couponEmpty).getVisibility() == View.VISIBLE);
		// Tapping the empty view reloads from page one, so the list shows 20 rows again.
		coupons.findViewById(R.id.couponEmpty).performClick();
		MainTest.waitFor(() -> list(coupons).getVisibility() == View.VISIBLE);
		assertEquals(20, list(coupons).getCount());
	}

	@Test
	public void claimByCodeShowsTheCouponOnceAndRefusesAnUnknownCodeOrAFailedRequest() throws Exception {
		MyCouponActivity coupons = open();
		claim(coupons, "NOPE");
		MainTest.waitFor(() -> "优惠码无效".equals(ShadowToast.getTextOfLatestToast()));
		// A known code opens a dialog showing the claimed coupon's title.
		claim(coupons, "NEW10");
		MainTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawnTitle) != null);
		assertEquals("新人10元券", ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.couponDrawnTitle)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.couponLater).performClick();
		// The lowercase "new10" is refused as already claimed, so the code match ignores case.
		claim(coupons, "new10");
		MainTest.waitFor(() -> "这个优惠码已经领取过了".equals(ShadowToast.getTextOfLatestToast()));
		// without the server, a claim closes its progress and says so
		server.stop();
		claim(coupons, "MUG3");
		MainTest.waitFor(() -> "网络连接失败".equals(ShadowToast.getTextOfLatestToast()));
		// The failed request must also close the progress dialog.
		assertTrue(!MyCouponActivity.getProgressDialog(coupons).isShowing());
		startServer();
	}

	@Test
	public void acceptKeepsAClaimedCouponAndRejectReturnsIt() throws Exception {
		MyCouponActivity coupons = open();
		// After a claim, its dialog offers accept and return buttons. answer waits for the list to
		// reload.
		claim(coupons, "NEW10");
		MainTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.couponAccept) != null);
		answer(coupons, R.id.couponAccept);
		claim(coupons, "MUG3");
		MainTest.waitFor(() -> ShadowDialog.getLatestDialog().findViewById(R.id.couponReject) != null);
		answer(coupons, R.id.couponReject);
		// The accepted coupon is added at the end: 22 + 1 = 23, at index 22.
		scrollToEnd(coupons, 23);
		assertEquals("新人10元券", title(coupons, 22));
		// Row 18's view is kept so it can be passed as convertView below.
		View bargain = list(coupons).getAdapter().getView(18, null, list(coupons));
		coupons.findViewById(R.id.couponFiltered).performClick();
		// The returned coupon is the only row in the filtered view.
		MainTest.waitFor(() -> list(coupons).getCount() == 1);
		assertEquals("马克杯直降3元", title(coupons, 0));
		// its row, recycled from the bargain coupon's, shows its ware and not the other's note
		View row = list(coupons).getAdapter().getView(0, bargain, list(coupons));
		assertEquals(View.VISIBLE, row.findViewById(R.id.wareTitle).getVisibility());
		// The recycled view's wsPrice1 must be cleared and not keep the text the bargain row left
		// there.
		assertEquals("", ((TextView) row.findViewById(R.id.wsPrice1)).getText().toString());
	}
}
