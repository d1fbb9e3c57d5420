/*
 * Exercises the content reader and the pages it leads to against a local BackendServer, each test
 * starting from the intent the home screen's "资讯" cell records. The reader's content is checked
 * through the shadow WebView's last loadDataWithBaseURL data, so the tests wait for marker text in
 * that HTML rather than for view state. Links are driven by calling the WebViewClient's
 * shouldOverrideUrlLoading directly. "actionitem:i" starts an action page, a Content.json URL on
 * this server loads in place, and other URLs return false. Dialogs are looked up as the latest
 * AlertDialog, skipping any ProgressDialog, which the shadow also records.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Map;

import cn.ralrotra.client2955519.view.InnerWebView;
import server.BackendServer;
import unnamed.ActionItem;

/** the content reader, the embedded page, the action form and sharing, reached from the home screen */
@RunWith(RobolectricTestRunner.class)
public class ContentSocialTest {

	private BackendServer server;
	/**
	 * The full URL is kept so tests can build in-place links on this server and start a new server
	 * on the same port.
	 */
	private String serverUrl;
	/**
	 * The home activity is held in a field so it outlives readerIntent.
	 */
	private main home;

	@Before
	public void startServer() throws Exception {
		serverUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		server = new BackendServer(Uri.parse(serverUrl).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** the home screen's "资讯" cell: the reader's intent */
	private Intent readerIntent() throws InterruptedException {
		// MainTest.startMain creates the home activity that the "资讯" cell is tapped on.
		home = MainTest.startMain();
		// the first start's registration shows its dialog: let it come before the reader's dialogs
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		MainTest.clickCell(home, "资讯");
		// Only the intent is returned. Tests decide when to build the reader, which lets
		// failedLoadOffersRetry stop the server first.
		return shadowOf(home).getNextStartedActivity();
	}

	/** waits for a dialog other than the loading one */
	private static AlertDialog dialogShown() throws InterruptedException {
		// ProgressDialog extends AlertDialog, so without the instanceof check the loading dialog
		// would satisfy this wait.
		MainTest.waitFor(() -> !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog)
				&& ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing());
		return ShadowAlertDialog.getLatestAlertDialog();
	}

	private static BaseActivity open(Intent intent) {
		// setup runs create, start and resume, which starts the page's first load.
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String html(BaseActivity reader) {
		WebView web = reader.findViewById(R.id.content_webview);
		// Before any load the shadow has no data. Returning "" lets callers use contains without a
		// null check.
		return shadowOf(web).getLastLoadDataWithBaseURL() == null ? "" : shadowOf(web).getLastLoadDataWithBaseURL().data;
	}

	private static BaseActivity openReaderLoaded(Intent intent) throws InterruptedException {
		BaseActivity reader = open(intent);
		MainTest.waitFor(() -> html(reader).contains("第一页的正文"));
		return reader;
	}

	private static WebViewClient client(BaseActivity reader) {
		return shadowOf((WebView) reader.findViewById(R.id.content_webview)).getWebViewClient();
	}

	/** the page the reader's link "actionitem:i" opens */
	private static BaseActivity follow(BaseActivity reader, int i) {
		// The assert requires the action link to be intercepted before its started intent is built
		// into a page.
		assertTrue(client(reader).shouldOverrideUrlLoading(reader.findViewById(R.id.content_webview), "actionitem:" + i));
		return open(shadowOf(reader).getNextStartedActivity());
	}

	@Test
	public void readerShowsPagesOneAfterTheOtherAndLinksOpenActions() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		assertEquals("今日资讯", reader.titleView.getText().toString());
		// The default layout leaves images out. The next button shows while a further page exists.
		assertFalse(html(reader).contains("<img"));
		View next = reader.findViewById(R.id.content_next);
		assertEquals(View.VISIBLE, next.getVisibility());

		next.performClick();
		// The second page is appended, so both page markers are present, and next hides because no
		// page follows.
		MainTest.waitFor(() -> html(reader).contains("第二页的正文"));
		assertTrue(html(reader).contains("第一页的正文"));
		assertEquals(View.GONE, next.getVisibility());

		WebView web = reader.findViewById(R.id.content_webview);
		// A plain external link returns false, which leaves the WebView to load it.
		assertFalse(client(reader).shouldOverrideUrlLoading(web, "http://news.example.com/1.html"));
		assertTrue(client(reader).shouldOverrideUrlLoading(web, "actionitem:0"));
		// actionitem:0 opens an ActionItem of type 302.
		assertEquals(302, ((ActionItem) shadowOf(reader).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}

	@Test
	public void linkInPlaceThenBackAndForward() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		WebView web = reader.findViewById(R.id.content_webview);
		// This Content.json link, with an encoded Url and a NavID, replaces both the HTML and the
		// title in place.
		client(reader).shouldOverrideUrlLoading(web,
				serverUrl + "/utility/Content.json?Url=http%3A%2F%2Fnews.example.com%2F2.html&NavID=2");
		MainTest.waitFor(() -> html(reader).contains("第二篇的正文") && !html(reader).contains("第一页"));
		assertEquals("第二篇", reader.titleView.getText().toString());

		// Back and forward move through the articles loaded in place and restore each one's title.
		reader.findViewById(R.id.content_back).performClick();
		MainTest.waitFor(() -> html(reader).contains("第一页的正文"));
		assertEquals("今日资讯", reader.titleView.getText().toString());

		reader.findViewById(R.id.content_forward).performClick();
		MainTest.waitFor(() -> html(reader).contains("第二篇的正文"));

		reader.findViewById(R.id.content_back).performClick();
		MainTest.waitFor(() -> html(reader).contains("第一页的正文"));
		reader.findViewById(R.id.content_back).performClick();
		// Back on the first article has nowhere left to go, so it finishes the reader.
		assertTrue(reader.isFinishing());
	}

	@Test
	public void touchingThePageSwapsTheToolbarForFloatingToolsAndATapBringsItBack() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		View toolbar = reader.findViewById(R.id.content_toolbar), menu = reader.findViewById(R.id.content_menu);
		// A touch-down on the page hides the toolbar and shows the floating menu and the goback
		// button.
		reader.findViewById(R.id.content_webview).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		assertEquals(View.GONE, toolbar.getVisibility());
		assertEquals(View.VISIBLE, menu.getVisibility());
		assertEquals(View.VISIBLE, reader.findViewById(R.id.content_goback).getVisibility());
		// A full tap on the floating menu takes a down and an up event.
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
		menu.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 5, 5, 0));
		assertEquals(View.VISIBLE, toolbar.getVisibility());
		assertEquals(View.GONE, menu.getVisibility());
	}

	private static MenuItem item(RoboMenu menu, int title) {
		// Items are matched on their title text against the string resource. The AssertionError
		// names a missing id so the failure is clear.
		for (int i = 0; i < menu.size(); i++) {
			if (menu.getItem(i).getTitle().toString().equals(RuntimeEnvironment.getApplication().getString(title))) {
				return menu.getItem(i);
			}
		}
		throw new AssertionError("no menu item " + title);
	}

	@Test
	public void readingMenuSetsNightModeLayoutTextSizeAndOpensTheOriginal() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		RoboMenu menu = new RoboMenu(reader);
		// The options menu is built directly into a RoboMenu, and its items are clicked through
		// RoboMenuItem.
		assertTrue(reader.onCreateOptionsMenu(menu));

		MenuItem night = item(menu, R.string.lbl_night_mode);
		((RoboMenuItem) night).click();
		MainTest.waitFor(() -> html(reader).contains("background:#000000"));
		assertEquals(reader.getString(R.string.lbl_day_mode), night.getTitle().toString());

		MenuItem layout = item(menu, R.string.lbl_no_img);
		((RoboMenuItem) layout).click();
		MainTest.waitFor(() -> html(reader).contains("<img"));

		MenuItem size = item(menu, R.string.lbl_font_size);
		((RoboMenuItem) size).click();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Choosing size item 2 gives font-size:22px. This is asserted without a wait, so the
		// re-render happens in the click.
		shadowOf(dialog).clickOnItem(2);
		assertTrue(html(reader).contains("font-size:22px"));

		MenuItem browser = item(menu, R.string.lbl_open_browser);
		((RoboMenuItem) browser).click();
		// Open in browser sends ACTION_VIEW with the article's original URL.
		Intent view = shadowOf(reader).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("http://news.example.com/1.html", view.getDataString());
	}

	@Test
	public void failedLoadOffersRetry() throws Exception {
		Intent intent = readerIntent();
		// The server stops after the intent is taken but before the reader loads, so the first
		// load fails.
		server.stop();
		BaseActivity reader = open(intent);
		AlertDialog error = dialogShown();
		assertEquals(reader.getString(R.string.lbl_btn_retry), error.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		// The positive retry button is tapped only after a new server listens on the same port.
		server = new BackendServer(Uri.parse(serverUrl).getPort());
		server.start();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MainTest.waitFor(() -> html(reader).contains("第一页的正文"));
	}

	@Test
	public void missingContentListsRetryAndCancelAndRetryAsksAgain() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		// "Url=nothing" makes the server answer with missing content. The failure dialog lists two
		// items, and item 0 retries.
		client(reader).shouldOverrideUrlLoading(reader.findViewById(R.id.content_webview),
				serverUrl + "/utility/Content.json?Url=nothing");
		AlertDialog failed = dialogShown();
		assertEquals("内容不存在", shadowOf(failed).getTitle().toString());
		assertEquals(2, shadowOf(failed).getItems().length);
		shadowOf(failed).clickOnItem(0);
		// The new dialog must differ from the first one, which proves the retry failed again
		// rather than leaving the old dialog up.
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != failed && !(ShadowAlertDialog.getLatestAlertDialog() instanceof ProgressDialog));
		assertEquals("内容不存在", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
	}

	@Test
	public void embeddedPageKeepsHistoryConfirmsDownloadsAndAnswersTheChooser() throws Exception {
		BaseActivity page = follow(openReaderLoaded(readerIntent()), 0);
		// actionitem:0 opens an InnerWebView page on the server's about.html.
		InnerWebView view = (InnerWebView) page.contentLayout.getChildAt(0);
		WebView web = view.webView;
		String about = serverUrl + "/pages/about.html", contact = serverUrl + "/pages/contact.html";
		assertEquals(about, shadowOf(web).getLastLoadedUrl());
		WebViewClient client = shadowOf(web).getWebViewClient();
		// The shadow WebView visits nothing on its own, so the visited history is fed by hand:
		// about, then contact.
		client.doUpdateVisitedHistory(web, about, false);
		assertFalse(client.shouldOverrideUrlLoading(web, contact));
		client.doUpdateVisitedHistory(web, contact, false);
		// Back is consumed and goes to about, not out of the page.
		assertTrue(view.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertEquals(about, shadowOf(web).getLastLoadedUrl());

		// A download asks for confirmation first. Its positive button starts an activity with the
		// file URL as its data.
		shadowOf(web).getDownloadListener().onDownloadStart(serverUrl + "/download/client.apk", "", "", "", 0);
		AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals(page.getString(R.string.msg_confirmdownload), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertEquals(serverUrl + "/download/client.apk", shadowOf(page).getNextStartedActivity().getDataString());

		Uri[] chosen = new Uri[1];
		((MyWebChromeClient) shadowOf(web).getWebChromeClient()).openFileChooser((ValueCallback<Uri>) uri -> chosen[0] = uri);
		Intent chooser = shadowOf(page).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		shadowOf(page).receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(Uri.parse("file:///photo.png")));
		assertEquals("file:///photo.png", chosen[0].toString());
	}

	@Test
	public void actionFormRefusesAnEmptyCommentThenSubmits() throws Exception {
		// actionitem:1 opens the action form.
		BaseActivity form = follow(openReaderLoaded(readerIntent()), 1);
		EditText input = form.findViewById(R.id.view_textbox_input);
		// An empty comment is refused with a dialog, and nothing is posted to the server.
		form.findViewById(R.id.view_textbox_button).performClick();
		AlertDialog refused = dialogShown();
		assertEquals("评论内容不能为空", shadowOf(refused).getTitle().toString());
		assertEquals(0, server.actionPosts().size());
		refused.dismiss();

		input.setText("好文章");
		// The counter shows length over 140, and "好文章" has 3 characters.
		assertEquals("3/140", ((TextView) form.findViewById(R.id.view_textbox_counter)).getText().toString());
		((CheckBox) form.findViewById(R.id.view_checkbox_checkbox)).setChecked(true);
		form.findViewById(R.id.view_textbox_button).performClick();
		// A successful submit finishes the form. The post then carries the action, content, check
		// and extra "news1".
		MainTest.waitFor(form::isFinishing);
		Map<String, String> post = server.actionPosts().get(0);
		assertEquals("comment", post.get("Action"));
		assertEquals("好文章", post.get("Content"));
		assertEquals("1", post.get("Checked"));
		assertEquals("news1", post.get("Extra"));
	}

	@Test
	public void shareSendsThePageShownToTheWeChatTimeline() throws Exception {
		BaseActivity reader = openReaderLoaded(readerIntent());
		client(reader).shouldOverrideUrlLoading(reader.findViewById(R.id.content_webview),
				serverUrl + "/utility/Content.json?Url=http%3A%2F%2Fnews.example.com%2F2.html&NavID=2");
		MainTest.waitFor(() -> html(reader).contains("第二篇的正文"));
		// The share button starts ShareActivity, built here from the recorded intent.
		reader.findViewById(R.id.content_share).performClick();
		ShareActivity share = Robolectric.buildActivity(ShareActivity.class, shadowOf(reader).getNextStartedActivity())
				.setup().get();
		// The sent list is static, so it is cleared to keep earlier sends out of the check.
		WXAPIFactory.sent.clear();
		share.findViewById(R.id.share_timeline).performClick();
		MainTest.waitFor(() -> !WXAPIFactory.sent.isEmpty());
		SendMessageToWX.Req req = WXAPIFactory.sent.get(0);
		// The request targets the timeline scene and carries the title and URL of the article
		// shown now, the second one, not the first.
		assertEquals(SendMessageToWX.Req.WXSceneTimeline, req.scene);
		assertEquals("第二篇", req.message.title);
		assertEquals("http://news.example.com/2.html", req.message.mediaObject.webpageUrl);
	}
}
