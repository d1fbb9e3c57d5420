/*
 * Retry callback that reloads whatever page the content view's web view currently holds, rather
 * than fetching content again.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 内容重载回调
 * 
 */
public final class ContentReloadAction implements Updater
{
    private ContentShowView contentView;


    public ContentReloadAction(ContentShowView view)
    {
        this.contentView = view;
    }


    @Override
    public final void onRetry()
    {
        contentView.webView.reload();
    }
}
