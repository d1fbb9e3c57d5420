/*
 * Binds the chat-history message list to a ListView, with one row per HistoryMessage in the
 * messages list that HistoryRefreshTask fills and may replace. Rows with a nonzero messageId
 * become chat bubbles. Each bubble uses one of two layouts, chosen by whether the message is mine,
 * and caches a HistoryViewHolder as the view's tag. Rows with messageId 0 become the load-earlier
 * footer. Clicks go to AvatarClickListener, ImageZoomClickListener and LoadEarlierClickListener,
 * which receive this adapter so they can reach the owning view and activity.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

import java.util.ArrayList;

public final class HistoryAdapter extends BaseAdapter {
    final WeShopMessageHistroyListView owner;

    /**
     * View type ids returned by getItemViewType: 0 for my own messages and 1 for others;
     * getViewTypeCount must stay at 2 to match.
     */
    private int typeHeader = 0;
    private int typeMessage = 1;

    private LayoutInflater inflater;
    /**
     * Thumbnail edge computed by ImageUtils.dpToPxFloat from 48 dp, used as both width and height
     * when loading avatars.
     */
    private int avatarSize;

    /**
     * HistoryRefreshTask may assign a new list here before calling notifyDataSetChanged.
     */
    ArrayList messages;
    BaseActivity activity;

    public HistoryAdapter(WeShopMessageHistroyListView view, BaseActivity _activity, ArrayList _messages)
    {
        owner = view;

        activity = _activity;
        messages = _messages;

        inflater = LayoutInflater.from(activity);
        avatarSize = ImageUtils.dpToPxFloat(activity, 48.0F);
    }

    public int getCount() {
        return messages.size();
    }

    public Object getItem(int position)
    {
        return messages.get(position);
    }

    public long getItemId(int position)
    {
        return position;
    }

    /**
     * Splits rows by sender so the ListView recycles a mine-layout row only into another mine row;
     * the footer row takes whatever type its own mine flag gives.
     */
    public int getItemViewType(int position) {
        HistoryMessage msg = (HistoryMessage) messages.get(position);
        if(msg.mine)
            return typeHeader;
        else
            return typeMessage;
    }


    public int getViewTypeCount() {
        return 2;
    }

    public View getView(int position, View convertView, ViewGroup parent)
    {

        HistoryMessage msg = (HistoryMessage) messages.get(position);

        // A messageId of 0 marks the placeholder row; HistoryRefreshTask removes such a row from
        // the top before each merge.
        if(msg.messageId != 0)
        {
            HistoryViewHolder viewHolder;

            View view;

            // Only a tagged convertView is a message row; an untagged one is a footer and can't be
            // reused here, so a fresh row is inflated.
            if(convertView != null && convertView.getTag() != null) {
                viewHolder = (HistoryViewHolder)convertView.getTag();
            } else {
                viewHolder = new HistoryViewHolder(owner);

                if(msg.mine)
                {
                    view = View.inflate(activity, R.layout.message_history_header_item, null);
                }
                else
                {
                    view = View.inflate(activity, R.layout.message_history_message_item, null);
                }

                viewHolder.time = (TextView) view.findViewById(R.id.history_message_time);
                viewHolder.thumbnail = (ImageView) view.findViewById(R.id.history_message_thumbnail);
                view.findViewById(R.id.history_message_hidden_view);
                viewHolder.content = (TextView) view.findViewById(R.id.history_message_content);
                view.findViewById(R.id.history_message_arrow);
                viewHolder.attachment = (ImageView) view.findViewById(R.id.history_message_attachment);
                view.setTag(viewHolder);
                convertView = view;
            }

            // Fill down the view with viewHolder
            activity.imageLoader.loadImage(activity, Logger.buildImageUrl(activity, msg.imageUrl, avatarSize, avatarSize), viewHolder.thumbnail, activity.defaultImage, avatarSize, avatarSize, null, 0);
            viewHolder.thumbnail.setOnClickListener(new AvatarClickListener(this, msg));

            if(msg.content == null || msg.content.equals(""))
            {
                viewHolder.content.setVisibility(View.GONE);
            }
            else
            {
                viewHolder.content.setVisibility(View.VISIBLE);
                // Caps bubble text at half the screen width in int arithmetic: both 1080 and 1081
                // give 540.
                viewHolder.content.setMaxWidth(activity.screenWidth * 1 / 2);
                viewHolder.content.setText(msg.content);
            }

	        // HistoryRefreshTask blanks the time of messages less than 20 minutes from the
	        // previous timestamp, so those rows hide their time label.
	        if(msg.time.equals("")){
		        viewHolder.time.setVisibility(View.GONE);
	        }
	        else{
	        	viewHolder.time.setVisibility(View.VISIBLE);
		        viewHolder.time.setText(msg.time);
	        }

            // Handle attachment
            if(msg.productId == 0)
            {
                viewHolder.attachment.setVisibility(View.GONE);
            }
            else
            {
                // A nonzero productId shows the attachment icon; tapping it looks the product up
                // in the view's product list.
                viewHolder.attachment.setVisibility(View.VISIBLE);
                viewHolder.attachment.setOnClickListener(new ImageZoomClickListener(this, msg));
            }
        }
        else
        {
            // Or it is a dummy FooterView
            if(!WeShopMessageHistroyListView.isLoadingMore(owner) || convertView == null || convertView.getTag() != null)
            {
                // A fresh footer is inflated unless a load is in progress and convertView is an
                // untagged footer; in that case the existing footer is returned untouched, so its
                // loading state is kept.
                convertView = inflater.inflate(R.layout.list_item_loading_error, null);
                // Reset the footer view
                convertView.findViewById(R.id.chat_history_load_text).setVisibility(View.VISIBLE);
                convertView.findViewById(R.id.chat_history_description_text).setVisibility(View.GONE);
                convertView.findViewById(R.id.chat_history_done_text).setVisibility(View.GONE);
                convertView.findViewById(R.id.chat_history_review_first).setVisibility(View.GONE);
                convertView.findViewById(R.id.chat_history_end_text).setVisibility(View.GONE);
                convertView.findViewById(R.id.chat_history_loading_progress).setVisibility(View.GONE);
                convertView.findViewById(R.id.chat_history_loading_gap).setVisibility(View.GONE);
                // Each freshly inflated footer gets a new LoadEarlierClickListener, which starts
                // the next page load on a thread.
                convertView.setOnClickListener(new LoadEarlierClickListener(this));
            }
        }

        return convertView;
    }
}
