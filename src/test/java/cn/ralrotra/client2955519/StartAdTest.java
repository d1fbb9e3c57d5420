/*
 * Checks the event page's pop-up ad against a local backend, started before and stopped after each
 * test once MainTest.settle returns. The home cell 活动 starts a PhoneGap page for
 * /pages/event.html. Its first open shows an ad image before loading the page and stores a popup
 * date in the "login" preferences, and a tap on the ad opens the 购物车 item. A second open of the
 * same intent loads the page at once with no ad.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.GridView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.BackendServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class StartAdTest {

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

	/**
	 * The page's WebView is the first child of the activity's content view.
	 */
	private static WebView page(PhoneGap activity) {
		return (WebView) ((ViewGroup) PhoneGap.getContentView(activity)).getChildAt(0);
	}

	@Test
	public void adShowsOncePerIntervalThenTheUrlOpens() throws Exception {
		main home = MainTest.startMain();
		GridView grid = home.findViewById(R.id.main_grid);
		MainTest.clickCell(home, "活动");
		Intent intent = shadowOf(home).getNextStartedActivity();
		assertTrue(intent.getStringExtra("url").endsWith("/pages/event.html"));

		PhoneGap first = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		// The ad counts as shown once its image view holds a drawable, and until then the page
		// must not have loaded any URL.
		MainTest.waitFor(() -> first.adImage != null && first.adImage.getDrawable() != null);
		assertNull(shadowOf(page(first)).getLastLoadedUrl());
		// The first showing leaves a non-empty LastAdvPopupDate in the "login" preferences, which
		// the second open of the same intent below then meets.
		assertNotEquals("", first.getSharedPreferences("login", 0).getString("LastAdvPopupDate", ""));
		first.adImage.performClick();
		assertEquals("购物车", ((ActionItem) MainTest.nextStarted(first).getSerializableExtra("ActionItem")).title);
		// After the ad tap the page goes on to load the intent's url.
		MainTest.waitFor(() -> intent.getStringExtra("url").equals(shadowOf(page(first)).getLastLoadedUrl()));

		// The same intent is opened again: this time the url loads without an ad image ever being
		// created.
		PhoneGap second = Robolectric.buildActivity(PhoneGap.class, intent).setup().get();
		MainTest.waitFor(() -> intent.getStringExtra("url").equals(shadowOf(page(second)).getLastLoadedUrl()));
		assertNull(second.adImage);
	}
}
