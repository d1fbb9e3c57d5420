/*
 * Drives the comment and review lists end to end under Robolectric against a local BackendServer,
 * which is started before each test on the port of the server_url string and stopped after
 * MainTest.settle. Every test reaches its page through openComments: it starts the home screen,
 * taps a grid cell, then taps a button on the detail page. Each started activity is built by hand
 * from the intent its parent recorded. Every view read goes through list, which first idles the
 * main looper so that callbacks posted by finished loads have run. The tests share static login
 * state on MyApplication and AppConfig.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client2955519.view.WeShopCommentListView;
import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class CommentListTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// Clearing the name lets openComments wait for this test's home screen to set it again.
		// isLoggedIn is forced back to true because approveCountsOncePerUser turns it off, and
		// static fields outlive a test.
		MyApplication.weShopUserName = null;
		MyApplication.isLoggedIn = true;
		// The port comes from the app's own server_url, so the app's requests reach this server.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** home -> T-shirt (index 4) or mug (5) -> all comments or reviews, as a registered user */
	static BaseActivity openComments(int index, int button) throws Exception {
		main home = MainTest.startMain();
		// Nothing is tapped until the home screen has filled in the user name, so the comment
		// actions run as a registered user.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(index).performClick();
		// The intent is only peeked here, so it stays queued for getNextStartedActivity on the
		// next line.
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		BaseActivity detail = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		detail.findViewById(button).performClick();
		// The detail button's intent is read without waiting. A non-null adapter marks the list's
		// first load as done.
		BaseActivity page = Robolectric.buildActivity(BaseActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
		MainTest.waitFor(() -> list(page).getAdapter() != null);
		return page;
	}

	static ListView list(BaseActivity page) {
		// Every read in these tests passes through here, so posted results are applied before the
		// list is inspected.
		shadowOf(Looper.getMainLooper()).idle();
		return page.findViewById(R.id.wscl_list);
	}

	static String content(BaseActivity page, int row) {
		// The row is a child of the ListView, so it counts visible rows from the top, not adapter
		// positions.
		return ((TextView) list(page).getChildAt(row).findViewById(R.id.content)).getText().toString();
	}

	private static void post(BaseActivity page, String text) throws Exception {
		TextView input = page.findViewById(R.id.wscl_input);
		// The text is appended rather than set, which keeps a reply prefix such as "@小王:" that is
		// already in the field.
		input.append(text);
		page.findViewById(R.id.wscl_send).performClick();
		// The send counts as done once the input has been cleared.
		MainTest.waitFor(() -> list(page) != null && input.getText().length() == 0);
	}

	@Test
	public void reviewsLoadTwentyAPageAndTheNextAtTheEnd() throws Exception {
		BaseActivity page = openComments(4, R.id.wsd_reviews);
		assertEquals("商品评价", page.titleView.getText().toString());
		// Reviews come newest first: of 22, "评价 22" is on top and the first page holds 20.
		assertEquals("评价 22", content(page, 0));
		assertEquals(20, list(page).getAdapter().getCount());
		// Selecting row 19, the last of the page, triggers the next load: 20 + 2 = 22, and the
		// list marks itself as on its last page.
		list(page).setSelection(19);
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 22);
		assertTrue(((cn.ralrotra.client2955519.component.LoadMoreListView) list(page)).isLastPage);
		// Review rows hide the comment button.
		assertEquals(View.GONE, list(page).getChildAt(0).findViewById(R.id.comment).getVisibility());
	}

	@Test
	public void onlyMineTogglesBetweenOwnAndAllComments() throws Exception {
		BaseActivity page = openComments(4, R.id.wsd_comments_all);
		assertEquals(3, list(page).getAdapter().getCount());
		list(page).getChildAt(1).findViewById(R.id.avatar).performClick();
		ActionItem profile = (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
		// Tapping the avatar in the second row opens that author's profile as action type 200009
		// with the uid in actionParam.
		assertEquals(200009 + "&hpUid=20004", profile.type + profile.actionParam);
		page.findViewById(R.id.wscl_self).performClick();
		MainTest.waitFor(() -> "你还没有发表过评论".equals(ShadowToast.getTextOfLatestToast()));
		// the loader flips the mode even when it found nothing: the next tap asks for all again
		page.findViewById(R.id.wscl_self).performClick();
		// The wait is for the second load's progress dialog to close, so that the post does not
		// overlap it.
		MainTest.waitFor(() -> !WeShopCommentListView.getProgressDialog((WeShopCommentListView) page.contentLayout.getChildAt(0)).isShowing());

		post(page, "我的评论");
		page.findViewById(R.id.wscl_self).performClick();
		// Own comments hold only the one just posted. The next tap shows all of them: 3 + 1 = 4.
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 1);
		assertEquals("我的评论", content(page, 0));
		page.findViewById(R.id.wscl_self).performClick();
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 4);
	}

	@Test
	public void onlyMineOnTheReviewsShowsTheReviewPostedThere() throws Exception {
		BaseActivity page = openComments(4, R.id.wsd_reviews);
		post(page, "我的评价");
		page.findViewById(R.id.wscl_self).performClick();
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 1);
		assertEquals("我的评价", content(page, 0));
		// logged out, the reload of the own reviews after a review and the switch to them fail
		String loginString = AppConfig.loginString;
		// An empty loginString stands for logged out until it is restored further down.
		AppConfig.loginString = "";
		page.findViewById(R.id.wscl_write).performClick();
		// Result code 222 from the write page is what makes the list reload the own reviews, and
		// that reload fails with "请先登录".
		shadowOf(page).receiveResult(shadowOf(page).getNextStartedActivityForResult().intent, 222, null);
		MainTest.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
		page.findViewById(R.id.wscl_self).performClick();
		// The list holds 23 reviews now, the posted one on top, so "评价 22" sits in row 1 of the
		// first 20.
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 20);
		assertEquals("评价 22", content(page, 1));
		ShadowToast.reset();
		page.findViewById(R.id.wscl_self).performClick();
		MainTest.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())
				&& !WeShopCommentListView.getProgressDialog((WeShopCommentListView) page.contentLayout.getChildAt(0)).isShowing());
		// all the reviews stay shown: the next page loads at the end, the next tap shows the own
		AppConfig.loginString = loginString;
		// Scrolling to row 19 loads the rest: 22 reviews plus the own one make 23.
		list(page).setSelection(19);
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 23);
		page.findViewById(R.id.wscl_self).performClick();
		MainTest.waitFor(() -> list(page).getAdapter().getCount() == 1);
	}

	@Test
	public void replyPostsWithTheNickAndDeleteOwnFadesOut() throws Exception {
		BaseActivity page = openComments(4, R.id.wsd_comments_all);
		list(page).getChildAt(0).findViewById(R.id.comment).performClick();
		TextView input = page.findViewById(R.id.wscl_input);
		// The reply prefix is built from the nick of the tapped row.
		assertEquals("@小王:", input.getText().toString());
		post(page, "谢谢");
		assertEquals("@小王:谢谢", content(page, 0));
		assertEquals(4, list(page).getAdapter().getCount());
		// The likeCount view is hidden in row 1 but tapped in row 0, which holds the comment just
		// posted.
		assertEquals(View.GONE, list(page).getChildAt(1).findViewById(R.id.likeCount).getVisibility());

		list(page).getChildAt(0).findViewById(R.id.likeCount).performClick();
		MainTest.waitFor(() -> {
			// The row is removed after a fade, so the main looper's clock is moved on 600 ms at a
			// time until the count drops to 3.
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			return list(page).getAdapter().getCount() == 3;
		});
		assertEquals("发货很快", content(page, 0));
		// A freshly opened page also shows 3, so the delete reached the server.
		BaseActivity again = openComments(4, R.id.wsd_comments_all);
		assertEquals(3, list(again).getAdapter().getCount());
	}

	@Test
	public void approveCountsOncePerUser() throws Exception {
		BaseActivity page = openComments(4, R.id.wsd_reviews);
		// The label view is read once. The assertions below expect this same row view to be
		// updated in place.
		TextView label = list(page).getChildAt(0).findViewById(R.id.replyText);
		assertEquals("赞 0", label.getText().toString());
		list(page).getChildAt(0).findViewById(R.id.replyLayout).performClick();
		MainTest.waitFor(() -> "赞 1".equals(label.getText().toString()));
		list(page).getChildAt(0).findViewById(R.id.replyLayout).performClick();
		MainTest.waitFor(() -> "已经赞过了".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals("赞 1", label.getText().toString());

		// Once logged out, an approval sends nothing and opens action type 200001 instead.
		MyApplication.isLoggedIn = false;
		list(page).getChildAt(0).findViewById(R.id.replyLayout).performClick();
		assertEquals(200001, ((ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
	}
}
