/*
 * Stand-in for the backend's payment endpoints, part of the BackendServer stand-in: the order
 * payment (/weshop/order/WsOrderPay: what each pay type needs to pay the orders of TID or TIDs),
 * the "paid?" check (WsOrderPayCheck), the pay list's payment of an action (/pay/PayGet), the
 * dispute (WsOrderArgue), the web pay page of pay types 3 and 4 (/pay/Gateway.html, which takes no
 * money) and the UMS plug-in download (/umspaysh/upload/QMJF.apk, a placeholder file). No money
 * moves here: an order waits for payment (State 3) until a test's own call (BackendServer.markPaid)
 * moves it on to shipping (State 4).
 */
package server;

import static server.BackendServer.userId;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

final class Pay {

	/** an empty zip: the plug-in's installer can't be had */
	static final byte[] UMS_PLUGIN = {'P', 'K', 5, 6, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

	private final Orders orders;
	private final Map<String, JSONObject> users;
	/** the key the pay type 1 result's sign is checked with */
	private final String signKey = Long.toHexString(Double.doubleToLongBits(Math.random()));
	/** the pay list's payments, by number less one: ActionID, SourceID, ZID, PayType, UID */
	private final List<JSONObject> payments = new ArrayList<>();

	Pay(Orders orders, Map<String, JSONObject> users) {
		this.orders = orders;
		this.users = users;
	}

	JSONObject orderPay(Map<String, String> query, String server) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return BackendServer.status(false, "请先登录");
		}
		List<JSONObject> list = orders(query, userId);
		if (list.isEmpty()) {
			return BackendServer.status(false, "订单不存在");
		}
		String numbers = "";
		double total = 0;
		for (JSONObject order : list) {
			if (order.getInt("State") != 3) {
				return BackendServer.status(false, "订单已付款");
			}
			numbers += (numbers.isEmpty() ? "" : ",") + order.getLong("TID");
			total += Double.parseDouble(MyOrders.total(order));
		}
		String info = orderInfo(query.getOrDefault("PayType", ""), numbers, total, server);
		if (info == null) {
			return BackendServer.status(false, "不支持的支付方式");
		}
		return BackendServer.status(true, "").put("OrderInfo", info).put("SignKey", signKey);
	}

	JSONObject orderPayCheck(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return BackendServer.status(false, "请先登录");
		}
		List<JSONObject> list = orders(query, userId);
		if (list.isEmpty()) {
			return BackendServer.status(false, "订单不存在");
		}
		boolean paid = true;
		for (JSONObject order : list) {
			paid &= order.getInt("State") != 3;
		}
		return BackendServer.status(true, "").put("Paid", paid);
	}

	/** the pay list's payment of an action: a new payment number, its order info for type 1 or 2 */
	JSONObject payGet(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return BackendServer.status(false, "请先登录");
		}
		String type = query.getOrDefault("PayType", "");
		if (!type.equals("1") && !type.equals("2")) {
			return BackendServer.status(false, "不支持的支付方式");
		}
		payments.add(new JSONObject().put("ActionID", query.getOrDefault("ActionID", "")).put("SourceID", query.getOrDefault("SourceID", ""))
				.put("ZID", query.getOrDefault("ZID", "")).put("PayType", type).put("UID", userId));
		return BackendServer.status(true, "").put("OrderInfo", orderInfo(type, "P" + payments.size(), 0, null))
				.put("SignKey", signKey);
	}

	JSONObject argue(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return BackendServer.status(false, "请先登录");
		}
		List<JSONObject> list = orders(query, userId);
		if (list.isEmpty()) {
			return BackendServer.status(false, "订单不存在");
		}
		if (query.getOrDefault("msg", "").trim().isEmpty()) {
			return BackendServer.status(false, "请写明维权的原因");
		}
		for (JSONObject order : list) {
			order.put("Argue", query.get("msg"));
		}
		return BackendServer.status(true, "维权申请已提交");
	}

	/** the web pay page of pay types 3 and 4: it names the orders and takes no money */
	static byte[] gateway(Map<String, String> query) {
		return ("<html><body><h3>网上支付</h3><p>订单 " + query.getOrDefault("TIDs", "").replaceAll("[^0-9,]", "")
				+ "</p><p>这是支付网关的替身，不收款。</p></body></html>").getBytes(StandardCharsets.UTF_8);
	}

	void markPaid(long tid) throws JSONException {
		orders.find(tid).put("State", 4);
	}

	/** what pay type needs to pay: 1 the order string, 2 the trade number, 3 and 4 the pay page, 5 the plug-in's fields */
	private static String orderInfo(String type, String numbers, double total, String server) {
		switch (type) {
		case "1":
			return "partner=\"stand-in\"&out_trade_no=\"" + numbers + "\"&subject=\"" + numbers + "\"&total_fee=\""
					+ String.format("%.2f", total) + "\"";
		case "2":
			return numbers;
		case "3":
		case "4":
			return server + "/pay/Gateway.html?TIDs=" + numbers + "&PayType=" + type;
		case "5":
			return "stand-in|" + numbers + "|" + String.format("%.2f", total);
		}
		return null;
	}

	/** the user's orders of the query's TID, or else TIDs; none when one is not the user's */
	private List<JSONObject> orders(Map<String, String> query, long userId) throws JSONException {
		orders.of(userId);
		String tid = query.getOrDefault("TID", "0");
		List<JSONObject> list = new ArrayList<>();
		for (String id : (tid.equals("0") || tid.isEmpty() ? query.getOrDefault("TIDs", "") : tid).split(",")) {
			JSONObject order = id.matches("\\d+") ? orders.find(Long.parseLong(id)) : null;
			if (order == null || order.getLong("UID") != userId) {
				return new ArrayList<>();
			}
			list.add(order);
		}
		return list;
	}
}
