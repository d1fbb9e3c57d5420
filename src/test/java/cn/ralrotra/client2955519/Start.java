/*
 * Runs the app against a local backend on the port of the server_url resource, opens the home
 * screen and waits until the application has a user name. It then prints every shown, non-empty
 * text of the main window, followed by the texts of each dialog still showing. The view tree is
 * walked depth first.
 */
package cn.ralrotra.client2955519;

import android.app.Dialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import server.BackendServer;

/**
 * The start command (see README): starts the backend stand-in, launches the home screen and prints
 * the texts it shows, dialogs included.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		// The backend listens on the port named in the server_url resource, so the app's requests
		// reach it; a URL without an explicit port gives -1 from getPort.
		BackendServer server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
		main activity = MainTest.startMain();
		// The screen is printed only after the application holds a user name, so texts set up by
		// then are included.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		System.out.println("== " + activity.getString(R.string.app_name) + " (main) ==");
		print(activity.getWindow().getDecorView());
		// ShadowDialog lists every dialog shown during the run, dismissed ones too, so only those
		// still showing are printed.
		for (Dialog dialog : ShadowDialog.getShownDialogs()) {
			if (dialog.isShowing()) {
				System.out.println("== dialog ==");
				print(dialog.getWindow().getDecorView());
			}
		}
		server.stop();
	}

	private static void print(View view) {
		// isShown is false for a view with any hidden ancestor, so stopping here skips a whole
		// hidden subtree at once.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println(((TextView) view).getText());
		}
		// With the instanceof check in the loop condition, a plain view runs zero iterations and
		// needs no separate branch.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			print(((ViewGroup) view).getChildAt(i));
		}
	}
}
