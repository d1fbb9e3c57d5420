package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopUserInfoView;

public final class ReportClickListener implements View.OnClickListener {
	private WeShopUserInfoView view;

	public ReportClickListener(WeShopUserInfoView w) {
		view = w;
	}

	@Override
	public final void onClick(View v) {
		// Sends action type 262 through a RequestTask instead of RequestSender, with argument 1
		// and no other parameters.
		ActionItem action = new ActionItem();
		action.type = 262;
		new RequestTask(WeShopUserInfoView.getActivity(view), action, 1, null, null, null)
				.execute();
	}
}
