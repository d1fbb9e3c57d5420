/*
 * Single-method callback; each implementer decides what result is set.
 */
package unnamed;

/**
 * 界面关闭时设置交给上一界面的结果
 */
public interface ResultCallback {
	void finishWithResult();
}
