/*
 * Shows a short toast with the server message from the list view's current fetch result. The
 * result is read when the runnable runs, not when it is posted.
 */
package unnamed;

import android.widget.Toast;

import cn.ralrotra.client2955519.view.MListView;

/**
 * 显示列表请求返回的提示信息
 *
 */
final class ToastFailureRunnable implements Runnable {

	private MListFetchTask task;
	
	ToastFailureRunnable(MListFetchTask task) {
		this.task = task;
	}
	
	@Override
    public final void run()
    {
        Toast.makeText(MListView.getActivity(task.listView), MListView.getListResult(task.listView).response.message, Toast.LENGTH_SHORT).show();
    }
	
}
