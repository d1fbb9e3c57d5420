/*
 * Shows a single remote image in a dialog-style layout. onCreate builds a grayscale placeholder
 * and takes four fifths of the display width and height as the target size. It asks ImageLoader2
 * to load the URL that Logger.buildImageUrl makes from the SourceID extra into the image view. The
 * close button gets an OpenViewerClickListener, and any touch the activity handles itself finishes
 * it. Analytics sessions follow the ndkey resource.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.MotionEvent;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.nd.analytics.NdAnalytics;

import unnamed.ImageLoader2;
import unnamed.ImageUtils;
import unnamed.Logger;
import unnamed.OpenViewerClickListener;

public class ImageViewDialogActivity extends Activity{

	private ImageView imageView;
	private ImageLoader2 imageLoader;
	private Bitmap placeholder;
	private int width;
	private int height;
	private ImageButton closeButton;
	private String sourceId;
	
    
    
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // Registers this activity with the shared application instance before the analytics setup.
        MyApplication.instance.addActivity(this);
		if (getString(R.string.ndkey).equals("2")) {
			// Logger is initialised here when ndkey is "2", before onResume calls Logger.resume.
			Logger.init(this);
		}

        setContentView(R.layout.imageviewdialog);

        imageLoader = new ImageLoader2(this);
        // The drawable is converted to a bitmap, then replaced by its grayscale copy, so only the
        // gray version is kept and shown while loading.
        placeholder = ImageUtils.drawableToBitmap(this.getResources().getDrawable(R.drawable.noimageon));
        placeholder = ImageUtils.grayscale(placeholder);


        // The extra is passed as read, so a missing SourceID reaches buildImageUrl as null.
        sourceId = this.getIntent().getStringExtra("SourceID");
        imageView=(ImageView)findViewById(R.id.ImageViewImageViewDialogPhoto);
        closeButton=(ImageButton)findViewById(R.id.ImageButtonImageViewDialogClose);

        // Multiplying before dividing keeps the integer result exact enough. A 480-pixel width
        // gives 1920 / 5 = 384, whereas 4/5 first would be 0. A height of 800 gives 640.
        width=this.getWindowManager().getDefaultDisplay().getWidth()*4/5;
        height=this.getWindowManager().getDefaultDisplay().getHeight()*4/5;
        // The same width and height go both into the URL and to the loader.
        imageLoader.loadImage(this,Logger.buildImageUrl(this,sourceId,width,height),imageView,placeholder,width,height,null,0);
        
        closeButton.setOnClickListener(new OpenViewerClickListener(this));


    }
	
	@Override
	protected void onResume() {
		super.onResume();
		if (getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.ndkey).equals("2")) {
			Logger.resume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.ndkey).equals("2")) {
			Logger.pause(this);
		}
	}
	
	
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Android calls this only for touches no child view consumed, so a tap outside the image
		// and button closes the dialog. The event is still passed to the superclass.
		finish();
		return super.onTouchEvent(event);
	}
	
	/**
	 * Static accessor that lets other classes read the SourceID this activity was opened with.
	 */
	public static String getSourceId(ImageViewDialogActivity a) {
		return a.sourceId;
	}
	
}
