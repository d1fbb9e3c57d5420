/*
 * Robolectric tests that drive the account screens against a local BackendServer, started before
 * each test and stopped after it. Most tests go from the home to options and then into the account
 * menu through options and accountMenu. They then assert on toasts, result codes,
 * AppConfig.loginString and the "login" SharedPreferences. Server replies arrive on other threads,
 * so checks wait through MainTest.waitFor or idle the main looper after a dialog click.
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
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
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
import org.robolectric.shadows.ShadowToast;

import cn.ralrotra.client2955519.component.AlertDialogActivity;
import server.BackendServer;
import unnamed.ActionItem;
import unnamed.AppConfig;

/**
 * Accounts and options, each reached from the home screen: options rows, login, phone registration,
 * account menu, password and user name, user info and logout, update check, reply dialog.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountsTest {

	private BackendServer server;
	private SharedPreferences login;

	@Before
	public void startServer() throws Exception {
		// Static fields outlive a test in the same JVM, so this one is cleared before each test.
		MyApplication.weShopUserName = null;
		// The server takes the port of the app's configured server URL, so the app's requests
		// reach it.
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
		// These are the preferences the app saves its login into; options() waits on their
		// password entry.
		login = RuntimeEnvironment.getApplication().getSharedPreferences("login", 0);
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** the activity that from started last, built as the system would */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from) throws Exception {
		// getNextStartedActivity consumes the recorded intent, so each started screen is built
		// once. The class comes from the intent's component name, and the intent itself is passed
		// on so its extras reach the new activity.
		Intent intent = shadowOf(from).getNextStartedActivity();
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** home (registered automatically) -> last cell -> options */
	private OptionListActivity options() throws Exception {
		main home = MainTest.startMain();
		// The home registers a user by itself. A non-empty saved password shows that registration
		// finished, and the tests later log in or confirm with that password.
		MainTest.waitFor(() -> !login.getString("password", "").equals(""));
		GridView grid = home.findViewById(R.id.main_grid);
		// The options cell is the grid's last one.
		MainTest.clickCell(grid, grid.getCount() - 1);
		return next(home);
	}

	/**
	 * Searches only rows already laid out as children, and fails with the label as the message
	 * when no entry text matches.
	 */
	private static View row(OptionListActivity options, String label) {
		for (int i = 0; i < options.optionList.getChildCount(); i++) {
			if (((TextView) options.optionList.getChildAt(i).findViewById(R.id.option_entry_text)).getText().equals(label)) {
				return options.optionList.getChildAt(i);
			}
		}
		throw new AssertionError(label);
	}

	private static void click(int button) {
		// Idling the main looper right after the click runs the work the listener posted before
		// the caller asserts.
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private <T extends Activity> T accountMenu(int position) throws Exception {
		return accountMenu(options(), position);
	}

	/** options -> account -> confirm -> account menu -> row */
	static <T extends Activity> T accountMenu(OptionListActivity options, int position) throws Exception {
		row(options, "账户管理").performClick();
		// The account row first asks for confirmation; its positive button leads on to the account
		// menu.
		click(DialogInterface.BUTTON_POSITIVE);
		ManageAccountActivity menu = next(options);
		ListView list = menu.listView;
		// The position picks the screen, as the tests cast it: 0 user name, 1 password, 2 login, 3
		// user info.
		list.performItemClick(list.getChildAt(position), position, position);
		return next(menu);
	}

	private static void type(Activity a, int id, String text) {
		((EditText) a.findViewById(id)).setText(text);
	}

	private static void waitForToast(String text) throws InterruptedException {
		MainTest.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
	}

	@Test
	public void optionRowsWithIconsAndAccountRowHidden() throws Exception {
		OptionListActivity options = options();
		// Four rows normally; three once HideAccount drops the account row, and the update and
		// logout icons must still match their rows after that shift.
		assertEquals(4, options.optionList.getChildCount());
		ImageView updateIcon = row(options, "检查更新").findViewById(R.id.option_entry_icon);
		assertEquals(R.drawable.icon_menu2, shadowOf(updateIcon.getDrawable()).getCreatedFromResId());
		row(options, "系统设置").performClick();
		assertEquals(LocalSettingsActivity.class.getName(), shadowOf(options).getNextStartedActivity().getComponent().getClassName());

		// Built directly so the intent can carry the HideAccount extra.
		Intent hidden = new Intent(options, OptionListActivity.class).putExtra("HideAccount", true);
		OptionListActivity shifted = Robolectric.buildActivity(OptionListActivity.class, hidden).setup().get();
		assertEquals(3, shifted.optionList.getChildCount());
		ImageView shiftedIcon = row(shifted, "检查更新").findViewById(R.id.option_entry_icon);
		assertEquals(R.drawable.icon_menu2, shadowOf(shiftedIcon.getDrawable()).getCreatedFromResId());
		assertEquals(R.drawable.icon_menu3, shadowOf(((ImageView) row(shifted, "退出登录").findViewById(R.id.option_entry_icon)).getDrawable()).getCreatedFromResId());
	}

	@Test
	public void loginRefusesAWrongPasswordAndEmptyFieldsThenLogsIn() throws Exception {
		LoginActivity activity = accountMenu(2);
		String username = login.getString("username", "");
		String password = login.getString("password", "");
		type(activity, R.id.username, username);
		// Only the user name is typed. After 300 ms and an idle loop no toast may have appeared,
		// so an empty password is refused before anything is shown.
		activity.findViewById(R.id.submit).performClick();
		Thread.sleep(300);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(null, ShadowToast.getTextOfLatestToast());

		// One extra character makes the password wrong; the screen must stay open.
		type(activity, R.id.password, password + "x");
		activity.findViewById(R.id.submit).performClick();
		waitForToast("用户名或密码错误");
		assertFalse(activity.isFinishing());

		// The login string is kept and then blanked, so the asserts below show that the login set
		// it again to the same value.
		String loginstr = AppConfig.loginString;
		AppConfig.loginString = "";
		type(activity, R.id.password, password);
		activity.findViewById(R.id.submit).performClick();
		MainTest.waitFor(activity::isFinishing);
		assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
		assertEquals(loginstr, AppConfig.loginString);
		assertEquals(loginstr, login.getString("loginstr", ""));
		// After a successful login, the saved password entry is expected to be cleared.
		assertEquals("", login.getString("password", ""));
	}

	@Test
	public void userInfoLogoutClearsTheLoginThenOffersRegistrationWithTheTextedCode() throws Exception {
		UserInfoActivity info = accountMenu(3);
		info.findViewById(R.id.userinfo_logout).performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals("", AppConfig.loginString);
		assertEquals("", login.getString("loginstr", ""));
		// Logout finishes the screen with result code 1 and empties both the in-memory and the
		// saved login string.
		assertEquals(1, shadowOf(info).getResultCode());
		assertTrue(info.isFinishing());

		// A fresh screen is built from the same intent, since the first one has finished.
		UserInfoActivity again = Robolectric.buildActivity(UserInfoActivity.class, info.getIntent()).setup().get();
		again.findViewById(R.id.userinfo_logout).performClick();
		// The neutral button of the logout dialog leads to phone registration.
		click(DialogInterface.BUTTON_NEUTRAL);
		RegActivity reg = next(again);
		type(reg, R.id.phoneNumberEditor, "13800000000");
		type(reg, R.id.passwordEditor, "secret");
		// A made-up code is refused first; afterwards sendCode gives the code the server expects
		// for that number.
		type(reg, R.id.captchaEditor, "000000");
		reg.findViewById(R.id.loginButton).performClick();
		waitForToast("验证码错误");

		type(reg, R.id.captchaEditor, server.sendCode("13800000000"));
		reg.findViewById(R.id.loginButton).performClick();
		MainTest.waitFor(reg::isFinishing);
		// Registration saves the phone number as the user name and keeps a new, non-empty login
		// string in memory and in the preferences.
		assertEquals("13800000000", login.getString("username", ""));
		assertEquals(AppConfig.loginString, login.getString("loginstr", ""));
		assertFalse(AppConfig.loginString.equals(""));
	}

	@Test
	public void changePasswordChecksTheOldOne() throws Exception {
		ChangePasswordActivity activity = accountMenu(1);
		String password = login.getString("password", "");
		// A wrong old password is refused with a toast and the screen stays open.
		type(activity, R.id.oldPassword, "wrong");
		type(activity, R.id.newPassword, "new-secret");
		activity.findViewById(R.id.changePasswordSubmit).performClick();
		waitForToast("原密码错误");
		assertFalse(activity.isFinishing());

		type(activity, R.id.oldPassword, password);
		activity.findViewById(R.id.changePasswordSubmit).performClick();
		MainTest.waitFor(() -> "密码已修改".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());
		// A changed password also clears the saved password entry.
		assertEquals("", login.getString("password", ""));
	}

	@Test
	public void changeUserNameNeedsThePassword() throws Exception {
		ChangeUsernameActivity activity = accountMenu(0);
		type(activity, R.id.changeUsernameName, "alice");
		type(activity, R.id.changeUsernamePassword, "wrong");
		activity.findViewById(R.id.changeUsernameSubmit).performClick();
		waitForToast("密码错误");

		// The saved password is the correct one, so this attempt succeeds and the new name
		// replaces the saved user name.
		type(activity, R.id.changeUsernamePassword, login.getString("password", ""));
		activity.findViewById(R.id.changeUsernameSubmit).performClick();
		MainTest.waitFor(() -> "用户名已修改".equals(ShadowToast.getTextOfLatestToast()) && activity.isFinishing());
		assertEquals("alice", login.getString("username", ""));
	}

	@Test
	public void serverLogoutEndsTheSessionOnceThenFails() throws Exception {
		OptionListActivity options = options();
		row(options, "退出登录").performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		MainTest.waitFor(options::isFinishing);
		assertEquals("已退出登录", ShadowToast.getTextOfLatestToast());
		// A server logout finishes options with result code 10099 and clears isLoggedIn.
		assertEquals(10099, shadowOf(options).getResultCode());
		assertFalse(MyApplication.isLoggedIn);

		OptionListActivity again = Robolectric.buildActivity(OptionListActivity.class, options.getIntent()).setup().get();
		// A login string the server does not know makes this logout fail, and the screen stays
		// open.
		AppConfig.loginString = "unknown";
		row(again, "退出登录").performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		waitForToast("退出登录失败");
		assertFalse(again.isFinishing());

		// a network error ends the wait the same way
		server.stop();
		// The toast is reset so the earlier toast of the same text cannot satisfy the next wait.
		ShadowToast.reset();
		row(again, "退出登录").performClick();
		click(DialogInterface.BUTTON_POSITIVE);
		waitForToast("退出登录失败");
		// After a failure the progress dialog must be closed too, not left waiting.
		assertFalse(OptionListActivity.getProgressDialog(again).isShowing());
	}

	@Test
	public void updateCheckSaysLatestOrOffersTheDownload() throws Exception {
		OptionListActivity options = options();
		row(options, "检查更新").performClick();
		// With its default version the server gives the "latest" toast; after
		// setLatestVersion("1.1") a dialog offers that version instead.
		waitForToast("已是最新版本");

		server.setLatestVersion("1.1");
		row(options, "检查更新").performClick();
		MainTest.waitFor(() -> shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString().endsWith("最新版本：1.1"));
		click(DialogInterface.BUTTON_POSITIVE);
		// The positive button starts an intent whose data ends with the apk's download path.
		assertTrue(shadowOf(options).getNextStartedActivity().getDataString().endsWith("/download/client.apk"));
	}

	@Test
	public void replyWithAnActionShowsTheDialogWhoseResultClosesTheScreen() throws Exception {
		ChangeUsernameActivity activity = accountMenu(0);
		// An empty login string makes the reply carry an action instead of a result. The screen
		// then starts a dialog activity for it, marked UIControl 1.
		AppConfig.loginString = "";
		type(activity, R.id.changeUsernameName, "bob");
		type(activity, R.id.changeUsernamePassword, "any");
		activity.findViewById(R.id.changeUsernameSubmit).performClick();
		MainTest.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(1, intent.getIntExtra("UIControl", 0));

		AlertDialogActivity dialog = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		assertEquals("请先登录", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		click(DialogInterface.BUTTON_POSITIVE);
		// The dialog's positive button finishes it with result 1.
		assertEquals(1, shadowOf(dialog).getResultCode());
		assertTrue(dialog.isFinishing());
		// the screen asked for the dialog's result under request 60234, and closes on result 1
		shadowOf(activity).receiveResult(intent, 1, null);
		assertTrue(activity.isFinishing());

		// With uiControl 0 in both the item and the extra, the positive button launches the item's
		// target, which carries an action item of type 200001.
		ActionItem item = (ActionItem) intent.getSerializableExtra("ActionItem");
		item.uiControl = 0;
		AlertDialogActivity launching = Robolectric.buildActivity(AlertDialogActivity.class, intent.putExtra("UIControl", 0).putExtra("ActionItem", item)).setup().get();
		click(DialogInterface.BUTTON_POSITIVE);
		assertEquals(200001, ((ActionItem) shadowOf(launching).getNextStartedActivity().getSerializableExtra("ActionItem")).type);
		AlertDialogActivity back = Robolectric.buildActivity(AlertDialogActivity.class, intent).setup().get();
		// Back pressed on the dialog finishes its activity as well.
		ShadowAlertDialog.getLatestAlertDialog().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertTrue(back.isFinishing());
	}
}
