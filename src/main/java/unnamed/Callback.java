package unnamed;

/**
 * 界面加载结束时的回调
 */
public interface Callback {
	void onLoadRequested();
}
