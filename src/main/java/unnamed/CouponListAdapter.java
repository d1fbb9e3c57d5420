/*
 * Fills the coupon list from CouponItem objects, picking a row layout from each item's type and
 * wareId. For type 2 and for types 1 and 3 alike, a wareId of 0 gives a simple row
 * (ArgueViewHolder or CouponViewHolder), and any other wareId gives a detail row with two buttons
 * (DetailViewHolder). A recycled row is reused only when its tag is the holder class that the
 * chosen layout needs; otherwise a new layout is inflated. The detail-row buttons get new
 * listeners on each bind. Those listeners carry this adapter and the item, and they call
 * MyCouponActivity's static handlers with the adapter's activity and the item's wareId.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.MyCouponActivity;
import cn.ralrotra.client2955519.R;

import java.util.ArrayList;

/**
 * 优惠券列表数据填充
 */
public final class CouponListAdapter extends BaseAdapter
{

    /** 主Activity对象 */
    final MyCouponActivity activity;

    /**
     * The constructor stores the caller's list itself, so later changes to it show up here. Every
     * element must be a CouponItem, because getView casts each one.
     */
    private ArrayList items;

    private LayoutInflater inflater;

    private Context context;

    public CouponListAdapter(MyCouponActivity activity, Context context, ArrayList items)
    {
        super();
        this.activity = activity;
        this.items = items;
        this.context = context;
        // The inflater is built once from the given context and reused for every row.
        inflater = LayoutInflater.from(context);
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
        // The row position doubles as the item id, so an item's id changes when items before it
        // are added or removed.
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent)
    {
        // The item's type chooses the branch below, and wareId chooses between the simple layout
        // and the detail layout.
        CouponItem item = (CouponItem)items.get(position);

        switch (item.type)
        {
            // Type 2 with wareId 0 gets the argue layout, which has no buttons. Any other wareId
            // gets the detail layout.
            case 2:
                if (item.wareId == 0)
                {
                    ArgueViewHolder holder;
                    // A recycled view is kept only if its tag is an ArgueViewHolder. Views built
                    // for the other layouts carry other holder classes and lack these children, so
                    // they are replaced by a fresh inflate.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof ArgueViewHolder))
                    {
                        holder = new ArgueViewHolder(activity);
                        // Inflating with a null parent returns the row root itself, which is then
                        // tagged with its holder.
                        convertView = inflater.inflate(R.layout.mycouponlistitemargue, null);
                        holder.icon = ((ImageView)convertView.findViewById(R.id.wsLogo));
                        holder.titleView = ((TextView)convertView.findViewById(R.id.wsTitle));
                        holder.detailView = ((TextView)convertView.findViewById(R.id.expire));
                        convertView.setTag(holder);
                    }
                    else
                    {
                        holder = (ArgueViewHolder)convertView.getTag();
                    }

                    holder.titleView.setText(item.title);
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon2image));
                    // When hasValidPeriod is set, both startDate and endDate must be non-null,
                    // because replace is called on each. Dashes become dots, so a startDate of the
                    // form yyyy-mm-dd is shown as yyyy.mm.dd, followed by a dash and the end date.
                    if (item.hasValidPeriod)
                    {
                        holder.detailView
                                .setText(context.getResources().getString(R.string.valid_date) + item.startDate.replace("-", ".") + "-"
                                        + item.endDate.replace("-", "."));
                    }
                    else
                    {
                        // Without a validity period, the row shows the valid_date text followed by
                        // effective_unlimited.
                        holder.detailView
                                .setText(context.getResources().getString(R.string.valid_date)
                                        + context.getResources().getString(R.string.effective_unlimited));
                    }
                }
                else
                {
                    // Type 2 items with a ware share the detail layout with types 1 and 3 and bind
                    // into the same views.
                    DetailViewHolder holder;
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof DetailViewHolder))
                    {
                        holder = new DetailViewHolder(activity);
                        convertView = inflater.inflate(R.layout.mycouponlistitemdetail, null);
                        holder.icon = ((ImageView)convertView.findViewById(R.id.wsLogo));
                        holder.titleView = ((TextView)convertView.findViewById(R.id.wsTitle));
                        holder.subtitleView = ((TextView)convertView.findViewById(R.id.wareTitle));
                        holder.priceView = ((TextView)convertView.findViewById(R.id.wsPrice));
                        holder.expiryView = ((TextView)convertView.findViewById(R.id.wsPrice1));
                        holder.leftButton = ((TextView)convertView.findViewById(R.id.goConsumeBtn));
                        holder.rightButton = ((TextView)convertView.findViewById(R.id.gtConsumeBtn));
                        holder.statusView = ((TextView)convertView.findViewById(R.id.statusTV));
                        convertView.setTag(holder);
                    }
                    else
                    {
                        holder = (DetailViewHolder)convertView.getTag();
                    }

                    // Rows of types 1 and 3 may have left the status and subtitle lines visible,
                    // so both are hidden for type 2.
                    holder.statusView.setVisibility(View.GONE);
                    holder.subtitleView.setVisibility(View.GONE);
                    holder.titleView.setText(item.title);
                    holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon2image));
                    if (item.ware != null)
                    {
                        holder.subtitleView.setText(item.ware.getTitle());
                    }
                    // consumeCount and consumeTotal fill the coupon_consume_count format string,
                    // in that order.
                    holder.priceView.setText(String.format(activity.getResources().getString(R.string.coupon_consume_count),
                            item.consumeCount, item.consumeTotal));
                    // A null or empty note clears the previous text of a recycled row.
                    if (item.consumeNote != null && !item.consumeNote.equals(""))
                    {
                        holder.expiryView.setText(item.consumeNote);
                    }
                    else
                    {
                        holder.expiryView.setText("");
                    }

                    // The listeners are replaced on every bind, so a recycled row's buttons act on
                    // the item it shows now, not the one it showed before.
                    holder.leftButton.setOnClickListener(new ArgueCouponPrimaryClickListener(this, item));
                    holder.rightButton.setOnClickListener(new ArgueCouponSecondaryClickListener(this, item));
                }
                break;

            // Types 1 and 3 use the same layouts and the same binding, and differ only in the icon
            // drawable.
            case 1:
            case 3:
                if (item.wareId == 0)
                {
                    CouponViewHolder holder;
                    // The same reuse rule applies: only a view tagged with a CouponViewHolder is
                    // recycled.
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof CouponViewHolder))
                    {
                        holder = new CouponViewHolder(activity);
                        convertView = inflater.inflate(R.layout.mycouponlistitem, null);
                        holder.icon = ((ImageView)convertView.findViewById(R.id.wsLogo));
                        holder.titleView = ((TextView)convertView.findViewById(R.id.wsTitle));
                        holder.subtitleView = ((TextView)convertView.findViewById(R.id.wareTitle));
                        holder.priceView = ((TextView)convertView.findViewById(R.id.wsPrice));
                        holder.expiryView = ((TextView)convertView.findViewById(R.id.expire));
                        convertView.setTag(holder);
                    }
                    else
                    {
                        holder = (CouponViewHolder)convertView.getTag();
                    }

                    holder.titleView.setText(item.title);
                    if (item.ware != null)
                    {
                        holder.subtitleView.setText(item.ware.getTitle());
                    }
                    // A null price hides the price line. Otherwise price.amount is formatted with
                    // wares_consume_button_price.
                    if (item.price != null)
                    {
                        holder.priceView.setVisibility(View.VISIBLE);
                        holder.priceView.setText(String.format(
                                activity.getResources().getString(R.string.wares_consume_button_price), item.price.amount));
                    }
                    else
                    {
                        holder.priceView.setVisibility(View.GONE);
                    }
                    // The date text is built the same way as in the type 2 row: dashes in the
                    // dates become dots.
                    if (item.hasValidPeriod)
                    {
                        holder.expiryView.setText(context.getResources().getString(R.string.valid_date) + item.startDate.replace("-", ".") + "-"
                                + item.endDate.replace("-", "."));
                    }
                    else
                    {
                        holder.expiryView.setText(context.getResources().getString(R.string.valid_date)
                                + context.getResources().getString(R.string.effective_unlimited));
                    }

                    // Type 1 shows coupon1image and type 3 shows coupon3image.
                    if (item.type == 1)
                    {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon1image));
                    }
                    else if (item.type == 3)
                    {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon3image));
                    }
                }
                else
                {
                    // Detail row for types 1 and 3 with a ware. It uses the same layout and holder
                    // as the type 2 detail row.
                    DetailViewHolder holder;
                    if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof DetailViewHolder))
                    {
                        holder = new DetailViewHolder(activity);
                        convertView = inflater.inflate(R.layout.mycouponlistitemdetail, null);
                        holder.icon = ((ImageView)convertView.findViewById(R.id.wsLogo));
                        holder.titleView = ((TextView)convertView.findViewById(R.id.wsTitle));
                        holder.subtitleView = ((TextView)convertView.findViewById(R.id.wareTitle));
                        holder.priceView = ((TextView)convertView.findViewById(R.id.wsPrice));
                        holder.expiryView = ((TextView)convertView.findViewById(R.id.wsPrice1));
                        holder.leftButton = ((TextView)convertView.findViewById(R.id.goConsumeBtn));
                        holder.rightButton = ((TextView)convertView.findViewById(R.id.gtConsumeBtn));
                        holder.statusView = ((TextView)convertView.findViewById(R.id.statusTV));
                        convertView.setTag(holder);
                    }
                    else
                    {
                        holder = (DetailViewHolder)convertView.getTag();
                    }

                    holder.titleView.setText(item.title);
                    if (item.type == 1)
                    {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon1image));
                    }
                    else if (item.type == 3)
                    {
                        holder.icon.setImageDrawable(context.getResources().getDrawable(R.drawable.coupon3image));
                    }
                    // A recycled type 2 detail row has its subtitle hidden.
                    holder.subtitleView.setVisibility(View.VISIBLE);
                    if (item.ware != null)
                    {
                        holder.subtitleView.setText(item.ware.getTitle());
                    }
                    // In this layout the price view holds the consume counts, and the price itself
                    // goes in the status line below.
                    holder.priceView.setText(String.format(activity.getResources().getString(R.string.coupon_consume_count), item.consumeCount,
                            item.consumeTotal));
                    if (item.consumeNote != null && !item.consumeNote.equals(""))
                    {
                        holder.expiryView.setText(item.consumeNote);
                    }
                    else
                    {
                        holder.expiryView.setText("");
                    }
                    // The status line shows price.amount through wares_consume_button_price, and
                    // it is hidden when price is null.
                    if (item.price != null)
                    {
                        holder.statusView.setVisibility(View.VISIBLE);
                        holder.statusView.setText(String.format(
                                activity.getResources().getString(R.string.wares_consume_button_price), item.price.amount));
                    }
                    else
                    {
                        holder.statusView.setVisibility(View.GONE);
                    }

                    // These listener classes call the same MyCouponActivity handlers as the ones
                    // bound to type 2 detail rows.
                    holder.leftButton.setOnClickListener(new CouponPrimaryClickListener(this, item));
                    holder.rightButton.setOnClickListener(new CouponSecondaryClickListener(this, item));
                }
                break;

            // Type values other than 1, 2 and 3 bind nothing, and convertView is returned as it
            // was passed in.
            default:
                break;
        }

        return convertView;
    }
}
