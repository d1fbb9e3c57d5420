/*
 * Bare record of a pending load, whose package-private fields are set by callers.
 */
package unnamed;

import android.content.Context;

/**
 * 等待启动的图片加载任务及其参数
 */
final class QueuedImageTask {
	ImageLoadTask task;
	Context context;
	String imageUrl;
	String extra;
	int width;
	int height;
	int loadMode;
}
