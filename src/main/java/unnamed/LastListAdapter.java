/*
 * Supplies rows for the message last-list; each LastListItem shows a title, an unread badge, a
 * summary, a reformatted time and an avatar. It passes the activity, image loader and item list to
 * BaseOrderAdapter and binds rows in createItemView, reusing a LastListViewHolder kept as the
 * row's tag. LastListUpdateTask builds it for the first page with the view's items list. For later
 * pages it appends to that same list before calling notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopMessageLastListView;

import java.text.ParseException;
import java.util.List;

public final class LastListAdapter extends BaseOrderAdapter {

    private WeShopMessageLastListView listView;
    private List items;

    private LayoutInflater inflater;

    BaseActivity activity;

    public LastListAdapter(WeShopMessageLastListView view, BaseActivity _activity, ImageLoader2 loader, List _items)
    {
        super(_activity, loader, _items);
        listView = view;

        activity = _activity;
        inflater = LayoutInflater.from(activity);

        items = _items;
    }

    public int getCount() {
        return items.size();
    }

    public Object getItem(int position)
    {
        return items.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }


    @Override
    public View createItemView(int position, View convertView, ViewGroup parent)
    {
        LastListViewHolder viewHolder;
        View view;

        LastListItem info = (LastListItem)items.get(position);

        // Items whose id is 0 get no binding; convertView is returned as it was passed in.
        if(info.id != 0)
        {
            // Only a tagged convertView carries a holder; otherwise a new row is inflated and its
            // five views are looked up once.
            if(convertView != null && convertView.getTag() != null)
            {
                viewHolder = (LastListViewHolder) convertView.getTag();
            }
            else
            {
                view = inflater.inflate(R.layout.message_last_list_item, null);
                viewHolder = new LastListViewHolder(listView);

                viewHolder.avatar = (ImageView) view.findViewById(R.id.last_list_stuff_avatar);
                viewHolder.title = (TextView) view.findViewById(R.id.last_list_stuff_title);
                viewHolder.badge = (TextView) view.findViewById(R.id.last_list_stuff_badge);
                viewHolder.time = (TextView) view.findViewById(R.id.last_list_stuff_time);
                viewHolder.summary = (TextView) view.findViewById(R.id.last_list_stuff_summary);

                view.setTag(viewHolder);

                convertView = view;
            }

            viewHolder.title.setText(info.title);

            // Zero hides the badge with INVISIBLE, which keeps its space; counts above 99 show
            // 99+, so 150 shows 99+ and 7 shows 7.
            if(info.badgeCount == 0)
            {
                viewHolder.badge.setVisibility(View.INVISIBLE);
            }
            else
            {
                viewHolder.badge.setVisibility(View.VISIBLE);

                if(info.badgeCount > 99)
                {
                    viewHolder.badge.setText("99+");
                }
                else
                {
                    viewHolder.badge.setText(info.badgeCount+"");
                }
            }

            viewHolder.summary.setText(info.summary);

            try
            {
                // Parses with the view's input format and prints with its output format; a null or
                // empty time, or a ParseException, leaves the label's text as it was.
                if(info.time != null && !info.time.equals(""))
                {
                    viewHolder.time.setText(WeShopMessageLastListView.getOutputDateFormat(listView).format(WeShopMessageLastListView.getInputDateFormat(listView).parse(info.time)));
                }

            }
            catch(ParseException e)
            {
                e.printStackTrace();
            }

            activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, info.image, 0, 0), viewHolder.avatar, activity.defaultImage, 0, 0, null, 0);

            // A new click listener is attached on every bind, so it always refers to the item at
            // this position.
            convertView.setOnClickListener(new LastListItemClickListener(this, info));
        }





        return convertView;
    }
}
