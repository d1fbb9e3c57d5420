/*
 * Sets up web mode. It waits on the activity's init latch, then posts the page setup and the
 * hiding of the hint to the activity's handler.
 */
package unnamed;

import android.widget.ImageView;

import cn.ralrotra.client2955519.HtmlModeActivity;
import cn.ralrotra.client2955519.R;

/**
 * 网页模式的加载：有广告时先加载广告图标并等它完成，然后建立网页和工具栏，广告显示 hideDelay 后淡出
 */
public final class HtmlLoadThread implements Runnable {
	final HtmlModeActivity activity;

	public HtmlLoadThread(HtmlModeActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		// With an ad, this starts the icon task and leaves the latch for something else to
		// release. Without one, the latch is counted down here, so the await below does not wait
		// on an ad.
		if (activity.advInfo != null) {
			new IconLoadTask(activity, activity, (ImageView) activity.findViewById(R.id.htmlmode_adv), activity.advInfo.actions)
					.execute(Logger.buildImageUrl(activity, activity.advInfo.imageUrl, 0, 0));
		} else {
			HtmlModeActivity.getInitLatch().countDown();
		}
		try {
			// Blocks the calling thread. An interrupt is only logged, and setup goes on anyway.
			HtmlModeActivity.getInitLatch().await();
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
		activity.handler.post(new HtmlModeSetupRunnable(this));
		// The hint is hidden after hideDelay when the activity reports ready, and otherwise at
		// once.
		activity.handler.postDelayed(HtmlModeActivity.getHideHintRunnable(activity),
				HtmlModeActivity.isReady(activity) ? activity.advInfo.hideDelay : 0);
	}
}
