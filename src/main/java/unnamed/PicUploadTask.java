/*
 * Uploads one picture of the evaluation grid and reflects its progress in the adapter item at the
 * stored position. The constructor sets that item to status 0 and progress 0 and refreshes the
 * grid. In the background, the picture is encoded and sent with HttpHelper.upload, which receives
 * the handler, adapter and item. onPostExecute then records the result and marks the item 100
 * percent. When the upload throws, UploadResetRunnable is posted and null is returned.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.os.Handler;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;
import cn.ralrotra.client2955519.view.WeShopEvaluationView;

public final class PicUploadTask extends AsyncTask {
    final WeShopEvaluationView evaluationView;
    int position;
    /**
     * Holds the parsed upload response; it stays null when the upload throws, and onPostExecute
     * treats null as a failure.
     */
    private PicUploadResult uploadResult;

    @Override
    protected final Object doInBackground(Object[] params) {
        return uploadPicture();
    }

    @Override
    protected final void onPostExecute(Object result) {
        PicUploadResult uploadResult = (PicUploadResult) result;
        // A failed upload was reset by UploadResetRunnable and adds nothing.
        if (uploadResult == null) {
            return;
        }
        WeShopEvaluationView.getUploadedPics(this.evaluationView).add(uploadResult);
        // Progress 100 makes the adapter hide the percent text and the mask for this item.
        WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(this.position).progress = 100;
        WeShopEvaluationView.getAdapter(this.evaluationView).notifyDataSetChanged();
    }

    public PicUploadTask(WeShopEvaluationView view, int position) {
        this.evaluationView = view;
        this.position = position;
        WeShopEvaluationView.getAdapter(view).getEvaluationItem(this.position).status = 0;
        WeShopEvaluationView.getAdapter(view).getEvaluationItem(this.position).progress = 0;
        WeShopEvaluationView.getAdapter(view).notifyDataSetChanged();
    }

    private PicUploadResult uploadPicture() {
        // Stays null unless the item has type 1; for that type, the file resolved from the item's
        // id is decoded and re-encoded by ImageUtils.
        byte[] data = null;
        try {
            if (WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(this.position).type == 1) {
                data = ImageUtils.bitmapToPngBytes(BitmapFactory.decodeFile(WeShopEvaluationView.resolvePicPath(this.evaluationView, WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(this.position).id)), false);
            }
            // The part carries the name Camera.jpg, the type image/jpeg and the item's id as a
            // string.
            FilePart evaluationPart = new FilePart("Camera.jpg", data, new StringBuilder(String.valueOf(WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(this.position).id)).toString(), "image/jpeg");
            BaseActivity activity = WeShopEvaluationView.getActivity(this.evaluationView);
            FilePart[] fileParts = new FilePart[]{evaluationPart};
            Handler handler = WeShopEvaluationView.getUiHandler(this.evaluationView);
            WeShopEvaluationAdapter adapter = WeShopEvaluationView.getAdapter(this.evaluationView);
            EvaluationItem evaluationItem = WeShopEvaluationView.getAdapter(this.evaluationView).getEvaluationItem(this.position);
            String uploadUrl = new StringBuilder(activity.getString(R.string.pic_upload_url)).append(AppConfig.pageExtension).toString();
            this.uploadResult = new PicUploadResult(HttpHelper.upload(activity, uploadUrl, new StringBuilder("itemId=0&picType=2").append(AppConfig.getCommonParams(activity)).toString(), fileParts, handler, adapter, evaluationItem));
        } catch (Exception e) {
            e.printStackTrace();
            WeShopEvaluationView.getUiHandler(this.evaluationView).post(new UploadResetRunnable(this));
        }
        return this.uploadResult;
    }
}
