/*
 * A dialog button handler that opens ImageViewerActivity for the source ID given at construction,
 * passed as the SourceID extra. It ignores which button was pressed and leaves the calling
 * activity open.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import cn.ralrotra.client2955519.ImageViewerActivity;

final class OpenImageViewerListener implements DialogInterface.OnClickListener {

    private Activity activity;
    private String sourceId;
    
    OpenImageViewerListener(Activity activity, String sourceId) {
        this.activity = activity;
        this.sourceId = sourceId;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra("SourceID", this.sourceId);
        activity.startActivity(intent);
    }

}
