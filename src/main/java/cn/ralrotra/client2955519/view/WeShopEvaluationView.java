/*
 * Lets the user write a review: text in an input with a remaining-count label, plus a grid of
 * chosen pictures whose last entry is a type-3 add item. bind sets activity and inflates, then
 * calls init, which resets the picture lists, loads album covers, wires the add-picture area, text
 * watcher and submit button, and installs a handler on the activity for picked pictures. Those
 * listener and handler classes then reach the view's state through its static accessors. canSubmit
 * gates submission on upload progress and on there being some content.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.database.Cursor;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.EvaluationItem;
import unnamed.WeShopEvaluationAdapter;
import unnamed.WeShopEvaluationPicClickListener;
import unnamed.WeShopEvaluationPicResultHandler;
import unnamed.WeShopEvaluationSubmitListener;
import unnamed.WeShopEvaluationTextWatcher;

/**
 * 评价（类型 223）：140 字以内的文字、最多 9 张图片（相册选择后上传），提交。
 * useApi 时以发表评论提交，否则以完成订单提交；动作参数为订单参数。
 */
public class WeShopEvaluationView extends RelativeLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	private final Handler handler = new Handler(Looper.getMainLooper());
	private WeShopEvaluationAdapter picAdapter;
	/** 选择的图片，最后一项为添加按钮 */
	private ArrayList<EvaluationItem> selectedPics;
	/**
	 * Album list loaded in init through WeShopAlbumCoverView.loadAlbums.
	 */
	private ArrayList coverInfos;
	/**
	 * Final, so init clears it instead of replacing it, while selectedPics is replaced with a new
	 * list.
	 */
	private final ArrayList uploadedPics = new ArrayList();
	private View addPicArea;
	private View inputLayout;
	private GridView picGrid;
	private EditText commentInput;
	private TextView remainText;

	public WeShopEvaluationView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem actionItem) {
		// activity must be set before init, which reads it to load albums and install the result
		// handler.
		this.activity = activity;
		inflate(activity, R.layout.we_shop_evaluation, this);
		init(this, actionItem);
	}

	public static void init(WeShopEvaluationView v, ActionItem actionItem) {
		v.actionItem = actionItem;
		// A new list holding only the add item, type 3.
		v.selectedPics = new ArrayList<EvaluationItem>();
		EvaluationItem add = new EvaluationItem();
		add.type = 3;
		v.selectedPics.add(add);
		v.uploadedPics.clear();
		v.coverInfos = WeShopAlbumCoverView.loadAlbums(v.activity);
		v.addPicArea = v.findViewById(R.id.wse_add_area);
		v.addPicArea.setVisibility(View.VISIBLE);
		v.addPicArea.setOnClickListener(new WeShopEvaluationPicClickListener(v));
		v.inputLayout = v.findViewById(R.id.wse_input_layout);
		v.picGrid = (GridView) v.findViewById(R.id.wse_grid);
		// The grid starts hidden and the add area shown, since no picture has been chosen yet.
		v.picGrid.setVisibility(View.GONE);
		v.commentInput = (EditText) v.findViewById(R.id.wse_input);
		v.remainText = (TextView) v.findViewById(R.id.wse_remain);
		v.commentInput.addTextChangedListener(new WeShopEvaluationTextWatcher(v));
		// Set after the watcher is added, so the watcher also runs for the initial empty text.
		v.commentInput.setText("");
		v.findViewById(R.id.wse_submit).setOnClickListener(new WeShopEvaluationSubmitListener(v, actionItem));
		// Replaces the activity's previous result listener, so picture-pick results come back to
		// this view.
		v.activity.activityResultListener = new WeShopEvaluationPicResultHandler(v);
	}

	public static ActionItem getActionItem(WeShopEvaluationView v) {
		return v.actionItem;
	}

	/** 有文字或图片，且图片都已上传 */
	public static boolean canSubmit(WeShopEvaluationView v) {
		// Only the type-3 add item is exempt. For example, pictures at 100 and 60 return false at
		// the second.
		for (EvaluationItem item : v.selectedPics) {
			if (item.type != 3 && item.progress != 100) {
				return false;
			}
		}
		// Text that is only whitespace counts as empty; without text, uploadedPics needs at least
		// one entry.
		return v.commentInput.getText().toString().trim().length() > 0 || v.uploadedPics.size() > 0;
	}

	/** 媒体库中照片 id 的文件路径 */
	public static String resolvePicPath(WeShopEvaluationView v, String id) {
		// Reads the DATA column of the row whose _ID equals id, passed as a bound selection
		// argument.
		Cursor cursor = v.activity.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Images.Media.DATA }, MediaStore.Images.Media._ID + "=?", new String[] { id }, null);
		// Null when the query gives no cursor or an empty one; a cursor that exists is closed
		// before returning.
		String path = cursor != null && cursor.moveToFirst() ? cursor.getString(0) : null;
		if (cursor != null) {
			cursor.close();
		}
		return path;
	}

	public static void showMessage(WeShopEvaluationView v, Context context, String message) {
		// Shown directly on the calling thread, unlike the comment list's posted version; other
		// threads can post through getUiHandler.
		Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
	}

	public static BaseActivity getActivity(WeShopEvaluationView v) {
		return v.activity;
	}

	public static Handler getUiHandler(WeShopEvaluationView v) {
		return v.handler;
	}

	/**
	 * Returns the same field as getPicAdapter.
	 */
	public static WeShopEvaluationAdapter getAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static WeShopEvaluationAdapter getPicAdapter(WeShopEvaluationView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopEvaluationView v, WeShopEvaluationAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static ArrayList<EvaluationItem> getSelectedPics(WeShopEvaluationView v) {
		return v.selectedPics;
	}

	public static void setSelectedPics(WeShopEvaluationView v, ArrayList<EvaluationItem> pics) {
		v.selectedPics = pics;
	}

	public static ArrayList getCoverInfos(WeShopEvaluationView v) {
		return v.coverInfos;
	}

	public static ArrayList getUploadedPics(WeShopEvaluationView v) {
		return v.uploadedPics;
	}

	public static View getAddPicArea(WeShopEvaluationView v) {
		return v.addPicArea;
	}

	public static View getInputLayout(WeShopEvaluationView v) {
		return v.inputLayout;
	}

	public static GridView getPicGrid(WeShopEvaluationView v) {
		return v.picGrid;
	}

	public static EditText getCommentInput(WeShopEvaluationView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopEvaluationView v) {
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static TextView getRemainTextView(WeShopEvaluationView v) {
		return v.remainText;
	}

	public static String getOrderParams(WeShopEvaluationView v) {
		return v.actionItem.actionParam;
	}
}
