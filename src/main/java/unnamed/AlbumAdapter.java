/*
 * Supplies gallery cells for an array of image paths. Each cell is an image view sized to the
 * activity's imageWidth and imageHeight, and its picture is loaded asynchronously by the
 * activity's imageLoader from a URL built for those dimensions. Recycled views carry their inner
 * ImageView as the tag.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.R;

public final class AlbumAdapter extends BaseAdapter {

	public AlbumAdapter(AlbumActivity activity, Context context, String[] pathArray) {
		this.activity = activity;
		this.context  = context;
		paths = pathArray;
		inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

	private AlbumActivity activity;
    private Context          context;
    private String[]           paths;
    private LayoutInflater     inflater;
    /**
     * Scratch reference to the image view bound by the latest getView call; it carries nothing
     * between calls.
     */
    private ImageView          imageView;

    public final int getCount()                     { return paths.length;  }
    public final Object getItem(int position)       { return paths[position]; }
    /**
     * Every item reports id 0, so ids cannot tell positions apart.
     */
    public final long getItemId(int position)       { return 0;             }

    public final View getView(int position, View convertView, ViewGroup parent) {
    	String path = paths[position];
    	// An empty path skips loading: convertView is returned as given, or an empty image view
    	// when there is none.
    	if (path.equals("") == false) {
    		// A recycled view with a tag already holds its ImageView, so findViewById is skipped.
    		// A view inflated by the empty-path branch has no tag, so it is inflated again here.
    		if (convertView != null && convertView.getTag() != null) {
    			imageView = (ImageView)convertView.getTag();
    		} else {
	    		convertView = inflater.inflate(R.layout.picgallery_image, null);
	    		imageView = (ImageView)convertView.findViewById(R.id.image);
	    		convertView.setTag(imageView);
    		}
    		imageView.getLayoutParams().width  = activity.imageWidth;
    		imageView.getLayoutParams().height = activity.imageHeight;
    		
    		// The URL is built for the same width and height the view was just given, so the
    		// loaded image matches the cell size.
    		String s = Logger.buildImageUrl(context, path, activity.imageWidth, activity.imageHeight);
    		activity.imageLoader.loadImage(context, s, imageView, activity.defaultImage, activity.imageWidth, activity.imageHeight, null, 0);
    	} else if (convertView == null) {
    		convertView = inflater.inflate(R.layout.picgallery_image, null);
    	}
        return convertView;
    }
}
