/*
 * Checks the menu bar that the menu key opens on a screen started from the home grid. A local
 * BackendServer on the port of the app's server_url string runs for each test, and is stopped
 * after MainTest.settle. showMenu sends the key press, idles the main looper and returns the bar's
 * item grid. The test taps the first and the last item and checks the intents they start.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import cn.ralrotra.client2955519.view.BaseMenuBar;
import server.BackendServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class MenuBarTest {

	/**
	 * Made and started anew before each test and stopped after it, so each test talks to its own
	 * server on the same port.
	 */
	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The port is taken from the configured server URL, so the app's requests reach this
		// server with nothing changed in the app.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	private static GridView showMenu(BaseActivity activity) {
		activity.onKeyDown(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		// Advances the main looper's clock by one second, so delayed posts run before the bar's
		// visibility is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		ViewGroup root = (ViewGroup) activity.contentLayout.getParent();
		// The bar is taken to be the last child of the content layout's parent; if anything is
		// added after it, this cast fails.
		BaseMenuBar bar = (BaseMenuBar) root.getChildAt(root.getChildCount() - 1);
		assertEquals(View.VISIBLE, bar.getVisibility());
		return (GridView) bar.getChildAt(0);
	}

	@Test
	public void menuKeyShowsTheBarWhoseItemsGoHomeOrLaunch() throws Exception {
		// Tapping the home grid's second cell starts a BaseActivity, which is built from that
		// intent so the menu opens on a screen other than home.
		main home = MainTest.startMain();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(1).performClick();
		Intent cart = shadowOf(home).getNextStartedActivity();
		BaseActivity activity = Robolectric.buildActivity(BaseActivity.class, cart).setup().get();

		GridView menu = showMenu(activity);
		assertEquals(6, menu.getChildCount());
		assertEquals(activity.getString(R.string.menu_home), ((TextView) menu.getChildAt(0).findViewById(R.id.menuview_m_item_text)).getText());
		menu.getChildAt(0).performClick();
		Intent main = shadowOf(activity).getNextStartedActivity();
		assertEquals(main.class.getName(), main.getComponent().getClassName());
		// FLAG_ACTIVITY_CLEAR_TOP makes the home item return to a main already on the stack,
		// closing the screens above it, instead of stacking a new one.
		assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);

		// Idles before showing the menu again, so the second showMenu starts from a settled
		// looper.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		menu = showMenu(activity);
		menu.getChildAt(5).performClick();
		// The sixth item, at index 5, starts a screen whose target travels as a serialized
		// ActionItem extra; its title identifies it.
		assertEquals("会员中心", ((ActionItem) shadowOf(activity).getNextStartedActivity().getSerializableExtra("ActionItem")).title);
	}
}
