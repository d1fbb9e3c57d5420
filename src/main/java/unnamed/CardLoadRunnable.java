/*
 * Runs off the UI thread and fetches the card for cardId. On success it stores the card on the
 * activity and posts MapCardBinderRunnable to the UI thread. A failed status or any exception
 * falls through to a single showMessage call. That call carries the status only when the server
 * actually answered.
 */
package unnamed;

import cn.ralrotra.client2955519.MapCardActivity;

/**
 * 取地图名片：成功时在界面线程填入名片，否则显示服务器或出错的信息
 */
public final class CardLoadRunnable implements Runnable {
	private MapCardActivity activity;
	private int cardId;

	public CardLoadRunnable(MapCardActivity activity, int cardId) {
		this.activity = activity;
		this.cardId = cardId;
	}

	@Override
	public void run() {
		String message;
		ActionResponse status = null;
		try {
			String url = AppConfig.getServerUrl(activity, "") + "/utility/MapCard." + AppConfig.pageExtension
					+ "?ID=" + cardId + AppConfig.getCommonParams(activity);
			CardInfo card = new CardInfo(HttpHelper.request(activity, url, 0, true, false));
			if (card.status.success) {
				MapCardActivity.setCardInfo(activity, card);
				activity.runOnUiThread(new MapCardBinderRunnable(activity));
				return;
			}
			message = card.status.message;
			status = card.status;
		} catch (Exception e) {
			message = e.getMessage();
		}
		ActionLauncher.showMessage(activity, message, status);
	}
}
