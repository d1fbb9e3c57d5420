/*
 * Robolectric tests for writing a product review with pictures. Each test reaches the review list
 * through CommentListTest, opens the evaluation screen from its write button, and from there opens
 * the album picker. A local BackendServer on the port of the server_url resource answers the
 * network calls. TestMediaProvider, registered under the "media" authority with a new temp
 * directory, supplies the pictures the picker lists. The tests cover uploading and submitting, the
 * nine-picture limit with albums and cancel, and taking a camera photo.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

import cn.ralrotra.client2955519.view.WeShopEvaluationView;
import server.BackendServer;
import unnamed.ActionItem;
import unnamed.EvaluationItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class EvaluationTest {

	private BackendServer server;

	/**
	 * Clears the user name and marks the user logged in before any page opens.
	 * TestMediaProvider.rows is reached through the class, so it is cleared here; otherwise
	 * pictures from an earlier test would show up in the picker.
	 */
	@Before
	public void startServer() throws Exception {
		MyApplication.weShopUserName = null;
		MyApplication.isLoggedIn = true;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
		TestMediaProvider.rows.clear();
		TestMediaProvider.dir = Files.createTempDirectory("media").toFile();
		Robolectric.setupContentProvider(TestMediaProvider.class, "media");
		// a picture file that is gone does not decode
		ShadowBitmapFactory.setAllowInvalidImageData(false);
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/**
	 * Builds and sets up the activity the given page started last. It only peeks, so that intent
	 * stays queued on the page's shadow.
	 */
	private static BaseActivity next(BaseActivity from) {
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(from).peekNextStartedActivity()).setup().get();
	}

	/**
	 * The main looper is idled first so that pending posts, such as adapter refreshes, reach the
	 * grid before the child at index is read. In the picker grid, index 0 is the camera cell and
	 * pictures start at 1.
	 */
	private static View cell(BaseActivity page, int id, int index) {
		shadowOf(Looper.getMainLooper()).idle();
		return ((GridView) page.findViewById(id)).getChildAt(index);
	}

	/** the reviews' "write a review" -> the evaluation; the add area -> the album picker */
	private static BaseActivity[] openPicker() throws Exception {
		BaseActivity reviews = CommentListTest.openComments(4, R.id.wsd_reviews);
		reviews.findViewById(R.id.wscl_write).performClick();
		BaseActivity evaluation = next(reviews);
		evaluation.findViewById(R.id.wse_add_area).performClick();
		// The peek checks the request code without consuming the intent. The get that follows
		// takes the intent to build the picker, which is returned as the third entry after the
		// reviews page and the evaluation.
		assertEquals(60234, shadowOf(evaluation).peekNextStartedActivityForResult().requestCode);
		return new BaseActivity[] { reviews, evaluation, Robolectric.buildActivity(BaseActivity.class,
				shadowOf(evaluation).getNextStartedActivityForResult().intent).setup().get() };
	}

	@Test
	public void evaluationUploadsPicturesAndSubmitsAReview() throws Exception {
		// The two Camera pictures differ only in the second argument. The one added with false
		// later ends as the failed upload, so both the success path and the failure path run.
		TestMediaProvider.add("Camera", true);
		TestMediaProvider.add("Camera", false);
		long pools = MainTest.poolThreads();
		BaseActivity[] pages = openPicker();
		BaseActivity evaluation = pages[1];
		TextView input = evaluation.findViewById(R.id.wse_input);
		input.setText("很合身");
		// Three typed characters leave 137, so the counter counts down from 140.
		assertEquals("还可以输入 137 字", ((TextView) evaluation.findViewById(R.id.wse_remain)).getText().toString());

		BaseActivity picker = pages[2];
		cell(picker, R.id.wsa_grid, 1).findViewById(R.id.wsalbum_phototable_layout_photo).performClick();
		cell(picker, R.id.wsa_grid, 2).findViewById(R.id.wsalbum_phototable_layout_photo).performClick();
		picker.findViewById(R.id.wsa_confirm).performClick();
		// Passes the picker's result to the evaluation as if the picker had returned, using code
		// 50000 and the picker's result intent. The cancel test sees the same code, so it is the
		// SelectedPics extra that carries the picks.
		shadowOf(evaluation).receiveResult(picker.getIntent(), 50000, shadowOf(picker).getResultIntent());
		WeShopEvaluationView view = (WeShopEvaluationView) evaluation.contentLayout.getChildAt(0);
		EvaluationItem photo = WeShopEvaluationView.getAdapter(view).getEvaluationItem(0);
		EvaluationItem missing = WeShopEvaluationView.getAdapter(view).getEvaluationItem(1);
		// Each poll idles the main looper so that upload callbacks posted there can update the
		// items. The wait ends when the first item reaches 100 and the second carries status 1,
		// the failed state.
		MainTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idle();
			return photo.progress == 100 && missing.status == 1;
		});
		assertEquals(View.GONE, evaluation.findViewById(R.id.wse_add_area).getVisibility());
		assertEquals(pools, MainTest.poolThreads());
		// the picture whose file is gone failed: it shows its delete button and blocks the submit
		assertEquals(View.VISIBLE, cell(evaluation, R.id.wse_grid, 1).findViewById(R.id.delete_btn).getVisibility());
		evaluation.findViewById(R.id.wse_submit).performClick();
		assertEquals("请输入评价内容，或等图片上传完", ShadowToast.getTextOfLatestToast());

		// Once the failed picture is deleted, only the finished upload and the text remain. The
		// submit then goes through and finishes the page with result code 222 and a toast.
		cell(evaluation, R.id.wse_grid, 1).findViewById(R.id.delete_btn).performClick();
		evaluation.findViewById(R.id.wse_submit).performClick();
		MainTest.waitFor(() -> evaluation.isFinishing());
		assertEquals("评价已发表", ShadowToast.getTextOfLatestToast());
		assertEquals(222, shadowOf(evaluation).getResultCode());

		BaseActivity reviews = pages[0];
		// Delivering 222 back to the reviews page makes it reload, and the new review appears as
		// the first row with its picture grid showing.
		shadowOf(reviews).receiveResult(evaluation.getIntent(), 222, null);
		MainTest.waitFor(() -> "很合身".equals(CommentListTest.content(reviews, 0)));
		assertEquals(View.VISIBLE, CommentListTest.list(reviews).getChildAt(0).findViewById(R.id.pictureGrid).getVisibility());
	}

	@Test
	public void pickerPicksUpToNineRemovesAndCancels() throws Exception {
		for (int i = 0; i < 10; i++) {
			TestMediaProvider.add(i < 5 ? "Camera" : "Screenshots", true);
		}
		BaseActivity picker = openPicker()[2];
		// Taps grid cells 1 to 10, which is ten pictures against a limit of nine. The tenth tap is
		// refused, leaving 9/9 and cell 10 untagged.
		for (int i = 1; i <= 10; i++) {
			cell(picker, R.id.wsa_grid, i).findViewById(R.id.wsalbum_phototable_layout_photo).performClick();
		}
		TextView count = picker.findViewById(R.id.wsa_count);
		assertEquals("9/9", count.getText().toString());
		assertEquals(View.GONE, cell(picker, R.id.wsa_grid, 10).findViewById(R.id.wsalbum_phototable_layout_tag).getVisibility());
		// Removing the strip's first entry untags grid cell 9, the last pick, so the strip shows
		// that pick first.
		cell(picker, R.id.wsa_strip, 0).performClick();
		assertEquals("8/9", count.getText().toString());
		assertEquals(View.GONE, cell(picker, R.id.wsa_grid, 9).findViewById(R.id.wsalbum_phototable_layout_tag).getVisibility());

		// The albums button replaces the content with a list of 3 albums, and index 2 is Camera.
		// Camera's grid of 6 is the camera cell plus its 5 pictures. The count stays 8/9 because
		// it includes picks made in other albums.
		picker.findViewById(R.id.wsa_albums).performClick();
		assertEquals("全部图片", picker.titleView.getText().toString());
		android.widget.ListView albums = (android.widget.ListView) ((android.view.ViewGroup) picker.contentLayout.getChildAt(0)).getChildAt(0);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(3, albums.getAdapter().getCount());
		albums.getChildAt(2).performClick();
		// the Camera album (ids 5 to 1) keeps the picks 5, 4 and 3
		assertEquals("8/9", ((TextView) picker.findViewById(R.id.wsa_count)).getText().toString());
		assertEquals(6, ((GridView) picker.findViewById(R.id.wsa_grid)).getAdapter().getCount());
		assertEquals(View.VISIBLE, cell(picker, R.id.wsa_grid, 3).findViewById(R.id.wsalbum_phototable_layout_tag).getVisibility());
		assertEquals(View.GONE, cell(picker, R.id.wsa_grid, 4).findViewById(R.id.wsalbum_phototable_layout_tag).getVisibility());

		picker.findViewById(R.id.wsa_cancel).performClick();
		assertEquals(50000, shadowOf(picker).getResultCode());
		assertNull(shadowOf(picker).getResultIntent().getParcelableArrayListExtra("SelectedPics"));
	}

	@Test
	public void cameraPhotoGoesToTheStoreAndIsPicked() throws Exception {
		TestMediaProvider.add("Camera", true);
		ShadowEnvironment.setExternalStorageState(android.os.Environment.MEDIA_MOUNTED);
		BaseActivity picker = openPicker()[2];
		cell(picker, R.id.wsa_grid, 0).findViewById(R.id.wsalbum_phototable_layout_photo).performClick();
		Intent capture;
		// Drains the started-for-result queue until it reaches an intent with an action, skipping
		// any queued before it without one. The capture intent's EXTRA_OUTPUT names the file the
		// camera is to write.
		do {
			capture = shadowOf(picker).getNextStartedActivityForResult().intent;
		} while (capture.getAction() == null);
		assertEquals("android.media.action.IMAGE_CAPTURE", capture.getAction());
		File photo = new File(((Uri) capture.getParcelableExtra(android.provider.MediaStore.EXTRA_OUTPUT)).getPath());
		// a picture that is gone shows the error and ends the progress dialog
		photo.delete();
		shadowOf(picker).receiveResult(capture, android.app.Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		// Puts real image bytes at the output path by copying the first row's file, whose path
		// sits in column 2, so the second result can decode.
		Files.copy(new File((String) TestMediaProvider.rows.get(0)[2]).toPath(), photo.toPath(), java.nio.file.StandardCopyOption.REPLACE_EXISTING);
		// the store writes the new picture (id 2) through this stream
		shadowOf(picker.getContentResolver()).registerOutputStream(android.content.ContentUris.withAppendedId(
				android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 2), new java.io.FileOutputStream(new File(TestMediaProvider.dir, "2.jpg")));
		// The second result succeeds and the new picture is picked at once. The count shows 1/9,
		// the grid holds 3 cells (the camera cell and two pictures) with the new picture at cell
		// 1, and the picker stays open.
		shadowOf(picker).receiveResult(capture, android.app.Activity.RESULT_OK, null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("1/9", ((TextView) picker.findViewById(R.id.wsa_count)).getText().toString());
		assertEquals(3, ((GridView) picker.findViewById(R.id.wsa_grid)).getAdapter().getCount());
		assertTrue(cell(picker, R.id.wsa_grid, 1).findViewById(R.id.wsalbum_phototable_layout_tag).getVisibility() == View.VISIBLE);
		assertFalse(picker.isFinishing());
	}
}
