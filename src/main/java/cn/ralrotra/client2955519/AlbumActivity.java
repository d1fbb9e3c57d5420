/*
 * Hosts an album screen inside the content layout inherited from BaseActivity. onCreate replaces
 * that layout's children with an AlbumLayout and installs a Logger as its touch-dispatch listener.
 * All private state (gallery, image paths, adapter, info view and touch start coordinates) is read
 * and written by other classes only through the static accessors, which take the activity as their
 * first argument.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.widget.Gallery;
import android.widget.TextView;

import unnamed.AlbumAdapter;
import unnamed.AlbumLayout;
import unnamed.Logger;

public class AlbumActivity extends BaseActivity{

	private Gallery gallery;
	private String[] imagePaths;
	private AlbumAdapter adapter;
	private TextView infoView;
	/**
	 * startX and startY are only ever set and read through the static accessors below, never
	 * inside this class.
	 */
	private float startX;
	private float startY;
	
	public static float getStartX(AlbumActivity activity) {
		return activity.startX;
	}

	/**
	 * Each static setter stores the value on the given activity and returns it, so a caller can
	 * assign and use it in one expression.
	 */
	public static float setStartX(AlbumActivity activity, float startX) {
		activity.startX = startX;
		return startX;
	}

	public static AlbumAdapter setAdapter(AlbumActivity activity, AlbumAdapter adapter) {
		activity.adapter = adapter;
		return adapter;
	}

	public static Gallery setGallery(AlbumActivity activity, Gallery gallery) {
		activity.gallery = gallery;
		return gallery;
	}

	public static TextView setInfoView(AlbumActivity activity, TextView infoView) {
		activity.infoView = infoView;
		return infoView;
	}

	public static String[] setImagePaths(AlbumActivity activity, String[] imagePaths) {
		activity.imagePaths = imagePaths;
		return imagePaths;
	}

	public static float getStartY(AlbumActivity activity) {
		return activity.startY;
	}

	public static float setStartY(AlbumActivity activity, float startY) {
		activity.startY = startY;
		return startY;
	}

	public static String[] getImagePaths(AlbumActivity activity) {
		return activity.imagePaths;
	}

	public static TextView getInfoView(AlbumActivity activity) {
		return activity.infoView;
	}

	public static Gallery getGallery(AlbumActivity activity) {
		return activity.gallery;
	}

	public static AlbumAdapter getAdapter(AlbumActivity activity) {
		return activity.adapter;
	}
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try{
    		super.onCreate(savedInstanceState);
            // Clears the inherited container first so the album layout is its only child.
            contentLayout.removeAllViews();
            contentLayout.addView(new AlbumLayout(this,this));
            // The Logger built on this activity receives the container's dispatched touch events.
            contentLayout.setOndispatchTouchEvent(new Logger(this));
        }catch(Exception e){
        	// Any exception during setup, including one from super.onCreate, closes the activity
        	// instead of leaving a half-built screen.
        	this.finish();
        }
    }
}
