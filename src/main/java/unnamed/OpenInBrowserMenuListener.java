package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.view.MenuItem;

import cn.ralrotra.client2955519.view.ContentShowView;

public final class OpenInBrowserMenuListener implements MenuItem.OnMenuItemClickListener {

	private ContentShowView contentView;
	
	public OpenInBrowserMenuListener(ContentShowView info) {
		this.contentView = info;
	}
	
	@Override
    public final boolean onMenuItemClick(MenuItem item)
    {
        // if content server an url of the original page, start a browser with the url.
        if (contentView.webUrl != null)
        {
            // start system browser to open webUrl
            Intent intent = new Intent(Intent.ACTION_VIEW);
            // Opens whichever app handles ACTION_VIEW for the URL; with none, startActivity throws
            // ActivityNotFoundException.
            Uri content_url = Uri.parse(contentView.webUrl);
            intent.setData(content_url);
            contentView.context.startActivity(intent);
        }
        // False leaves the menu event unconsumed, so normal handling still runs.
        return false;
    }
}
