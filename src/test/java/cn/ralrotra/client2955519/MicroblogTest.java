/*
 * Checks the microblog post screen and the person page, both reached from the home grid, against a
 * local BackendServer. The helpers open screens from intents, read text views, and page a list
 * through its trailing "more" row, a TextRowItem. The post test checks the header, the share
 * intent and the paging of the repost and comment tabs. The person test opens the author from the
 * post, then an image popup and a reposted post from the feed. Other tests stop the server before
 * a screen loads and check the error dialog's retry and close buttons. One test checks that a
 * submitted comment form reopens the post with one more comment.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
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

import java.time.Duration;

import server.BackendServer;
import unnamed.TextRowItem;

/** the microblog post and the person page, reached from the home screen */
@RunWith(RobolectricTestRunner.class)
public class MicroblogTest {

	private BackendServer server;

	@Before
	public void forgetLastTestsUser() {
		// Clears the static name left by an earlier test, so the wait for it in the comment test
		// sees this test's value.
		MyApplication.weShopUserName = null;
	}

	@Before
	public void startServer() throws Exception {
		// The port is taken from the app's configured server URL, so requests reach this server.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** the screen that the home screen's cell of this title opens */
	private static BaseActivity openFromHome(String title) throws InterruptedException {
		main home = MainTest.startMain();
		MainTest.clickCell(home, title);
		// Builds the screen from the intent the tapped cell started.
		return open(shadowOf(home).getNextStartedActivity());
	}

	private static BaseActivity open(Intent intent) {
		return Robolectric.buildActivity(BaseActivity.class, intent).setup().get();
	}

	private static String text(BaseActivity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** taps the list's last row, "more", waits until the next page stands in its place, and counts the rows */
	private static void more(ListView list, int rows) throws InterruptedException {
		// The last position must hold the "more" row, a TextRowItem, before it is tapped.
		int last = list.getAdapter().getCount() - 1;
		assertTrue(list.getAdapter().getItem(last) instanceof TextRowItem);
		list.getAdapter().getView(last, null, list).performClick();
		// The wait ends when that same position holds a loaded item instead. On the reposts, last
		// is 2; after the tap position 2 holds 再转一次 and the count stays 3, with no "more" row
		// left. On the comments, the first call leaves 5 rows with a new "more" row at position 4.
		// The second call puts 第五条评论 there, and the count is still 5.
		MainTest.waitFor(() -> !(list.getAdapter().getItem(last) instanceof TextRowItem));
		assertEquals(rows, list.getAdapter().getCount());
	}

	/** waits for the load error's dialog: retry and close */
	private static void errorDialogShown() throws InterruptedException {
		String close = RuntimeEnvironment.getApplication().getString(R.string.lbl_close);
		// Each poll checks the dialog, its negative button and the button's lbl_close label, since
		// the dialog may not exist yet or may be another dialog.
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE) != null
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).getText().toString().equals(close));
	}

	private static String row(ListView list, int i) {
		// A fresh row from getView with a null convertView, read at its content text view.
		return ((TextView) list.getAdapter().getView(i, null, list).findViewById(R.id.tv_weibo_content)).getText().toString();
	}

	@Test
	public void postShowsRepostsAndCommentsPageByPage() throws Exception {
		BaseActivity post = openFromHome("微博");
		// The author's name showing is the sign that the post has loaded.
		MainTest.waitFor(() -> text(post, R.id.weibo_detail_name).equals("小明"));
		assertEquals("小明的微博", post.titleView.getText().toString());
		assertEquals("今天去了海边，天气很好。", text(post, R.id.weibo_detail_content));
		assertEquals(View.VISIBLE, post.findViewById(R.id.weibo_detail_image).getVisibility());
		assertEquals(View.GONE, post.findViewById(R.id.weibo_detail_retweet).getVisibility());
		// The tab labels carry the counts: 3 reposts and 5 comments.
		assertEquals("转发:3", text(post, R.id.weibo_detail_repost_tab));
		assertEquals("评论:5", text(post, R.id.weibo_detail_comment_tab));
		post.findViewById(R.id.weibo_detail_share).performClick();
		Intent share = shadowOf(post).getNextStartedActivity();
		assertEquals("小明的微博", share.getStringExtra("Title"));
		assertEquals("今天去了海边，天气很好。", share.getStringExtra("Description"));

		ListView list = post.findViewById(R.id.weibo_detail_list);
		// The reposts tab is selected at first; its 3 rows are two reposts and the "more" row.
		assertEquals(3, list.getAdapter().getCount());
		post.findViewById(R.id.weibo_detail_comment_tab).performClick();
		// Each tab switch is followed by 500 ms of looper time so its list can fill.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("第一条评论", row(list, 0));
		// back on the reposts, "more" gives the reposts' next page, and on the comments the comments'
		post.findViewById(R.id.weibo_detail_repost_tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		more(list, 3);
		assertEquals("再转一次", row(list, 2));

		post.findViewById(R.id.weibo_detail_comment_tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		more(list, 5);
		more(list, 5);
		assertEquals("第五条评论", row(list, 4));
		// After the last switch, the comment tab's text has the tab_selected color.
		assertEquals(post.getResources().getColor(R.color.tab_selected),
				((TextView) post.findViewById(R.id.weibo_detail_comment_tab)).getCurrentTextColor());
	}

	@Test
	public void authorOpensThePersonPageWhoseFeedShowsImagesAndProducts() throws Exception {
		BaseActivity post = openFromHome("微博");
		MainTest.waitFor(() -> text(post, R.id.weibo_detail_name).equals("小明"));
		post.findViewById(R.id.weibo_detail_name).performClick();
		BaseActivity person = open(shadowOf(post).getNextStartedActivity());
		// The feed is found by position, as the first child of the content layout's first child.
		// It breaks if that layout changes.
		ListView feed = (ListView) ((android.view.ViewGroup) person.contentLayout.getChildAt(0)).getChildAt(0);
		MainTest.waitFor(() -> feed.getAdapter() != null);
		assertEquals("小明", person.titleView.getText().toString());
		assertEquals(2, feed.getAdapter().getCount());

		View image = feed.getAdapter().getView(0, null, feed);
		assertEquals("发表了微博", ((TextView) image.findViewById(R.id.person_feed_operations)).getText().toString());
		assertEquals(View.GONE, image.findViewById(R.id.person_feed_multi_products).getVisibility());
		image.findViewById(R.id.person_feed_single_image).performClick();
		Intent popup = shadowOf(person).getNextStartedActivity();
		assertEquals(ImageViewDialogActivity.class.getName(), popup.getComponent().getClassName());
		// The popup receives the image's path as SourceID.
		assertEquals("/images/sea.png", popup.getStringExtra("SourceID"));
		ImageViewDialogActivity dialog = Robolectric.buildActivity(ImageViewDialogActivity.class, popup).setup().get();
		// The popup's image counts as loaded once its drawable is a BitmapDrawable.
		MainTest.waitFor(() -> ((android.widget.ImageView) dialog.findViewById(R.id.ImageViewImageViewDialogPhoto))
				.getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

		View product = feed.getAdapter().getView(1, null, feed);
		assertEquals(View.GONE, product.findViewById(R.id.person_feed_single_image).getVisibility());
		assertEquals("纯棉T恤", ((TextView) product.findViewById(R.id.person_feed_first_product_title)).getText().toString());
		assertEquals("价格：59.00", ((TextView) product.findViewById(R.id.person_feed_first_product_price)).getText().toString());
		// Tapping the product row opens a reposted post by 老王, whose quoted original is 小明's.
		product.performClick();
		BaseActivity retweet = open(shadowOf(person).getNextStartedActivity());
		MainTest.waitFor(() -> text(retweet, R.id.weibo_detail_name).equals("老王"));
		assertEquals(View.VISIBLE, retweet.findViewById(R.id.weibo_detail_retweet).getVisibility());
		assertEquals("小明", text(retweet, R.id.weibo_detail_retweet_name));
		assertEquals("评论5", text(retweet, R.id.weibo_detail_retweet_comments));
		// it has no reposts: back on their tab, the list shows no comment
		ListView list = retweet.findViewById(R.id.weibo_detail_list);
		retweet.findViewById(R.id.weibo_detail_comment_tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		assertEquals("谢谢", row(list, 0));
		retweet.findViewById(R.id.weibo_detail_repost_tab).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
		// On the repost tab of a post with no reposts, the list ends up with no adapter.
		assertNull(list.getAdapter());
	}

	@Test
	public void personPageThatFailsToLoadOffersRetry() throws Exception {
		BaseActivity post = openFromHome("微博");
		MainTest.waitFor(() -> text(post, R.id.weibo_detail_name).equals("小明"));
		post.findViewById(R.id.weibo_detail_avatar).performClick();
		Intent intent = shadowOf(post).getNextStartedActivity();
		// The server stops after the avatar's intent is taken but before the person page is built,
		// so the page's first load fails.
		server.stop();
		BaseActivity person = open(intent);
		errorDialogShown();
		// A new server is assigned to the field so the After step stops the running one.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
		// The positive button retries. The feed then loads its 2 entries from the restarted
		// server.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		ListView feed = (ListView) ((android.view.ViewGroup) person.contentLayout.getChildAt(0)).getChildAt(0);
		MainTest.waitFor(() -> feed.getAdapter() != null && feed.getAdapter().getCount() == 2);
	}

	@Test
	public void commentFormAddsTheCommentToThePost() throws Exception {
		BaseActivity post = openFromHome("微博");
		// The wait also requires a user name, presumably so the comment has an author.
		MainTest.waitFor(() -> text(post, R.id.weibo_detail_name).equals("小明") && MyApplication.weShopUserName != null);
		post.findViewById(R.id.weibo_detail_comment).performClick();
		// The form is started for a result; that intent is needed later to hand the result back.
		Intent opened = shadowOf(post).getNextStartedActivityForResult().intent;
		BaseActivity form = open(opened);
		((android.widget.EditText) form.findViewById(R.id.view_textbox_input)).setText("我也想去");
		form.findViewById(R.id.view_textbox_button).performClick();
		// Submitting makes the form finish itself.
		MainTest.waitFor(form::isFinishing);

		// the form's result reopens the post
		shadowOf(post).receiveResult(opened, shadowOf(form).getResultCode(), null);
		assertTrue(post.isFinishing());
		BaseActivity again = open(shadowOf(post).getNextStartedActivity());
		MainTest.waitFor(() -> text(again, R.id.weibo_detail_comment_tab).equals("评论:6"));
	}

	@Test
	public void postThatFailsToLoadOffersExit() throws Exception {
		main home = MainTest.startMain();
		MainTest.clickCell(home, "微博");
		Intent intent = shadowOf(home).getNextStartedActivity();
		server.stop();
		BaseActivity post = open(intent);
		errorDialogShown();
		// The negative button closes the screen; idling runs what the click posted before the
		// check.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(post.isFinishing());
		// Restarted so that the After step has a server to stop.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}
}
