/*
 * Product detail view that inflates commodity_detail and loads its content on a background thread
 * as soon as it is built. A successful load comes back through setUI, which posts BindContentTask
 * to this view's handler so the content is bound on the handler's thread. A refused load comes
 * back through showResponse, which offers the server's actions plus retry. The page result, the
 * four action items, the picture list and the image items start as null and are filled through
 * static setters. The static view getters look up children of the inflated layout by id on every
 * call.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ActionResponse;
import unnamed.BindContentTask;
import unnamed.ChooseItemClickListener;
import unnamed.LoadHtmlTask;
import unnamed.LoadingDialog;
import unnamed.PageContent;
import unnamed.PageResult;

/**
 * 商品详情：图片（点击打开相册）、文字、主要/第二/第三/链接动作、图片列表和分享；
 * 加载被拒绝时可选择服务器给出的动作或重试，出错时可重试或关闭
 */
public class CommodityDetailPageView extends FrameLayout {

	private BaseActivity activity;
	private ActionItem actionItem;
	/**
	 * Created with the view, so posted tasks run on the thread that built it.
	 */
	private Handler handler = new Handler();
	/**
	 * One dialog serves every load; loadPage shows it and showResponse dismisses it.
	 */
	private LoadingDialog progressDialog;
	/**
	 * The same task object is run by every thread loadPage starts.
	 */
	private LoadHtmlTask loadTask = new LoadHtmlTask(this);
	/**
	 * Never set true in this class, only through setLoading; setUI and showResponse clear it.
	 */
	private boolean loading;
	private PageResult pageResult;
	/**
	 * Each stays null until its setter is called after a load.
	 */
	private ActionItem mainAction, secondaryAction, tertiaryAction, linkAction;
	private String[] picList;
	private ArrayList imageItems;

	public CommodityDetailPageView(BaseActivity activity, ActionItem actionItem) {
		super(activity);
		this.activity = activity;
		this.actionItem = actionItem;
		LayoutInflater.from(activity).inflate(R.layout.commodity_detail, this);
		progressDialog = LoadingDialog.create(activity);
		// Loading starts only after the layout is inflated, since the results are bound into it.
		loadPage(this, activity);
	}

	/**
	 * 显示进度并在后台加载
	 */
	public static void loadPage(CommodityDetailPageView v, BaseActivity activity) {
		v.progressDialog.show();
		// Each call starts a new thread around the same task.
		new Thread(v.loadTask).start();
	}

	/**
	 * 加载完成（在后台线程）：结束加载，在界面线程填入内容
	 */
	public void setUI(Activity activity, PageContent content) {
		// The flag is cleared on the loading thread. The views are then filled through the
		// handler, because Android views may only be changed on the UI thread.
		loading = false;
		handler.post(new BindContentTask(this, content, activity));
	}

	/**
	 * 加载被拒绝：列出服务器给出的动作和“重试”供选择
	 */
	public void showResponse(BaseActivity activity, ActionResponse response) {
		// Unlike setUI this posts nothing, so it must be called on a thread that may show dialogs,
		// normally the UI thread.
		loading = false;
		progressDialog.dismiss();
		// One slot more than the action count holds the retry entry. For example, with 2 actions,
		// items[0] and items[1] are their titles and items[2] is retry.
		CharSequence[] items = new CharSequence[response.actions.size() + 1];
		for (int i = 0; i < response.actions.size(); i++) {
			// Each element is cast to ActionItem, so the list must hold only ActionItems.
			items[i] = ((ActionItem) response.actions.get(i)).title;
		}
		items[items.length - 1] = activity.getString(R.string.lbl_btn_retry);
		// The listener gets the response and this array, whose last index is the retry entry.
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(items, new ChooseItemClickListener(this, response, activity, items)).show();
	}

	public static BaseActivity getActivity(CommodityDetailPageView v) {
		return v.activity;
	}

	public static ActionItem getActionItem(CommodityDetailPageView v) {
		return v.actionItem;
	}

	public static Handler getHandler(CommodityDetailPageView v) {
		return v.handler;
	}

	public static LoadingDialog getProgressDialog(CommodityDetailPageView v) {
		return v.progressDialog;
	}

	public static Runnable getLoadTask(CommodityDetailPageView v) {
		return v.loadTask;
	}

	public static boolean isLoading(CommodityDetailPageView v) {
		return v.loading;
	}

	public static void setLoading(CommodityDetailPageView v, boolean loading) {
		v.loading = loading;
	}

	public static PageResult getPageResult(CommodityDetailPageView v) {
		return v.pageResult;
	}

	public static void setPageResult(CommodityDetailPageView v, PageResult result) {
		v.pageResult = result;
	}

	public static ActionItem getMainAction(CommodityDetailPageView v) {
		return v.mainAction;
	}

	public static void setMainAction(CommodityDetailPageView v, ActionItem action) {
		v.mainAction = action;
	}

	public static ActionItem getSecondaryAction(CommodityDetailPageView v) {
		return v.secondaryAction;
	}

	public static void setSecondaryAction(CommodityDetailPageView v, ActionItem action) {
		v.secondaryAction = action;
	}

	public static ActionItem getTertiaryAction(CommodityDetailPageView v) {
		return v.tertiaryAction;
	}

	public static void setTertiaryAction(CommodityDetailPageView v, ActionItem action) {
		v.tertiaryAction = action;
	}

	public static ActionItem getLinkAction(CommodityDetailPageView v) {
		return v.linkAction;
	}

	public static void setLinkAction(CommodityDetailPageView v, ActionItem action) {
		v.linkAction = action;
	}

	public static String[] getPicList(CommodityDetailPageView v) {
		return v.picList;
	}

	public static void setPicList(CommodityDetailPageView v, String[] picList) {
		v.picList = picList;
	}

	public static ArrayList getImageItems(CommodityDetailPageView v) {
		return v.imageItems;
	}

	public static void setImageItems(CommodityDetailPageView v, ArrayList items) {
		v.imageItems = items;
	}

	/**
	 * Like the getters below, this looks the child up by id on each call; findViewById returns
	 * null if the id is not in the layout, and a child of another type makes the cast throw.
	 */
	public static ImageView getMainImage(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commodity_image);
	}

	public static TextView getTitleView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_title);
	}

	public static TextView getSummaryView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_summary);
	}

	public static TextView getPriceView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_price);
	}

	public static TextView getOriginalPriceView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_original_price);
	}

	public static TextView getExtraView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_extra);
	}

	public static TextView getNoteView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_note);
	}

	public static TextView getRemarkView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_remark);
	}

	/**
	 * The view that shows the main action, and below it the text view inside it.
	 */
	public static View getActionButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_action);
	}

	public static TextView getActionButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_action_text);
	}

	/**
	 * The secondary-action view and its header, label and value text views.
	 */
	public static View getSecondaryLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_secondary);
	}

	public static TextView getSecondaryHeaderView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_secondary_header);
	}

	public static TextView getSecondaryLabelView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_secondary_label);
	}

	public static TextView getSecondaryValueView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_secondary_value);
	}

	/**
	 * The tertiary-action view and its text.
	 */
	public static View getTertiaryButton(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_tertiary);
	}

	public static TextView getTertiaryButtonText(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_tertiary_text);
	}

	/**
	 * The link section: its view, the view that takes clicks, its image, its icon and its title.
	 */
	public static View getLinkLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_link);
	}

	public static View getLinkClickView(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_link_click);
	}

	public static ImageView getLinkImage(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commodity_link_image);
	}

	public static ImageView getLinkIcon(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commodity_link_icon);
	}

	public static TextView getLinkTitleView(CommodityDetailPageView v) {
		return (TextView) v.findViewById(R.id.commodity_link_title);
	}

	/**
	 * The image list's section view and the ListView that shows the image items.
	 */
	public static View getImageListLayout(CommodityDetailPageView v) {
		return v.findViewById(R.id.commodity_image_list_layout);
	}

	public static ListView getImageListView(CommodityDetailPageView v) {
		return (ListView) v.findViewById(R.id.commodity_image_list);
	}

	public static ImageView getShareButton(CommodityDetailPageView v) {
		return (ImageView) v.findViewById(R.id.commodity_share);
	}
}
