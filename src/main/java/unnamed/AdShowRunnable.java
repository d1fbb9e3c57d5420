/*
 * Builds the startup ad overlay on the UI thread. It sets the content view and creates a
 * full-screen, centered, vertical layout with the configured background color, which closes on
 * touch when closeOnTouch is set. For display modes 0 and 1 it adds a wrap-content ImageView,
 * attaches the layout to the root layout and starts AdImageLoadTask with the configured image URL
 * and actions. Any other mode returns before the layout is attached.
 */
package unnamed;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.ralrotra.client2955519.PhoneGap;

final class AdShowRunnable implements Runnable {
	final StartupAdRunnable host;

	AdShowRunnable(StartupAdRunnable runnable) {
		this.host = runnable;
	}

	@Override
	public final void run() {
		this.host.activity.setContentView(PhoneGap.getContentView(host.activity));
		this.host.activity.adLayout = new LinearLayout(this.host.activity);
		this.host.activity.adLayout
				.setLayoutParams(new ViewGroup.LayoutParams(
						ViewGroup.LayoutParams.FILL_PARENT,
						ViewGroup.LayoutParams.FILL_PARENT));
		this.host.activity.adLayout.setGravity(Gravity.CENTER);
		this.host.activity.adLayout.setOrientation(LinearLayout.VERTICAL);
		this.host.activity.adLayout
				.setBackgroundColor(this.host.activity.adConfig.backgroundColor);
		if (this.host.activity.adConfig.closeOnTouch)
			this.host.activity.adLayout.setOnTouchListener(new AdTouchListener(
					this));
		switch (this.host.activity.adConfig.displayMode) {
		default:
			return;
		case 0:
		case 1:
			this.host.activity.adImage = new ImageView(this.host.activity);
			this.host.activity.adImage.setLayoutParams(new ViewGroup.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
			this.host.activity.adLayout.addView(this.host.activity.adImage);
			PhoneGap.getRootLayout(this.host.activity).addView(host.activity.adLayout);
			new AdImageLoadTask(this.host.activity, this.host.activity, host.activity.adImage,
					this.host.activity.adConfig.actions)
					.execute(new String[] { this.host.activity.adConfig.imageUrl });
		}
	}
}
