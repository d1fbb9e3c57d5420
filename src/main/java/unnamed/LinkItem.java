/*
 * Wraps one detail-page link's ActionItem, filled in by ItemDetailResult.
 */
package unnamed;

import java.io.Serializable;

/**
 * 商品详情中的链接
 */
public final class LinkItem implements Serializable {
	public ActionItem action;
}
