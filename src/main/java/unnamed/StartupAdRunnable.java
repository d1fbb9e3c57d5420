/*
 * Runs the startup ad sequence off the UI thread, posting UI work to the activity's handler and
 * blocking on two latches. The ad is shown only when adConfig exists and the stored last popup
 * time plus the interval has passed; otherwise the ad latch is counted down here. A shown ad then
 * gets its auto-hide scheduled and the time saved; the ad timer starts, and the intent URL opens
 * once the finish latch opens.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import cn.ralrotra.client2955519.PhoneGap;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class StartupAdRunnable implements Runnable {
	final PhoneGap activity;
	public StartupAdRunnable(PhoneGap activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		SimpleDateFormat format = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		Date now = new Date();
		SharedPreferences prefs = this.activity
				.getSharedPreferences("login", Context.MODE_PRIVATE);
		PhoneGap.setPrefs(this.activity, new PrefsHelper(prefs));
		try {
			if (this.activity.adConfig != null) {
				Date lastPopup = format
						.parse(PhoneGap.getPrefs(this.activity).getString(
								"LastAdvPopupDate", "1900-01-01 00:00:00"));
				// E.g. an interval of 30 gives 1,800,000 ms, so after a popup at 10:00:00 the next
				// one shows only once now is past 10:30:00.
				long interval = this.activity.adConfig.intervalMinutes * 1000L * 60;
				lastPopup.setTime(interval + lastPopup.getTime());
				if (lastPopup.before(now))
					this.activity.handler.post(new AdShowRunnable(this));
				else
					PhoneGap.adLatch().countDown();
			} else {
				PhoneGap.adLatch().countDown();
			}
			PhoneGap.adLatch().await();
			if (PhoneGap.shouldShowAd(this.activity)) {
				this.activity.handler.post(new AdHideDelayRunnable(this));
				PhoneGap.getPrefs(this.activity).put("LastAdvPopupDate",format.format(now));
			} else {
				PhoneGap.finishLatch().countDown();
			}
			this.activity.handler.post(new AdFinishRunnable(this));
			PhoneGap.finishLatch().await();
			this.activity.handler.post(new AdUrlRunnable(this));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
