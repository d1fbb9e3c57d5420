/*
 * WebViewClient for main's web content. When a page finishes, it turns image loading back on,
 * shows the WebView, swaps several of the activity's views by fixed id, marks the page loaded,
 * clears the loading flag and syncs cookies. Url loads are first mapped by Logger.parseUrl. Action
 * and action-group urls launch items from main's content instead of navigating, urls marked for
 * the WebView load there, and any other url is consumed without loading.
 */
package unnamed;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.ralrotra.client2955519.main;

public final class MainWebViewClient extends WebViewClient {

	private main activity;
	
	public MainWebViewClient(main main) {
		activity =  main;
	}
	
	public final void onPageStarted(WebView view,String url,Bitmap favicon) {
		Logger.debug("ZhuiDebug","onPageStarted:" + url);
	}
	
	public final void onReceivedSslError (WebView view,SslErrorHandler handler, SslError error) {
		// 证书无效时不继续加载
		handler.cancel();
	}
	
	public final void onPageFinished(WebView view,String url) {
		Logger.debug("ZhuiDebug","onPageFinished");
		super.onPageFinished(view,url);
		
		view.getSettings().setBlockNetworkImage(false);
		view.getSettings().setLoadsImagesAutomatically(true);
		view.setVisibility(View.VISIBLE);
		activity.findViewById(2131362066).setVisibility(View.GONE);
		activity.findViewById(2131362073).setVisibility(View.GONE);
		activity.findViewById(2131362070).setVisibility(View.VISIBLE);
		
		activity.findViewById(2131362072).setVisibility(View.VISIBLE);
		
		// 标记页面已经加载完成 
		main.setPageLoaded(true);
		// 加载完成后设置为false
		main.setLoading(activity,false);
		
		//同步cookie
	    CookieSyncManager.getInstance().sync();
	}
	
	public final boolean shouldOverrideUrlLoading (WebView view,String url) {
		Logger.debug("ZhuiDebug","shouldOverrideUrlLoading:" + url);
		
		// 网址映射
		UrlAction ua = Logger.parseUrl(activity,url);
		// 动作项目
		if(ua.type == ActionType.ACTION) { 
			// ua.param is parsed as an index into actionItems. An index at or past the end is
			// ignored, and a non-numeric param throws NumberFormatException.
			if(main.getContent(activity).actionItems.size() > 
				Integer.parseInt(ua.param)) {
				ActionItem item = (ActionItem) main.getContent(activity)
										.actionItems.get(Integer.parseInt(ua.param));
				ActionLauncher.launch(activity,item,null); 
			}
		// 动作项目组
		} else if(ua.type == ActionType.ACTIONGROUP) {
			// 存储有效Group个数
			int matches = 0;
			int groupId = Integer.parseInt(ua.param);
			
			// Every group whose id matches is launched, so duplicate ids launch more than once. A
			// matching empty group counts as a match but launches nothing.
			for (int i = 0; i < main.getContent(activity).actionGroups.size(); i++) {
				if (((ActionGroup) main.getContent(activity).actionGroups.get(i)).id == groupId) {
					// 有效Group个数+1
					matches++;
					
					if (
						((ActionGroup) main.getContent(activity)
								.actionGroups.get(i)).items.size() > 1) {
						InnerItem ii = new InnerItem(true,
								(ActionGroup) main.getContent(activity).actionGroups.get(i),
								null);
						ActionLauncher.launch(activity,
							(ActionItem) ((ActionGroup) main.getContent(activity)
								.actionGroups.get(i)).items.get(0),
							ii);
					} else if (((ActionGroup) main.getContent(activity)
								.actionGroups.get(i)).items.size() == 1) {
						ActionLauncher.launch(activity,
							(ActionItem) ((ActionGroup) main.getContent(activity)
								.actionGroups.get(i)).items.get(0),
							null);
					}												
				}
			}
			// 没有匹配的动作组时，交给网址映射处理
			if (matches == 0) {
				// The returned mapping is discarded here; only parseUrl's own effects act on this
				// fallback.
				Logger.parseUrl(activity,"actionitems:" + groupId);
			}
		// 网页内容显示
		} else if(ua.loadInWebView) {
			super.shouldOverrideUrlLoading(view,url);
			// Returning false lets the WebView load the url itself; the final true means the url
			// was handled or dropped by the app.
			return false;
		} 
		return true; 
	}
}
