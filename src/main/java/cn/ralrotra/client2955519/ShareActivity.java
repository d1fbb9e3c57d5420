package cn.ralrotra.client2955519;

/**
 * 分享界面，由 extra "Title"、"ImageURL"、"Description"、"ActionItem" 打开（分享本身见分享的 issue）
 */
public class ShareActivity extends BaseActivity {
}
