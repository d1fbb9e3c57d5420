/*
 * Checks the grid and list pages that cells of the home grid open. open taps a cell and waits
 * until a started intent appears, because the start may come later than the tap. The grid test
 * stops the server before the page is built, waits for the retry dialog, restarts the server and
 * retries. It then counts the cells and taps the third. The list test reads the first row and
 * changes the spinner beside the list. It checks that the choice lands in the app's default shared
 * preferences.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.Spinner;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import server.BackendServer;
import unnamed.ActionItem;

@RunWith(RobolectricTestRunner.class)
public class ModulePageTest {

	/**
	 * Made and started before each test, and replaced whenever a test restarts it, so the After
	 * step stops the current one.
	 */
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

	private static Intent open(main home, String cell) throws InterruptedException {
		MainTest.clickCell(home, cell);
		// peek does not consume the intent; get then removes it, so the next open sees the
		// following start.
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return shadowOf(home).getNextStartedActivity();
	}

	@Test
	public void gridAndListPagesOpenFromHomeAndRetryAfterAnError() throws Exception {
		main home = MainTest.startMain();
		Intent category = open(home, "分类");
		assertEquals(BaseActivity.class.getName(), category.getComponent().getClassName());

		// the page's data can't load while the server is down: retry or exit; retry loads it
		server.stop();
		BaseActivity grid = Robolectric.buildActivity(BaseActivity.class, category).setup().get();
		// Each poll checks that the dialog shows and that its positive button reads lbl_btn_retry,
		// so an unrelated dialog does not end the wait.
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null && ShadowAlertDialog.getLatestAlertDialog().isShowing()
				&& ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).getText().toString()
						.equals(grid.getString(R.string.lbl_btn_retry)));
		AlertDialog error = ShadowAlertDialog.getLatestAlertDialog();
		// The server is back before the retry, so the retried request succeeds.
		startServer();
		error.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// The grid view exists only once the data has loaded.
		MainTest.waitFor(() -> grid.findViewById(R.id.grid_share) != null);
		AdapterView cells = grid.findViewById(R.id.grid_share);
		assertEquals(3, cells.getCount());
		// (the restarted stand-in no longer knows the device's user, whose cart would not load)
		cells.performItemClick(null, 2, 2);
		assertEquals(PhoneGap.class.getName(), MainTest.nextStarted(grid).getComponent().getClassName());

		// the list page, with a setting stored in the app's settings
		BaseActivity list = Robolectric.buildActivity(BaseActivity.class, open(home, "新闻")).setup().get();
		MainTest.waitFor(() -> list.findViewById(R.id.list) != null);
		AdapterView rows = list.findViewById(R.id.list);
		assertEquals("本周活动", rows.getAdapter().getItem(0));
		// The spinner is found by position, as the second child of the list's grandparent.
		Spinner setting = (Spinner) ((android.view.ViewGroup) rows.getParent().getParent()).getChildAt(1);
		setting.setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The default of true passed to getBoolean means that false can only come from the stored
		// setting. The file name is the package name plus _preferences, the default shared
		// preferences name.
		assertFalse(list.getSharedPreferences("cn.ralrotra.client2955519_preferences", 0).getBoolean("bgnotification", true));
	}
}
