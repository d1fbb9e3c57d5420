/*
 * Holds one album's photo ids with a parallel selection list. The constructor seeds both at index
 * 0 with id 0, unselected, so every later photo's index matches in both lists.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 一个相册：key 为媒体库的相册名（null 为全部图片）；photoIds 的第一项不是照片（拍照格），selected 与它对应
 */
public final class Album implements Serializable {
	public String name;
	public String key;
	public List<Integer> photoIds = new ArrayList<Integer>();
	public List<Boolean> selected = new ArrayList<Boolean>();

	public Album(String name, String key) {
		this.name = name;
		this.key = key;
		photoIds.add(0);
		selected.add(false);
	}
}
