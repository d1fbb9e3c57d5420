/*
 * Builds the rows of the menu bar's list from action items. Rows are recycled through a tag
 * holder. Menu types 100, 101, 102 and 105 get a fixed icon, label and click listener. Any other
 * item gets a built-in icon chosen from its action id and title text, or an icon loaded from its
 * URL. Click listeners share this adapter to reach the menu bar and the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.BaseMenuBar;

import java.util.ArrayList;

public final class MenuItemAdapter extends BaseAdapter {

	final BaseMenuBar menuBar;
	private ArrayList items;
	private LayoutInflater inflater;
	Activity activity;
	String title;

	public MenuItemAdapter(BaseMenuBar menuBar, Activity activity, ArrayList items, String title) {
		super();
		this.menuBar = menuBar;
		this.activity = activity;
		this.items = items;
		this.title = title;
		// The inflater is fetched once from the activity and reused for every row.
		this.inflater = ((LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE));
	}

	@Override
	public final int getCount() {
		return this.items.size();
	}

	@Override
	public final Object getItem(int position) {
		return this.items.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		MenuItemHolder holder;
		ActionItem item = (ActionItem) this.items.get(position);
		// A null entry returns the given convertView unchanged, without binding anything.
		if (item != null) {
			// A recycled row is reused only when its tag is a MenuItemHolder; otherwise a new row
			// is inflated and its holder stored as the tag.
			if ((convertView != null) && (convertView.getTag() != null) && (convertView.getTag() instanceof MenuItemHolder)) {
				holder = (MenuItemHolder) convertView.getTag();
			} else {
				holder = new MenuItemHolder(this);
				convertView = this.inflater.inflate(R.layout.menu_item, null);
				holder.icon = ((ImageView) convertView.findViewById(R.id.menuview_m_item_icon));
				holder.text = ((TextView) convertView.findViewById(R.id.menuview_m_item_text));
				convertView.setTag(holder);
			}
			// A new click listener is set on every bind, so a recycled row always acts for its
			// current item.
			switch (item.menuType) {
			case 100:
				holder.icon.setBackgroundResource(2130837617);
				holder.text.setText(this.menuBar.getResources().getString(2131165266));
				convertView.setOnClickListener(new MenuHomeClickListener(this));
				break;
			case 101:
				holder.icon.setBackgroundResource(2130837619);
				holder.text.setText(this.menuBar.getResources().getString(2131165242));
				convertView.setOnClickListener(new MenuType101ClickListener(this));
				break;
			case 102:
				holder.icon.setBackgroundResource(2130837622);
				holder.text.setText(this.menuBar.getResources().getString(2131165241));
				convertView.setOnClickListener(new MenuActionClickListener(this));
				break;
			case 105:
				holder.icon.setBackgroundResource(2130837625);
				holder.text.setText(this.menuBar.getResources().getString(2131165342));
				convertView.setOnClickListener(new MenuType105ClickListener(this));
				break;
			default:
				// pick a built-in icon from the action id and the title text
				int imgResID = 0;
				try {
					Context c = this.activity;
					int openMode = item.zid;
					int actionID = item.actionId;
					String msgText = item.title;
					if (actionID == 401) {
						// Tried in order and the first match wins. Actions 401 and 800 are chosen
						// by id alone, and action 500 is narrowed by words in the title. A 500
						// whose title matches none of its own words can still match the title-only
						// checks before it reaches the last branch.
						imgResID = 2130837612;
					} else if ((openMode == 5) && (actionID == 1) && (msgText.indexOf(c.getString(2131165239)) != -1)) {
						imgResID = 2130837601;
					} else if ((actionID == 500) && (msgText.indexOf(c.getString(2131165324)) != -1)) {
						imgResID = 2130837630;
					} else if ((actionID == 500) && (msgText.indexOf(c.getString(2131165240)) != -1)) {
						imgResID = 2130837615;
					} else if (actionID == 800) {
						imgResID = 2130837613;
					} else if ((actionID == 500) && (msgText.indexOf(c.getString(2131165325)) != -1)) {
						imgResID = 2130837624;
					} else if ((actionID == 500) && (msgText.indexOf(c.getString(2131165227)) != -1)) {
						imgResID = 2130837623;
					} else if ((actionID == 500) && (msgText.indexOf(c.getString(2131165230)) != -1)) {
						imgResID = 2130837616;
					} else if ((msgText.indexOf(c.getString(2131165231)) != -1)
							|| (msgText.indexOf(c.getString(2131165232)) != -1)) {
						imgResID = 2130837610;
					} else if (msgText.indexOf(c.getString(2131165233)) != -1) {
						imgResID = 2130837620;
					} else if (msgText.indexOf(c.getString(2131165234)) != -1) {
						imgResID = 2130837632;
					} else if (msgText.indexOf(c.getString(2131165235)) != -1) {
						imgResID = 2130837631;
					} else if (actionID == 500) {
						imgResID = 2130837634;
					}
				} catch (Exception e) {
				}
				// 0 means no built-in icon matched. A non-empty icon URL is then loaded after its
				// 32x32 is swapped for 64x64, so icon_32x32.png becomes icon_64x64.png. The swap
				// is written back to item.iconUrl, so later binds load the changed URL.
				if (imgResID != 0) {
					holder.icon.setBackgroundResource(imgResID);
				} else if (!item.iconUrl.equals("")) {
					item.iconUrl = item.iconUrl.replace("32x32", "64x64");
					BaseMenuBar.getImageLoader(this.menuBar).loadImage(this.activity, item.iconUrl, holder.icon, null, 128, 128, null, 0);
				}
				// An empty title leaves the text the recycled row already showed.
				if (!item.title.equals("")) {
					holder.text.setText(item.title);
				}
				convertView.setOnClickListener(new MenuItemClickListener(this, item));
			}
		}
		return convertView;
	}

}
