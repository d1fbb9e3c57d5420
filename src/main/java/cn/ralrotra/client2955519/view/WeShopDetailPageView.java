/*
 * Builds a product detail screen from an ItemDetailResult that is already loaded. bind inflates
 * the layout and fills the gallery, title, spec chips, price, favourite, shop, link, share and
 * comment areas, attaching one listener object per control, and then starts WeShopDetailLoader.
 * Those listener and task objects receive this view and work through its static accessors, which
 * expose the widgets and the mutable selection, panel, reply and task state held in fields here. A
 * main-looper handler drives the gallery auto-scroll; it is first posted 3 s after bind and
 * removed on detach, together with the cancel step. The spec panel starts shifted down and
 * collapsed; movePanel shifts it, and panelCollapsed and animating record its state for the
 * listeners.
 */
package cn.ralrotra.client2955519.view;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.MyBorderTextView;
import cn.ralrotra.client2955519.component.MyRange;
import cn.ralrotra.client2955519.component.PicGallery;
import unnamed.ActionItem;
import unnamed.ActionLauncher;
import unnamed.AddToCartClickListener;
import unnamed.BuyNowClickListener;
import unnamed.CartCountTask;
import unnamed.CommentListAdapter;
import unnamed.CommentPostClickListener;
import unnamed.ConditionalLinkClickListener;
import unnamed.DetailCancelListener;
import unnamed.DetailTabZeroClickListener;
import unnamed.DetailTouchListener;
import unnamed.DialogDismissListener3;
import unnamed.FavButtonClickListener;
import unnamed.FavoriteAddTask;
import unnamed.FavoriteRemoveTask;
import unnamed.FilterThreeClickListener;
import unnamed.FirstGuardedClickListener;
import unnamed.FirstItemClickListener2;
import unnamed.HpUidFirstClickListener;
import unnamed.HpUidSecondClickListener;
import unnamed.ImageGridAdapter;
import unnamed.ImageUtils;
import unnamed.ItemDetailResult;
import unnamed.ItemShareClickListener;
import unnamed.LinkItem;
import unnamed.LoadingDialog;
import unnamed.LoginCheckTask;
import unnamed.PicturesClickListener;
import unnamed.PriceUpdateListener;
import unnamed.SecondItemClickListener;
import unnamed.ShareActionClickListener;
import unnamed.ShopIdClickListener;
import unnamed.ShopLinkClickListener;
import unnamed.ShowCartClickListener;
import unnamed.SkuResetListener;
import unnamed.SkuSelectListener;
import unnamed.ThirdItemClickListener;
import unnamed.WeShopAlbumItemClickListener;
import unnamed.WeShopDetailAutoScrollTask;
import unnamed.WeShopDetailExpandListener;
import unnamed.WeShopDetailFirstTabListener;
import unnamed.WeShopDetailLoader;
import unnamed.WeShopDetailPicAdapter;
import unnamed.WeShopDetailSecondTabListener;

/**
 * 商品详情：图库、规格与数量、加入购物车、立即购买、收藏、店铺与链接、分享和最新评论。
 * 规格面板收起时，加入购物车和立即购买先展开面板。
 */
public class WeShopDetailPageView extends FrameLayout implements View.OnClickListener {

	private BaseActivity activity;
	private ActionItem actionItem;
	private ItemDetailResult detail;
	/**
	 * Main-looper handler; autoScrollTask is posted on it in bind and removed from it on detach.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());
	private LoadingDialog loadingDialog;
	/**
	 * These task fields are filled only through the setters by other classes; of the three, bind
	 * creates only autoScrollTask.
	 */
	private CartCountTask cartCountTask;
	private LoginCheckTask loginCheckTask;
	private WeShopDetailAutoScrollTask autoScrollTask;

	private PicGallery gallery;
	/**
	 * Gallery scroll flags, written only through the static setters.
	 */
	private boolean scrollingBackward;
	private boolean userScrolled;

	private View infoPanel;
	private View arrowView;
	/**
	 * Boxed and starting TRUE, matching the downward offset the panel gets in bind.
	 */
	private Boolean panelCollapsed = Boolean.TRUE;
	private boolean animating;

	/**
	 * Filled by addChips; sizeViews is zero-length when the product has no multiple SKUs.
	 */
	private MyBorderTextView[] colorViews;
	private MyBorderTextView[] sizeViews;
	/**
	 * -1 means nothing has been chosen yet.
	 */
	private int selectedColor = -1;
	private int selectedSize = -1;
	private int selectedSkuId = -1;
	private TextView stockLabel;
	private TextView totalPriceLabel;
	/**
	 * Parsed from the price string in bind; setUnitPrice lets other classes replace it.
	 */
	private double unitPrice;
	private MyRange quantityPicker;
	private TextView cartCountView;

	private ImageView favIcon;
	private View picSection;
	private View picMore;
	private GridView picList;
	private WeShopDetailPicAdapter picAdapter;
	private TextView favoriteLabel;

	/**
	 * Parallel arrays: tabs[i] is the page shown when tabTitles[i] is active, and setTab relies on
	 * both having the same length.
	 */
	private View[] tabs;
	private TextView[] tabTitles;
	private EditText commentInput;
	/** 回复时输入框开头的 "@昵称:" */
	private String replyPrefix;
	/**
	 * Reply ids stored and read by other classes; nothing here interprets them.
	 */
	private long replyId;
	private long replyTarget;
	private ListView listView;
	private CommentListAdapter commentAdapter;
	private View loadingView;
	private View emptyView;
	private TextView emptyText;

	public WeShopDetailPageView(Context context) {
		super(context);
	}

	public void bind(BaseActivity activity, ActionItem actionItem, ItemDetailResult detail) {
		this.activity = activity;
		this.actionItem = actionItem;
		this.detail = detail;
		// Inflation must come before every findViewById below.
		inflate(activity, R.layout.we_shop_detail_page, this);
		loadingDialog = LoadingDialog.create(activity);

		gallery = (PicGallery) findViewById(R.id.wsd_gallery);
		gallery.setAdapter(new ImageGridAdapter(this, detail.data.pics));
		gallery.setOnItemClickListener(new WeShopAlbumItemClickListener(this));
		activity.contentLayout.setOndispatchTouchEvent(new DetailTouchListener(this));
		autoScrollTask = new WeShopDetailAutoScrollTask(this);
		// The first auto-scroll runs 3000 ms after bind; if it is still pending, removeCallbacks
		// in onDetachedFromWindow cancels it.
		handler.postDelayed(autoScrollTask, 3000);
		((TextView) findViewById(R.id.wsd_title)).setText(detail.info.title);

		infoPanel = findViewById(R.id.wsd_panel);
		// Starts 200 dp below its laid-out position, which is the collapsed state panelCollapsed =
		// TRUE describes.
		infoPanel.setTranslationY(ImageUtils.dpToPx(activity, 200));
		arrowView = findViewById(R.id.wsd_arrow);
		arrowView.setOnClickListener(new WeShopDetailExpandListener(this));
		stockLabel = (TextView) findViewById(R.id.wsd_stock);
		totalPriceLabel = (TextView) findViewById(R.id.wsd_total);
		quantityPicker = (MyRange) findViewById(R.id.wsd_quantity);
		quantityPicker.setOnChange(new PriceUpdateListener(this));
		// Colour chips always match the colour list; size chips are made only with multiple SKUs,
		// otherwise count 0 gives an empty array.
		colorViews = addChips((LinearLayout) findViewById(R.id.wsd_colors), detail.skuInfo.colors.size(), true);
		sizeViews = addChips((LinearLayout) findViewById(R.id.wsd_sizes),
				detail.skuInfo.hasMultiSku ? detail.skuInfo.sizes.size() : 0, false);
		// A price string that is not a number throws NumberFormatException here, ending bind
		// before the listeners below are attached.
		unitPrice = Double.parseDouble(detail.skuInfo.priceInfo.price);
		// Two decimals after the currency string; for example, price 12.5 shows as the currency
		// followed by 12.50.
		totalPriceLabel.setText(detail.skuInfo.priceInfo.currency + String.format("%.2f", unitPrice));
		findViewById(R.id.wsd_add_cart).setOnClickListener(new AddToCartClickListener(this));
		findViewById(R.id.wsd_buy).setOnClickListener(new BuyNowClickListener(this));
		cartCountView = (TextView) findViewById(R.id.wsd_cart_badge);
		findViewById(R.id.wsd_cart).setOnClickListener(new ShowCartClickListener(this));
		findViewById(R.id.wsd_orders).setOnClickListener(new FilterThreeClickListener(this));

		favIcon = (ImageView) findViewById(R.id.wsd_fav_icon);
		// The icon reads detail.info.favorited, while the label below and onClick read
		// detail.favorite.favorited; they are separate fields.
		favIcon.setImageResource(detail.info.favorited ? R.drawable.fav_on : R.drawable.fav_off);
		favIcon.setOnClickListener(new FavButtonClickListener(this));
		picSection = findViewById(R.id.wsd_pic_section);
		// The picture section is hidden when picList is empty.
		picSection.setVisibility(detail.info.picList.size() > 0 ? View.VISIBLE : View.GONE);
		picMore = findViewById(R.id.wsd_pic_more);
		// Shown only when favCount exceeds 6, so 7 shows it and 6 hides it; picList's size plays
		// no part.
		picMore.setVisibility(detail.info.favCount > 6 ? View.VISIBLE : View.GONE);
		picList = (GridView) findViewById(R.id.wsd_pic_list);
		picAdapter = new WeShopDetailPicAdapter(this, detail.info.picList);
		picList.setAdapter(picAdapter);
		favoriteLabel = (TextView) findViewById(R.id.wsd_fav_label);
		favoriteLabel.setText(detail.favorite.favorited ? R.string.favorite_product_cancel : R.string.favorite_product);
		// This view handles the label click in onClick, where it becomes the login-guarded
		// favourite toggle.
		favoriteLabel.setOnClickListener(this);

		((TextView) findViewById(R.id.wsd_shop)).setText(detail.shop.name);
		findViewById(R.id.wsd_shop).setOnClickListener(new ShopIdClickListener(this));
		findViewById(R.id.wsd_owner).setOnClickListener(new HpUidFirstClickListener(this));
		findViewById(R.id.wsd_contact_user).setOnClickListener(new HpUidSecondClickListener(this));
		findViewById(R.id.wsd_contact).setOnClickListener(new FirstGuardedClickListener(this));
		findViewById(R.id.wsd_shop_link).setOnClickListener(new ShopLinkClickListener(this));
		findViewById(R.id.wsd_link_more).setOnClickListener(new ConditionalLinkClickListener(this));
		findViewById(R.id.wsd_pictures).setOnClickListener(new PicturesClickListener(this));
		// Up to three links fill the fixed slots in order. For example, two links fill link1 and
		// link2 and hide link3; a fourth or later link is not shown.
		int[] links = { R.id.wsd_link1, R.id.wsd_link2, R.id.wsd_link3 };
		// Listener i serves slot i, so this array and links must stay in the same order.
		View.OnClickListener[] linkListeners = { new FirstItemClickListener2(this), new SecondItemClickListener(this),
				new ThirdItemClickListener(this) };
		for (int i = 0; i < links.length; i++) {
			TextView link = (TextView) findViewById(links[i]);
			if (i < detail.links.size()) {
				link.setText(((LinkItem) detail.links.get(i)).action.title);
				link.setOnClickListener(linkListeners[i]);
			} else {
				link.setVisibility(View.GONE);
			}
		}
		findViewById(R.id.wsd_share).setOnClickListener(new ItemShareClickListener(this));
		findViewById(R.id.wsd_share_action).setOnClickListener(new ShareActionClickListener(this));
		// The share action is visible only when the detail carries a shareAction.
		findViewById(R.id.wsd_share_action).setVisibility(detail.shareAction != null ? View.VISIBLE : View.GONE);

		tabs = new View[] { findViewById(R.id.wsd_tab0), findViewById(R.id.wsd_tab1), findViewById(R.id.wsd_tab2) };
		tabTitles = new TextView[] { (TextView) findViewById(R.id.wsd_tab_comments),
				(TextView) findViewById(R.id.wsd_tab_shop), (TextView) findViewById(R.id.wsd_tab_links) };
		tabTitles[0].setOnClickListener(new DetailTabZeroClickListener(this));
		tabTitles[1].setOnClickListener(new WeShopDetailFirstTabListener(this));
		tabTitles[2].setOnClickListener(new WeShopDetailSecondTabListener(this));
		commentInput = (EditText) findViewById(R.id.wsd_comment_input);
		findViewById(R.id.wsd_comment_send).setOnClickListener(new CommentPostClickListener(this));
		findViewById(R.id.wsd_comments_all).setOnClickListener(this);
		findViewById(R.id.wsd_reviews).setOnClickListener(this);
		listView = (ListView) findViewById(R.id.wsd_comment_list);
		loadingView = findViewById(R.id.wsd_comment_loading);
		emptyView = findViewById(R.id.wsd_comment_empty);
		emptyText = (TextView) findViewById(R.id.wsd_comment_empty_text);
		commentAdapter = new CommentListAdapter(this, detail.comments.items);
		listView.setAdapter(commentAdapter);
		// With no comments, the list is hidden and the empty view shows the empty-logs text.
		if (detail.comments.items.size() == 0) {
			listView.setVisibility(View.GONE);
			emptyView.setVisibility(View.VISIBLE);
			emptyText.setText(R.string.loading_empty_logs);
		}
		// Opens on the comments tab.
		setTab(0);

		// Loading starts only after every widget and field above exists.
		new WeShopDetailLoader(this, detail.params).onLoadRequested();
	}

	/**
	 * Creates count chips in row, labelled by index from the colour or size list, and returns them
	 * in order. Colour chips get a SkuSelectListener and size chips a SkuResetListener, each chip
	 * its own instance. A count of 0 adds nothing and returns an empty array.
	 */
	private MyBorderTextView[] addChips(LinearLayout row, int count, boolean colors) {
		MyBorderTextView[] chips = new MyBorderTextView[count];
		for (int i = 0; i < count; i++) {
			chips[i] = new MyBorderTextView(activity);
			chips[i].setText((String) (colors ? detail.skuInfo.colors : detail.skuInfo.sizes).get(i));
			// The cast gives the conditional expression the common listener type.
			chips[i].setOnClickListener(colors ? (View.OnClickListener) new SkuSelectListener(this) : new SkuResetListener(this));
			row.addView(chips[i]);
		}
		return chips;
	}

	/**
	 * 0 评论，1 店铺，2 链接
	 */
	public void setTab(int tab) {
		// Shows only the chosen page and gives its title the first colour, all others the second;
		// a tab outside 0 to 2 hides all three pages.
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setVisibility(i == tab ? View.VISIBLE : View.GONE);
			tabTitles[i].setTextColor(i == tab ? 0xFFC62828 : 0xFF424242);
		}
	}

	/**
	 * 收藏店铺的标签：已收藏时取消，否则按收藏动作收藏
	 */
	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.wsd_comments_all || v.getId() == R.id.wsd_reviews) {
			ActionItem comments = new ActionItem();
			// Reviews map to type 222 and Type=2, all comments to 221 and Type=1. For example,
			// itemId 88 from reviews gives "&SourceID=88&Type=2", the form WeShopCommentListView
			// expects.
			comments.type = v.getId() == R.id.wsd_reviews ? 222 : 221;
			// The clicked view must be a TextView; its text becomes the title.
			comments.title = ((TextView) v).getText().toString();
			comments.actionParam = "&SourceID=" + detail.info.itemId + "&Type=" + (comments.type - 220);
			ActionLauncher.launch(activity, comments, null);
		} else if (ImageUtils.checkLogin(activity)) {
			new Thread(detail.favorite.favorited ? (Runnable) new FavoriteRemoveTask(this) : new FavoriteAddTask(this)).start();
		}
	}

	/**
	 * 离开界面时停止自动滚动，取消未完成的任务
	 */
	@Override
	protected void onDetachedFromWindow() {
		// Stops a pending auto-scroll post before the cancel step and the framework detach.
		handler.removeCallbacks(autoScrollTask);
		new DetailCancelListener(this).onCancel();
		super.onDetachedFromWindow();
	}

	public static void showMessage(WeShopDetailPageView v, BaseActivity activity, String message) {
		// Builds and shows the dialog directly, so it must run on the UI thread; workers can post
		// through getHandler. v goes to the OK button's dismiss listener.
		new AlertDialog.Builder(activity).setMessage(message)
				.setPositiveButton(R.string.lbl_btn_ok, new DialogDismissListener3(v)).show();
	}

	public static BaseActivity getActivity(WeShopDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(WeShopDetailPageView v) {
		return v.actionItem;
	}

	public static ItemDetailResult getDetail(WeShopDetailPageView v) {
		return v.detail;
	}

	public static ItemDetailResult.GoodsInfo getGoodsInfo(WeShopDetailPageView v) {
		return v.detail.goodsInfo;
	}

	public static long getItemId(WeShopDetailPageView v) {
		return v.detail.info.itemId;
	}

	public static Handler getHandler(WeShopDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getLoadingDialog(WeShopDetailPageView v) {
		return v.loadingDialog;
	}

	public static void dismissFavProgress(WeShopDetailPageView v) {
		v.loadingDialog.dismiss();
	}

	public static TextView getCartCountView(WeShopDetailPageView v) {
		return v.cartCountView;
	}

	public static CartCountTask getCartCountTask(WeShopDetailPageView v) {
		return v.cartCountTask;
	}

	public static void setCartCountTask(WeShopDetailPageView v, CartCountTask task) {
		v.cartCountTask = task;
	}

	public static LoginCheckTask getLoginCheckTask(WeShopDetailPageView v) {
		return v.loginCheckTask;
	}

	public static void setLoginCheckTask(WeShopDetailPageView v, LoginCheckTask task) {
		v.loginCheckTask = task;
	}

	public static boolean isGalleryVisible(WeShopDetailPageView v) {
		// isShown is true only when the gallery and all its ancestors are visible and attached to
		// a window.
		return v.gallery.isShown();
	}

	public static PicGallery getGallery(WeShopDetailPageView v) {
		return v.gallery;
	}

	public static boolean isScrollingBackward(WeShopDetailPageView v) {
		return v.scrollingBackward;
	}

	public static void setScrollingBackward(WeShopDetailPageView v, boolean backward) {
		v.scrollingBackward = backward;
	}

	public static void setUserScrolled(WeShopDetailPageView v, boolean scrolled) {
		v.userScrolled = scrolled;
	}

	public static View getInfoPanel(WeShopDetailPageView v) {
		return v.infoPanel;
	}

	public static View getArrowView(WeShopDetailPageView v) {
		return v.arrowView;
	}

	/** 规格面板收起时为 true */
	public static Boolean isPanelCollapsed(WeShopDetailPageView v) {
		// Returned boxed; a null stored through the setter would throw when a caller unboxes it.
		return v.panelCollapsed;
	}

	public static void setPanelCollapsed(WeShopDetailPageView v, Boolean collapsed) {
		v.panelCollapsed = collapsed;
	}

	public static boolean isAnimating(WeShopDetailPageView v) {
		return v.animating;
	}

	public static void setAnimating(WeShopDetailPageView v, boolean animating) {
		v.animating = animating;
	}

	/** 面板上移 offset 像素（负数为下移） */
	public static void movePanel(WeShopDetailPageView v, int offset) {
		// Subtracts, so a positive offset moves the panel up; a translation of 600 px with offset
		// 50 becomes 550.
		v.infoPanel.setTranslationY(v.infoPanel.getTranslationY() - offset);
	}

	public static MyBorderTextView[] getColorViews(WeShopDetailPageView v) {
		return v.colorViews;
	}

	public static MyBorderTextView[] getSizeViews(WeShopDetailPageView v) {
		return v.sizeViews;
	}

	public static int getSelectedColor(WeShopDetailPageView v) {
		return v.selectedColor;
	}

	public static void setSelectedColor(WeShopDetailPageView v, int color) {
		v.selectedColor = color;
	}

	public static int getSelectedSize(WeShopDetailPageView v) {
		return v.selectedSize;
	}

	public static void setSelectedSize(WeShopDetailPageView v, int size) {
		v.selectedSize = size;
	}

	/**
	 * 按选中的颜色，只让有货品的尺码可选；选中的尺码不变
	 */
	public static void resetSizeSelection(WeShopDetailPageView v) {
		for (int i = 0; i < v.sizeViews.length; i++) {
			// SKUs are stored colour by colour: index = colour × size count + size. With 3 sizes
			// and colour 1, the loop checks skus[3] to skus[5]. A colour must be chosen, since -1
			// gives a negative index and an exception. With no size chips the loop does nothing.
			v.sizeViews[i].setEnabled(v.detail.skuInfo.skus[v.selectedColor * v.sizeViews.length + i] != null);
		}
	}

	public static int getSkuId(WeShopDetailPageView v) {
		return v.selectedSkuId;
	}

	public static void setSelectedSkuId(WeShopDetailPageView v, int skuId) {
		v.selectedSkuId = skuId;
	}

	public static TextView getStockLabel(WeShopDetailPageView v) {
		return v.stockLabel;
	}

	public static TextView getTotalPriceLabel(WeShopDetailPageView v) {
		return v.totalPriceLabel;
	}

	public static double getUnitPrice(WeShopDetailPageView v) {
		return v.unitPrice;
	}

	public static void setUnitPrice(WeShopDetailPageView v, double price) {
		v.unitPrice = price;
	}

	public static MyRange getQuantityPicker(WeShopDetailPageView v) {
		return v.quantityPicker;
	}

	public static ImageView getFavIcon(WeShopDetailPageView v) {
		return v.favIcon;
	}

	public static View getPicSection(WeShopDetailPageView v) {
		return v.picSection;
	}

	public static View getPicMore(WeShopDetailPageView v) {
		return v.picMore;
	}

	public static GridView getPicList(WeShopDetailPageView v) {
		return v.picList;
	}

	public static WeShopDetailPicAdapter getPicAdapter(WeShopDetailPageView v) {
		return v.picAdapter;
	}

	public static void setPicAdapter(WeShopDetailPageView v, WeShopDetailPicAdapter adapter) {
		v.picAdapter = adapter;
	}

	public static TextView getFavoriteLabel(WeShopDetailPageView v) {
		return v.favoriteLabel;
	}

	public static EditText getCommentInput(WeShopDetailPageView v) {
		return v.commentInput;
	}

	public static InputMethodManager getInputMethodManager(WeShopDetailPageView v) {
		// Looks the service up again on each call.
		return (InputMethodManager) v.activity.getSystemService(Context.INPUT_METHOD_SERVICE);
	}

	public static String getReplyPrefix(WeShopDetailPageView v) {
		return v.replyPrefix;
	}

	public static void setReplyPrefix(WeShopDetailPageView v, String prefix) {
		v.replyPrefix = prefix;
	}

	public static void setReplyTarget(WeShopDetailPageView v, long commentId) {
		v.replyTarget = commentId;
	}

	public static void setReplyId(WeShopDetailPageView v, long replyId) {
		v.replyId = replyId;
	}

	public static long getReplyId(WeShopDetailPageView v) {
		return v.replyId;
	}

	public static long getReplyTarget(WeShopDetailPageView v) {
		return v.replyTarget;
	}

	public static ListView getListView(WeShopDetailPageView v) {
		return v.listView;
	}

	public static CommentListAdapter getCommentAdapter(WeShopDetailPageView v) {
		return v.commentAdapter;
	}

	/** 第一条评论发表后的列表，不再显示没有评论 */
	public static void setCommentAdapter(WeShopDetailPageView v, CommentListAdapter adapter) {
		// Only stores the adapter and hides the empty view; it neither attaches the adapter to
		// listView nor changes listView's visibility.
		v.commentAdapter = adapter;
		v.emptyView.setVisibility(View.GONE);
	}

	public static View getLoadingView(WeShopDetailPageView v) {
		return v.loadingView;
	}

	public static View getEmptyView(WeShopDetailPageView v) {
		return v.emptyView;
	}

	public static TextView getEmptyText(WeShopDetailPageView v) {
		return v.emptyText;
	}
}
