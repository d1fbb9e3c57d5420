/*
 * Lets CartResponse parse the text, then exposes the inherited status under the name result as
 * well.
 */
package unnamed;

import org.json.JSONException;

/**
 * 购物车（WsShopCartList），作为 extra "ShopCartListInfo" 传给购物车界面
 */
public final class ShopCartData extends CartResponse {
	public ActionResponse result;

	public ShopCartData(String text) throws JSONException {
		super(text);
		result = status;
	}
}
