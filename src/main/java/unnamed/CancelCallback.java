/*
 * Single-method hook through which pending work can be cancelled.
 */
package unnamed;

/**
 * 界面关闭时取消它的任务
 */
public interface CancelCallback {
	void onCancel();
}
