/*
 * Hosts a web page screen set up by a WebModeInfo passed in the intent. onCreate applies
 * fullscreen and orientation from it, sets the layout, and starts an HtmlLoadThread on a new
 * thread with this activity. Other classes reach the private state (buttons, bottom bar, prefs,
 * touch and drag flags, upload callback) through static accessors. The back key walks the
 * WebView's history first. onActivityResult passes file-chooser results to the stored upload
 * callback and maps result codes of request 60234 to finish, reload or a return to main.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.analytics.NdAnalytics;

import java.util.ArrayList;
import java.util.Stack;
import java.util.concurrent.CountDownLatch;

import unnamed.AdvInfo;
import unnamed.HideHintRunnable;
import unnamed.HtmlLoadThread;
import unnamed.Logger;
import unnamed.PrefsHelper;
import unnamed.WebModeInfo;

public class HtmlModeActivity extends Activity {
	/**
	 * Shown after the app name in the parent's title whenever the screen is not fullscreen.
	 */
	public String title="";
	private int lastTouchY;
	/**
	 * Screen height minus 70 pixels, set in onCreate: an 800-pixel screen gives 730. Read only
	 * through getContentHeight.
	 */
	private int contentHeight;

	/**
	 * Created during construction, so it posts to the thread that builds the activity.
	 */
	public Handler handler = new Handler();
	public Stack history = new Stack();
	
	public WebModeInfo webModeInfo;
	public AdvInfo advInfo;
    /**
     * Pending file-chooser callback. onActivityResult clears it after delivering one value, so
     * each callback receives at most one result.
     */
    private ValueCallback uploadCallback;
    private LinearLayout rootLayout;
    private LinearLayout bottomBar;
    private ImageView backButton;
    private ImageView forwardButton;
    private ImageView refreshButton;
    private ImageView menuButton;
    private ImageView closeButton;
    private ImageView homeButton;
    
    public String webTitle;
    public String webUrl;
    private PrefsHelper prefs;
    
    /**
     * onKeyDown and onActivityResult call methods on it, so it must be assigned before either
     * runs.
     */
    public WebView webView;
    
    private boolean dragging=false;
    private boolean moved=false;
    /**
     * Can only become true: markReady is the sole writer, and it always stores true.
     */
    private boolean ready=false;
    /**
     * Static with a count of 1, so all instances share one latch. Once it is counted down, it
     * stays open for the rest of the process.
     */
    private static CountDownLatch initLatch=new CountDownLatch(1);
    private Runnable hideHintRunnable = new HideHintRunnable(this);

    public HtmlModeActivity() {
        // unused allocations
        new Stack();
        new ArrayList();
        new StringBuilder();
    }
    
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
 
        MyApplication.instance.addActivity(this);
        // Logger is initialised here when ndkey is "2", before onResume calls Logger.resume.
        if (getString(R.string.ndkey).equals("2")) {
			Logger.init(this);
		}

        final Intent intent = getIntent();
        // webModeInfo must be present, because the fullscreen check below dereferences it. advInfo
        // is not used in onCreate.
        this.webModeInfo = (WebModeInfo)intent.getSerializableExtra("WebModeInfo");
        this.advInfo=(AdvInfo)intent.getSerializableExtra("advInfo");

        DisplayMetrics dm = getResources().getDisplayMetrics();
        int screenHeight = dm.heightPixels;
        contentHeight=screenHeight-70;
        
        if (webModeInfo.fullScreen) {
			// Window features must be requested before setContentView, which is why this branch
			// runs before the layout is set below.
			requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            
            // Lets the window extend past the screen decorations in fullscreen mode.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, 
            		WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN,
            		WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
    		setTitle(R.string.webtitle);
        }
        
        // Landscape wins if both flags are set; with neither, the requested orientation is left
        // unchanged.
        if (webModeInfo.landscape) {
            	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        } else if (webModeInfo.portrait) {
            	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        
        setContentView(R.layout.htmlmode);
        
        // Found only after setContentView, since the view does not exist before the layout is
        // inflated.
        rootLayout=(LinearLayout)findViewById(R.id.LinearLayoutHtmlModeRoot);

        // Loading runs off the main thread, and HtmlLoadThread receives this activity.
        new Thread(new HtmlLoadThread(this)).start();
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
    public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (this.getResources().getConfiguration().orientation != Configuration.ORIENTATION_LANDSCAPE) {
			int orientation = this.getResources().getConfiguration().orientation;
		}
    }    
  
    @Override
    protected void onResume() {
    	super.onResume();
    	// Every exception in this block is swallowed, so a failed analytics call or title update
    	// never breaks resuming.
    	try{
        	if (getString(R.string.ndkey).equals("1")) {
				NdAnalytics.onStartSession(this);
			} else if (getString(R.string.ndkey).equals("2")) {
				Logger.resume(this);
			}
          	if(!webModeInfo.fullScreen){
        	    // getParent is only non-null when the activity is embedded in a parent, and
        	    // Html.fromHtml lets the title carry markup or entities.
        	    getParent().setTitle(Html.fromHtml(getString(R.string.app_name)+"-"+title));
           }else{
        	    // The title was removed in onCreate; a request after the content is set would throw.
        	    if (!getWindow().hasFeature(Window.FEATURE_NO_TITLE)) {
        	        requestWindowFeature(Window.FEATURE_NO_TITLE);
        	    }
				getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
									 WindowManager.LayoutParams.FLAG_FULLSCREEN);
       }
    	}catch(Exception e){
    	} 	
    }    
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back with WebView history goes back one page and consumes the key. Without history, it
		// calls exitOnBack and returns false without passing the key to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (webView.canGoBack()) {
				webView.goBack();
				return true;
			} else {
				MyApplication.instance.exitOnBack();
				return false;
			}
		}

		return super.onKeyDown(keyCode, event);
    }
   
    @Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);  
        switch (requestCode) {
        // Request 1 is the file chooser. A cancelled result or a missing intent delivers null, so
        // the page's callback is still released.
        case 1: // file chooser
            if (uploadCallback != null) {  
                Uri result = intent == null || resultCode != RESULT_OK ? null: intent.getData();  
                uploadCallback.onReceiveValue(result);  
                uploadCallback = null;  
            }			
			break;

		case 60234:
			// Result codes for request 60234: 1 finishes, 2 reloads the page, and 6 passes result
			// 2 to this activity's caller and finishes. 7 brings main forward with CLEAR_TOP and
			// SINGLE_TOP, so an existing main instance is reused. 8 clears to main with RELOAD
			// true and without SINGLE_TOP, and other codes are ignored.
			switch (resultCode) {
			case 1:
				finish();
				break;

			case 2:
				webView.reload();
				break;

			case 6:
				this.setResult(2);
				finish();
				break;

			case 7:
		    {
		        Intent i=new Intent(this,main.class);
		        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		        i.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		        startActivity(i);
			}
				break;
				
			case 8:
				{
			        Intent i=new Intent(this,main.class);
			        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			        i.putExtra("RELOAD", true);
			        startActivity(i);
	        	}
	        	break;

			default:
				break;
			}
			break;

		default:
			break;
		}
	}	

	/**
	 * Each static setter stores the value on the given activity and returns it; the getters return
	 * the field unchanged.
	 */
	public static int setLastTouchY(HtmlModeActivity a, int lastTouchY) {
		a.lastTouchY = lastTouchY;
		return lastTouchY;
	}

	public static ValueCallback setUploadCallback(HtmlModeActivity a, ValueCallback uploadCallback) {
		a.uploadCallback = uploadCallback;
		return uploadCallback;
	}

	public static ImageView setBackButton(HtmlModeActivity a, ImageView backButton) {
		a.backButton = backButton;
		return backButton;
	}

	public static LinearLayout setBottomBar(HtmlModeActivity a, LinearLayout bottomBar) {
		a.bottomBar = bottomBar;
		return bottomBar;
	}

	public static PrefsHelper setPrefs(HtmlModeActivity a, PrefsHelper prefsHelper) {
		a.prefs = prefsHelper;
		return prefsHelper;
	}

	public static Runnable getHideHintRunnable(HtmlModeActivity a) {
		return a.hideHintRunnable;
	}
	
	/**
	 * Static, so code without an activity reference can wait on or count down the shared latch.
	 */
	public static CountDownLatch getInitLatch() {
		return initLatch;
	}

	public static boolean setDragging(HtmlModeActivity a, boolean dragging) {
		a.dragging = dragging;
		return dragging;
	}

	public static ImageView setForwardButton(HtmlModeActivity a, ImageView forwardButton) {
		a.forwardButton = forwardButton;
		return forwardButton;
	}

	public static LinearLayout getRootLayout(HtmlModeActivity a) {
		return a.rootLayout;
	}

	public static boolean setMoved(HtmlModeActivity a, boolean moved) {
		a.moved = moved;
		return moved;
	}

	public static ImageView setHomeButton(HtmlModeActivity a, ImageView homeButton) {
		a.homeButton = homeButton;
		return homeButton;
	}

	public static PrefsHelper getPrefs(HtmlModeActivity a) {
		return a.prefs;
	}
	
	/**
	 * The argument is ignored: ready is always set to true and true is returned.
	 */
	public static boolean markReady(HtmlModeActivity a, boolean ready) {
		a.ready = true;
		return true;
	}
	
	public static ImageView setRefreshButton(HtmlModeActivity a, ImageView refreshButton) {
		a.refreshButton = refreshButton;
		return refreshButton;
	}

	public static boolean isReady(HtmlModeActivity a) {
		return a.ready;
	}

	public static ImageView getCloseButton(HtmlModeActivity a) {
		return a.closeButton;
	}	

	public static ImageView setMenuButton(HtmlModeActivity a, ImageView menuButton) {
		a.menuButton = menuButton;
		return menuButton;
	}
	
	public static ImageView getBackButton(HtmlModeActivity a) {
		return a.backButton;
	}

	public static ImageView setCloseButton(HtmlModeActivity a, ImageView closeButton) {
		a.closeButton = closeButton;
		return closeButton;
	}
	
	public static ImageView getForwardButton(HtmlModeActivity a) {
		return a.forwardButton;
	}

	public static ImageView getRefreshButton(HtmlModeActivity a) {
		return a.refreshButton;
	}
	
	public static ImageView getMenuButton(HtmlModeActivity a) {
		return a.menuButton;
	}

	public static int getLastTouchY(HtmlModeActivity a) {
		return a.lastTouchY;
	}

	public static ImageView getHomeButton(HtmlModeActivity a) {
		return a.homeButton;
	}	
	
	public static boolean isDragging(HtmlModeActivity a) {
		return a.dragging;
	}

	/**
	 * Returns the screen height minus 70 computed in onCreate; it is 0 before onCreate runs.
	 */
	public static int getContentHeight(HtmlModeActivity a) {
		return a.contentHeight;
	}	
	
	public static boolean isMoved(HtmlModeActivity a) {
		return a.moved;
	}
	
	public static LinearLayout getBottomBar(HtmlModeActivity a) {
		return a.bottomBar;
	}
		
	public static ValueCallback getUploadCallback(HtmlModeActivity a) {
		return a.uploadCallback;
	}
	
}
