package cn.ralrotra.client2955519;

/**
 * 分享界面：打开时带 "ActionItem"、"Title" 和 "ImageURL"
 */
public class ShareActivity extends BaseActivity {
}
