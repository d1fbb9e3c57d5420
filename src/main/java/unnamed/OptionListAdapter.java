/*
 * Binds OptionItem entries to rows of the options menu list. Each row shows the item's label and
 * an icon looked up by name from its position. It also gets a click listener chosen by the item's
 * type (1 to 7) and a touch listener that is given the position. The activity's shiftMenuIcons
 * flag makes positions 1 to 5 use the icon name one number higher.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

/**
 * 列表数据填充
 */
public final class OptionListAdapter extends BaseAdapter
{
    /** OptionListActivity对象 */
    final OptionListActivity activity;

    /**
     * The constructor replaces this empty list with the caller's list, so the adapter works on
     * that list itself.
     */
    ArrayList items = new ArrayList();

    private LayoutInflater inflater;

    /**
     * 构造函数，初始化构造参数
     * 
     * @param activity
     *            OptionListActivity的对象
     * @param context
     *            上下文参数
     * @param items
     *            主数据列表内容ArrayList
     */
    public OptionListAdapter(OptionListActivity activity, Context context, ArrayList items)
    {
        this.activity = activity;
        this.items = items;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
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
        // The item id is the option's type code rather than the position.
        return ((OptionItem)items.get(position)).type;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent)
    {
        final OptionItem item = (OptionItem)items.get(position);
        // A null entry skips all binding, and convertView is returned as it was passed in.
        if (item != null)
        {
            ListItemViewHolder holder;
            // A ViewHolder keeps references to children views to avoid
            // unneccessary
            // calls to findViewById() on each row.
            if (convertView == null || convertView.getTag() == null)
            {
                // Any tagged view is reused, because this adapter inflates only one row layout and
                // always tags it with a ListItemViewHolder.
                holder = new ListItemViewHolder(this);
                convertView = inflater.inflate(R.layout.optionlist_item, null);
                holder.labelView = (TextView)convertView.findViewById(R.id.option_entry_text);
                holder.iconView = (ImageView)convertView.findViewById(R.id.option_entry_icon);
                convertView.setTag(holder);
            }
            else
            {
                // Get the ViewHolder back to get fast access to the TextView.
                holder = (ListItemViewHolder)convertView.getTag();
            }
            holder.labelView.setText(item.label);

            // Icon names come from the position. Position 0 always uses icon_menu0. Other
            // positions use icon_menu plus the position, or plus position+1 when shiftMenuIcons is
            // set. For example, position 3 gives icon_menu3 normally and icon_menu4 when shifted.
            switch (position)
            {
                case 0:
                    holder.iconView.setImageResource(ImageUtils
                            .drawableId(activity, "icon_menu" + String.valueOf(position)));
                    break;
                default:
                    if (activity.shiftMenuIcons)
                    {
                        switch (position)
                        {
                            case 1:
                                holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                        + String.valueOf(position + 1)));
                                break;
                            case 2:
                                holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                        + String.valueOf(position + 1)));
                                break;
                            case 3:
                                holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                        + String.valueOf(position + 1)));
                                break;
                            case 4:
                                holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                        + String.valueOf(position + 1)));
                                break;
                            case 5:
                                holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                        + String.valueOf(position + 1)));
                                break;

                            // With shiftMenuIcons set, positions above 5 get no icon from this
                            // switch.
                            default:
                                break;
                        }
                    }
                    else
                    {
                        // Without the shift, each position above 0 uses its own number, for
                        // example position 5 gives icon_menu5.
                        holder.iconView.setImageResource(ImageUtils.drawableId(activity, "icon_menu"
                                + String.valueOf(position)));
                    }
                    break;
            }
            // Each type code from 1 to 7 gets its own listener class, built with this adapter.
            // Other type codes attach no click listener here.
            switch (item.type)
            {
                case 1:
                    convertView.setOnClickListener(new OptionClickListenerOne(this));
                    break;
                case 2:
                    convertView.setOnClickListener(new OptionClickListenerTwo(this));
                    break;
                case 3:
                    convertView.setOnClickListener(new OptionClickListenerThree(this));
                    break;
                case 4:
                    convertView.setOnClickListener(new OptionClickListenerFour(this));
                    break;
                case 5:
                    convertView.setOnClickListener(new OptionClickListenerFive(this));
                    break;
                case 6:
                    convertView.setOnClickListener(new OptionClickListenerSix(this));
                    break;
                case 7:
                    convertView.setOnClickListener(new OptionClickListenerSeven(this));
                    break;

                default:
                    break;
            }

            // The touch listener is created with the row position as it was at bind time.
            convertView.setOnTouchListener(new OptionTouchListener(this, position));
            // optionList must already be set when rows are bound. OptionListHeaderView assigns it
            // before it calls initOptions.
            activity.optionList.setBackgroundResource(R.drawable.optionlist_bg);
        }

        return convertView;
    }
}
