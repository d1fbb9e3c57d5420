package unnamed;

import android.content.Intent;

/**
 * 界面收到打开的界面的结果时调用
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
