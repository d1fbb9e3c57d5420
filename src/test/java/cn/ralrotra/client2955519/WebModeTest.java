/*
 * Checks the home screen's web mode against a local backend, switched into it with setWebMode,
 * started before and stopped after each test once MainTest.settle returns. The home activity
 * starts an HtmlModeActivity that loads /pages/web.html. The single test then walks its ad icon,
 * link handling, toolbar, exit dialog, file chooser, script alert and floating buttons in turn.
 * Each step relies on the state the one before left.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.JsResult;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

import server.BackendServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class WebModeTest {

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
	public void homeContentOpensWebModeWithAdIconToolbarAndLinks() throws Exception {
		server.setWebMode(true);
		main home = Robolectric.buildActivity(main.class).setup().get();
		// In web mode the home screen starts the web page by itself, with no tap.
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		Intent intent = shadowOf(home).getNextStartedActivity();
		HtmlModeActivity activity = Robolectric.buildActivity(HtmlModeActivity.class, intent).setup().get();
		MainTest.waitFor(() -> activity.webView != null);
		WebView webView = activity.webView;
		assertTrue(shadowOf(webView).getLastLoadedUrl().endsWith("/pages/web.html"));

		// the ad icon shows over the page, a tap opens its item; without a tap it fades after HideDelay
		ImageView adv = activity.findViewById(R.id.htmlmode_adv);
		// The ad icon counts as shown once it holds a bitmap drawable.
		assertTrue(adv.getDrawable() instanceof BitmapDrawable);
		adv.performClick();
		assertEquals("购物车", ((ActionItem) MainTest.nextStarted(activity).getSerializableExtra("ActionItem")).title);
		// The same tap also hides the LinearLayoutHtmlModeRoot view.
		assertEquals(View.GONE, activity.findViewById(R.id.LinearLayoutHtmlModeRoot).getVisibility());

		// a link loads in the page, tel: goes to the dialer
		WebViewClient client = shadowOf(webView).getWebViewClient();
		// false lets the WebView load the http link itself; for tel: the result is true and the
		// app starts an activity with that uri.
		assertFalse(client.shouldOverrideUrlLoading(webView, "http://127.0.0.1:8095/pages/web2.html"));
		assertTrue(client.shouldOverrideUrlLoading(webView, "tel:10086"));
		assertEquals("tel:10086", shadowOf(activity).getNextStartedActivity().getDataString());

		// toolbar: refresh reloads, back goes back while there is history, else asks before exiting
		activity.findViewById(R.id.webbtnrefresh).performClick();
		// The shadow counts each reload and go-back; the canGoBack flag, set by hand, decides
		// between going back and showing the exit dialog.
		assertEquals(1, shadowOf(webView).getReloadInvocations());
		shadowOf(webView).setCanGoBack(true);
		activity.findViewById(R.id.webbtnback).performClick();
		assertEquals(1, shadowOf(webView).getGoBackInvocations());
		shadowOf(webView).setCanGoBack(false);
		activity.findViewById(R.id.webbtnback).performClick();
		AlertDialog exit = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(activity.getString(R.string.msg_exit), shadowOf(exit).getMessage().toString());
		exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Idling runs the dismissal the negative button posted before the dialog is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(exit.isShowing());

		// the page's file chooser (request 1) gets the chosen file; a script's alert shows as a dialog
		MyWebChromeClient chrome = (MyWebChromeClient) shadowOf(webView).getWebChromeClient();
		Uri[] chosen = new Uri[1];
		// The cast picks the openFileChooser taking a ValueCallback<Uri>, which starts the chooser
		// with request code 1.
		chrome.openFileChooser((ValueCallback<Uri>) uri -> chosen[0] = uri, "image/*", "");
		ShadowActivity.IntentForResult chooser = shadowOf(activity).getNextStartedActivityForResult();
		assertEquals(1, chooser.requestCode);
		// Handing back a result for that request passes its data uri to the callback.
		shadowOf(activity).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///sdcard/a.png")));
		assertEquals("file:///sdcard/a.png", String.valueOf(chosen[0]));
		// The JsResult's listener ignores the outcome; only the dialog's message is checked.
		chrome.onJsAlert(webView, webView.getUrl(), "你好", new JsResult(result -> { }));
		assertEquals("你好", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());

		// with float buttons, touching the page hides the bar and shows home and close
		webView.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
		assertEquals(View.GONE, activity.findViewById(R.id.bottombar).getVisibility());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.webbtnclose).getVisibility());

		// dragging the close button leaves the bar hidden; a tap on it brings the bar back
		View close = activity.findViewById(R.id.webbtnclose);
		// The close button is dragged 100 px up, from y 300 to 200, which counts as a move rather
		// than a tap, so the bar stays hidden.
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 300, 0));
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1, 200, 0));
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 200, 0));
		assertEquals(View.GONE, activity.findViewById(R.id.bottombar).getVisibility());
		// A press and release at the same spot count as a tap, which shows the bar again.
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 200, 0));
		close.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 200, 0));
		assertEquals(View.VISIBLE, activity.findViewById(R.id.bottombar).getVisibility());
	}
}
