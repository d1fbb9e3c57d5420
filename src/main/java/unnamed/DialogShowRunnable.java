/*
 * Runnable that builds and shows a prepared AlertDialog when run, so a dialog set up on another
 * thread can be posted to the UI thread.
 */
package unnamed;

import android.app.AlertDialog;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * <p>Description:
 * <code>DialogShowRunnable</code>用于显示对话框
 * </p>
 *
 */
public final class DialogShowRunnable implements Runnable
{
    private AlertDialog.Builder builder;

    public DialogShowRunnable(ContentShowView view, AlertDialog.Builder builder)
    {
        this.builder = builder;
    }

    @Override
    public final void run()
    {
        builder.create().show();
    }

}
