/*
 * Builds the member center panel from the weshop_userinfo layout, wires its order, address,
 * coupon, option, request and report entries to listener objects, takes over the activity's result
 * listener, and starts loading right away. refreshItems shows the loading view and starts two
 * threads, one for order counts and one that fetches user info. The user info outcome is posted
 * through handler, so views change only inside the posted runnable. dispatchTouchEvent keeps
 * pullTracker current on every event, and the static accessors let the listener and task objects,
 * each built with this view, read and change its fields and child views.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.component.RoundImageView;
import unnamed.ActionClickListener;
import unnamed.ActionResponse;
import unnamed.AvatarLoadTask;
import unnamed.ShopAvatarLoadTask;
import unnamed.CoverClickListener;
import unnamed.FirstFollowerClickListener;
import unnamed.FirstShopItemClickListener;
import unnamed.FooterClickListener;
import unnamed.HomePageClickListener;
import unnamed.ItemActionClickListener;
import unnamed.PersonalCenterItem;
import unnamed.SecondFollowerClickListener;
import unnamed.SecondShopItemClickListener;
import unnamed.ShopItem;
import unnamed.MoreFollowersClickListener;
import unnamed.ShopUserData;
import unnamed.SubtitleClickListener;
import unnamed.ThirdShopItemClickListener;
import unnamed.TitleClickListener;
import unnamed.FilterType3ClickListener;
import unnamed.FilterType4ClickListener;
import unnamed.FilterType5ClickListener;
import unnamed.FilterType8ClickListener;
import unnamed.Logger;
import unnamed.OpenOptionListClickListener;
import unnamed.ReportClickListener;
import unnamed.SubmitRequestClickListener;
import unnamed.OrderCountTask;
import unnamed.OrderFilterClickListener;
import unnamed.PanelTouchListener;
import unnamed.UserInfoResult;
import unnamed.UserInfoResultHandler;

/**
 * 会员中心（类型 200008）：头像和名称，各状态订单的数量（点击打开该状态的订单），用户的店铺页，收货地址、
 * 优惠券和选项；下拉顶部重新加载
 */
public class WeShopUserInfoView extends LinearLayout {

	private BaseActivity activity;
	private Handler handler = new Handler();
	/**
	 * Holds the last successful fetch and stays null until one succeeds. While it is null,
	 * setAvatarUrl does nothing and getHideAccount returns an empty string.
	 */
	private UserInfoResult userResult;
	/** 打开的界面的类型，返回时按它刷新 */
	private int actionType;
	/**
	 * There is one shared instance. It is overwritten on every touch event and handed out by
	 * getPullTracker, so readers see the distance for the gesture in progress.
	 */
	private PullTracker pullTracker = new PullTracker();
	/**
	 * Y of the latest ACTION_DOWN; later events in the same gesture measure from it.
	 */
	private float downY;

	/** 下拉的距离：向下拉时为负 */
	public static final class PullTracker {
		public int offset;
	}

	public WeShopUserInfoView(BaseActivity activity) {
		super(activity);
		this.activity = activity;
		LayoutInflater.from(activity).inflate(R.layout.weshop_userinfo, this);
		// Touches on the panel go to PanelTouchListener, which is given this view rather than the
		// panel.
		findViewById(R.id.ui_panel).setOnTouchListener(new PanelTouchListener(this));
		findViewById(R.id.ui_order_pay).setOnClickListener(new FilterType3ClickListener(this));
		findViewById(R.id.ui_order_ship).setOnClickListener(new FilterType4ClickListener(this));
		findViewById(R.id.ui_order_receive).setOnClickListener(new FilterType5ClickListener(this));
		// The comment entry uses OrderFilterClickListener, while each of the other four order
		// entries has its own FilterType listener.
		findViewById(R.id.ui_order_comment).setOnClickListener(new OrderFilterClickListener(this));
		findViewById(R.id.ui_order_refund).setOnClickListener(new FilterType8ClickListener(this));
		// The numbers match cases in ActionLauncher.launch: 210 starts the address book task and
		// 270 opens MyCouponActivity.
		findViewById(R.id.ui_addresses).setOnClickListener(new ActionClickListener(this, 210));
		findViewById(R.id.ui_coupons).setOnClickListener(new ActionClickListener(this, 270));
		findViewById(R.id.ui_options).setOnClickListener(new OpenOptionListClickListener(this));
		findViewById(R.id.ui_request).setOnClickListener(new SubmitRequestClickListener(this));
		findViewById(R.id.ui_report).setOnClickListener(new ReportClickListener(this));
		// Assigning replaces whatever result listener the activity had, so results now go to the
		// handler built for this view.
		activity.activityResultListener = new UserInfoResultHandler(this);
		// Data loads from the constructor, before the view is attached or shown.
		refreshItems(this);
	}

	/** 记下下拉的距离，再交给各视图 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			downY = event.getY();
		}
		// The offset is downY minus the current Y. Pressed at 100 and dragged to 160 gives -60, so
		// a downward pull is negative, and the ACTION_DOWN event itself gives 0. Before any
		// ACTION_DOWN, downY is 0.
		pullTracker.offset = (int) (downY - event.getY());
		// The offset is recorded before children see the event, so their handlers read the value
		// for this same event.
		return super.dispatchTouchEvent(event);
	}

	/**
	 * 重新取用户信息和订单数量
	 */
	public static void refreshItems(final WeShopUserInfoView v) {
		// Nothing in this method hides the loading view again.
		getLoadingView(v).setVisibility(VISIBLE);
		// Order counts load on their own thread alongside the user info, so either may finish
		// first.
		new Thread(new OrderCountTask(v)).start();
		new Thread(new Runnable() {
			public void run() {
				try {
					// The fetch runs on the worker thread; only the posted runnable touches views.
					final UserInfoResult result = Logger.fetchUserInfo(v.activity);
					v.handler.post(new Runnable() {
						public void run() {
							// On failure, userResult and the shown info stay as they were and only
							// a toast appears.
							if (result.response.success) {
								v.userResult = result;
								getInfoContainer(v).setVisibility(VISIBLE);
								// The name shown is response.message.
								v.bindUserInfo(result.response, result.response.message);
								// This must follow the assignment of userResult above, because
								// setAvatarUrl returns without loading while userResult is null.
								setAvatarUrl(v, result.avatarUrl);
								// Without shop data, the shop section keeps its previous state.
								if (result.shopUser != null) {
									v.bindShopUser(result.shopUser);
								}
							} else {
								showError(v, v.activity, result.response.message);
							}
						}
					});
				} catch (Exception e) {
					// Failures in fetchUserInfo are only printed, with no toast.
					e.printStackTrace();
				}
			}
		}).start();
	}

	/**
	 * 用户的店铺页：头像打开用户的主页，标题、封面、页脚、关注的人（第 2、3 个）、商品（前 3 个）和店铺的第一项
	 */
	private void bindShopUser(ShopUserData data) {
		findViewById(R.id.ui_shop).setVisibility(VISIBLE);
		RoundImageView avatar = (RoundImageView) findViewById(R.id.ui_shop_avatar);
		avatar.setOnClickListener(new HomePageClickListener(this, data));
		// The load is posted rather than run, so the avatar loads after this binding returns.
		handler.post(new ShopAvatarLoadTask(this, data, avatar));
		bindLink(R.id.ui_shop_title, data.title.text, new TitleClickListener(this, data));
		// Null text keeps the label from the layout and only sets the listener.
		bindLink(R.id.ui_shop_subtitle, null, new SubtitleClickListener(this, data));
		bindLink(R.id.ui_shop_cover, data.cover.text, new CoverClickListener(this, data));
		bindLink(R.id.ui_shop_footer, data.footer.text, new FooterClickListener(this, data));
		bindLink(R.id.ui_followers_more, null, new MoreFollowersClickListener(this, data));
		int[] followers = { R.id.ui_follower1, R.id.ui_follower2 };
		OnClickListener[] followerListeners = { new FirstFollowerClickListener(this, data), new SecondFollowerClickListener(this, data) };
		for (int i = 0; i < followers.length; i++) {
			// Follower slots start at list index 1. With 3 followers both slots show items 1 and
			// 2; with 2, only the first slot shows item 1; with 0 or 1, both are GONE.
			findViewById(followers[i]).setVisibility(data.followers.items.size() > i + 1 ? VISIBLE : GONE);
			if (data.followers.items.size() > i + 1) {
				bindLink(followers[i], ((ShopItem) data.followers.items.get(i + 1)).name, followerListeners[i]);
			}
		}
		int[] items = { R.id.ui_item1, R.id.ui_item2, R.id.ui_item3 };
		OnClickListener[] itemListeners = { new FirstShopItemClickListener(this, data), new SecondShopItemClickListener(this, data),
				new ThirdShopItemClickListener(this, data) };
		for (int i = 0; i < items.length; i++) {
			// Item slots start at index 0. With 2 items, the first two slots show items 0 and 1
			// and the third slot is GONE.
			findViewById(items[i]).setVisibility(data.shopItems.items.size() > i ? VISIBLE : GONE);
			if (data.shopItems.items.size() > i) {
				bindLink(items[i], ((ShopItem) data.shopItems.items.get(i)).name, itemListeners[i]);
			}
		}
		// Only the first shop entry is bound, and its view is hidden when the list is empty.
		findViewById(R.id.ui_shop_item).setVisibility(data.shop.items.isEmpty() ? GONE : VISIBLE);
		if (!data.shop.items.isEmpty()) {
			bindLink(R.id.ui_shop_item, ((PersonalCenterItem) data.shop.items.get(0)).title, new ItemActionClickListener(this, data));
		}
	}

	/**
	 * Text is set only when non-null, and in that case the view must be a TextView. The listener
	 * is set either way, replacing any earlier one.
	 */
	private void bindLink(int id, String text, OnClickListener listener) {
		if (text != null) {
			((TextView) findViewById(id)).setText(text);
		}
		findViewById(id).setOnClickListener(listener);
	}

	/** 显示用户的名称（回复的信息） */
	public void bindUserInfo(ActionResponse status, String name) {
		((TextView) findViewById(R.id.ui_name)).setText(name);
	}

	/**
	 * Writes the url into the current result and runs AvatarLoadTask directly on the calling
	 * thread instead of a new thread.
	 */
	public static void setAvatarUrl(WeShopUserInfoView v, String url) {
		if (v.userResult != null) {
			v.userResult.avatarUrl = url;
			new AvatarLoadTask(v).run();
		}
	}

	/** 下拉后松开：重新加载 */
	public static void startRefresh(WeShopUserInfoView v) {
		// The hint is hidden before reloading starts.
		getRefreshHintView(v).setVisibility(GONE);
		refreshItems(v);
	}

	/** 顶部随动画移动 offset */
	public static void offsetBy(WeShopUserInfoView v, int offset) {
		// The header's params must be LinearLayout.LayoutParams. The margin moves relative to its
		// current value, so calls add up: -50 with offset 20 becomes -30, and a second such call
		// makes it -10.
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getHeaderView(v).getLayoutParams();
		params.topMargin += offset;
		getHeaderView(v).setLayoutParams(params);
	}

	public static BaseActivity getActivity(WeShopUserInfoView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopUserInfoView v) {
		return v.handler;
	}

	public static int getActionType(WeShopUserInfoView v) {
		return v.actionType;
	}

	public static void setActionType(WeShopUserInfoView v, int type) {
		v.actionType = type;
	}

	public static UserInfoResult getUserResult(WeShopUserInfoView v) {
		return v.userResult;
	}

	public static void setUserResult(WeShopUserInfoView v, UserInfoResult result) {
		v.userResult = result;
	}

	public static String getHideAccount(WeShopUserInfoView v) {
		return v.userResult == null ? "" : v.userResult.hideAccount;
	}

	/**
	 * Posts the toast through handler, so this can be called from a worker thread. Called on the
	 * UI thread, the toast appears after the current work returns.
	 */
	public static void showError(final WeShopUserInfoView v, final Activity activity, final String message) {
		v.handler.post(new Runnable() {
			public void run() {
				Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
			}
		});
	}

	public static PullTracker getPullTracker(WeShopUserInfoView v) {
		return v.pullTracker;
	}

	/**
	 * Each child-view getter looks the view up by id on every call rather than caching it.
	 */
	public static ImageView getAvatarView(WeShopUserInfoView v) {
		return (ImageView) v.findViewById(R.id.ui_avatar);
	}

	public static View getInfoContainer(WeShopUserInfoView v) {
		return v.findViewById(R.id.ui_info);
	}

	public static View getLoadingView(WeShopUserInfoView v) {
		return v.findViewById(R.id.ui_loading);
	}

	public static View getRefreshHintView(WeShopUserInfoView v) {
		return v.findViewById(R.id.ui_refresh_hint);
	}

	public static View getHeaderView(WeShopUserInfoView v) {
		return v.findViewById(R.id.ui_header);
	}

	public static TextView getPayBadge(WeShopUserInfoView v) {
		return (TextView) v.findViewById(R.id.ui_badge_pay);
	}

	public static TextView getShipBadge(WeShopUserInfoView v) {
		return (TextView) v.findViewById(R.id.ui_badge_ship);
	}

	public static TextView getReceiveBadge(WeShopUserInfoView v) {
		return (TextView) v.findViewById(R.id.ui_badge_receive);
	}

	public static TextView getCommentBadge(WeShopUserInfoView v) {
		return (TextView) v.findViewById(R.id.ui_badge_comment);
	}

	public static TextView getRefundBadge(WeShopUserInfoView v) {
		return (TextView) v.findViewById(R.id.ui_badge_refund);
	}
}
