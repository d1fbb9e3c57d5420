/*
 * Stand-in for the backend's order endpoints of the buyer, part of the BackendServer stand-in: the
 * user's orders of the order store filtered by state (and seller) and paged, an order's detail, the logistics
 * of an order's packages, and the actions that change an order's state (cancel a waiting payment,
 * confirm a receipt, and the order finish of an order waiting for evaluation). The user is the one
 * of the request's LoginStr.
 *
 * An order of the store: TID, UID, State (3 waits for payment, 4 for shipping, 5 for receipt,
 * 6 for evaluation, 8 finished, 9 cancelled), ShopID, Items [{ItemID, Spec, Count, Price}], Freight,
 * Receiver, Packages [{Company, No, Traces [{Time, Text}]}], Argue (the dispute sent).
 */
package server;

import static server.BackendServer.status;
import static server.BackendServer.userId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class MyOrders {

	private static final String[] STATES = {"", "", "", "待付款", "待发货", "待收货", "待评价", "", "已完成", "已取消"};

	private final Orders orders;
	private final JSONObject shop;
	private final Map<String, JSONObject> users;

	MyOrders(Orders orders, JSONObject shop, Map<String, JSONObject> users) {
		this.orders = orders;
		this.shop = shop;
		this.users = users;
	}

	/** a page of the user's orders of a FilterType (0 all, else the state), of the seller toUID when given */
	JSONObject list(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		int filter = (int) number(query.getOrDefault("FilterType", "0"));
		int size = (int) number(query.getOrDefault("PageSize", "20"));
		int page = (int) number(query.getOrDefault("Page", "1"));
		if (size < 1 || page < 1) {
			return status(false, "页码不对");
		}
		List<JSONObject> found = new ArrayList<>();
		for (JSONObject order : orders.of(userId)) {
			if ((filter == 0 || order.getInt("State") == filter)
					&& (!query.containsKey("toUID") || shopOf(order).getLong("OwnerUID") == number(query.get("toUID")))) {
				found.add(order);
			}
		}
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			JSONObject order = found.get(i);
			JSONArray items = new JSONArray();
			for (int j = 0; j < order.getJSONArray("Items").length(); j++) {
				JSONObject line = order.getJSONArray("Items").getJSONObject(j);
				JSONObject item = item(line.getLong("ItemID"));
				items.put(new JSONObject().put("ImageUrl", item.getJSONArray("Pics").getString(0))
						.put("Text", item.getString("Title") + " " + line.getString("Spec") + " ×" + line.getInt("Count"))
						.put("ItemID", line.getLong("ItemID")).put("OrderID", order.getLong("TID")));
			}
			list.put(new JSONObject().put("ID", order.getLong("TID")).put("Title", shopOf(order).getString("Name"))
					.put("TotalPrice", "¥" + total(order)).put("State", STATES[order.getInt("State")])
					.put("SellerID", shopOf(order).getLong("OwnerUID")).put("Items", items).put("Actions", actions(order)));
		}
		return status(true, "").put("PageCount", (found.size() + size - 1) / size).put("Orders", list);
	}

	/** an order's detail ("TID"): its items, the summary, the sum and the order's actions */
	JSONObject detail(Map<String, String> query) throws JSONException {
		JSONObject order = own(query);
		if (order == null) {
			return status(false, "订单不存在");
		}
		JSONArray items = new JSONArray();
		for (int j = 0; j < order.getJSONArray("Items").length(); j++) {
			JSONObject line = order.getJSONArray("Items").getJSONObject(j);
			JSONObject item = item(line.getLong("ItemID"));
			JSONArray actions = new JSONArray();
			if (order.getInt("State") == 6) {
				actions.put(action(223, "评价", "OrderID=" + order.getLong("TID") + "&ItemID=" + line.getLong("ItemID")));
			}
			items.put(new JSONObject().put("ImageUrl", item.getJSONArray("Pics").getString(0)).put("Name", item.getString("Title"))
					.put("Description", line.getString("Spec")).put("Price", new JSONObject().put("Value", line.getString("Price")))
					.put("Count", line.getInt("Count")).put("ItemID", line.getLong("ItemID")).put("OrderID", order.getLong("TID"))
					.put("Product", action(220, item.getString("Title"), "ItemID=" + line.getLong("ItemID"))).put("Actions", actions));
		}
		items.put(new JSONObject());
		return status(true, "").put("Items", items)
				.put("Summary", new JSONObject().put("Line1", "订单号：" + order.getLong("TID"))
						.put("Line2", "状态：" + STATES[order.getInt("State")]).put("Line3", "收货人：" + order.getString("Receiver")))
				.put("Footer", new JSONObject().put("Line1", "运费：¥" + order.getString("Freight")).put("Line2", "合计：¥" + total(order)))
				.put("Actions", actions(order));
	}

	/** the packages of an order ("TID") and the traces of one ("Package", the first when none) */
	JSONObject logistics(Map<String, String> query) throws JSONException {
		JSONObject order = own(query);
		if (order == null || !order.has("Packages")) {
			return status(false, order == null ? "订单不存在" : "订单还没有发货");
		}
		JSONArray packages = order.getJSONArray("Packages");
		int chosen = (int) number(query.getOrDefault("Package", "0"));
		if (chosen < 0 || chosen >= packages.length()) {
			return status(false, "没有这个包裹");
		}
		JSONArray items = new JSONArray();
		for (int i = 0; i < packages.length(); i++) {
			items.put(action(244, "包裹" + (i + 1), "TID=" + order.getLong("TID") + "&Package=" + i).put("Selected", i == chosen));
		}
		JSONObject pack = packages.getJSONObject(chosen);
		return status(true, "").put("Packages", items).put("Company", pack.getString("Company") + " " + pack.getString("No"))
				.put("Traces", pack.getJSONArray("Traces"));
	}

	boolean ownsAction(Map<String, String> query) {
		return query.getOrDefault("Action", "").startsWith("Order");
	}

	/** the action forms' OrderCancel (an order waiting for payment) and OrderReceive (a shipped one) */
	JSONObject action(Map<String, String> query) throws JSONException {
		JSONObject order = own(query);
		boolean cancel = query.get("Action").equals("OrderCancel");
		if (order == null || order.getInt("State") != (cancel ? 3 : 5)) {
			JSONObject refused = status(false, order == null ? "订单不存在" : "订单已是" + STATES[order.getInt("State")] + "状态");
			refused.getJSONObject("StatusInfo").put("RetryDisabled", true);
			return refused;
		}
		order.put("State", cancel ? 9 : 6);
		return status(true, cancel ? "订单已取消" : "已确认收货");
	}

	/** the order finish's answer; an order ("OrderID") that it finishes while waiting for evaluation is finished */
	JSONObject finished(Map<String, String> query, JSONObject answer) throws JSONException {
		JSONObject order = orders.find(number(query.getOrDefault("OrderID", "")));
		if (answer.getJSONObject("StatusInfo").getBoolean("Success") && order != null
				&& order.getLong("UID") == userId(users, query) && order.getInt("State") == 6) {
			order.put("State", 8);
		}
		return answer;
	}

	/** the order's buttons by its state: pay and cancel, logistics and receipt, evaluation; a dispute once paid, until one is sent */
	private JSONArray actions(JSONObject order) throws JSONException {
		long tid = order.getLong("TID");
		JSONArray actions = new JSONArray();
		switch (order.getInt("State")) {
		case 3:
			actions.put(action(243, "付款", "TID=" + tid + "&toUID=" + order.getString("ShopID"))
					.put("PayTypeList", shop.getJSONArray("PayTypes").toString())).put(form("取消订单", "OrderCancel", tid, "确认取消"));
			break;
		case 5:
			actions.put(action(244, "查看物流", "TID=" + tid)).put(form("确认收货", "OrderReceive", tid, "确认收货"));
			break;
		case 6:
			actions.put(action(223, "评价", "OrderID=" + tid));
			break;
		}
		if ((order.getInt("State") == 4 || order.getInt("State") == 6) && !order.has("Argue")) {
			actions.put(action(234, "申请维权", "TID=" + tid));
		}
		return actions;
	}

	/** an action form (type 303) showing the order, whose button posts the action for the order */
	private JSONObject form(String title, String name, long tid, String button) throws JSONException {
		JSONObject post = new JSONObject().put("Type", 303).put("Title", button).put("Action", name).put("Params", "&TID=" + tid);
		JSONObject form = new JSONObject().put("KeyValues", new JSONArray().put(new JSONObject().put("Label", "订单号").put("Value", tid)))
				.put("Groups", new JSONArray().put(new JSONObject().put("ID", 1).put("Items", new JSONArray().put(post))));
		return new JSONObject(post.toString()).put("Title", title).put("Form", form.toString());
	}

	private static JSONObject action(int type, String title, String param) throws JSONException {
		return new JSONObject().put("Type", type).put("Title", title).put("ActionParam", param);
	}

	private JSONObject own(Map<String, String> query) throws JSONException {
		JSONObject order = orders.find(number(query.getOrDefault("TID", "")));
		return order == null || order.getLong("UID") != userId(users, query) ? null : order;
	}

	/** the number that the text is, -1 when it is none */
	private static long number(String text) {
		return text.matches("\\d{1,9}") ? Long.parseLong(text) : -1;
	}

	static String total(JSONObject order) throws JSONException {
		BigDecimal total = new BigDecimal(order.getString("Freight")).subtract(new BigDecimal(order.optString("Discount", "0")));
		for (int j = 0; j < order.getJSONArray("Items").length(); j++) {
			JSONObject line = order.getJSONArray("Items").getJSONObject(j);
			total = total.add(new BigDecimal(line.getString("Price")).multiply(BigDecimal.valueOf(line.getInt("Count"))));
		}
		return total.toPlainString();
	}

	private JSONObject shopOf(JSONObject order) throws JSONException {
		return shop.getJSONObject("Shops").getJSONObject(order.getString("ShopID"));
	}

	private JSONObject item(long itemId) throws JSONException {
		JSONArray items = shop.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			if (items.getJSONObject(i).getLong("ItemID") == itemId) {
				return items.getJSONObject(i);
			}
		}
		throw new JSONException("no item " + itemId);
	}
}
