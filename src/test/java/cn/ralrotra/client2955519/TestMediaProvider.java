/*
 * Serves a picture store from the static rows list, each row holding a one-based id, an album name
 * and a file path under the static dir. add appends a row and writes an 8 by 8 PNG or leaves it
 * absent, and insert appends a Camera row. query returns rows newest first, mapped onto the
 * requested columns, and openFile opens a row's file by the id at the end of the uri. dir must be
 * set before add or insert runs, and every instance shares rows.
 */
package cn.ralrotra.client2955519;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** the device's picture store for the tests: rows of id, album and file */
public class TestMediaProvider extends ContentProvider {

	/**
	 * A row's id is its list position plus one, which openFile relies on; rows stay until a caller
	 * clears the list.
	 */
	static final List<Object[]> rows = new ArrayList<>();
	static File dir;

	/** a picture in album; withFile false leaves its file missing */
	static void add(String album, boolean withFile) throws IOException {
		// rows.size() + 1 is added before the string joins, so it is both the next id and the file
		// name: with two rows already, the file is 3.png.
		File file = new File(dir, rows.size() + 1 + ".png");
		if (withFile) {
			try (FileOutputStream out = new FileOutputStream(file)) {
				Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
			}
		}
		rows.add(new Object[] { rows.size() + 1, album, file.getAbsolutePath() });
	}

	@Override
	public boolean onCreate() {
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
		MatrixCursor cursor = new MatrixCursor(projection);
		// Walking backwards lists the newest row first; when args is non-null, only the row whose
		// id equals args[0] is kept.
		for (int i = rows.size() - 1; i >= 0; i--) {
			Object[] row = rows.get(i);
			if (args == null || args[0].equals(String.valueOf(row[0]))) {
				Object[] values = new Object[projection.length];
				for (int c = 0; c < projection.length; c++) {
					// Any column other than _ID and BUCKET_DISPLAY_NAME gets the file path.
					values[c] = row[projection[c].equals(MediaStore.Images.Media._ID) ? 0
							: projection[c].equals(MediaStore.Images.Media.BUCKET_DISPLAY_NAME) ? 1 : 2];
				}
				cursor.addRow(values);
			}
		}
		return cursor;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		// The new row's path ends in .jpg and no file is written for it.
		rows.add(new Object[] { rows.size() + 1, "Camera", new File(dir, rows.size() + 1 + ".jpg").getAbsolutePath() });
		// The returned uri ends in the new row's id, which equals rows.size() after the add.
		return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, rows.size());
	}

	@Override
	public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
		// An id of n reads list index n - 1; an id outside 1 to rows.size() throws
		// IndexOutOfBoundsException before any file is opened.
		File file = new File((String) rows.get((int) ContentUris.parseId(uri) - 1)[2]);
		return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] args) {
		return 1;
	}

	@Override
	public int delete(Uri uri, String selection, String[] args) {
		return 0;
	}

	/** the scan of a file the camera writes to */
	@Override
	public Bundle call(String method, String arg, Bundle extras) {
		// Whatever the method, the answer is a file uri for the path given in arg, stored under
		// Intent.EXTRA_STREAM.
		Bundle out = new Bundle();
		out.putParcelable(Intent.EXTRA_STREAM, Uri.fromFile(new File(arg)));
		return out;
	}

	@Override
	public String getType(Uri uri) {
		return "image/jpeg";
	}
}
