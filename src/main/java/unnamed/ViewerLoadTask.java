/*
 * Builds the image address in doInBackground with zero width and height. It then loads that
 * address in the activity's web view in onPostExecute, which AsyncTask runs on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import cn.ralrotra.client2955519.ImageViewerActivity;

/**
 * 在看图界面的网页视图中载入 sourceId 的原图（不限尺寸）
 */
public final class ViewerLoadTask extends AsyncTask<Object, Integer, String> {
	private ImageViewerActivity activity;
	private String sourceId;

	public ViewerLoadTask(ImageViewerActivity activity, String sourceId) {
		this.activity = activity;
		this.sourceId = sourceId;
	}

	@Override
	protected String doInBackground(Object... params) {
		return Logger.buildImageUrl(activity, sourceId, 0, 0);
	}

	@Override
	protected void onPostExecute(String url) {
		activity.webView.loadUrl(url);
	}
}
