package cn.ralrotra.client2955519;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;
import cn.ralrotra.client2955519.view.ActionView;
import cn.ralrotra.client2955519.view.ContentShowView;
import cn.ralrotra.client2955519.view.InnerWebView;
import cn.ralrotra.client2955519.view.PersonDetailPageView;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ContentPageInfo;
import unnamed.ContentShowMenuHelper;
import unnamed.ImageLoader2;
import unnamed.InnerItem;
import unnamed.ItemDetailResult;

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
	public int screenWidth;
	/** 整幅图片的宽度 */
	public int imageWidth;
	private InnerItem innerItem;
	private View loadingView;
	/** 可滑动的布局：横向拖动是否交给它 */
	public LayoutRelative menuLayout;
	/** 界面的选项菜单（阅读界面） */
	public ContentShowMenuHelper menuHelper;
	/** 网页中选择上传文件的结果（请求 1）交给的界面 */
	private ValueCallback fileChooserTarget;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		setContentView(R.layout.base);
		titleView = (TextView) findViewById(R.id.base_title);
		contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		menuLayout = contentLayout;
		loadingView = findViewById(R.id.base_loading);
		imageLoader = new ImageLoader2(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), 2130837661);

		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (actionItem != null) {
			titleView.setText(actionItem.title);
		}
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		imageWidth = screenWidth;
		if (getIntent().hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detailView = new WeShopDetailPageView(this);
			detailView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			detailView.bind(this, actionItem, (ItemDetailResult) getIntent().getSerializableExtra("WeShopItemInfo"));
			contentLayout.addView(detailView);
		}
		if (actionItem != null && actionItem.type == 301) {
			ContentShowView view = new ContentShowView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			fileChooserTarget = view;
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 302) {
			InnerWebView view = new InnerWebView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			fileChooserTarget = view;
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 303) {
			ActionView view = new ActionView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 304) {
			WeiboDetailPageView view = new WeiboDetailPageView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 305) {
			PersonDetailPageView view = new PersonDetailPageView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			contentLayout.addView(view);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		if (menuHelper == null) {
			return super.onCreateOptionsMenu(menu);
		}
		menuHelper.applyMenu(menu);
		return true;
	}

	/**
	 * 阅读界面取回内容后以内容的标题为界面标题
	 */
	public void applyContentInfo(ContentPageInfo info) {
		titleView.setText(info.title);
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
		if (requestCode == 1 && fileChooserTarget != null) {
			fileChooserTarget.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
		}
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
	 * 设置标题栏的文字
	 */
	public void setTitleText(String title, ArrayList menuItems) {
		titleView.setText(title);
	}

	/**
	 * 标题栏中的加载进度
	 */
	public static void setLoading(BaseActivity a, boolean loading) {
		a.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}
}
