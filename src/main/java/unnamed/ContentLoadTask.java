/*
 * Background runnable that fetches one page of content for a ContentShowView and sends the outcome
 * to the UI thread. It uses the view's loading flag to avoid overlapping loads. It reads the
 * NoOptimize and NightMode preferences and calls Logger.fetchContent with the view's action, URL,
 * page, navigation, width and refresh state. It then posts a success runnable, shows an action
 * dialog for a failed response, or posts an error runnable.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * <p>Description: 开辟线程专用于网络请求内容信息</p>
 * 
 */
public final class ContentLoadTask implements Runnable
{
    final ContentShowView contentView;

    public ContentLoadTask(ContentShowView view)
    {
        this.contentView = view;
    }

    @Override
    public final void run()
    {
        try
        {
            // If a load is already in progress, this run returns at once, so repeated triggers do
            // not start a second fetch.
            if (contentView.loading)
            {
                return;
            }
            Logger.debug("ZhuiDebug", "screenwidth" + contentView.screenwidth + ":");
            contentView.loading = true;
            // Page 1 starts a new content buffer; later pages keep the existing one.
            if (contentView.CurrentPage == 1)
            {
                contentView.webcontent = new StringBuilder();
            }

            int noOptimize = contentView.preferences.getInt("NoOptimize", 0);
            contentView.NightMode = contentView.preferences.getBoolean("NightMode", false);
            contentView.contentshowInfo = Logger.fetchContent(contentView.context, contentView.actionItem.actionId,
                    contentView.actionItem.title, contentView.url, contentView.actionItem.params, contentView.CurrentPage, noOptimize,
                    contentView.NavID, contentView.Refresh, contentView.screenwidth, contentView.actionItem, contentView.Refresh == "1");

            // Refresh is reset to "0" after one fetch, so a forced refresh applies to that request
            // only.
            contentView.Refresh = "0";
            contentView.progressDialog.dismiss();
            Logger.debug("ZhuiDebug", "EndLoadingHtml");

            if (!(contentView.contentshowInfo.response.success))
            {
                contentView.progressDialog.dismiss();
                contentView.GetActionDialog(contentView.context, contentView.contentshowInfo.response);
                return;
            } else
            {
                // On success, rendering is handed to the UI thread through the view's handler. The
                // loading flag is cleared right after posting, possibly before that runnable has
                // run.
                contentView.mHandler.post(new ContentLoadedRunnable(this));
                contentView.loading = false;
            }
        } catch (Exception e)
        {
            // Any exception clears the loading flag and dismisses the progress dialog so a later
            // load can start. The error is reported on the UI thread.
            e.printStackTrace();
            contentView.loading = false;
            contentView.progressDialog.dismiss();
            contentView.mHandler.post(new ContentLoadErrorRunnable(this, e));
        }
    }
}
