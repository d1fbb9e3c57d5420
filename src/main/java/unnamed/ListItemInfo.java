package unnamed;

/**
 * 列表中的一项：来源 id
 */
public final class ListItemInfo {
	/**
	 * An int, unlike ImageEntry's string sourceId; defaults to 0.
	 */
	public int sourceId;
}
