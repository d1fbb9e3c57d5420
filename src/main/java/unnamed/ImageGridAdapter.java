/*
 * Adapts a list of image URL strings to a grid, inflating one image layout per new cell and sizing
 * each ImageView to the activity's imageWidth. Each bind builds a URL for that width and height
 * and hands it to the activity's image loader with the default placeholder image.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopDetailPageView;

import java.util.List;

public final class ImageGridAdapter extends BaseAdapter {

	private WeShopDetailPageView owner;
	private LayoutInflater inflater;
	private List urls;
	
	public ImageGridAdapter(WeShopDetailPageView owner, List urls) {
		this.owner = owner;
		this.urls = urls;
		this.inflater = LayoutInflater.from(WeShopDetailPageView.getActivity(owner));
	}
	
	@SuppressWarnings("rawtypes")
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		ImageView holder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.one_image_view, null);
			// The ImageView itself becomes the tag, so recycled cells skip both the lookup and the
			// size setup.
			holder = (ImageView)convertView.findViewById(2131361868);
			// Image height is 73.9% of its width
			holder.getLayoutParams().width = WeShopDetailPageView.getActivity(owner).imageWidth;
			// Integer math truncates: with an imageWidth of 320, 320 * 739 / 1000 gives 236
			// pixels.
			holder.getLayoutParams().height = WeShopDetailPageView.getActivity(owner).imageWidth * 739 / 1000;
			holder.setScaleType(ImageView.ScaleType.CENTER_CROP);
			convertView.setTag(holder);
		} else {
			holder = (ImageView)convertView.getTag();
		}
		// The same width and height go into both the URL and the loader, so the fetched image
		// matches the cell it fills with CENTER_CROP.
		WeShopDetailPageView.getActivity(owner).imageLoader.loadImage(WeShopDetailPageView.getActivity(owner),
				Logger.buildImageUrl(WeShopDetailPageView.getActivity(owner), (String)urls.get(position),
						WeShopDetailPageView.getActivity(owner).imageWidth, WeShopDetailPageView.getActivity(owner).imageWidth * 739 / 1000),
				holder,
				WeShopDetailPageView.getActivity(owner).defaultImage,
				WeShopDetailPageView.getActivity(owner).imageWidth,
				WeShopDetailPageView.getActivity(owner).imageWidth * 739 / 1000,
				null,
				0);
		return convertView;
	}

	@Override
	public final int getCount() {
		return urls.size();
	}

	@Override
	public final Object getItem(int position) {
		// Entries are cast to String at bind time, so the list must hold only strings.
		return urls.get(position);
	}

	@Override
	public final long getItemId(int position) {
		return position;
	}

}
