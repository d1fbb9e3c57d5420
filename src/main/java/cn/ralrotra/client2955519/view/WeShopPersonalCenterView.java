/*
 * Shows the member check-in state and a list of center items from a HomePageResult. setup fills
 * the count and status texts and makes a status click start a worker-thread check-in task while
 * not yet checked in. It also rebuilds one TextView row per item, each of which opens through
 * PersonalCenterOpenListener. refresh fetches the page on a background thread and reruns setup on
 * the handler when the response succeeds. onWindowFocusChanged posts a refresh task once after
 * needsRefresh has been set.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import unnamed.ActionItem;
import unnamed.HomePageResult;
import unnamed.Logger;
import unnamed.PersonalCenterData;
import unnamed.PersonalCenterHideTask;
import unnamed.PersonalCenterItem;
import unnamed.PersonalCenterLoadTask;
import unnamed.PersonalCenterOpenListener;
import unnamed.PersonalCenterRefreshTask;

/**
 * 个人中心（OpenPageTask 打开，extra "HomePage"）：签到（会员动作）和各项目；打开过项目后回到本界面时重新加载
 */
public class WeShopPersonalCenterView extends LinearLayout {

	private BaseActivity activity;
	private Handler handler = new Handler();
	private ActionItem actionItem;
	private HomePageResult.MemberInfo memberInfo;
	private boolean needsRefresh;

	public WeShopPersonalCenterView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.weshop_personal_center, this);
	}

	public void setup(BaseActivity activity, ActionItem item, HomePageResult result) {
		this.activity = activity;
		actionItem = item;
		memberInfo = result.memberInfo;
		TextView status = getStatusText(this);
		// The count shows only after check-in, as the label, a space and the count. Otherwise the
		// text is empty.
		getCountText(this).setText(memberInfo.done ? activity.getString(R.string.pc_checkin_count) + " " + memberInfo.count : "");
		status.setText(memberInfo.done ? R.string.pc_checkin_done : R.string.pc_checkin);
		status.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Reads the memberInfo field at click time, so a later setup from refresh changes
				// what this check sees.
				if (!memberInfo.done) {
					new Thread(new PersonalCenterLoadTask(WeShopPersonalCenterView.this)).start();
				}
			}
		});
		LinearLayout items = (LinearLayout) findViewById(R.id.pc_items);
		// Cleared first, so a repeated setup from refresh does not duplicate rows.
		items.removeAllViews();
		for (int i = 0; i < result.items.size(); i++) {
			PersonalCenterItem centerItem = (PersonalCenterItem) result.items.get(i);
			TextView row = new TextView(activity);
			row.setText(centerItem.title);
			row.setPadding(10, 20, 10, 20);
			// Each row gets its own PersonalCenterData wrapping the activity and this view.
			row.setOnClickListener(new PersonalCenterOpenListener(new PersonalCenterData(activity, this), centerItem));
			items.addView(row);
		}
		// Posted rather than run directly, so it runs after the current UI work finishes.
		handler.post(new PersonalCenterHideTask(this));
	}

	/** 打开过项目后回到本界面时重新加载 */
	@Override
	public void onWindowFocusChanged(boolean hasWindowFocus) {
		super.onWindowFocusChanged(hasWindowFocus);
		if (hasWindowFocus && needsRefresh) {
			// Cleared before posting, so each setNeedsRefresh(true) gives at most one refresh on
			// regaining focus.
			needsRefresh = false;
			handler.post(new PersonalCenterRefreshTask(this));
		}
	}

	/**
	 * 重新取个人中心的页面
	 */
	public static void refresh(final WeShopPersonalCenterView v) {
		// Touches a view, so refresh must be called on the UI thread.
		getLoadingView(v).setVisibility(VISIBLE);
		new Thread(new Runnable() {
			public void run() {
				try {
					// Blocking request, run on the worker thread.
					final HomePageResult result = Logger.requestPage(v.activity, v.actionItem.actionParam, 1, 20);
					v.handler.post(new Runnable() {
						public void run() {
							// On an unsuccessful response the current content is left as it is.
							if (result.response.success) {
								v.setup(v.activity, v.actionItem, result);
							}
						}
					});
				} catch (Exception e) {
					// Failures are only printed, and the hide task below still runs.
					e.printStackTrace();
				}
				// Posted on both the success and the failure path.
				v.handler.post(new PersonalCenterHideTask(v));
			}
		}).start();
	}

	public static void setNeedsRefresh(WeShopPersonalCenterView v, boolean needsRefresh) {
		v.needsRefresh = needsRefresh;
	}

	public static BaseActivity getActivity(WeShopPersonalCenterView v) {
		return v.activity;
	}

	public static Handler getHandler(WeShopPersonalCenterView v) {
		return v.handler;
	}

	public static HomePageResult.MemberInfo getMemberInfo(WeShopPersonalCenterView v) {
		return v.memberInfo;
	}

	public static View getLoadingView(WeShopPersonalCenterView v) {
		return v.findViewById(R.id.pc_loading);
	}

	public static TextView getCountText(WeShopPersonalCenterView v) {
		return (TextView) v.findViewById(R.id.pc_count);
	}

	public static TextView getStatusText(WeShopPersonalCenterView v) {
		return (TextView) v.findViewById(R.id.pc_status);
	}
}
