package cn.ralrotra.client2955519;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.CListFullView;
import cn.ralrotra.client2955519.view.CListGridImgTxtView;
import cn.ralrotra.client2955519.view.CListMapView;
import cn.ralrotra.client2955519.view.CListView;
import cn.ralrotra.client2955519.view.CShakeView;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;
import cn.ralrotra.client2955519.view.MListView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.CouponListData;
import unnamed.ImageLoader2;
import unnamed.InnerItem;
import unnamed.ItemFavListResult;
import unnamed.PageResult;

import java.util.ArrayList;

/**
 * 各功能界面的基类：标题栏和内容布局；界面按 intent 的 "ActionItem" 及数据 extra 建立
 */
public class BaseActivity extends Activity {

	public TextView titleView;
	public LayoutRelative contentLayout;
	public ImageLoader2 imageLoader;
	/** 图片加载完成前显示的默认图片 */
	public Bitmap defaultImage;
	public ActionItem actionItem;
	private InnerItem innerItem;
	/** 屏幕宽度（像素） */
	public int screenWidth;
	/** 相册中图片的大小 */
	public int imageWidth;
	public int imageHeight;
	/** 可关闭触摸处理的布局 */
	public LayoutRelative touchLayout;
	private View loadingView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		titleView = (TextView) findViewById(R.id.base_title);
		contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		loadingView = findViewById(R.id.base_loading);
		imageLoader = new ImageLoader2(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), 2130837661);
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageWidth = screenWidth;
		imageHeight = getResources().getDisplayMetrics().heightPixels;
		touchLayout = contentLayout;

		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (actionItem != null) {
			titleView.setText(actionItem.title);
		}
		if (getIntent().hasExtra("useCouponList")) {
			MListView view = new MListView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			view.setData(this, actionItem, (CouponListData) getIntent().getSerializableExtra("useCouponList"));
			contentLayout.addView(view);
		}
		if (getIntent().hasExtra("ListInfo")) {
			CListView view = new CListView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			view.setup(this, actionItem, (ItemFavListResult) getIntent().getSerializableExtra("ListInfo"));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 1104) {
			CListGridImgTxtView view = new CListGridImgTxtView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 1105) {
			CListMapView view = new CListMapView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 1107) {
			CShakeView view = new CShakeView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 1108) {
			CommodityDetailPageView view = new CommodityDetailPageView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 1103) {
			CListFullView view = new CListFullView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			contentLayout.addView(view);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MyApplication.currentContext = this;
	}

	/**
	 * 请求 60234 打开的界面的结果：1 关闭，2 重新加载，6 让上一界面重新加载，7 回到首页，8 回到首页并重新加载
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode != 60234) {
			return;
		}
		switch (resultCode) {
		case 1:
			finish();
			break;
		case 2:
			finish();
			ActionLauncher.launch(this, actionItem, innerItem);
			break;
		case 6:
			setResult(2);
			finish();
			break;
		case 7:
		case 8:
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			if (resultCode == 8) {
				intent.putExtra("RELOAD", true);
			}
			startActivity(intent);
			break;
		}
	}

	/**
	 * 标题栏中的加载进度
	 */
	public static void setLoading(BaseActivity a, boolean loading) {
		a.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * 标题栏：标题为 null 时不显示标题栏
	 */
	public void setTitleBar(String title, ArrayList items) {
		((View) titleView.getParent()).setVisibility(title == null ? View.GONE : View.VISIBLE);
		if (title != null) {
			titleView.setText(title);
		}
	}

	/**
	 * 显示内容页的结果：页面有标题时作为界面的标题
	 */
	public void showResult(PageResult result) {
		if (result != null && !result.detail.title.equals("")) {
			titleView.setText(result.detail.title);
		}
	}
}
