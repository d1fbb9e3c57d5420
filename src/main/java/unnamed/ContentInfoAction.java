/*
 * Callback whose load request passes the content view's most recently fetched page info to the
 * host activity's applyContentInfo.
 */
package unnamed;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 内容信息回调
 * 
 */
public final class ContentInfoAction implements Callback
{
    private ContentShowView contentView;


    public ContentInfoAction(ContentShowView view)
    {
        this.contentView = view;
    }


    @Override
    public final void onLoadRequested()
    {
        contentView.context.applyContentInfo(contentView.contentshowInfo);
    }
}
