package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

import cn.ralrotra.client2955519.BaseActivity;

/**
 * 列表适配器的基类：行由 createItemView 建立
 */
public abstract class BaseOrderAdapter extends BaseAdapter {

	public BaseOrderAdapter(BaseActivity activity, ImageLoader2 imageLoader, List items) {
	}

	public abstract View createItemView(int position, View convertView, ViewGroup parent);

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return createItemView(position, convertView, parent);
	}
}
