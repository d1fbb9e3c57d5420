/*
 * Stand-in for the backend's user endpoints, part of the BackendServer stand-in: the phone login
 * (/weshop/login/WsUserLoginSendPhoneCode stores a code for the phone, WsUserLoginByPhone checks it
 * and gives the login string's user a user token), the user page's data (/weshop/user/WsUserInfo,
 * with the seed's "ShopUser" shop page, and /weshop/order/wsordernumber, the user's orders counted by
 * their State), and the personal
 * centre (/weshop/user/WsHomePage, the seed's "PersonalCenter" page, and /weshop/user/WsMemberAction,
 * the check-in, which counts up once a day).
 */
package server;

import static server.BackendServer.status;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.Map;

final class User {

	private final JSONObject pages;
	private final JSONObject shopUser;
	private final Map<String, JSONObject> users;
	/** the last code sent to each phone */
	private final Map<String, String> codes;
	private final Orders orders;
	private final SecureRandom random = new SecureRandom();

	User(JSONObject seed, Map<String, JSONObject> users, Map<String, String> codes, Orders orders) throws JSONException {
		this.pages = seed.getJSONObject("PersonalCenter");
		this.shopUser = seed.getJSONObject("ShopUser");
		this.users = users;
		this.codes = codes;
		this.orders = orders;
	}

	JSONObject sendCode(Map<String, String> query) throws JSONException {
		String phone = query.getOrDefault("phone", "");
		if (!phone.matches("1\\d{10}")) {
			return status(false, "手机号码格式不正确");
		}
		codes.put(phone, String.format("%06d", random.nextInt(1000000)));
		return status(true, "验证码已发送");
	}

	/** the login string's user logs in with the phone and the code sent to it */
	JSONObject loginByPhone(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		String phone = query.getOrDefault("phone", "");
		if (user == null) {
			return status(false, "未注册");
		}
		if (!codes.containsKey(phone) || !codes.get(phone).equals(query.getOrDefault("code", ""))) {
			return status(false, "验证码错误");
		}
		codes.remove(phone);
		user.put("Phone", phone).put("UserToken", String.format("%016x", random.nextLong()));
		return status(true, "登录成功").put("UserToken", user.getString("UserToken"));
	}

	/** the user's name (as the message), avatar and shop page (the seed's "ShopUser") */
	JSONObject info(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return status(false, "请先登录");
		}
		JSONObject shop = new JSONObject(shopUser.toString())
				.put("User", new JSONObject().put("UID", user.getLong("UserID")).put("AvatarUrl", "/images/avatar.png"));
		return status(true, user.getString("UserName")).put("AvatarUrl", "/images/avatar.png").put("HideAccount", "0")
				.put("ShopUser", shop);
	}

	/** the user's orders by State: 3 to pay, 4 to ship, 5 to receive, 6 to comment, 8 refunds */
	JSONObject orderCounts(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return status(false, "请先登录");
		}
		int[] counts = new int[9];
		for (JSONObject order : orders.of(user.getLong("UserID"))) {
			int state = order.optInt("State");
			if (state >= 0 && state < counts.length) {
				counts[state]++;
			}
		}
		return status(true, "").put("PayCount", counts[3]).put("ShipCount", counts[4]).put("ReceiveCount", counts[5])
				.put("CommentCount", counts[6]).put("RefundCount", counts[8]);
	}

	/** the personal centre page named by Param, with the user's check-in */
	JSONObject homePage(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		JSONArray items = pages.optJSONArray(query.getOrDefault("Param", ""));
		if (user == null) {
			return status(false, "请先登录");
		}
		if (items == null) {
			return status(false, "页面不存在");
		}
		boolean done = LocalDate.now().toString().equals(user.optString("LastCheckIn"));
		// Count: the check-ins before today's
		JSONObject member = new JSONObject().put("ID", "checkin").put("Count", user.optInt("CheckIns") - (done ? 1 : 0))
				.put("Done", done);
		return status(true, "").put("Member", member).put("Items", items);
	}

	/** the check-in: once a day */
	JSONObject memberAction(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return status(false, "请先登录");
		}
		if (!query.getOrDefault("ID", "").equals("checkin")) {
			return status(false, "没有这个动作");
		}
		if (LocalDate.now().toString().equals(user.optString("LastCheckIn"))) {
			return status(false, "今天已签到");
		}
		user.put("CheckIns", user.optInt("CheckIns") + 1).put("LastCheckIn", LocalDate.now().toString());
		return status(true, "签到成功").put("Data", "第" + user.getInt("CheckIns") + "次签到");
	}
}
