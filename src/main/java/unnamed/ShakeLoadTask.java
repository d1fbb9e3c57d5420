/*
 * Builds the request address from the server path, the view's action parameter and the common
 * parameters, then parses the reply into a ShakeResult. It posts a ShakeResultRunnable to the
 * view, with a null result after any exception.
 */
package unnamed;

import cn.ralrotra.client2955519.view.CShakeView;

/**
 * 在后台请求摇一摇的结果，然后在界面线程显示；请求失败时结果为 null
 */
public final class ShakeLoadTask implements Runnable {

	final CShakeView view;

	public ShakeLoadTask(CShakeView view) {
		this.view = view;
	}

	@Override
	public void run() {
		ShakeResult result = null;
		try {
			String url = AppConfig.getServerUrl(view.getContext(), "/weshop/shake/WsShake." + AppConfig.pageExtension) + "?"
					+ CShakeView.getActionItem(view).actionParam + AppConfig.getCommonParams(view.getContext());
			result = new ShakeResult(HttpHelper.request(view.getContext(), url, 0, false, false));
		} catch (Exception e) {
			e.printStackTrace();
		}
		view.post(new ShakeResultRunnable(this, result));
	}
}
