/*
 * Stand-in for the backend's checkout endpoints, part of the BackendServer stand-in: the order
 * confirm of a direct buy (the item, its price quote for a count, receiver and coupon, the shop's coupons
 * and the seller) and the order submit, which makes an order in the order store; the cart checkout (its
 * checked lines by shop, shipping per shop and city, and the submit making one order per shop and
 * taking the bought lines out of the cart). The coupons and
 * the shipping fee (free from an amount) come from seed.json's "Checkout", the pay types from its "Shop".
 */
package server;

import static server.BackendServer.status;
import static server.BackendServer.userId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

final class Checkout {

	private final JSONObject seed;
	private final Shop shop;
	private final Addresses addresses;
	private final Orders orders;
	private final Map<String, JSONObject> users;

	Checkout(JSONObject seed, Shop shop, Addresses addresses, Orders orders, Map<String, JSONObject> users) {
		this.seed = seed;
		this.shop = shop;
		this.addresses = addresses;
		this.orders = orders;
		this.users = users;
	}

	/** /weshop/order/WsOrderConfirm?ItemID=&SkuID=&BuyCount=[&ReceiverId=&couponId=]: the order to confirm and its price, the coupon's discount as its Promotion */
	JSONObject confirm(Map<String, String> query) throws JSONException {
		if (query.containsKey("CartID")) {
			return cartConfirm(query);
		}
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		JSONObject item = shop.item(query.getOrDefault("ItemID", ""));
		JSONObject sku = item == null ? null : Shop.sku(item, query.getOrDefault("SkuID", ""));
		if (sku == null) {
			return status(false, "请选择商品规格");
		}
		int count = Integer.parseInt(query.getOrDefault("BuyCount", "1"));
		if (count < 1 || count > sku.getInt("Stock")) {
			return status(false, "库存不足");
		}
		JSONObject receiver = receiver(userId, query.get("ReceiverId"));
		JSONObject shopInfo = seed.getJSONObject("Shop").getJSONObject("Shops").getJSONObject(item.getString("ShopID"));
		JSONObject info = new JSONObject().put("HasReceiver", receiver != null).put("Count", count)
				.put("Coupons", coupons()).put("OrderIdentity", "D" + userId + "-" + item.getLong("ItemID"))
				.put("Sellers", new JSONArray().put(new JSONObject().put("PayeeUID", shopInfo.getLong("OwnerUID"))
						.put("UserID", shopInfo.getLong("OwnerUID"))));
		if (receiver != null) {
			info.put("Receiver", receiver);
		}
		double subtotal = Double.parseDouble(sku.getString("Price")) * count;
		double discount = discount(coupon(query.getOrDefault("couponId", "")), subtotal, subtotal + freight(subtotal));
		JSONObject buyItem = new JSONObject().put("Title", item.getString("Title")).put("ItemCode", String.valueOf(item.getLong("ItemID")))
				.put("ItemID", item.getLong("ItemID")).put("SkuID", sku.getLong("SkuID")).put("BuyCount", count)
				.put("MaxCount", sku.getInt("Stock")).put("Price", new JSONObject().put("Symbol", "¥").put("Value", sku.getString("Price")));
		return status(true, "").put("Info", info).put("BuyItem", buyItem)
				.put("Promotion", new JSONObject().put("Count", discount > 0 ? 1 : 0).put("Amount", new JSONObject().put("Value", money(discount))))
				.put("Freight", new JSONObject().put("Amount", new JSONObject().put("Value", money(freight(subtotal)))))
				.put("FreightFee", money(freight(subtotal)));
	}

	/** /weshop/order/WsOrderSubmit: makes the order of a direct buy; answers its TID and whether it is to be paid */
	JSONObject submit(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		JSONObject item = shop.item(query.getOrDefault("ItemId", ""));
		JSONObject sku = item == null ? null : Shop.sku(item, query.getOrDefault("SkuId", ""));
		if (sku == null) {
			return status(false, "商品不存在");
		}
		JSONObject receiver = receiver(userId, query.get("ReceiverId"));
		if (receiver == null || receiver.getInt("ReceiverId") != Integer.parseInt(query.getOrDefault("ReceiverId", "0"))) {
			return status(false, "请填写收货地址！");
		}
		int count = Integer.parseInt(query.getOrDefault("BuyCount", "0"));
		if (count < 1 || count > sku.getInt("Stock")) {
			return status(false, "库存不足");
		}
		double subtotal = Double.parseDouble(sku.getString("Price")) * count;
		double total = subtotal + freight(subtotal);
		if (query.containsKey("couponId") && coupon(query.get("couponId")) == null) {
			return status(false, "优惠券不可用");
		}
		double discount = discount(coupon(query.getOrDefault("couponId", "")), subtotal, total);
		total -= discount;
		JSONObject line = new JSONObject().put("ItemID", item.getLong("ItemID")).put("SkuID", sku.getLong("SkuID"))
				.put("Spec", Shop.spec(item, sku)).put("Count", count).put("Price", sku.getString("Price"));
		JSONObject order = orders.add(userId, new JSONObject().put("Items", new JSONArray().put(line))
				.put("Freight", money(freight(subtotal))).put("Discount", money(discount))
				.put("Receiver", receiver.getString("ReceiverName") + " " + receiver.getString("MobileNumber") + " " + receiver.getString("FullAddress"))
				.put("Comment", query.getOrDefault("BuyComment", "")).put("ShopID", item.getString("ShopID"))
				.put("State", total > 0 ? 3 : 4));
		return status(true, "").put("NeedPay", total > 0).put("TID", order.getLong("TID"))
				.put("PayTypes", seed.getJSONObject("Shop").getJSONArray("PayTypes"));
	}

	/** /weshop/order/WsOrderConfirm?CartID=itemId:skuId,...: the cart's checked lines by shop, with each shop's coupons (their names its promotions) and shipping */
	JSONObject cartConfirm(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		Map<String, JSONArray> lines = cartLines(userId, query.getOrDefault("CartID", ""));
		if (lines.isEmpty()) {
			return status(false, "购物车里没有这些商品");
		}
		JSONObject receiver = receiver(userId, query.get("ReceiverId"));
		JSONObject info = new JSONObject().put("HasReceiver", receiver != null).put("OrderIdentity", "C" + userId + "-" + query.get("CartID"));
		if (receiver != null) {
			info.put("Receiver", receiver);
		}
		JSONArray groups = new JSONArray();
		double freight = 0;
		for (Map.Entry<String, JSONArray> shopLines : lines.entrySet()) {
			JSONObject shopInfo = seed.getJSONObject("Shop").getJSONObject("Shops").getJSONObject(shopLines.getKey());
			JSONArray items = new JSONArray();
			double subtotal = subtotal(shopLines.getValue());
			for (int i = 0; i < shopLines.getValue().length(); i++) {
				JSONObject line = shopLines.getValue().getJSONObject(i);
				items.put(new JSONObject().put("Spec", line.getString("Title") + " " + line.getString("Spec")).put("Count", line.getInt("Count")).put("HasPromotion", true)
						.put("Subtotal", new JSONObject().put("Symbol", "¥").put("Value", money(Double.parseDouble(line.getString("Price")) * line.getInt("Count")))));
			}
			freight += receiver == null ? 0 : freight(subtotal);
			groups.put(new JSONObject().put("ShopID", shopInfo.getLong("ID")).put("ShopName", shopInfo.getString("Name"))
					.put("Subtotal", subtotal).put("Items", items).put("Coupons", coupons())
					.put("Promotions", seed.getJSONObject("Checkout").getJSONArray("Coupons")));
		}
		return status(true, "").put("Info", info).put("Groups", groups).put("Freight", freight);
	}

	/** /weshop/order/WsOrderCartYunfeiCalculator?cartId=&cityId=&receiverId=: the shipping of each shop's lines to that city */
	JSONObject cartShipping(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		boolean delivers = Integer.parseInt(query.getOrDefault("cityId", "0")) > 0;
		JSONArray items = new JSONArray();
		for (Map.Entry<String, JSONArray> shopLines : cartLines(userId, query.getOrDefault("cartId", "")).entrySet()) {
			JSONObject quote = delivers ? new JSONObject().put("Code", 1).put("Message", "快递")
					.put("Fee", new JSONObject().put("Symbol", "¥").put("Amount", money(freight(subtotal(shopLines.getValue())))))
					: new JSONObject().put("Code", 0).put("Message", "请选择收货城市");
			items.put(new JSONObject().put("ShopID", Long.parseLong(shopLines.getKey())).put("Quote", quote));
		}
		return status(true, "").put("Items", items);
	}

	/** /weshop/order/WsOrderCartSubmit: one order per shop of the cart's checked lines, which leave the cart; answers the TIDs */
	JSONObject cartSubmit(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		JSONObject receiver = receiver(userId, query.get("ReceiverId"));
		if (receiver == null || receiver.getInt("ReceiverId") != Integer.parseInt(query.getOrDefault("ReceiverId", "0"))) {
			return status(false, "请填写收货地址！");
		}
		Map<String, JSONArray> lines = cartLines(userId, query.getOrDefault("CartID", ""));
		if (lines.isEmpty()) {
			return status(false, "购物车里没有这些商品");
		}
		String tids = "";
		boolean needPay = false;
		for (Map.Entry<String, JSONArray> shopLines : lines.entrySet()) {
			double subtotal = subtotal(shopLines.getValue());
			double total = subtotal + freight(subtotal);
			String shopId = String.valueOf(seed.getJSONObject("Shop").getJSONObject("Shops").getJSONObject(shopLines.getKey()).getLong("ID"));
			double discount = discount(coupon(query.getOrDefault("counponId_" + shopId, "")), subtotal, total);
			total -= discount;
			JSONArray items = new JSONArray();
			for (int i = 0; i < shopLines.getValue().length(); i++) {
				JSONObject line = shopLines.getValue().getJSONObject(i);
				items.put(new JSONObject().put("ItemID", line.getLong("ItemID")).put("SkuID", line.getLong("SkuID")).put("Spec", line.getString("Spec"))
						.put("Count", line.getInt("Count")).put("Price", line.getString("Price")));
				shop.cart(userId).remove(line.getLong("ItemID") + ":" + line.getLong("SkuID"));
			}
			JSONObject order = orders.add(userId, new JSONObject().put("Items", items)
					.put("Freight", money(freight(subtotal))).put("Discount", money(discount))
					.put("Receiver", receiver.getString("ReceiverName") + " " + receiver.getString("MobileNumber") + " " + receiver.getString("FullAddress"))
					.put("Comment", query.getOrDefault("sellerComment_" + shopId, "")).put("ShopID", shopLines.getKey())
					.put("State", total > 0 ? 3 : 4));
			tids += (tids.isEmpty() ? "" : ",") + order.getLong("TID");
			needPay |= total > 0;
		}
		return status(true, "").put("NeedPay", needPay).put("TIDs", tids)
				.put("PayTypes", seed.getJSONObject("Shop").getJSONArray("PayTypes"));
	}

	/** the lines of cartId ("itemId:skuId,...") that the user's cart holds, by ShopID */
	private Map<String, JSONArray> cartLines(long userId, String cartId) throws JSONException {
		Map<String, JSONArray> lines = new java.util.TreeMap<>();
		Map<String, Integer> cart = shop.cart(userId);
		for (String key : cartId.split(",")) {
			if (!cart.containsKey(key)) {
				continue;
			}
			JSONObject item = shop.item(key.split(":")[0]);
			JSONObject sku = Shop.sku(item, key.split(":")[1]);
			lines.computeIfAbsent(item.getString("ShopID"), k -> new JSONArray()).put(new JSONObject().put("ItemID", item.getLong("ItemID"))
					.put("SkuID", sku.getLong("SkuID")).put("Title", item.getString("Title")).put("Spec", Shop.spec(item, sku))
					.put("Count", cart.get(key)).put("Price", sku.getString("Price")));
		}
		return lines;
	}

	private static double subtotal(JSONArray lines) throws JSONException {
		double subtotal = 0;
		for (int i = 0; i < lines.length(); i++) {
			subtotal += Double.parseDouble(lines.getJSONObject(i).getString("Price")) * lines.getJSONObject(i).getInt("Count");
		}
		return subtotal;
	}

	/** the receiver of that id, or else the user's default one; null when the user has none */
	private JSONObject receiver(long userId, String receiverId) throws JSONException {
		List<JSONObject> list = addresses.of(userId);
		JSONObject found = null;
		for (JSONObject receiver : list) {
			if (String.valueOf(receiver.getInt("ReceiverId")).equals(receiverId)
					|| found == null && receiver.optBoolean("IsDefault")) {
				found = receiver;
			}
		}
		return found != null || list.isEmpty() ? found : list.get(0);
	}

	private JSONArray coupons() throws JSONException {
		JSONArray coupons = new JSONArray().put(new JSONObject().put("Type", 0));
		JSONArray seeded = seed.getJSONObject("Checkout").getJSONArray("Coupons");
		for (int i = 0; i < seeded.length(); i++) {
			coupons.put(seeded.getJSONObject(i));
		}
		return coupons;
	}

	/** what the coupon (null for none) takes off: a Type 3 always, a Type 1 when the subtotal is above its MinSpend; at most the total */
	private static double discount(JSONObject coupon, double subtotal, double total) throws JSONException {
		return coupon != null && (coupon.getInt("Type") == 3 || subtotal > Double.parseDouble(coupon.getString("MinSpend")))
				? Math.min(total, Double.parseDouble(coupon.getString("Amount"))) : 0;
	}

	private JSONObject coupon(String id) throws JSONException {
		JSONArray coupons = seed.getJSONObject("Checkout").getJSONArray("Coupons");
		for (int i = 0; i < coupons.length(); i++) {
			if (String.valueOf(coupons.getJSONObject(i).getInt("ID")).equals(id)) {
				return coupons.getJSONObject(i);
			}
		}
		return null;
	}

	private double freight(double subtotal) throws JSONException {
		JSONObject checkout = seed.getJSONObject("Checkout");
		return subtotal >= Double.parseDouble(checkout.getString("FreeFreightFrom")) ? 0 : Double.parseDouble(checkout.getString("Freight"));
	}

	private static String money(double amount) {
		return String.format("%.2f", amount);
	}
}
