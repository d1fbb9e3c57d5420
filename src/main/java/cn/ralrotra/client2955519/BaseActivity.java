/*
 * Builds most screens of the app on one layout. onCreate loads the base layout with its title bar,
 * content layout and loading indicator, and reads the "ActionItem" and "InnerItem" extras. It then
 * runs a fixed sequence of independent checks, each adding one content view chosen by an intent
 * extra key or by actionItem.type. A menu bar is added when MyApplication.menuItems has entries,
 * and grouped items also get a row of tab headers. Results from screens opened with request 60234
 * close, reload or return home, and subclasses call onCreate first and then replace the content.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.component.LayoutRelative;
import cn.ralrotra.client2955519.view.ActionView;
import cn.ralrotra.client2955519.view.BaseMenuBar;
import cn.ralrotra.client2955519.view.CListFullView;
import cn.ralrotra.client2955519.view.CListGridImgTxtView;
import cn.ralrotra.client2955519.view.CListMapView;
import cn.ralrotra.client2955519.view.CListView;
import cn.ralrotra.client2955519.view.CShakeView;
import cn.ralrotra.client2955519.view.CommodityDetailPageView;
import cn.ralrotra.client2955519.view.ContentShowView;
import cn.ralrotra.client2955519.view.InnerWebView;
import cn.ralrotra.client2955519.view.MListView;
import cn.ralrotra.client2955519.view.ModulePageView;
import cn.ralrotra.client2955519.view.PersonDetailPageView;
import cn.ralrotra.client2955519.view.WeShopAlbumView;
import cn.ralrotra.client2955519.view.WeShopCartView;
import cn.ralrotra.client2955519.view.WeShopOrderCartView;
import cn.ralrotra.client2955519.view.WeShopFinishView;
import cn.ralrotra.client2955519.view.WeShopOrderSubmitView;
import cn.ralrotra.client2955519.view.WeShopCommentListView;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;
import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;
import cn.ralrotra.client2955519.view.WeShopMessageLastListView;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressAddView;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressDetailView;
import cn.ralrotra.client2955519.view.WeShopReceiverAddressMgtView;
import cn.ralrotra.client2955519.view.WeShopSelectCityView;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;
import cn.ralrotra.client2955519.view.WeiboDetailPageView;
import cn.ralrotra.client2955519.view.WeShopLoginView;
import cn.ralrotra.client2955519.view.WeShopPersonalCenterView;
import cn.ralrotra.client2955519.view.WeShopUserInfoView;
import cn.ralrotra.client2955519.view.WeShopLogisticView;
import cn.ralrotra.client2955519.view.WeShopMyOrderView;
import cn.ralrotra.client2955519.view.WeShopOrderDetailPage;
import cn.ralrotra.client2955519.view.WeShopAroundDetailView;
import cn.ralrotra.client2955519.view.WeShopAroundView;
import cn.ralrotra.client2955519.view.WeShopFriendDynamicView;
import cn.ralrotra.client2955519.view.WeShopShopHomeView;

import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.ActivityHeaderView;
import unnamed.ActivityIndexClickListener;
import unnamed.ActivityResultListener;
import unnamed.ActivityTouchListener;
import unnamed.AddressBook;
import unnamed.Album;
import unnamed.ContentPageInfo;
import unnamed.ContentShowMenuHelper;
import unnamed.CouponListData;
import unnamed.HidePopupsTouchListener;
import unnamed.HomePageResult;
import unnamed.ImageLoader2;
import unnamed.InnerItem;
import unnamed.ItemDetailResult;
import unnamed.ItemFavListResult;
import unnamed.LastListItem;
import unnamed.Logger;
import unnamed.LogisticData;
import unnamed.MenuBarClickListener;
import unnamed.ModulePage;
import unnamed.OrderData;
import unnamed.OrderDetailData;
import unnamed.PageResult;
import unnamed.OrderSubmitData;
import unnamed.ReceiverInfo;
import unnamed.ResultCallback;
import unnamed.CityItem;
import unnamed.FriendDynamicResult;
import unnamed.ShopHomeResult;
import unnamed.ShopItem;
import unnamed.ShopList;
import unnamed.ShopCartData;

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
	/**
	 * Null when the intent has no "ActionItem" extra; every type check in onCreate tests it for
	 * null first.
	 */
	public ActionItem actionItem;
	/**
	 * Pixel size of the display, read once in onCreate.
	 */
	public int screenWidth;
	public int screenHeight;
	/** 整幅图片按此尺寸请求和显示：屏宽，高为宽的 3/4 */
	public int imageWidth;
	public int imageHeight;
	/** 可设为不接受触摸手势的布局，即内容布局 */
	public LayoutRelative touchLayout;
	/**
	 * Group context from the "InnerItem" extra, or null. onAction and result 2 pass it on
	 * unchanged, so the relaunched screen keeps its headers.
	 */
	private InnerItem innerItem;
	/**
	 * The "base_loading" view. setProgress casts it to ProgressBar, so the layout must declare it
	 * as one.
	 */
	private View loadingView;
	/** 可滑动的布局：横向拖动是否交给它 */
	public LayoutRelative menuLayout;
	/** 界面的选项菜单（阅读界面） */
	public ContentShowMenuHelper menuHelper;
	/** 网页中选择上传文件的结果（请求 1）交给的界面 */
	private ValueCallback fileChooserTarget;
	/**
	 * Null unless MyApplication.menuItems had entries at creation; every use checks for null.
	 */
	private BaseMenuBar menuBar;
	/** 组中本界面的项目的序号 */
	private int selectedIndex;
	/** 盖在内容上的视图，点击后隐藏（HideViewClickListener、HideViewRunnable） */
	public View overlayView;
	/** 本界面打开的界面的结果交给内容界面 */
	public ActivityResultListener activityResultListener;
	/** 关闭时设置交给上一界面的结果 */
	public ResultCallback resultCallback;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		MyApplication.instance.addActivity(this);
		// The layout must be set before the findViewById calls below, which would return null
		// without it.
		setContentView(R.layout.base);
		titleView = (TextView) findViewById(R.id.base_title);
		contentLayout = (LayoutRelative) findViewById(R.id.base_content);
		// Both start as the content layout and are public, so other code can point them at another
		// layout.
		menuLayout = contentLayout;
		loadingView = findViewById(R.id.base_loading);
		touchLayout = contentLayout;
		contentLayout.setOndispatchTouchEvent(new ActivityTouchListener(this));
		imageLoader = new ImageLoader2(this);
		defaultImage = BitmapFactory.decodeResource(getResources(), 2130837661);

		// getSerializableExtra returns null when the key is absent; the title keeps the layout's
		// text in that case.
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		innerItem = (InnerItem) getIntent().getSerializableExtra("InnerItem");
		if (actionItem != null) {
			titleView.setText(actionItem.title);
		}
		// The sizes are taken after the title is set but before any content view is built, so
		// views created below can read imageWidth and imageHeight. For example, a width of 1081
		// gives 1081 * 3 / 4 = 3243 / 4 = 810 in integer arithmetic.
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		screenHeight = getResources().getDisplayMetrics().heightPixels;
		imageWidth = screenWidth;
		imageHeight = imageWidth * 3 / 4;
		// None of the checks excludes another. An intent with both "ListInfo" and actionItem.type
		// 1104 gets both views; RelativeLayout draws the later one on top.
		if (getIntent().hasExtra("WeShopItemInfo")) {
			WeShopDetailPageView detailView = new WeShopDetailPageView(this);
			detailView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			detailView.bind(this, actionItem, (ItemDetailResult) getIntent().getSerializableExtra("WeShopItemInfo"));
			contentLayout.addView(detailView);
		}
		// Only the views for types 301, 302 and 10 become fileChooserTarget. Their types exclude
		// each other, so at most one of them is set.
		if (actionItem != null && actionItem.type == 301) {
			ContentShowView view = new ContentShowView(this, actionItem);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			fileChooserTarget = view;
			contentLayout.addView(view);
		}
		if (actionItem != null && (actionItem.type == 302 || actionItem.type == 10)) {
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
		// The bar goes into the content layout's parent, not into contentLayout. Subclasses that
		// call contentLayout.removeAllViews() therefore keep it.
		if (!MyApplication.menuItems.isEmpty()) {
			menuBar = new BaseMenuBar(this, MyApplication.menuItems);
			((ViewGroup) contentLayout.getParent()).addView(menuBar);
			titleView.setOnClickListener(new MenuBarClickListener(menuBar));
		}
		// This runs after the menu bar is appended, but the header row is inserted at child index
		// 1, so it sits before the bar.
		if (innerItem != null && innerItem.grouped) {
			addGroupHeaders();
		}
		if (getIntent().hasExtra("ModulePage")) {
			ModulePageView view = new ModulePageView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			view.bind(this, actionItem, (ModulePage) getIntent().getSerializableExtra("ModulePage"));
			contentLayout.addView(view);
		}
		if (getIntent().hasExtra("useCouponList")) {
			MListView view = new MListView(this);
			// -1 is RelativeLayout.LayoutParams.MATCH_PARENT, so these views fill the content area
			// like the ones above.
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
		// Types 211 and 213 share one view, which is given the whole intent to read its own
		// extras.
		if (actionItem != null && (actionItem.type == 211 || actionItem.type == 213)) {
			WeShopReceiverAddressAddView view = new WeShopReceiverAddressAddView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			view.setData(this, getIntent());
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 210) {
			WeShopReceiverAddressMgtView view = new WeShopReceiverAddressMgtView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			// The "ReceiverInfo" extra is cast to AddressBook here but to ReceiverInfo for type
			// 200004. The sender must put the matching class for each type, or the cast throws
			// ClassCastException.
			view.setData(this, (AddressBook) getIntent().getSerializableExtra("ReceiverInfo"));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 200004) {
			WeShopReceiverAddressDetailView view = new WeShopReceiverAddressDetailView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			view.setData(this, (ReceiverInfo) getIntent().getSerializableExtra("ReceiverInfo"));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 200005) {
			WeShopSelectCityView view = new WeShopSelectCityView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			view.setData(this, getIntent());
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
			// The album takes a Serializable cover and a Parcelable list of selected pictures.
			// Either is null if its extra is absent.
			albumView.bind(this, (Album) getIntent().getSerializableExtra("CoverInfo"),
					getIntent().getParcelableArrayListExtra("SelectedPics"));
			contentLayout.addView(albumView);
		}
		if (actionItem != null && actionItem.type == 290) {
			WeShopMessageLastListView lastListView = new WeShopMessageLastListView(this);
			lastListView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			lastListView.setup(this);
			contentLayout.addView(lastListView);
		}
		if (getIntent().hasExtra("LastListItem")) {
			WeShopMessageHistroyListView historyView = new WeShopMessageHistroyListView(this);
			historyView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			historyView.setup(this, (LastListItem) getIntent().getSerializableExtra("LastListItem"));
			contentLayout.addView(historyView);
		}
		if (actionItem != null && actionItem.type == 200001) {
			WeShopLoginView loginView = new WeShopLoginView(this);
			loginView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.WRAP_CONTENT));
			contentLayout.addView(loginView);
		}
		if (actionItem != null && actionItem.type == 200008) {
			WeShopUserInfoView userInfoView = new WeShopUserInfoView(this);
			userInfoView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			contentLayout.addView(userInfoView);
		}
		if (getIntent().hasExtra("HomePage")) {
			WeShopPersonalCenterView centerView = new WeShopPersonalCenterView(this);
			centerView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			centerView.setup(this, actionItem, (HomePageResult) getIntent().getSerializableExtra("HomePage"));
			contentLayout.addView(centerView);
		}
		if (getIntent().hasExtra("Order")) {
			WeShopMyOrderView orderView = new WeShopMyOrderView(this);
			orderView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			// The "hintStr" and "ActionParam" strings are null when the intent lacks them.
			orderView.setData(this, (OrderData) getIntent().getSerializableExtra("Order"),
					getIntent().getStringExtra("hintStr"), getIntent().getStringExtra("ActionParam"));
			contentLayout.addView(orderView);
		}
		if (getIntent().hasExtra("OrderDetailInfo")) {
			WeShopOrderDetailPage detailPage = new WeShopOrderDetailPage(this);
			detailPage.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			detailPage.setData(this, (OrderDetailData) getIntent().getSerializableExtra("OrderDetailInfo"));
			contentLayout.addView(detailPage);
		}
		if (getIntent().hasExtra("LogisticInfo")) {
			WeShopLogisticView logisticView = new WeShopLogisticView(this);
			logisticView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			logisticView.setData(this, (LogisticData) getIntent().getSerializableExtra("LogisticInfo"));
			contentLayout.addView(logisticView);
		}
		if (getIntent().hasExtra("ShopHomeIndex")) {
			WeShopShopHomeView view = new WeShopShopHomeView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			view.showShopHome(this, actionItem, (ShopHomeResult) getIntent().getSerializableExtra("ShopHomeIndex"));
			contentLayout.addView(view);
		}
		if (getIntent().hasExtra("ShopList")) {
			WeShopAroundView view = new WeShopAroundView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			// "DistrictList" is read next to "ShopList" without its own check; the unchecked cast
			// yields null if it is missing.
			view.setData(this, (ArrayList<CityItem>) getIntent().getSerializableExtra("DistrictList"), actionItem,
					(ShopList) getIntent().getSerializableExtra("ShopList"));
			contentLayout.addView(view);
		}
		if (getIntent().hasExtra("AroundShopDetail")) {
			WeShopAroundDetailView view = new WeShopAroundDetailView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			view.setData(this, (ShopItem) getIntent().getSerializableExtra("AroundShopDetail"));
			contentLayout.addView(view);
		}
		if (getIntent().hasExtra("FriendDynamicList")) {
			WeShopFriendDynamicView view = new WeShopFriendDynamicView(this);
			view.setLayoutParams(new RelativeLayout.LayoutParams(-1, -1));
			view.setData(this, (FriendDynamicResult) getIntent().getSerializableExtra("FriendDynamicList"));
			contentLayout.addView(view);
		}
		if (actionItem != null && actionItem.type == 200003) {
			WeShopFinishView finishView = new WeShopFinishView(this);
			finishView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			finishView.setData(this, getIntent());
			contentLayout.addView(finishView);
		}
		if (getIntent().hasExtra("WsOrderInfo")) {
			WeShopOrderSubmitView submitView = new WeShopOrderSubmitView(this);
			submitView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			submitView.setData(this, (OrderSubmitData) getIntent().getSerializableExtra("WsOrderInfo"));
			contentLayout.addView(submitView);
		}
		if (getIntent().hasExtra("ShopCartListInfo")) {
			WeShopCartView cartView = new WeShopCartView(this);
			cartView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			cartView.setData(this, (ShopCartData) getIntent().getSerializableExtra("ShopCartListInfo"));
			contentLayout.addView(cartView);
		}
		if (getIntent().hasExtra("CartID")) {
			WeShopOrderCartView orderCartView = new WeShopOrderCartView(this);
			orderCartView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
					RelativeLayout.LayoutParams.MATCH_PARENT));
			orderCartView.setData(this, getIntent().getStringExtra("CartID"));
			contentLayout.addView(orderCartView);
		}
	}

	@Override
	public void finish() {
		// The callback runs before super.finish(), so any result it sets with setResult is still
		// delivered to the caller.
		if (resultCallback != null) {
			resultCallback.finishWithResult();
		}
		super.finish();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// With no helper the default menu is used. Returning true after applyMenu makes the filled
		// menu show.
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
		// info must be non-null; its title replaces the one taken from the action item.
		titleView.setText(info.title);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Points the application at the most recently resumed BaseActivity.
		MyApplication.currentContext = this;
		// Paired with stopSession in onPause, so each visible period is one logging session.
		Logger.startSession(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		Logger.stopSession(this);
	}

	/**
	 * 动作项目组的各项显示为标题栏下的标签，本界面的项目带下划线，点击其它项打开它
	 */
	private void addGroupHeaders() {
		LinearLayout headers = new LinearLayout(this);
		// With no current item, the group's first item counts as current.
		ActionItem current = innerItem.current != null ? innerItem.current : (ActionItem) innerItem.group.items.get(0);
		for (int i = 0; i < innerItem.group.items.size(); i++) {
			ActionItem item = (ActionItem) innerItem.group.items.get(i);
			ActivityHeaderView header = new ActivityHeaderView(this, this);
			header.label.setText(item.title);
			// Items count as the same when both type and zid are equal. If several match,
			// selectedIndex ends on the last. If none match, it stays 0 and every divider is
			// hidden.
			if (item.type == current.type && item.zid == current.zid) {
				selectedIndex = i;
			} else {
				// INVISIBLE rather than GONE keeps the divider's space, so selected and unselected
				// headers stay the same height.
				header.dividerView.setVisibility(View.INVISIBLE);
			}
			header.setOnClickListener(new ActivityIndexClickListener(this, i));
			// Zero width with weight 1 splits the row evenly; four items each get a quarter of the
			// width.
			headers.addView(header, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
		}
		// The row is inserted at child index 1 of the content layout's parent, after its first
		// child.
		headers.setOnTouchListener(new HidePopupsTouchListener(this));
		((ViewGroup) contentLayout.getParent()).addView(headers, 1);
	}

	/**
	 * 选择组中的第 index 项：open 时打开它，代替本界面
	 */
	public void selectItem(int index, boolean open) {
		// Nothing happens when the current tab is tapped or when open is false. Otherwise the
		// chosen item is launched with a grouped InnerItem naming it as current, and this screen
		// finishes so the new one replaces it.
		if (index != selectedIndex && open) {
			ActionItem item = (ActionItem) innerItem.group.items.get(index);
			ActionLauncher.launch(this, item, new InnerItem(true, innerItem.group, item));
			finish();
		}
	}

	/**
	 * 触摸内容时收起弹出的菜单栏
	 */
	public void onViewTouched() {
		hidePopups();
	}

	public void hidePopups() {
		if (menuBar != null) {
			menuBar.hide();
		}
	}

	/**
	 * 菜单键显示或隐藏菜单栏
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The key is consumed only when a menu bar exists; otherwise the default handling runs.
		if (keyCode == KeyEvent.KEYCODE_MENU && menuBar != null) {
			menuBar.toggle();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * 菜单栏的刷新：重新打开本界面
	 */
	public void onAction() {
		// Restarts the screen with the same action item and group context, so onCreate rebuilds
		// the content from scratch.
		finish();
		ActionLauncher.launch(this, actionItem, innerItem);
	}

	/**
	 * 请求 60234 打开的界面的结果：1 关闭，2 重新加载，6 让上一界面重新加载，7 回到首页，8 回到首页并重新加载
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The listener gets every result, whatever the request code, before the checks below.
		if (activityResultListener != null) {
			activityResultListener.onActivityResult(requestCode, resultCode, data);
		}
		if (requestCode == 1 && fileChooserTarget != null) {
			// A cancelled pick or missing data passes null, so the target is answered in every
			// case, not only on success.
			fileChooserTarget.onReceiveValue(data == null || resultCode != RESULT_OK ? null : data.getData());
		}
		// The result codes below apply only to request 60234; all other requests stop here.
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
			// Result 2 passes up one level. If the previous screen opened this one with request
			// 60234, it reloads itself in case 2.
			setResult(2);
			finish();
			break;
		case 7:
		case 8:
			// CLEAR_TOP with SINGLE_TOP finishes the activities above an existing main and hands
			// this intent to that instance instead of starting a new one. This screen is not
			// finished explicitly.
			Intent intent = new Intent(this, main.class);
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
			// Only 8 adds the "RELOAD" flag; 7 returns home without it.
			if (resultCode == 8) {
				intent.putExtra("RELOAD", true);
			}
			startActivity(intent);
			break;
		}
	}

	/**
	 * 设置标题栏的文字；标题为 null 时不显示标题栏
	 */
	public void setTitleText(String title, ArrayList menuItems) {
		((View) titleView.getParent()).setVisibility(title == null ? View.GONE : View.VISIBLE);
		// A null title hides the title bar's container and leaves the old text in place.
		if (title != null) {
			titleView.setText(title);
		}
	}

	/**
	 * 标题栏中的加载进度
	 */
	public static void setLoading(BaseActivity a, boolean loading) {
		// Shows the indicator while loading and uses GONE afterwards, so it takes no space in the
		// title bar.
		a.loadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
	}

	/**
	 * 标题栏中的加载进度（ProgressTask 分步更新）
	 */
	public static void setProgress(BaseActivity a, int progress) {
		((ProgressBar) a.loadingView).setProgress(progress);
	}

	/**
	 * 显示内容页的结果：页面有标题时作为界面的标题
	 */
	public void showResult(PageResult result) {
		// A null result is ignored, and an empty title keeps the current one. result.detail must
		// be non-null.
		if (result != null && !result.detail.title.equals("")) {
			titleView.setText(result.detail.title);
		}
	}

	/**
	 * 列表的附加信息：有标题时作为界面的标题
	 */
	public void applyExtras(ShopList.Extras extras) {
		// extras and its title must be non-null; an empty title keeps the current one.
		if (!extras.title.equals("")) {
			titleView.setText(extras.title);
		}
	}
}
