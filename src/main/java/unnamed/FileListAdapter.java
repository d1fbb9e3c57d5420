/*
 * Shows the file list with the platform's one-line row layout, one row per entry, using each
 * entry's string form.
 */
package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import cn.ralrotra.client2955519.FileListActivity;

import java.util.ArrayList;

/**
 * 文件列表的行：文件夹路径，然后是每个文件的路径
 */
public final class FileListAdapter extends ArrayAdapter {

	public FileListAdapter(FileListActivity activity, Context context, ArrayList items) {
		super(context, android.R.layout.simple_list_item_1, items);
	}
}
