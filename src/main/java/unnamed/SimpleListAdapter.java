/*
 * Adds nothing to SimpleAdapter; each row's map values are bound, key by key in from, to the
 * matching view ids in to.
 */
package unnamed;

import android.content.Context;
import android.widget.SimpleAdapter;

import java.util.List;
import java.util.Map;

/**
 * 按键名把每行的值放入视图的列表适配器
 */
public final class SimpleListAdapter extends SimpleAdapter {

	public SimpleListAdapter(Context context, List<? extends Map<String, ?>> data, int resource, String[] from, int[] to) {
		super(context, data, resource, from, to);
	}
}
