/*
 * Mirrors Activity.onActivityResult: request code, result code and returned Intent.
 */
package unnamed;

import android.content.Intent;

/**
 * BaseActivity 收到的界面结果交给其内容界面
 */
public interface ActivityResultListener {
	void onActivityResult(int requestCode, int resultCode, Intent data);
}
