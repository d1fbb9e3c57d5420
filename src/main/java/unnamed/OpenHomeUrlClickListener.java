package unnamed;

import android.view.View;
import android.widget.Toast;

import cn.ralrotra.client2955519.MyApplication;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopLoginView;

/**
 * Opens MyApplication.homeUrl from the login view, or shows the empty-URL toast.
 */
public final class OpenHomeUrlClickListener implements View.OnClickListener {
	
	private WeShopLoginView view;

	public OpenHomeUrlClickListener(WeShopLoginView view) {
		this.view = view;
	}

	@Override
	public final void onClick(View v) {
		// A null or empty homeUrl shows a toast. Otherwise it opens as action type 10, id 20, with
		// the URL passed as url.
		if (MyApplication.homeUrl == null || MyApplication.homeUrl.equals("")) {
			// Only an exact "" counts as empty, so a URL made only of spaces is still launched.
			Toast.makeText(WeShopLoginView.getActivity(view), WeShopLoginView.getActivity(view).getResources().getString(R.string.loading_empty_url), Toast.LENGTH_SHORT).show();
		} else {
			ActionItem action = new ActionItem();
			action.actionId = 20;
			action.type = 10;
			action.url = MyApplication.homeUrl;
			ActionLauncher.launch(WeShopLoginView.getActivity(view), action, null);
		}
	}
	
}
