package unnamed;

/**
 * 请求加载（刷新）
 */
public interface Callback {
	void onLoadRequested();
}
