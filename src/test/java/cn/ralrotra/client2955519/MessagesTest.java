/*
 * Drives the messages screens against a local BackendServer. openList starts home, waits for a
 * user name, taps the 消息 cell, and builds the started BaseActivity until its conversation list has
 * an adapter. Rows are read through the adapter's getView, which renders a row even when the list
 * is not laid out. The tests cover paging by selecting the last row and asking again for a page
 * that failed while the server was down. They also cover the chat screen's history and product
 * panel, and its result, which the test hands back to the list itself with receiveResult.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.BackendServer;
import unnamed.HistoryMessage;

/**
 * Messages, reached from the home screen: the conversation list with its pages and unread
 * badges, a conversation's chat history with its earlier messages and product, and the list's
 * reload when the chat closes.
 */
@RunWith(RobolectricTestRunner.class)
public class MessagesTest {

	private BackendServer server;

	@Before
	public void startServer() throws Exception {
		// The static name is cleared before each test, so the wait in openList sees a name set
		// during this test, not one left over from an earlier test.
		MyApplication.weShopUserName = null;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** home -> messages, its first page shown */
	private static BaseActivity openList() throws Exception {
		main home = MainTest.startMain();
		// Taps the cell only once the user name is set.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		MainTest.clickCell(home, "消息");
		BaseActivity messages = Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
		// A non-null adapter is the sign that the first page has arrived.
		MainTest.waitFor(() -> list(messages, R.id.message_last_list).getAdapter() != null);
		return messages;
	}

	private static ListView list(BaseActivity activity, int id) {
		return activity.findViewById(id);
	}

	private static View row(BaseActivity activity, int id, int position) {
		ListView list = list(activity, id);
		// A null convertView makes the adapter inflate a fresh row. The result then shows the
		// item's current data and does not depend on which rows the list has attached.
		return list.getAdapter().getView(position, null, list);
	}

	private static String text(View row, int id) {
		return ((TextView) row.findViewById(id)).getText().toString();
	}

	@Test
	public void conversationListPagesAndBadges() throws Exception {
		BaseActivity messages = openList();
		ListView list = list(messages, R.id.message_last_list);
		// The first page holds 20 conversations. The second page brings the total to 23, so it
		// adds 3.
		assertEquals(20, list.getCount());
		View shop = row(messages, R.id.message_last_list, 0);
		assertEquals("时尚小店", text(shop, R.id.last_list_stuff_title));
		// Row 0 carries the 99+ badge and row 1 a plain count of 3.
		assertEquals("99+", text(shop, R.id.last_list_stuff_badge));
		assertEquals("12-11 09:00", text(shop, R.id.last_list_stuff_time));
		assertEquals("收到了", text(shop, R.id.last_list_stuff_summary));
		assertEquals("3", text(row(messages, R.id.message_last_list, 1), R.id.last_list_stuff_badge));

		// the list's end loads the second page
		list.setSelection(list.getCount() - 1);
		// Idling 100 ms after the selection lets the scroll's load start before the wait.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		MainTest.waitFor(() -> list.getCount() == 23);
		View empty = row(messages, R.id.message_last_list, 22);
		assertEquals("小李", text(empty, R.id.last_list_stuff_title));
		// INVISIBLE, not GONE: a conversation with no unread messages keeps the badge's space in
		// its row.
		assertEquals(View.INVISIBLE, empty.findViewById(R.id.last_list_stuff_badge).getVisibility());

		// a conversation with no messages says so
		empty.performClick();
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, shadowOf(messages).getNextStartedActivity()).setup().get();
		MainTest.waitFor(() -> "还没有消息".equals(ShadowToast.getTextOfLatestToast()));
		// The chat is finished so it does not stay open into the After step.
		chat.finish();
	}

	@Test
	public void aConversationPageThatFailedIsAskedForAgain() throws Exception {
		ListView list = list(openList(), R.id.message_last_list);
		// The server stops after the first page has loaded, so only the second page's request
		// fails and raises a toast.
		server.stop();
		list.setSelection(19);
		MainTest.waitFor(() -> ShadowToast.shownToastCount() > 0);
		// startServer assigns a new server on the same port to the field, so the After step stops
		// this one.
		startServer();
		// Reselects row 19 on every poll until the list grows to 20 + 3 = 23, so the test does not
		// depend on one selection being enough after the server returns.
		MainTest.waitFor(() -> {
			list.setSelection(19);
			return list.getCount() == 23;
		});
	}

	@Test
	public void chatHistoryLoadsEarlierMessagesAndShowsProduct() throws Exception {
		BaseActivity messages = openList();
		row(messages, R.id.message_last_list, 0).performClick();
		// Started for a result, so the list learns when the chat closes.
		ShadowActivity.IntentForResult opened = shadowOf(messages).getNextStartedActivityForResult();
		BaseActivity chat = Robolectric.buildActivity(BaseActivity.class, opened.intent).setup().get();
		ListView history = list(chat, R.id.message_history_list);
		MainTest.waitFor(() -> history.getAdapter() != null);
		// the "load earlier" row, then the newest ten, oldest first; a time within 20 minutes of the next is blank
		assertEquals(11, history.getCount());
		assertEquals("好的", ((HistoryMessage) history.getItemAtPosition(1)).content);
		assertEquals("收到了", ((HistoryMessage) history.getItemAtPosition(10)).content);
		// Row 7's time is GONE but row 8 shows a full date and time.
		assertEquals(View.GONE, row(chat, R.id.message_history_list, 7).findViewById(R.id.history_message_time).getVisibility());
		assertEquals("2026-12-10 11:02", text(row(chat, R.id.message_history_list, 8), R.id.history_message_time));

		// the message's product opens in the panel, and closes
		row(chat, R.id.message_history_list, 3).findViewById(R.id.history_message_attachment).performClick();
		assertEquals(View.VISIBLE, chat.findViewById(R.id.message_product_panel).getVisibility());
		assertEquals("陶瓷马克杯", ((TextView) chat.findViewById(R.id.message_product_name)).getText().toString());
		assertEquals("¥25.00", ((TextView) chat.findViewById(R.id.message_product_price)).getText().toString());
		chat.findViewById(R.id.message_product_close).performClick();
		assertEquals(View.GONE, chat.findViewById(R.id.message_product_panel).getVisibility());

		// the first row loads the earlier messages above
		row(chat, R.id.message_history_list, 0).performClick();
		// The earlier page adds one message at the top, so 11 + 1 = 12 and position 0 is now that
		// message.
		MainTest.waitFor(() -> history.getCount() == 12);
		assertEquals("T恤还有白色L码吗？", ((HistoryMessage) history.getItemAtPosition(0)).content);

		// closing the chat reloads the list, whose conversation is read now
		chat.finish();
		// The chat sets result code 60235 when it finishes.
		assertEquals(60235, shadowOf(chat).getResultCode());
		// Robolectric does not pass the result on by itself, so the test delivers it with the
		// intent the list started the chat with.
		shadowOf(messages).receiveResult(opened.intent, 60235, null);
		ListView list = list(messages, R.id.message_last_list);
		MainTest.waitFor(() -> list.getCount() == 20);
		// After the reload, the first conversation's badge is INVISIBLE, as for one with no unread
		// messages.
		assertEquals(View.INVISIBLE, row(messages, R.id.message_last_list, 0).findViewById(R.id.last_list_stuff_badge).getVisibility());
	}
}
