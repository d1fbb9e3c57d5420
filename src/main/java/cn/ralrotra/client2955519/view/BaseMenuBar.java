/*
 * A bottom bar that slides in and out over 300 ms and shows the menu items in a four-column grid.
 * show and hide act only when the bar is in the opposite state and not already animating. The
 * shown and animating flags change only through the static setters setShown and setAnimating,
 * never inside show or hide. The activity and image loader are handed out through the other static
 * getters.
 */
package cn.ralrotra.client2955519.view;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.GridView;
import android.widget.LinearLayout;

import java.util.ArrayList;

import cn.ralrotra.client2955519.BaseActivity;
import unnamed.ImageLoader2;
import unnamed.MenuBarHideAnimationListener;
import unnamed.MenuBarShowAnimationListener;
import unnamed.MenuItemAdapter;

/**
 * 界面底部的菜单栏（菜单键显示和隐藏）：首页、选项、刷新、退出和服务器给出的动作项目
 */
public class BaseMenuBar extends LinearLayout {

	private BaseActivity activity;
	private ImageLoader2 imageLoader;
	private boolean shown;
	private boolean animating;

	public BaseMenuBar(BaseActivity activity, ArrayList items) {
		super(activity);
		this.activity = activity;
		imageLoader = new ImageLoader2(activity);
		GridView grid = new GridView(activity);
		grid.setNumColumns(4);
		// The adapter also gets the text in the activity's title view, read once when the bar is
		// built.
		grid.setAdapter(new MenuItemAdapter(this, activity, items, activity.titleView.getText().toString()));
		addView(grid, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		setBackgroundColor(0xEE424242);
		// The bar starts hidden, which matches the false default of shown.
		setVisibility(View.GONE);
	}

	public void toggle() {
		// The direction depends only on shown. During an animation, whichever method is chosen
		// returns without acting.
		if (shown) {
			hide();
		} else {
			show();
		}
	}

	public void show() {
		if (!shown && !animating) {
			// Made visible first so the slide-in can be seen.
			setVisibility(View.VISIBLE);
			// The Y offset goes from one full bar height below its place, 1 of its own height, up
			// to 0.
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
			animation.setDuration(300);
			animation.setAnimationListener(new MenuBarShowAnimationListener(this));
			startAnimation(animation);
		}
	}

	public void hide() {
		if (shown && !animating) {
			// The Y offset goes from 0 down to one full bar height, moving the bar off its place.
			Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
					Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
			animation.setDuration(300);
			animation.setAnimationListener(new MenuBarHideAnimationListener(this));
			startAnimation(animation);
			setVisibility(View.GONE);
		}
	}

	public static ImageLoader2 getImageLoader(BaseMenuBar bar) {
		return bar.imageLoader;
	}

	public static BaseActivity getMenuListener(BaseMenuBar bar) {
		return bar.activity;
	}

	public static void setAnimating(BaseMenuBar bar, boolean animating) {
		bar.animating = animating;
	}

	public static void setShown(BaseMenuBar bar, boolean shown) {
		bar.shown = shown;
	}
}
