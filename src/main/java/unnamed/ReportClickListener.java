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
		// Opens the module page (type 262) for a result, with no other parameters.
		ActionItem action = new ActionItem();
		action.type = 262;
		new ModulePageLoadTask(WeShopUserInfoView.getActivity(view), action, "", 1, null, null, null)
				.execute();
	}
}
