/*
 * View that inflates the clist layout and, once setup is called, fills its list with an adapter
 * built from result.items. When the result has no items, the list part is hidden and the empty
 * view is shown with the noLocationInfo text.
 */
package cn.ralrotra.client2955519.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import unnamed.ActionItem;
import unnamed.FavListAdapter;
import unnamed.ItemFavListResult;

/**
 * 收藏列表；没有收藏时显示空白提示
 */
public class CListView extends FrameLayout {

	private View listLayout;
	private View emptyView;
	private FavListAdapter itemAdapter;

	public CListView(Context context) {
		super(context);
		LayoutInflater.from(context).inflate(R.layout.clist, this);
		listLayout = findViewById(R.id.clist_list_layout);
		emptyView = findViewById(R.id.clist_empty);
	}

	public void setup(BaseActivity activity, ActionItem actionItem, ItemFavListResult result) {
		// The adapter is given this view as well as the activity and items.
		itemAdapter = new FavListAdapter(this, activity, result.items);
		((ListView) findViewById(R.id.clist_list)).setAdapter(itemAdapter);
		// Visibility is only changed in the empty case, so calling setup again with items does not
		// bring the list back.
		if (result.items.isEmpty()) {
			listLayout.setVisibility(GONE);
			emptyView.setVisibility(VISIBLE);
			((TextView) findViewById(R.id.TextView1)).setText(R.string.noLocationInfo);
		}
	}

	public static View getListLayout(CListView v) {
		return v.listLayout;
	}

	public static View getEmptyView(CListView v) {
		return v.emptyView;
	}

	public static FavListAdapter getItemAdapter(CListView v) {
		return v.itemAdapter;
	}
}
