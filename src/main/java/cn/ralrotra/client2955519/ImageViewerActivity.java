/*
 * Shows the picture named by the "SourceID" extra in a WebView. onCreate wires the page clients,
 * the touch and click handlers on the web view and panel, and a menu grid of two action items,
 * then starts ViewerLoadTask and keeps the panel shown. The helper classes receive this activity
 * and reach its webView, panel and source id.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;
import android.webkit.WebView;
import android.widget.GridView;

import java.util.ArrayList;

import unnamed.ActionItem;
import unnamed.ViewerBackClickListener;
import unnamed.ViewerChromeClient;
import unnamed.ViewerCloseClickListener;
import unnamed.ViewerFocusTouchListener;
import unnamed.ViewerLoadTask;
import unnamed.ViewerMenuAdapter;
import unnamed.ViewerPanel;
import unnamed.ViewerTouchListener;
import unnamed.ViewerWebViewClient;

/**
 * 在网页视图中看 SourceID 的原图；菜单栏（刷新、首页、关闭）触摸时显示，一会儿后隐藏
 */
public class ImageViewerActivity extends Activity {

	public WebView webView;
	public ViewerPanel panel;
	private String sourceId;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView; the framework throws if this
		// comes later.
		requestWindowFeature(Window.FEATURE_PROGRESS);
		setContentView(R.layout.imageviewer);
		// Null if the intent has no "SourceID" extra.
		sourceId = getIntent().getStringExtra("SourceID");
		webView = (WebView) findViewById(R.id.viewer_web);
		webView.setWebViewClient(new ViewerWebViewClient(this));
		webView.setWebChromeClient(new ViewerChromeClient(this));
		webView.setOnTouchListener(new ViewerFocusTouchListener(this));
		panel = new ViewerPanel(findViewById(R.id.viewer_panel));
		findViewById(R.id.viewer_panel).setOnTouchListener(new ViewerTouchListener(this));
		findViewById(R.id.viewer_back).setOnClickListener(new ViewerBackClickListener(this));
		findViewById(R.id.viewer_close).setOnClickListener(new ViewerCloseClickListener(this));

		ArrayList items = new ArrayList();
		// Each menu item carries only a type, 105 and then 100.
		for (int type : new int[] { 105, 100 }) {
			ActionItem item = new ActionItem();
			item.type = type;
			items.add(item);
		}
		((GridView) findViewById(R.id.viewer_menu)).setAdapter(new ViewerMenuAdapter(this, this, items));
		new ViewerLoadTask(this, sourceId).execute();
		panel.keepShown();
	}

	/**
	 * Static accessor that lets classes outside this one read the private id.
	 */
	public static String getSourceId(ImageViewerActivity a) {
		return a.sourceId;
	}
}
