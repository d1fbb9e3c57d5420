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
import cn.ralrotra.client2955519.view.WeShopAlbumView;
import cn.ralrotra.client2955519.view.WeShopCommentListView;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityResultListener;
import unnamed.Album;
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
	/** 界面的视图接收打开的界面的结果 */
	public ActivityResultListener activityResultListener;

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
		if (actionItem != null && (actionItem.type == 221 || actionItem.type == 222)) {
			WeShopCommentListView commentListView = new WeShopCommentListView(this);
			commentListView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			commentListView.bind(this, actionItem);
			contentLayout.addView(commentListView);
		}
		if (actionItem != null && actionItem.type == 223) {
			WeShopEvaluationView evaluationView = new WeShopEvaluationView(this);
			evaluationView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			evaluationView.bind(this, actionItem);
			contentLayout.addView(evaluationView);
		}
		if (actionItem != null && actionItem.type == 200007) {
			WeShopAlbumView albumView = new WeShopAlbumView(this);
			albumView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			albumView.bind(this, (Album) getIntent().getSerializableExtra("CoverInfo"),
					getIntent().getParcelableArrayListExtra("SelectedPics"));
			contentLayout.addView(albumView);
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
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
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
