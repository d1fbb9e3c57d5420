/*
 * Feeds the evaluation picture grid from a list of EvaluationItem objects that PicUploadTask
 * updates through getEvaluationItem before calling notifyDataSetChanged. Items of type 3 render as
 * the add button that opens the picker. Other items render as a thumbnail with an upload mask, a
 * percentage and a delete button, and reuse their views through an EvaluationViewHolder tag.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

import java.util.ArrayList;

public final class WeShopEvaluationAdapter extends BaseAdapter {
    private LayoutInflater inflater;
    final WeShopEvaluationView evaluationView;
    /**
     * The constructor replaces this with the caller's list by reference, so changes to that list
     * show after the next refresh.
     */
    private ArrayList<EvaluationItem> items = new ArrayList();

    @Override
    public final Object getItem(int position) {
        return getEvaluationItem(position);
    }

    public WeShopEvaluationAdapter(WeShopEvaluationView view, ArrayList<EvaluationItem> items) {
        evaluationView = view;
        this.items = items;
        inflater = LayoutInflater.from(WeShopEvaluationView.getActivity(view));
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final ArrayList<EvaluationItem> getItems() {
        return this.items;
    }

    public final EvaluationItem getEvaluationItem(int position) {
        return (EvaluationItem) items.get(position);
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        EvaluationViewHolder holder;
        EvaluationItem item = (EvaluationItem) items.get(position);
        if (item != null) {
            if (item.type == 3) {
                // The add button is inflated anew on each call and carries no holder tag, so a
                // recycled add-button view is rebuilt as a thumbnail below.
                convertView = inflater.inflate(R.layout.we_shop_add_btn, null);
                ImageView imageView = (ImageView) convertView.findViewById(R.id.add_btn);
                imageView.setImageResource(R.drawable.we_shop_pic_plus);
                imageView.setOnClickListener(new PicPickClickListener(this));
            } else {
                // A recycled view is reused only when its tag is an EvaluationViewHolder.
                if (convertView == null || convertView.getTag() == null || !(convertView.getTag() instanceof EvaluationViewHolder)) {
                    holder = new EvaluationViewHolder(this);
                    convertView = inflater.inflate(R.layout.we_shop_evaluation_thumbnail, null);
                    holder.picView = (ImageView) convertView.findViewById(R.id.pic_item);
                    holder.percentText = (TextView) convertView.findViewById(R.id.upload_percent);
                    holder.maskView = convertView.findViewById(R.id.mask_view);
                    holder.deleteView = (ImageView) convertView.findViewById(R.id.delete_btn);
                    convertView.setTag(holder);
                } else {
                    holder = (EvaluationViewHolder) convertView.getTag();
                }
                if (item.type == 1) {
                    // Only type 1 items load an image, with the item's id as the image source.
                    WeShopEvaluationView.getActivity(this.evaluationView).imageLoader.loadImage(WeShopEvaluationView.getActivity(this.evaluationView), "" + item.id, holder.picView, null, 0, 0, null, 5);
                }
                if (item.progress != 100) {
                    holder.percentText.setVisibility(0);
                    holder.maskView.setVisibility(0);
                    holder.percentText.setText(item.progress + "%");
                    try {
                        // The mask covers the part not yet uploaded; e.g. a 200-pixel picture at
                        // 30 percent gets a mask 200*70/100 = 140 pixels high. An exception here
                        // is printed and ignored.
                        holder.maskView.getLayoutParams().height = (holder.picView.getLayoutParams().height * (100 - item.progress)) / 100;
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                } else {
                    holder.percentText.setVisibility(8);
                    holder.maskView.setVisibility(8);
                }
                // Any status other than 0, such as the 1 set after a failed upload, shows the
                // delete button bound to this position; status 0, set when an upload starts, hides
                // it.
                if (item.status != 0) {
                    holder.deleteView.setVisibility(0);
                    holder.deleteView.setOnClickListener(new PicDeleteClickListener(this, position));
                } else {
                    holder.deleteView.setVisibility(8);
                }
            }
        }
        return convertView;
    }
}
