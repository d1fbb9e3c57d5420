package unnamed;

/**
 * 界面要求（重新）加载时调用
 */
public interface Callback {
	void call();
}
