package cn.ralrotra.client2955519;

import android.app.Activity;

/**
 * 图片浏览界面（图片弹窗的按钮打开它）
 */
public class ImageViewerActivity extends Activity {
}
