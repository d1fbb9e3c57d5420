package unnamed;

import android.content.Context;
import android.os.Environment;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.ralrotra.client2955519.FileListActivity;

import java.io.File;

/**
 * 文件列表：动作项目的 actionParam 为存储卡上的文件夹，列出其中的文件
 */
public final class FileListView extends LinearLayout {

	public FileListView(FileListActivity activity, Context context) {
		super(context);
		activity.listView = new ListView(context);
		addView(activity.listView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		File folder = new File(Environment.getExternalStorageDirectory(), activity.actionItem.actionParam);
		FileListActivity.showFiles(activity, folder.getPath(), folder.listFiles());
	}
}
