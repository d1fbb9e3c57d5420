/*
 * Single-method callback invoked when a content reload is requested.
 */
package unnamed;

/**
 * 界面的刷新请求
 */
public interface Callback {
	void onLoadRequested();
}
