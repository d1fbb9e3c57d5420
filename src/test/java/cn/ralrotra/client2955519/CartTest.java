package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;
import server.BackendServer;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class CartTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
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
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/** on the item's page picks the first colour and size and taps add to cart (add) or buy now */
	static BaseActivity pick(main home, String title, int button) throws Exception {
		BaseActivity page = open(home, title);
		WeShopDetailPageView detail = (WeShopDetailPageView) page.contentLayout.getChildAt(0);
		page.findViewById(button).performClick();
		MainTest.waitFor(() -> !WeShopDetailPageView.isAnimating(detail) && !WeShopDetailPageView.isPanelCollapsed(detail));
		((LinearLayout) page.findViewById(R.id.wsd_colors)).getChildAt(0).performClick();
		LinearLayout sizes = page.findViewById(R.id.wsd_sizes);
		if (sizes.getChildCount() > 0) {
			sizes.getChildAt(0).performClick();
		}
		page.findViewById(button).performClick();
		return page;
	}

	/** a home whose user put a T-shirt and a mug into the cart */
	static main homeWithCart() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		for (String title : new String[] { "纯棉T恤", "陶瓷马克杯" }) {
			BaseActivity page = pick(home, title, R.id.wsd_add_cart);
			TextView badge = page.findViewById(R.id.wsd_cart_badge);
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
		int shirt = ((TextView) row(list, 0).findViewById(R.id.title)).getText().toString().equals("纯棉T恤") ? 0 : 1;
		row(list, shirt).findViewById(R.id.layoutRow).performClick();
		assertEquals("59.00", total.getText().toString());
		cart.findViewById(R.id.cart_check_all).performClick();
		assertEquals("84.00", total.getText().toString());

		// the T-shirt's count goes to 2, then the mug is deleted
		row(list, shirt).findViewById(R.id.status).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		((EditText) shadowOf(dialog).getView()).setText("2");
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MainTest.waitFor(() -> ((TextView) row(list, shirt).findViewById(R.id.price)).getText().toString().equals("¥59.00 ×2"));
		assertEquals("0.00", total.getText().toString());
		row(list, 1 - shirt).findViewById(R.id.status).performClick();
		((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
		MainTest.waitFor(() -> list.getAdapter().getCount() == 1);
		cart.findViewById(R.id.cart_check_all).performClick();
		assertEquals("118.00", total.getText().toString());
	}
}
