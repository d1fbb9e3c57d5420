/*
 * Runnable that loads the content view's assembled HTML into its web view with network images
 * blocked, so the text is laid out before any pictures arrive.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 加载HTML内容
 * 
 */
public final class ContentHtmlLoader implements Runnable
{
    private ContentShowView contentView;

    public ContentHtmlLoader(ContentShowView view)
    {
        this.contentView = view;
    }

    @Override
    public final void run()
    {
        try
        {
            // Images stay blocked until ContentWebViewClient.onPageFinished lifts the block, so
            // the text renders first.
            contentView.webView.getSettings().setBlockNetworkImage(true); // 阻止图片加载
            Logger.debug("ZhuiDebug", "ReadyLoadData");
            // The base and history URLs are empty, and the HTML from getHtml is loaded as UTF-8
            // text/html.
            contentView.webView.loadDataWithBaseURL("", contentView.getHtml(), "text/html", "utf-8", "");
            Logger.debug("ZhuiDebug", "StartLoadData");
        } catch (Exception exc)
        {
        }
    }
}
