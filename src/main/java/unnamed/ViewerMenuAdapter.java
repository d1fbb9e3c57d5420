/*
 * List adapter that shows ActionItem menu entries in the image viewer as rows with an icon and a
 * label. A ViewHolder stored as each row's tag lets recycled rows skip inflation. Only types 105
 * and 100 get content and a click action: 105 reloads the current source, 100 returns to the main
 * activity.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.ImageViewerActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

public final class ViewerMenuAdapter extends BaseAdapter
{
	/**
	 * Read by ReloadClickListener to find the current source id.
	 */
	final ImageViewerActivity activity;

	/**
	 * Read by MainNavigationListener to start the main activity.
	 */
	Context context;

	private LayoutInflater inflater;

	private ArrayList items;

	public ViewerMenuAdapter(ImageViewerActivity activity, Context context, ArrayList items)
	{
		super();
		this.activity = activity;
		this.context = context;
		this.items = items;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount()
	{
		return items.size();
	}

	@Override
	public final Object getItem(int position)
	{
		return items.get(position);
	}

	@Override
	public final long getItemId(int position)
	{
		// The position doubles as id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder holder = null;
		// A recycled view is reused only when its tag is a ViewHolder; otherwise a fresh row is
		// inflated and tagged.
		if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ViewHolder))
		{
			holder = new ViewHolder(this);
			convertView = inflater.inflate(R.layout.menu_item, null);
			holder.icon = (ImageView) convertView.findViewById(R.id.griditem_icon);
			holder.label = (TextView) convertView.findViewById(R.id.griditem_desc);
			convertView.setTag(holder);
		} 
		else
		{
			holder = (ViewHolder) convertView.getTag();
		}
		ActionItem item = (ActionItem) items.get(position);
		// Any other type keeps the icon, label and listener a recycled row already had, or stays
		// blank if newly inflated.
		switch (item.type)
		{
			case 105:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_reload));
				holder.label.setText(activity.getResources().getString(R.string.menu_reload));
				// A new listener is set on each bind, replacing the one left from the row's
				// previous item.
				convertView.setOnClickListener(new ReloadClickListener(this));
				break;
			case 100:
				holder.icon.setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.menu_home));
				holder.label.setText(activity.getResources().getString(R.string.menu_home));
				convertView.setOnClickListener(new MainNavigationListener(this));
				break;
		}
		return convertView;
	}
}
