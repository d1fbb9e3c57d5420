package unnamed;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 购物车（WsShopCartList），作为 extra "ShopCartListInfo" 传给购物车界面
 */
public final class ShopCartData implements Serializable {
	public ActionResponse result;

	public ShopCartData(String text) throws JSONException {
		result = new ActionResponse(new JSONObject(text).getJSONObject("StatusInfo"));
	}
}
