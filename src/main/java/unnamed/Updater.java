package unnamed;

/**
 * 重新加载界面内容（下拉刷新、重试）
 */
public interface Updater {
	void onRetry();
}
