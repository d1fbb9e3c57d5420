/*
 * Reads both ids with optLong, so a missing or non-numeric key yields 0.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 订单的卖家：收款人和卖家用户
 */
public final class SellerInfo implements Serializable {
	public long payeeUid;
	public long userId;

	public SellerInfo(JSONObject json) {
		payeeUid = json.optLong("PayeeUID");
		userId = json.optLong("UserID");
	}
}
