/*
 * Wraps one ListView whose rows come from the result's dynamics list; each setData call installs a
 * new adapter, so the list shows only the latest result.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ListView;

import cn.ralrotra.client2955519.BaseActivity;

import unnamed.FriendDynamicAdapter;
import unnamed.FriendDynamicResult;

/**
 * 好友动态：每条一行，有图片的一行显示图片，无图片的一行显示赞的数目
 */
public class WeShopFriendDynamicView extends FrameLayout {

	private ListView listView;

	public WeShopFriendDynamicView(Context context) {
		super(context);
		listView = new ListView(context);
		addView(listView);
	}

	public void setData(BaseActivity activity, FriendDynamicResult result) {
		listView.setAdapter(new FriendDynamicAdapter(this, activity, result.dynamics));
	}
}
