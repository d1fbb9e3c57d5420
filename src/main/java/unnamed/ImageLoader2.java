/*
 * Loads network images into RoundImageView instances, with a memory cache keyed by URL. loadImage
 * checks the cache first. On a miss it registers a new ImageLoadTask for the view in a static map,
 * shows the placeholder and runs the task. A rejected task is parked in queue with all its
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import cn.ralrotra.client2955519.component.RoundImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.RejectedExecutionException;

/**
 * 异步加载网络图片到 RoundImageView，已加载的图片按网址缓存
 */
public final class ImageLoader2 {

	/** 每个视图当前的加载任务；视图回收后自动移除 */
	private static final Map tasks = new WeakHashMap();

	Context context;
	/**
	 * Guarded by synchronizing on itself; the read in loadImage takes that lock.
	 */
	final Map cache = new HashMap();
	/** 执行器拒绝时排队的任务，前一个任务完成时启动 */
	final ArrayList queue = new ArrayList();

	public ImageLoader2(Context context) {
		this.context = context;
	}

	/**
	 * 显示 url 的图片：有缓存时直接显示，否则先显示 placeholder，再后台加载。
	 * imageView 须为 RoundImageView；extra、loadMode 见 ImageLoadTask。
	 */
	public void loadImage(Context context, String url, ImageView imageView, Bitmap placeholder,
			int width, int height, String extra, int loadMode) {
		Bitmap cached;
		synchronized (cache) {
			cached = (Bitmap) cache.get(url);
		}
		if (cached != null) {
			// Drops any earlier task for this view, so getImageLoadTask no longer returns it.
			tasks.remove(imageView);
			imageView.setImageBitmap(cached);
			return;
		}
		// The cast throws ClassCastException unless imageView is a RoundImageView.
		ImageLoadTask task = new ImageLoadTask(this, (RoundImageView) imageView);
		// Replaces any earlier entry for the same view, so only the latest request stays
		// registered.
		tasks.put(imageView, task);
		imageView.setImageBitmap(placeholder);
		try {
			task.execute(context, url, extra, width, height, loadMode);
		} catch (RejectedExecutionException e) {
			QueuedImageTask queued = new QueuedImageTask();
			queued.task = task;
			queued.context = context;
			queued.imageUrl = url;
			queued.extra = extra;
			queued.width = width;
			queued.height = height;
			queued.loadMode = loadMode;
			queue.add(queued);
		}
	}

	/**
	 * Shared by all loaders because tasks is static. Returns null when the view has no registered
	 * task.
	 */
	static ImageLoadTask getImageLoadTask(RoundImageView imageView) {
		return (ImageLoadTask) tasks.get(imageView);
	}
}
