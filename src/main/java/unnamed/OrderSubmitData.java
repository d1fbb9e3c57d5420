/*
 * Parses the order-confirm reply into the item being bought, the receiver, coupons, sellers and
 * freight. StatusInfo is required. BuyItem and Info are each optional, but inside them a present
 * Price or Receiver must be an object.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 订单确认（WsOrderConfirm）：要买的商品、收货人、可用的优惠券和卖家，作为 extra "WsOrderInfo" 传给下单界面
 */
public final class OrderSubmitData implements Serializable {
	public ActionResponse result;
	public BuyItem buyItem;
	/**
	 * Created eagerly, so orderInfo is never null even when the reply has no Info; its lists then
	 * stay empty and hasReceiver stays false.
	 */
	public OrderInfo orderInfo = new OrderInfo();
	/** 运费 */
	public String freight;

	public OrderSubmitData(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		result = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONObject item = json.optJSONObject("BuyItem");
		// buyItem stays null when BuyItem is absent, so readers must check it before use.
		if (item != null) {
			buyItem = new BuyItem();
			buyItem.title = item.optString("Title");
			buyItem.itemCode = item.optString("ItemCode");
			buyItem.itemId = item.optLong("ItemID");
			buyItem.skuId = item.optLong("SkuID");
			buyItem.buyCount = item.optInt("BuyCount");
			buyItem.maxCount = item.optInt("MaxCount");
			// Unlike the other BuyItem fields, Price is required: getJSONObject throws
			// JSONException when it is missing, and the whole parse fails.
			buyItem.price = new ItemPrice(item.getJSONObject("Price"));
		}
		JSONObject info = json.optJSONObject("Info");
		if (info != null) {
			orderInfo.hasReceiver = info.optBoolean("HasReceiver");
			// receiver is only set when the Receiver key exists, so it can be null even if
			// HasReceiver is true.
			if (info.has("Receiver")) {
				orderInfo.receiver = new ReceiverInfo(info.getJSONObject("Receiver"));
			}
			JSONArray coupons = info.optJSONArray("Coupons");
			for (int i = 0; coupons != null && i < coupons.length(); i++) {
				orderInfo.coupons.add(new CouponItem(coupons.getJSONObject(i)));
			}
			orderInfo.count = info.optInt("Count");
			orderInfo.orderIdentity = info.optString("OrderIdentity");
			JSONArray sellers = info.optJSONArray("Sellers");
			for (int i = 0; sellers != null && i < sellers.length(); i++) {
				orderInfo.sellers.add(new SellerInfo(sellers.getJSONObject(i)));
			}
		}
		// The fallback "0.00" applies only when FreightFee is absent.
		freight = json.optString("FreightFee", "0.00");
	}

	/** 要买的商品 */
	public static final class BuyItem implements Serializable {
		public String title;
		public String itemCode;
		public long itemId;
		public long skuId;
		public int buyCount;
		public int maxCount;
		public ItemPrice price;
	}

	/** 收货人、优惠券、卖家 */
	public static final class OrderInfo implements Serializable {
		public boolean hasReceiver;
		public ReceiverInfo receiver;
		public ArrayList<CouponItem> coupons = new ArrayList<CouponItem>();
		public int count;
		public String orderIdentity;
		public ArrayList<SellerInfo> sellers = new ArrayList<SellerInfo>();
	}
}
