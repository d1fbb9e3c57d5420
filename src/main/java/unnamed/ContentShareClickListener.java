/*
 * Handles the share button by opening ShareActivity with the action item, the URL and the page
 * title as intent extras. The action item and page info are fixed when the listener is built. The
 * URL is read from the view at click time.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.ShareActivity;
import cn.ralrotra.client2955519.view.ContentShowView;

public final class ContentShareClickListener implements View.OnClickListener
{
    private ContentShowView contentView;
    private ActionItem item;
    private ContentPageInfo info;

    public ContentShareClickListener(ContentShowView cshowview, ActionItem actionItem, ContentPageInfo pageInfo)
    {
        this.contentView = cshowview;
        this.item = actionItem;
        this.info = pageInfo;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(contentView.context, ShareActivity.class);
        intent.putExtra("ActionItem", item);
        // the page shown, which a link may have changed
        intent.putExtra("Url", contentView.url);
        intent.putExtra("Title", info.title);
        contentView.context.startActivity(intent);
    }
}
