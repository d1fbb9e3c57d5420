/*
 * Checks the header row that a grouped action opens with. The group page is reached by passing an
 * "actiongroup:1" URL to the main page's web view client, with a local BackendServer on the
 * server_url port answering. One test covers the header labels and dividers, hiding the menu bar
 * by touching the content, and a header tap that opens another group page and finishes the current
 * one.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.InnerItem;
import unnamed.MainWebViewClient;

@RunWith(RobolectricTestRunner.class)
public class GroupHeadersTest {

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

	@Test
	public void groupItemsShowAsHeadersThatOpenEachOtherAndTouchHidesTheMenu() throws Exception {
		main home = MainTest.startMain();
		new MainWebViewClient(home).shouldOverrideUrlLoading((WebView) home.findViewById(R.id.main_webview), "actiongroup:1");
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity orders = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// The headers are the second child of the content layout's parent. The last header is the
		// only one whose divider is invisible.
		ViewGroup headers = (ViewGroup) ((ViewGroup) orders.contentLayout.getParent()).getChildAt(1);
		assertEquals(2, headers.getChildCount());
		assertEquals("购物车", ((TextView) headers.getChildAt(1).findViewById(R.id.headerLabel)).getText());
		assertEquals(View.VISIBLE, headers.getChildAt(0).findViewById(R.id.dividerView).getVisibility());
		assertEquals(View.INVISIBLE, headers.getChildAt(1).findViewById(R.id.dividerView).getVisibility());

		// touching the content hides the menu bar
		orders.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// After the menu key, the bar (the root's last child) is visible once a second of
		// main-looper time has passed. A single touch down on the content then hides it.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewGroup root = (ViewGroup) orders.contentLayout.getParent();
		View bar = root.getChildAt(root.getChildCount() - 1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		orders.contentLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, bar.getVisibility());

		// Tapping the second header starts a page whose ActionItem and InnerItem current item both
		// carry that header's title. The page it left finishes rather than staying underneath.
		headers.getChildAt(1).performClick();
		Intent cart = MainTest.nextStarted(orders);
		assertEquals("购物车", ((ActionItem) cart.getSerializableExtra("ActionItem")).title);
		assertEquals("购物车", ((InnerItem) cart.getSerializableExtra("InnerItem")).current.title);
		assertTrue(orders.isFinishing());
	}
}
