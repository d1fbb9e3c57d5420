/*
 * Shake screen. Each shake request runs on its own thread through ShakeLoadTask and ends in
 * showResult. On a null result, showResult shows the overlay again. Otherwise it shows only the
 * text view for the result's layout type, with its title, inside the result panel. A sensor
 * controller, sound player and 300 ms fade-out animation are built here and offered to other code
 * through static getters. The controller is stopped when the view leaves its window.
 */
package cn.ralrotra.client2955519.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import unnamed.ActionItem;
import unnamed.CShakeHelper;
import unnamed.ShakeLoadTask;
import unnamed.ShakeResult;
import unnamed.ShakeSensorListener;
import unnamed.SoundPlayer;

/**
 * 摇一摇：摇动手机后请求结果，按结果的版式（11、12、18、19）显示；再摇时先隐藏上次的结果
 */
public class CShakeView extends FrameLayout {

	private ActionItem actionItem;
	private ShakeSensorListener controller;
	private SoundPlayer soundPlayer;
	/**
	 * Fades from fully opaque to transparent; the duration is set in the constructor, and the
	 * animation is not started in this class.
	 */
	private Animation hideAnimation = new AlphaAnimation(1.0F, 0.0F);
	private View overlayView;
	private View resultPanel;
	/**
	 * Index order is fixed: 0, 1, 2 and 3 hold the views for types 11, 12, 18 and 19, and the type
	 * getters depend on it.
	 */
	private TextView[] typeViews = new TextView[4];
	private int layoutType;
	/**
	 * True from startShake until showResult, which either outcome of a request reaches.
	 */
	private boolean busy;

	public CShakeView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.actionItem = actionItem;
		LayoutInflater.from(activity).inflate(R.layout.shake, this);
		overlayView = findViewById(R.id.shake_overlay);
		resultPanel = findViewById(R.id.shake_result);
		typeViews[0] = (TextView) findViewById(R.id.shake_type11);
		typeViews[1] = (TextView) findViewById(R.id.shake_type12);
		typeViews[2] = (TextView) findViewById(R.id.shake_type18);
		typeViews[3] = (TextView) findViewById(R.id.shake_type19);
		hideAnimation.setDuration(300);
		soundPlayer = new SoundPlayer(activity);
		controller = new ShakeSensorListener(this);
		// Called last, after every field above has been set.
		new CShakeHelper(this).shake();
	}

	@Override
	protected void onDetachedFromWindow() {
		// The controller is stopped before the view is detached from its window.
		controller.stop();
		super.onDetachedFromWindow();
	}

	public void startShake() {
		// Set before the thread starts, so it is already true while the request runs.
		busy = true;
		new Thread(new ShakeLoadTask(this)).start();
	}

	public void restartShake() {
		// The previous result is hidden before the new request starts.
		resultPanel.setVisibility(GONE);
		startShake();
	}

	/**
	 * 显示结果的版式；result 为 null 时请求失败，重新显示摇一摇的提示
	 */
	public static void showResult(CShakeView v, ShakeResult result) {
		// Cleared first, so a failed request also ends the busy state.
		v.busy = false;
		if (result == null) {
			v.overlayView.setVisibility(VISIBLE);
			return;
		}
		v.layoutType = result.type;
		// All four views are hidden before one is shown, so only one layout is ever visible.
		for (int i = 0; i < v.typeViews.length; i++) {
			v.typeViews[i].setVisibility(GONE);
		}
		// Any type other than 11, 12 or 18 uses the type-19 view; for example, type 20 shows
		// typeViews[3].
		TextView view = (TextView) (result.type == 11 ? getTypeElevenView(v) : result.type == 12 ? getTypeTwelveView(v)
				: result.type == 18 ? getTypeEighteenView(v) : getTypeNineteenView(v));
		view.setText(result.title);
		view.setVisibility(VISIBLE);
		v.resultPanel.setVisibility(VISIBLE);
	}

	public static ActionItem getActionItem(CShakeView v) {
		return v.actionItem;
	}

	public static ShakeSensorListener getController(CShakeView v) {
		return v.controller;
	}

	public static boolean isBusy(CShakeView v) {
		return v.busy;
	}

	public static View getResultPanel(CShakeView v) {
		return v.resultPanel;
	}

	public static View getOverlayView(CShakeView v) {
		return v.overlayView;
	}

	public static int getLayoutType(CShakeView v) {
		return v.layoutType;
	}

	public static View getTypeElevenView(CShakeView v) {
		return v.typeViews[0];
	}

	public static View getTypeTwelveView(CShakeView v) {
		return v.typeViews[1];
	}

	public static View getTypeEighteenView(CShakeView v) {
		return v.typeViews[2];
	}

	public static View getTypeNineteenView(CShakeView v) {
		return v.typeViews[3];
	}

	public static Animation getHideAnimation(CShakeView v) {
		return v.hideAnimation;
	}

	public static SoundPlayer getSoundPlayer(CShakeView v) {
		return v.soundPlayer;
	}
}
