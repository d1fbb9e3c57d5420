/*
 * A photo picker for one album. bind inflates the layout and builds the shake and pop animations.
 * It then reloads the album from the media store and marks photos that are already in the shared
 * selection list. Finally it wires the grid, the selected strip, the album, confirm and cancel
 * buttons and the activity-result listener to helper classes. The selection list ends with one
 * add-button entry, so counts are its size minus one. Helpers read and change the state through
 * static accessors, and setCurrentAlbum swaps the album and refreshes the grid.
 */
package cn.ralrotra.client2955519.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.CycleInterpolator;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.os.Handler;
import android.os.Looper;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.Album;
import unnamed.AlbumActivityResultListener;
import unnamed.AlbumAddCoverClickListener;
import unnamed.AlbumCancelClickListener;
import unnamed.AlbumConfirmClickListener;
import unnamed.AlbumPhotoAdapter;
import unnamed.EvaluationItem;
import unnamed.LoadingDialog;
import unnamed.SelectedPhotoAdapter;

/**
 * 相册中的照片（第一格拍照），最多选 9 张；下方为已选的图片，点击去掉；确定或取消以结果 50000 返回
 */
public class WeShopAlbumView extends LinearLayout {

	private BaseActivity activity;
	private Album currentAlbum;
	/** 选择的图片加最后一项（添加按钮） */
	private ArrayList selectedPics;
	/**
	 * Starts at selectedPics.size() - 1, which leaves out the add-button entry.
	 */
	private int selectedCount;
	private AlbumPhotoAdapter albumAdapter;
	private SelectedPhotoAdapter selectedAdapter;
	private TextView countText;
	private View limitHint;
	private Animation shakeAnimation;
	private Animation selectAnimation;
	private LoadingDialog progressDialog;
	/**
	 * Bound to the main looper whichever thread builds the view, unlike the no-argument handlers
	 * elsewhere.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private String cameraPath;

	public WeShopAlbumView(BaseActivity activity) {
		super(activity);
	}

	public void bind(BaseActivity activity, Album album, ArrayList selectedPics) {
		this.activity = activity;
		this.selectedPics = selectedPics;
		// Inflated into this view, so findViewById below looks up the layout's children.
		inflate(activity, R.layout.we_shop_album, this);
		progressDialog = LoadingDialog.create(activity);
		// Moves 10 pixels right and back; CycleInterpolator(5) repeats that five times within the
		// 500 ms.
		shakeAnimation = new TranslateAnimation(0, 10, 0, 0);
		shakeAnimation.setInterpolator(new CycleInterpolator(5));
		shakeAnimation.setDuration(500);
		// Grows from half size to full in 200 ms. With no pivot given, it scales from the view's
		// top-left corner.
		selectAnimation = new ScaleAnimation(0.5f, 1, 0.5f, 1);
		selectAnimation.setDuration(200);
		limitHint = findViewById(R.id.wsa_hint);
		countText = (TextView) findViewById(R.id.wsa_count);
		// With four entries (three photos and the add entry) this shows 3/9.
		countText.setText((selectedPics.size() - 1) + "/9");
		selectedCount = selectedPics.size() - 1;
		// Reloaded by key instead of reusing the passed album, so the grid reflects the media
		// store as it is now.
		currentAlbum = loadAlbum(this, album.key);
		// Marks are set before the adapters are created and attached.
		syncSelection(this, currentAlbum, selectedPics);
		albumAdapter = new AlbumPhotoAdapter(this);
		((GridView) findViewById(R.id.wsa_grid)).setAdapter(albumAdapter);
		selectedAdapter = new SelectedPhotoAdapter(this);
		((GridView) findViewById(R.id.wsa_strip)).setAdapter(selectedAdapter);
		findViewById(R.id.wsa_albums).setOnClickListener(new AlbumAddCoverClickListener(this));
		findViewById(R.id.wsa_confirm).setOnClickListener(new AlbumConfirmClickListener(this));
		findViewById(R.id.wsa_cancel).setOnClickListener(new AlbumCancelClickListener(this));
		// Replaces any earlier result listener on the activity.
		activity.activityResultListener = new AlbumActivityResultListener(this);
		// The title comes from the album passed in, not from the reloaded one.
		activity.setTitleText(album.name, null);
	}

	/** 重新读取相册（key 为 null 时全部图片） */
	public static Album loadAlbum(WeShopAlbumView v, String key) {
		// Queries the media store again on every call.
		for (Album album : WeShopAlbumCoverView.loadAlbums(v.activity)) {
			// A null key matches the all-pictures album, whose key is null.
			if (key == null ? album.key == null : key.equals(album.key)) {
				return album;
			}
		}
		// When no album matches, including when the media store cannot be read, this returns an
		// empty album with the all-pictures name and the requested key.
		return new Album(v.activity.getString(R.string.WeShopAlbum_All), key);
	}

	/** 相册中已选的照片打上选中标记 */
	public static void syncSelection(WeShopAlbumView v, Album album, ArrayList selectedPics) {
		// Starts at index 1, so index 0 keeps its current mark.
		for (int i = 1; i < album.photoIds.size(); i++) {
			boolean picked = false;
			for (Object item : selectedPics) {
				// A photo counts as picked when its ID, as a decimal string, equals an item's id.
				// Every entry in the list is cast to EvaluationItem, the add-button entry
				// included.
				picked |= String.valueOf(album.photoIds.get(i)).equals(((EvaluationItem) item).id);
			}
			album.selected.set(i, picked);
		}
	}

	public static byte[] readBytes(WeShopAlbumView v, InputStream in, int max) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		// The limit is checked before each read, so the result can exceed max by up to one
		// 8192-byte buffer. The loop also ends when read returns 0 or -1.
		for (int n; out.size() < max && (n = in.read(buffer)) > 0;) {
			out.write(buffer, 0, n);
		}
		// Closes the given stream when the loop ends, but an IOException from read skips the
		// close.
		in.close();
		return out.toByteArray();
	}

	/**
	 * Static accessors for helper classes; some fields have two getters that return the same
	 * value.
	 */
	public static BaseActivity accessActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static BaseActivity getHostActivity(WeShopAlbumView v) {
		return v.activity;
	}

	public static ArrayList accessSelectedPics(WeShopAlbumView v) {
		return v.selectedPics;
	}

	public static ArrayList getSelectedItems(WeShopAlbumView v) {
		return v.selectedPics;
	}

	public static Album accessCurrentAlbum(WeShopAlbumView v) {
		return v.currentAlbum;
	}

	public static Album getSelection(WeShopAlbumView v) {
		return v.currentAlbum;
	}

	public static void setCurrentAlbum(WeShopAlbumView v, Album album) {
		v.currentAlbum = album;
		// The grid adapter is notified so it redraws from the new album.
		v.albumAdapter.notifyDataSetChanged();
	}

	public static String getAlbumKey(WeShopAlbumView v) {
		return v.currentAlbum.key;
	}

	public static SelectedPhotoAdapter getSelectedAdapter(WeShopAlbumView v) {
		return v.selectedAdapter;
	}

	public static AlbumPhotoAdapter getAlbumAdapter(WeShopAlbumView v) {
		return v.albumAdapter;
	}

	public static TextView getCountText(WeShopAlbumView v) {
		return v.countText;
	}

	/**
	 * Only sets the field; the count text is not updated here.
	 */
	public static void setSelectedCount(WeShopAlbumView v, int count) {
		v.selectedCount = count;
	}

	public static View getHintView(WeShopAlbumView v) {
		return v.limitHint;
	}

	public static Animation getShakeAnimation(WeShopAlbumView v) {
		return v.shakeAnimation;
	}

	public static Animation getSelectAnimation(WeShopAlbumView v) {
		return v.selectAnimation;
	}

	public static LoadingDialog getProgressDialog(WeShopAlbumView v) {
		return v.progressDialog;
	}

	public static Handler getHandler(WeShopAlbumView v) {
		return v.handler;
	}

	public static void setCameraPath(WeShopAlbumView v, String path) {
		v.cameraPath = path;
	}

	public static String getCameraPath(WeShopAlbumView v) {
		return v.cameraPath;
	}
}
