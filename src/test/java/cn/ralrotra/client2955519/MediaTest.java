/*
 * Opens the image, album, media, file-list and map-card screens, either by tapping a home cell
 * (fromHome) or by passing a hand-built ActionItem to ActionLauncher (launch). Either way, next
 * builds the activity that was started from its intent. Each test runs against a fresh
 * BackendServer, and serverUrl is kept so that expected image and media URLs can be built from it.
 * Images arrive asynchronously, so waitForImage polls for a bitmap of the expected width.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Gallery;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.time.Duration;

import server.BackendServer;
import unnamed.ActionItem;
import unnamed.ActionLauncher;

/**
 * Images and media, each reached from the home screen: image popup and viewer, album, media
 * player, file list, map card.
 */
@RunWith(RobolectricTestRunner.class)
public class MediaTest {

	private BackendServer server;
	private String serverUrl;

	@Before
	public void startServer() throws Exception {
		// Cleared here as in MainTest, because the application's static fields survive from test
		// to test.
		MyApplication.weShopUserName = null;
		serverUrl = RuntimeEnvironment.getApplication().getString(R.string.server_url);
		server = new BackendServer(Uri.parse(serverUrl).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** the activity that from started last, built as the system would */
	@SuppressWarnings("unchecked")
	private static <T extends Activity> T next(Activity from) throws Exception {
		Intent intent = shadowOf(from).getNextStartedActivity();
		// The cast is unchecked: a T that does not match the started class fails with
		// ClassCastException in the caller, not here.
		return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
	}

	/** home -> the cell titled title */
	private static <T extends Activity> T fromHome(String title) throws Exception {
		main home = MainTest.startMain();
		GridView grid = home.findViewById(R.id.main_grid);
		// Unlike MainTest.clickCell, a title that is not found fails with the title as the
		// message.
		for (int i = 0; i < grid.getAdapter().getCount(); i++) {
			if (((ActionItem) grid.getAdapter().getItem(i)).title.equals(title)) {
				MainTest.clickCell(grid, i);
				return next(home);
			}
		}
		throw new AssertionError(title);
	}

	/** the item's screen as ActionLauncher opens it from home */
	private static <T extends Activity> T launch(int type, String param, int zid) throws Exception {
		main home = MainTest.startMain();
		ActionItem item = new ActionItem();
		item.type = type;
		item.actionParam = param;
		item.zid = zid;
		ActionLauncher.launch(home, item, null);
		return next(home);
	}

	private static void waitForImage(ImageView view, int width) throws InterruptedException {
		MainTest.waitFor(() -> view.getDrawable() instanceof BitmapDrawable && ((BitmapDrawable) view.getDrawable()).getBitmap().getWidth() == width);
	}

	@Test
	public void imagePopupShowsTheImageAndOpensTheViewer() throws Exception {
		ImageViewDialogActivity popup = fromHome("看图");
		// Four fifths of the display width, with integer division; a 320 px display, for example,
		// gives 256.
		int width = popup.getWindowManager().getDefaultDisplay().getWidth() * 4 / 5;
		waitForImage(popup.findViewById(R.id.ImageViewImageViewDialogPhoto), width);

		// Closing finishes the popup and starts the viewer, which loads photo1.png from the server
		// in its WebView.
		popup.findViewById(R.id.ImageButtonImageViewDialogClose).performClick();
		assertTrue(popup.isFinishing());
		ImageViewerActivity viewer = next(popup);
		MainTest.waitFor(() -> (serverUrl + "/images/photo1.png").equals(shadowOf(viewer.webView).getLastLoadedUrl()));
		GridView menu = viewer.findViewById(R.id.viewer_menu);
		assertEquals("刷新", ((TextView) menu.getChildAt(0).findViewById(R.id.griditem_desc)).getText());
		// The second menu cell goes back to home with CLEAR_TOP and SINGLE_TOP, both set.
		menu.getChildAt(1).performClick();
		Intent home = shadowOf(viewer).getNextStartedActivity();
		assertEquals(main.class.getName(), home.getComponent().getClassName());
		assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP, home.getFlags());

		View panel = viewer.findViewById(R.id.viewer_panel);
		// The first back hides the panel; after a second back and 6 s of clock time, it is still
		// hidden.
		viewer.findViewById(R.id.viewer_back).performClick();
		assertEquals(View.GONE, panel.getVisibility());
		viewer.findViewById(R.id.viewer_back).performClick();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
		assertEquals(View.GONE, panel.getVisibility());
	}

	@Test
	public void albumPagesWithItsLabel() throws Exception {
		AlbumActivity album = fromHome("图册");
		TextView label = album.findViewById(R.id.textview);
		assertEquals("1/3", label.getText());
		Gallery gallery = album.findViewById(R.id.picgallery);
		waitForImage(gallery.getChildAt(0).findViewById(R.id.image), album.imageWidth);
		gallery.setSelection(2);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("3/3", label.getText());

		// an empty path keeps its place in the album, with no image
		AlbumActivity gaps = launch(902, "/images/photo1.png,,/images/photo3.png", 112);
		((Gallery) gaps.findViewById(R.id.picgallery)).setSelection(1);
		shadowOf(Looper.getMainLooper()).idle();
		// The empty middle path still counts as page 2 of 3.
		assertEquals("2/3", ((TextView) gaps.findViewById(R.id.textview)).getText());
	}

	@Test
	public void mediaPlayerShowsProgressAndPauses() throws Exception {
		// Registers a duration of 3000 ms for the film's URL so that ShadowMediaPlayer can prepare
		// it; that shows as 00:03 in the time label.
		ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(serverUrl + "/media/film.wav"), new ShadowMediaPlayer.MediaInfo(3000, 0));
		MediaPlayerActivity player = fromHome("视频");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("film", player.titleView.getText());
		assertEquals(View.GONE, player.findViewById(R.id.player_loading).getVisibility());
		TextView time = player.findViewById(R.id.player_time);
		MainTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
			// Each poll advances playback by 50 ms until the elapsed time is past 00:00.
			return time.getText().toString().endsWith(" / 00:03") && !time.getText().toString().startsWith("00:00");
		});
		assertTrue(((SeekBar) player.findViewById(R.id.player_seek)).getProgress() > 0);

		ImageView play = player.findViewById(R.id.player_play);
		// Tapping play while playing pauses the player and switches the icon to media_play.
		play.performClick();
		assertFalse(MediaPlayerActivity.getPlayer(player).isPlaying());
		assertEquals(R.drawable.media_play, shadowOf(play.getDrawable()).getCreatedFromResId());
		player.findViewById(R.id.player_close).performClick();
		assertTrue(player.isFinishing());
	}

	@Test
	public void fileListShowsTheFolderAndReportsAnUnknownOne() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "docs");
		folder.mkdirs();
		new File(folder, "a.txt").createNewFile();
		// The list has two rows for the docs folder, with a.txt's path at position 1.
		FileListActivity files = launch(904, "docs", 0);
		assertEquals(folder.getPath(), files.titleView.getText());
		assertEquals(2, files.listView.getAdapter().getCount());
		assertEquals(new File(folder, "a.txt").getPath(), files.listView.getAdapter().getItem(1));

		// An unknown folder is reported with a toast.
		launch(904, "nowhere", 0);
		assertTrue(ShadowToast.shownToastCount() > 0);
	}

	@Test
	public void fileListFolderRowListsThatFolder() throws Exception {
		File folder = new File(Environment.getExternalStorageDirectory(), "shelf/inner");
		folder.mkdirs();
		new File(folder, "b.txt").createNewFile();
		FileListActivity files = launch(904, "shelf", 0);
		// Row 1 of shelf is the inner folder; clicking it lists that folder and puts its path in
		// the title.
		files.listView.performItemClick(null, 1, 1);
		assertEquals(folder.getPath(), files.titleView.getText());
		assertEquals(new File(folder, "b.txt").getPath(), files.listView.getAdapter().getItem(1));
	}

	@Test
	public void mapCardDialsItsPhone() throws Exception {
		MapCardActivity card = fromHome("地图名片");
		TextView phone = card.findViewById(R.id.infoPhone);
		// The phone number comes from the server; dialling starts ACTION_DIAL with a tel: URI.
		MainTest.waitFor(() -> phone.getText().toString().equals("02188886666"));
		assertEquals("城东店", card.titleView.getText());
		waitForImage(card.findViewById(R.id.infoIcon), card.imageWidth);
		card.findViewById(R.id.dialPhone).performClick();
		Intent dial = shadowOf(card).getNextStartedActivity();
		assertEquals(Intent.ACTION_DIAL, dial.getAction());
		assertEquals("tel:02188886666", dial.getDataString());

		// Type 905 with zid 9 ends in the toast 没有这张名片.
		launch(905, "", 9);
		MainTest.waitFor(() -> "没有这张名片".equals(ShadowToast.getTextOfLatestToast()));
	}
}
