package cn.ralrotra.client2955519;

/**
 * 选项列表（首页最后一格打开，extra "isExtends"、"HideAccount"）
 */
public class OptionListActivity extends BaseActivity {
}
