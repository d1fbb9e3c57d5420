/*
 * Base list adapter that holds the activity, the image loader and the backing list for subclasses.
 * getView only forwards to createItemView, so subclasses build or recycle rows there. Subclasses
 * still supply getCount, getItem and getItemId.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import cn.ralrotra.client2955519.BaseActivity;

import java.util.List;

/**
 * 列表适配器的基类：每行由 createItemView 建立
 */
public abstract class BaseOrderAdapter extends BaseAdapter {

	protected BaseActivity activity;
	protected ImageLoader2 imageLoader;
	protected List list;

	public BaseOrderAdapter(BaseActivity activity, ImageLoader2 imageLoader, List list) {
		this.activity = activity;
		this.imageLoader = imageLoader;
		this.list = list;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}

	protected abstract View createItemView(int position, View convertView, ViewGroup parent);
}
