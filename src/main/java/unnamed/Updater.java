package unnamed;

/**
 * 请求重试
 */
public interface Updater {
	void onRetry();
}
