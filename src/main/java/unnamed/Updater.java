/*
 * Callers invoke onRetry to request the screen's data again.
 */
package unnamed;

/**
 * 界面的重试请求
 */
public interface Updater {
	void onRetry();
}
