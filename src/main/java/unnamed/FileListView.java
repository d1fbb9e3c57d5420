/*
 * Builds the file browser. It makes the activity's list view, fills it and lists the starting
 * folder. The starting folder is the action's actionParam, resolved against the external storage
 * directory. A click looks up the row's path in the activity's item list. Only a directory is
 * opened, by listing its files through the activity; a click on a file does nothing.
 */
package unnamed;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2955519.FileListActivity;

import java.io.File;

/**
 * 文件列表：动作项目的 actionParam 为存储卡上的文件夹，列出其中的文件；点文件夹的一行列出那个文件夹
 */
public final class FileListView extends LinearLayout {

	public FileListView(final FileListActivity activity, Context context) {
		super(context);
		activity.listView = new ListView(context);
		activity.listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row position indexes FileListActivity.getItems, so that list must match the
				// rows shown.
				File file = new File((String) FileListActivity.getItems(activity).get(position));
				if (file.isDirectory()) {
					FileListActivity.showFiles(activity, file.getPath(), file.listFiles());
				}
			}
		});
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		// File.listFiles returns null when the path is not a readable directory, so showFiles can
		// receive null here and on a click.
		File folder = new File(Environment.getExternalStorageDirectory(), activity.actionItem.actionParam);
		FileListActivity.showFiles(activity, folder.getPath(), folder.listFiles());
	}
}
