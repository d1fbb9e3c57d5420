/*
 * Lists files inside the inherited content layout, which holds a FileListView. showFiles sets the
 * title to a path and builds the item list from that path followed by each file's path. It then
 * binds the items to listView through a new FileListAdapter.
 */
package cn.ralrotra.client2955519;

import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import java.io.File;
import java.util.ArrayList;

import unnamed.FileListAdapter;
import unnamed.FileListView;

public class FileListActivity extends BaseActivity {

    public ListView listView;
	private ArrayList items = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        contentLayout.removeAllViews();
        contentLayout.addView(new FileListView(this,this));
    }

	/**
	 * listView must already be set. Any exception, such as one from a null files array, is shown
	 * as a long toast instead of propagating.
	 */
	public static void showFiles(FileListActivity activity, String path, File[] files) {
        try {
        	activity.titleView.setText(path);
        	activity.items = new ArrayList();
        	// The path itself is the first item, so the list holds files.length + 1 entries: two
        	// files give three items.
        	activity.items.add(path);
        	for(File file:files){
            	activity.items.add(file.getPath());
            }
            FileListAdapter adapter = new FileListAdapter(activity, activity, activity.items);
            activity.listView.setAdapter(adapter);
        } catch (Exception e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_LONG).show();
        }
    }

	public static ArrayList getItems(FileListActivity activity) {
		return activity.items;
	}
}
