/*
 * Builds the album screen by inflating the gallery layout into itself and reading the image paths
 * from the activity's launching intent. It stores the gallery, the counter text view and a new
 * AlbumAdapter in the activity through its static setters. An AlbumSelectListener keeps the
 * counter in step with the selected image.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.Gallery;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.AlbumActivity;
import cn.ralrotra.client2955519.R;

public final class AlbumLayout extends RelativeLayout {

	final AlbumActivity activity;

	public AlbumLayout(AlbumActivity albumActivity, Context context) {
		super(context);
		this.activity = albumActivity;

		LayoutInflater inflater = LayoutInflater.from(context);
		inflater.inflate(R.layout.picgallery, this);

		Intent i = albumActivity.getIntent();
		// The intent must carry a "piclist" string array, because the length reads below need it
		// to be non-null.
		String[] paths = i.getStringArrayExtra("piclist");
		
		AlbumActivity.setImagePaths(activity, paths);
		AlbumActivity.setGallery(activity, (Gallery)findViewById(R.id.picgallery));
		AlbumActivity.setInfoView(activity, (TextView)findViewById(R.id.textview));
		// The counter starts at "1/N" before any selection callback arrives; for 5 paths it reads
		// "1/5".
		AlbumActivity.getInfoView(activity).setText("1/" + AlbumActivity.getImagePaths(activity).length);

		AlbumActivity.setAdapter(activity, new AlbumAdapter(activity,
								   albumActivity,
								   AlbumActivity.getImagePaths(activity)));
		// A spacing of -1 overlaps neighbouring cells by one pixel, so no gap shows between
		// images.
		AlbumActivity.getGallery(activity).setSpacing(-1);
		AlbumActivity.getGallery(activity).setAdapter(AlbumActivity.getAdapter(activity));

		AlbumActivity.getGallery(activity).setOnItemSelectedListener(new AlbumSelectListener(this, activity));

		albumActivity.setTitleText(null, null);
	}
}
