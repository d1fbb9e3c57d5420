/*
 * Checks that the phone field is non-empty and exactly 11 characters, showing a long toast
 * otherwise. It then starts the code request on a new thread and a 60-second countdown on the send
 * button.
 */
package unnamed;

import android.os.AsyncTask;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopLoginView;

public final class SendCodeClickListener implements View.OnClickListener {
	
	final WeShopLoginView view;
	
	public SendCodeClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		if (WeShopLoginView.getPhoneInput(view).getText().length() == 0) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.error_phone_field_required, Toast.LENGTH_LONG).show();
		} else if (WeShopLoginView.getPhoneInput(view).getText().length() != 11) {
			Toast.makeText(WeShopLoginView.getActivity(view), R.string.error_invalid_phone, Toast.LENGTH_LONG).show();
		} else {
			// The countdown does not wait for the request's outcome, so the button stays disabled
			// for the full count whether or not the send succeeds.
			new Thread(new SendCodeRequestRunnable(this)).start();
			// Off the serial executor, so that no other AsyncTask waits out the countdown.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
				new CountdownTask(view).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, new Integer[]{60});
			else
				new CountdownTask(view).execute(new Integer[]{60});
		}
	}
	
}
