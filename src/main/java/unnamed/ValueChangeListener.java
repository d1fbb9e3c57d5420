/*
 * Receives the new value each time the picker changes it.
 */
package unnamed;

/**
 * 数量选择器的值改变时调用
 */
public interface ValueChangeListener {
	void onValueChanged(int value);
}
