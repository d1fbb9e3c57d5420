/*
 * Reuses the module_row layout for text-only rows, hiding its image when a row is inflated.
 * getView fills the title and summary from the SecondaryListItem at each position.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.CListFullView;

import java.util.ArrayList;

/**
 * 栏目列表的文字行：标题和摘要
 */
public final class SecondaryListAdapter extends BaseAdapter {

	private Context context;
	/**
	 * Every element must be a SecondaryListItem, since getView casts it.
	 */
	ArrayList items;

	public SecondaryListAdapter(CListFullView view, Context context, ImageLoader2 loader, ArrayList items) {
		this.context = context;
		this.items = items;
	}

	@Override
	public int getCount() {
		return items.size();
	}

	@Override
	public Object getItem(int position) {
		return items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Returns the position as the id, so ids shift when items are added or removed.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.module_row, null);
			// The image is hidden only on first inflation; recycled rows stay hidden because
			// nothing here shows the image again.
			convertView.findViewById(R.id.module_row_image).setVisibility(View.GONE);
		}
		SecondaryListItem item = (SecondaryListItem) items.get(position);
		((TextView) convertView.findViewById(R.id.module_row_title)).setText(item.title);
		((TextView) convertView.findViewById(R.id.module_row_summary)).setText(item.summary);
		return convertView;
	}
}
