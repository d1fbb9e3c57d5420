/*
 * Shares a web page link to WeChat off the UI thread, either to a chat or to the timeline.
 * doInBackground builds a webpage message with a title and description and attaches a thumbnail
 * when an image URL is given. It then sends the request through the application's shared WeChat
 * API object. Any exception is only printed.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;

import cn.ralrotra.client2955519.MyApplication;

import com.tencent.mm.sdk.openapi.SendMessageToWX;
import com.tencent.mm.sdk.openapi.WXMediaMessage;
import com.tencent.mm.sdk.openapi.WXWebpageObject;

import java.io.InputStream;
import java.net.URL;

public final class WeChatShareTask extends AsyncTask<Object, Integer, Boolean> {

    private String imageUrl;
    private String targetUrl;
    private String title;
    private String description;
    private boolean isTimeline;

    public WeChatShareTask(String imageUrl, String targetUrl, String title, String description,
            boolean isTimeline) {
        this.imageUrl = imageUrl;
        this.targetUrl = targetUrl;
        this.title = title;
        this.description = description;
        this.isTimeline = isTimeline;
    }

    @Override
    protected final Boolean doInBackground(Object... params) {
        try {
            WXWebpageObject webpageObj = new WXWebpageObject();
            webpageObj.webpageUrl = targetUrl;
            WXMediaMessage msg = new WXMediaMessage(webpageObj);
            msg.title = title;
            msg.description = description;
            if (imageUrl != null && !imageUrl.equals("")) {
                InputStream is = new URL(imageUrl).openStream();
                Bitmap bitmap = BitmapFactory.decodeStream(is);
                is.close();
                // Scales to exactly 100x100 whatever the aspect ratio. The full image is recycled
                // here and the thumbnail after its PNG bytes are made.
                Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 100, 100, true);
                bitmap.recycle();
                msg.thumbData = ImageUtils.bitmapToPngBytes(thumbBitmap, true);
            }

            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The literal is never null, so the transaction is always "webpage" followed by the
            // current time in milliseconds.
            req.transaction = "webpage" == null ? String.valueOf(System.currentTimeMillis()) : "webpage"
                    + System.currentTimeMillis();
            req.message = msg;
            req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
            MyApplication.wxApi.sendReq(req);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Returns false even after a successful send, so the result does not report success.
        return false;
    }

}
