/*
 * Starts UpdateCheckTask on a new thread so the version check runs off the UI thread; the task
 * gets this listener to reach the adapter.
 */
package unnamed;

import android.view.View;

/**
 * 选项“检查更新”：在线程中检查新版本
 */
final class OptionClickListenerThree implements View.OnClickListener {
	final OptionListAdapter adapter;

	OptionClickListenerThree(OptionListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View view) {
		new Thread(new UpdateCheckTask(this)).start();
	}
}
