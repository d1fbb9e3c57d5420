/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * that does the work of each endpoint the app calls, on in-memory data seeded from seed.json.
 * Endpoints: /passport/UserRegAuto, /weshop/login/WsUserLoginCheck, /utility/Home,
 * /utility/Update and the images under /images/; accounts: /passport/UserLogin, /passport/UserRegPhone,
 * /passport/UserPswEdit, /passport/UserNameEdit and /weshop/login/WsUserLogout; web mode (the home
 * content's WebModeInfo and AdvInfo, when set), /utility/StartAdv (the start ad); module pages:
 * /utility/ModulePage (a module's page) and /utility/ModulePageData (its data); /utility/CheckNew (the
 * newest push message after the app's last one, for the background check). The shop item
 * endpoints are in Shop; the content reader's, action form's and embedded page's endpoints and the
 * HTML pages under /pages/ are in Content; media (Media): /utility/MapCard and the files under /media/;
 * the lists area's endpoints are in Lists; coupons (Coupons): /weshop/coupon/wsusercouponlist, WsDrawCoupon,
 * WsAcceptCoupon and WsRejectCoupon;
 * receiver addresses and the area tree (Addresses): /weshop/user/WsReceiverList, WsReceiverAdd,
 * WsReceiverEdit and WsCityList; the microblog posts' and person pages' endpoints are in Social;
 * conversations and their messages (Messages): /weshop/message/WsLastList and WsMessageHistory.
 * payment and dispute (Pay): /weshop/order/WsOrderPay, WsOrderPayCheck, WsOrderArgue, /pay/PayGet,
 * the web pay page /pay/Gateway.html and the plug-in download /umspaysh/upload/QMJF.apk.
 * the phone login, the user page's data and the personal centre are in User.
 * The shop home, its search, the shops around, a shop's detail and the friends' dynamics are in Shops.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public final class BackendServer {

	private static final Pattern SIZE = Pattern.compile("/(\\d+)x(\\d+)/");

	private final HttpServer http;
	private final JSONObject seed;
	private final SecureRandom random = new SecureRandom();
	/** users by login string */
	private final Map<String, JSONObject> users = new HashMap<>();
	/** the last code sent to each phone, asked for by the phone registration */
	private final Map<String, String> codes = new HashMap<>();
	private final Shop shop;
	private final Content content;
	private final Lists lists;
	private final Coupons coupons;
	private final Addresses addresses;
	private final Social social;
	/** the orders that the submits make */
	private final Orders orders;
	private final Messages messages;
	private final Pay pay;
	private final User user;
	private final MyOrders myOrders;
	private final Shops shops;
	/** the order confirm and the submits */
	private final Checkout checkout;

	public BackendServer(int port) throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		try {
			shop = new Shop(seed.getJSONObject("Shop"), users);
			content = new Content(seed);
			lists = new Lists(seed);
			coupons = new Coupons(seed.getJSONObject("Coupons"), seed.getJSONObject("Shop"), users);
			addresses = new Addresses(seed.getJSONArray("Cities"), users);
			social = new Social(seed.getJSONObject("Social"), users);
			orders = new Orders(seed.getJSONArray("Orders"));
			messages = new Messages(seed.getJSONArray("Messages"), seed.getJSONObject("Shop").getJSONArray("Items"), users);
			pay = new Pay(orders, users);
			user = new User(seed, users, codes, orders);
			myOrders = new MyOrders(orders, seed.getJSONObject("Shop"), users);
			shops = new Shops(seed.getJSONObject("Shops"), users);
			checkout = new Checkout(seed, shop, addresses, orders, users);
		} catch (JSONException e) {
			throw new IOException(e);
		}
		http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		http.createContext("/", this::handle);
	}

	public void start() {
		http.start();
	}

	public void stop() {
		http.stop(0);
	}

	/** how many users registered */
	public synchronized int registrations() {
		return users.size();
	}

	/** the buyer's comment to the seller on the order of that TID, as submitted */
	public synchronized String orderComment(long tid) {
		return orders.find(tid).optString("Comment");
	}

	/** the action forms accepted, oldest first: each its query's fields */
	public synchronized List<Map<String, String>> actionPosts() {
		return new ArrayList<>(content.posts);
	}

	/** sets the version the update check offers */
	public synchronized void setLatestVersion(String version) throws JSONException {
		seed.put("LatestVersion", version);
	}

	/**
	 * stands in for the text message with a registration code that the real server sends to a phone:
	 * only a test calls it, and reads the code from the return value
	 */
	public synchronized String sendCode(String phone) {
		codes.put(phone, String.format("%06d", random.nextInt(1000000)));
		return codes.get(phone);
	}

	/** the last code that the phone login sent to the phone (the text message isn't sent) */
	public synchronized String codeSentTo(String phone) {
		return codes.get(phone);
	}

	/** makes the home content ask for web mode */
	public synchronized void setWebMode(boolean webMode) {
		this.webMode = webMode;
	}

	private boolean webMode;

	/** stands in for the payment that the real server learns of: only a test calls it */
	public synchronized void markPaid(long tid) throws JSONException {
		pay.markPaid(tid);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		try {
			if (path.startsWith("/images/")) {
				send(exchange, "image/png", image(path, query));
				return;
			}
			if (path.startsWith("/pages/")) {
				byte[] page = content.html(path, server());
				if (page == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					send(exchange, "text/html; charset=utf-8", page);
				}
				return;
			}
			if (path.startsWith("/media/")) {
				byte[] media = Media.wav(seed, path);
				if (media == null) {
					exchange.sendResponseHeaders(404, -1);
				} else {
					send(exchange, "audio/wav", media);
				}
				return;
			}
			if (path.equals("/pay/Gateway.html")) {
				send(exchange, "text/html; charset=utf-8", Pay.gateway(query));
				return;
			}
			if (path.equals("/umspaysh/upload/QMJF.apk")) {
				send(exchange, "application/vnd.android.package-archive", Pay.UMS_PLUGIN);
				return;
			}
			if (path.startsWith("/upload/")) {
				send(exchange, "image/png", shop.picture(path.substring(8)));
				return;
			}
			JSONObject body;
			synchronized (this) {
				switch (path) {
				case "/passport/UserRegAuto.json": body = register(query); break;
				case "/weshop/login/WsUserLoginCheck.json": body = loginCheck(query); break;
				case "/utility/Home.json": body = home(); break;
				case "/utility/Update.json": body = update(query); break;
				case "/passport/UserLogin.json": body = login(query); break;
				case "/passport/UserRegPhone.json": body = registerPhone(query); break;
				case "/passport/UserPswEdit.json": body = changePassword(query); break;
				case "/passport/UserNameEdit.json": body = changeUserName(query); break;
				case "/weshop/login/WsUserLogout.json": body = logout(query); break;
				case "/weshop/item/WsItemDetails.json": body = shop.itemDetails(query); break;
				case "/weshop/item/WsUserFavAdd.json": body = shop.itemFavourite(query, true); break;
				case "/weshop/item/WsUserFavDel.json": body = shop.itemFavourite(query, false); break;
				case "/weshop/shop/WsShopFavAdd.json": body = shop.shopFavourite(query, true); break;
				case "/weshop/shop/WsShopFavDel.json": body = shop.shopFavourite(query, false); break;
				case "/weshop/order/WsShopCartAdd.json": body = shop.cartAdd(query); break;
				case "/weshop/order/WsShopCartListSimple.json": body = shop.cartCount(query); break;
				case "/weshop/order/WsShopCartList.json": body = shop.cartList(query); break;
				case "/weshop/order/WsMyOrders.json": body = myOrders.list(query); break;
				case "/weshop/item/WsCommentAdd.json": body = shop.commentAdd(query); break;
				case "/weshop/item/WsCommentDel.json": body = shop.commentDelete(query); break;
				case "/utility/Content.json": body = social.owns(query) ? social.page(query) : content.page(query, server()); break;
				case "/utility/WeiboDetail.json": body = social.more(query); break;
				case "/utility/Action.json": body = social.ownsAction(query) ? social.action(query)
						: myOrders.ownsAction(query) ? myOrders.action(query) : content.action(query); break;
				case "/utility/StartAdv.json": body = startAdv(); break;
				case "/utility/ModulePage.json": body = modulePage(query); break;
				case "/utility/ModulePageData.json": body = modulePageData(query); break;
				case "/utility/MapCard.json": body = Media.mapCard(seed, query); break;
				case "/weshop/item/WsItemList.json": body = lists.itemList(query); break;
				case "/weshop/item/WsItemFavList.json": body = shop.favList(query); break;
				case "/weshop/item/WsItemFavDel.json": body = shop.favDelete(query); break;
				case "/utility/ModuleList.json": body = lists.moduleList(query); break;
				case "/weshop/shake/WsShake.json": body = lists.shake(); break;
				case "/weshop/item/WsCommodityDetail.json": body = lists.commodity(query); break;
				case "/weshop/coupon/wsusercouponlist.json": body = coupons.list(query); break;
				case "/weshop/coupon/WsDrawCoupon.json": body = coupons.draw(query); break;
				case "/weshop/coupon/WsAcceptCoupon.json": body = coupons.answer(query, true); break;
				case "/weshop/coupon/WsRejectCoupon.json": body = coupons.answer(query, false); break;
				case "/utility/CheckNew.json": body = checkNew(query); break;
				case "/weshop/user/WsCityList.json": body = addresses.cityList(query); break;
				case "/weshop/user/WsReceiverList.json": body = addresses.list(query); break;
				case "/weshop/user/WsReceiverAdd.json": body = addresses.add(query); break;
				case "/weshop/user/WsReceiverEdit.json": body = addresses.edit(query); break;
				case "/weshop/item/WsCommentList.json": body = shop.commentList(query, false); break;
				case "/weshop/item/WsReviewList.json": body = shop.commentList(query, true); break;
				case "/weshop/item/WsCommentApproval.json": body = shop.commentApproval(query); break;
				case "/api/PicUpload.json": body = shop.picUpload(query, exchange.getRequestBody().readAllBytes()); break;
				case "/weshop/order/WsOrderFinish.json": body = myOrders.finished(query, shop.orderFinish(query)); break;
				case "/weshop/message/WsLastList.json": body = messages.lastList(query); break;
				case "/weshop/message/WsMessageHistory.json": body = messages.history(query); break;
				case "/weshop/order/WsOrderPay.json": body = pay.orderPay(query, server()); break;
				case "/weshop/order/WsOrderPayCheck.json": body = pay.orderPayCheck(query); break;
				case "/pay/PayGet.json": body = pay.payGet(query); break;
				case "/weshop/order/WsOrderArgue.json": body = pay.argue(query); break;
				case "/weshop/login/WsUserLoginSendPhoneCode.json": body = user.sendCode(query); break;
				case "/weshop/login/WsUserLoginByPhone.json": body = user.loginByPhone(query); break;
				case "/weshop/user/WsUserInfo.json": body = user.info(query); break;
				case "/weshop/order/wsordernumber.json": body = user.orderCounts(query); break;
				case "/weshop/user/WsHomePage.json": body = user.homePage(query); break;
				case "/weshop/user/WsMemberAction.json": body = user.memberAction(query); break;
				case "/weshop/order/WsOrderDetail.json": body = myOrders.detail(query); break;
				case "/weshop/order/WsOrderLogistic.json": body = myOrders.logistics(query); break;
				case "/weshop/shop/wsindex.json": body = shops.home(); break;
				case "/weshop/shop/WsSearchItems.json": body = shops.search(query); break;
				case "/weshop/shoploc/wsloclist.json": body = shops.list(query, server()); break;
				case "/weshop/shoploc/wslocdetails.json": body = shops.detail(query, server()); break;
				case "/weshop/sns/WsFriendDynamicList.json": body = shops.friendDynamics(query, server()); break;
				case "/weshop/order/WsShopCartEdit.json": body = shop.cartEdit(query); break;
				case "/weshop/order/WsOrderConfirm.json": body = checkout.confirm(query); break;
				case "/weshop/order/WsOrderSubmit.json": body = checkout.submit(query); break;
				case "/weshop/order/WsOrderCartYunfeiCalculator.json": body = checkout.cartShipping(query); break;
				case "/weshop/order/WsOrderCartSubmit.json": body = checkout.cartSubmit(query); break;
				default:
					exchange.sendResponseHeaders(404, -1);
					return;
				}
			}
			send(exchange, "application/json; charset=utf-8", body.toString().getBytes(StandardCharsets.UTF_8));
		} catch (JSONException e) {
			exchange.sendResponseHeaders(500, -1);
		} finally {
			exchange.close();
		}
	}

	private JSONObject register(Map<String, String> query) throws JSONException {
		if (query.getOrDefault("DevName", "").isEmpty()) {
			return status(false, "缺少设备名");
		}
		JSONObject user = new JSONObject();
		user.put("UserID", String.valueOf(10001 + users.size()));
		user.put("UserName", "u" + user.getString("UserID"));
		user.put("Password", String.format("%06d", random.nextInt(1000000)));
		user.put("LoginStr", token());
		users.put(user.getString("LoginStr"), user);
		return status(true, "注册成功")
				.put("LoginStr", user.getString("LoginStr"))
				.put("UserName", user.getString("UserName"))
				.put("Password", user.getString("Password"));
	}

	private JSONObject loginCheck(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return status(false, "未登录");
		}
		user.put("UserToken", token());
		return status(true, "")
				.put("UserID", user.getString("UserID"))
				.put("UserName", user.getString("UserName"))
				.put("UserToken", user.getString("UserToken"));
	}

	private JSONObject home() throws JSONException {
		JSONObject home = new JSONObject(seed.getJSONObject("Home").toString());
		if (webMode) {
			home.put("WebModeInfo", new JSONObject(seed.getJSONObject("WebModeInfo").toString())
					.put("Url", server() + seed.getJSONObject("WebModeInfo").getString("Url")));
			home.put("AdvInfo", adv());
		}
		return home.put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
	}

	private JSONObject update(Map<String, String> query) throws JSONException {
		String current = query.getOrDefault("Ver", "");
		String latest = seed.getString("LatestVersion");
		if (compareVersions(latest, current) <= 0) {
			return status(false, "已是最新版本");
		}
		return status(true, "发现新版本 " + latest)
				.put("CurrentVersion", current)
				.put("NewVersion", latest)
				.put("DownloadUrl", "http://" + http.getAddress().getHostString() + ":"
						+ http.getAddress().getPort() + seed.getString("DownloadPath"));
	}

	private JSONObject login(Map<String, String> query) throws JSONException {
		JSONObject user = userNamed(query.getOrDefault("u", ""));
		if (user == null || !user.getString("Password").equals(query.getOrDefault("p", ""))) {
			return status(false, "用户名或密码错误");
		}
		return status(true, "登录成功").put("LoginStr", user.getString("LoginStr"));
	}

	private JSONObject registerPhone(Map<String, String> query) throws JSONException {
		String tel = query.getOrDefault("Tel", "");
		if (!tel.matches("1\\d{10}")) {
			return status(false, "手机号码格式不正确");
		}
		if (query.getOrDefault("PassWord", "").isEmpty()) {
			return status(false, "请输入密码");
		}
		if (!query.getOrDefault("Code", "").equals(codes.get(tel))) {
			return status(false, "验证码错误");
		}
		if (userNamed(tel) != null) {
			return status(false, "该手机号已注册");
		}
		codes.remove(tel);
		JSONObject user = new JSONObject();
		user.put("UserID", String.valueOf(10001 + users.size()));
		user.put("UserName", tel);
		user.put("Password", query.get("PassWord"));
		user.put("Referee", query.getOrDefault("Referee", ""));
		user.put("LoginStr", token());
		users.put(user.getString("LoginStr"), user);
		return status(true, "注册成功").put("LoginStr", user.getString("LoginStr")).put("UserName", tel);
	}

	private JSONObject changePassword(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return notLoggedIn();
		}
		if (!user.getString("Password").equals(query.getOrDefault("OldPassWord", ""))) {
			return status(false, "原密码错误");
		}
		if (query.getOrDefault("NewPassWord", "").isEmpty()) {
			return status(false, "请输入新密码");
		}
		user.put("Password", query.get("NewPassWord"));
		return status(true, "密码已修改");
	}

	private JSONObject changeUserName(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		String name = query.getOrDefault("UserName", "");
		if (user == null) {
			return notLoggedIn();
		}
		if (!user.getString("Password").equals(query.getOrDefault("PassWord", ""))) {
			return status(false, "密码错误");
		}
		if (name.isEmpty() || userNamed(name) != null && userNamed(name) != user) {
			return status(false, "该用户名已被使用");
		}
		user.put("UserName", name);
		return status(true, "用户名已修改");
	}

	/** ends the shop session of the login string's user: its user token is no longer valid */
	private JSONObject logout(Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		if (user == null) {
			return notLoggedIn();
		}
		user.remove("UserToken");
		return status(true, "已退出登录");
	}

	private JSONObject userNamed(String name) throws JSONException {
		for (JSONObject user : users.values()) {
			if (user.getString("UserName").equals(name)) {
				return user;
			}
		}
		return null;
	}

	/** the reply to a request that needs an account the login string doesn't name: one action, close the screen */
	private JSONObject notLoggedIn() throws JSONException {
		JSONObject reply = status(false, "请先登录");
		reply.getJSONObject("StatusInfo").put("Actions", new JSONArray().put(
				new JSONObject().put("Type", 200001).put("Title", "请先登录").put("UIControl", 1)));
		return reply;
	}

	private JSONObject startAdv() throws JSONException {
		return adv().put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
	}

	/** the seed's ad, its image at a full address */
	private JSONObject adv() throws JSONException {
		JSONObject adv = new JSONObject(seed.getJSONObject("AdvInfo").toString());
		return adv.put("ImageUrl", server() + adv.getString("ImageUrl"));
	}

	private JSONObject modulePage(Map<String, String> query) throws JSONException {
		String key = query.getOrDefault("ModuleKey", "");
		if (!seed.getJSONObject("ModulePages").has(key)) {
			return status(false, "页面不存在");
		}
		return status(true, "").put("PageKey", key).put("Params", query.getOrDefault("Path", ""));
	}

	/** a module page's data, its image at a full address */
	private JSONObject modulePageData(Map<String, String> query) throws JSONException {
		JSONObject page = seed.getJSONObject("ModulePages").optJSONObject(query.getOrDefault("PageKey", ""));
		if (page == null) {
			return status(false, "页面不存在");
		}
		JSONObject data = new JSONObject(page.toString());
		if (!data.optString("ImageUrl").isEmpty()) {
			data.put("ImageUrl", server() + data.getString("ImageUrl"));
		}
		return data.put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""));
	}

	/** the newest push message after the app's LastID, for a registered user */
	private JSONObject checkNew(Map<String, String> query) throws JSONException {
		if (!users.containsKey(query.getOrDefault("LoginStr", ""))) {
			return status(false, "未登录");
		}
		long lastId = Long.parseLong(query.getOrDefault("LastID", "0"));
		JSONObject newest = null;
		JSONArray pushes = seed.getJSONArray("Pushes");
		for (int i = 0; i < pushes.length(); i++) {
			if (pushes.getJSONObject(i).getLong("ID") > lastId
					&& (newest == null || pushes.getJSONObject(i).getLong("ID") > newest.getLong("ID"))) {
				newest = pushes.getJSONObject(i);
			}
		}
		if (newest == null) {
			return status(false, "没有新内容");
		}
		return status(true, "").put("NewLastID", newest.getLong("ID")).put("SCID", newest.getInt("SCID"))
				.put("SoftID", newest.getInt("SoftID")).put("NewContent", newest.getString("Content"))
				.put("ZhuiType", newest.getInt("ZhuiType")).put("ZhuiID", newest.getInt("ZhuiID"));
	}

	/** compares dotted version numbers part by part; a missing part counts as 0 */
	static int compareVersions(String a, String b) {
		String[] x = a.split("\\."), y = b.split("\\.");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			int p = i < x.length && !x[i].isEmpty() ? Integer.parseInt(x[i]) : 0;
			int q = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i]) : 0;
			if (p != q) {
				return Integer.compare(p, q);
			}
		}
		return 0;
	}

	/**
	 * a PNG of one solid colour: the colour by the file's name in the seed's "Colors", the size
	 * from Width and Height or a "/WxH/" part of the path, 64 pixels otherwise
	 */
	private byte[] image(String path, Map<String, String> query) throws IOException, JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.png$", "");
		Matcher m = SIZE.matcher(path);
		boolean sized = m.find();
		int width = Integer.parseInt(query.getOrDefault("Width", sized ? m.group(1) : "64"));
		int height = Integer.parseInt(query.getOrDefault("Height", sized ? m.group(2) : "64"));
		Color color = Color.decode(seed.getJSONObject("Colors").optString(name, "#9E9E9E"));
		BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
		for (int y = 0; y < height; y++) {
			for (int x = 0; x < width; x++) {
				image.setRGB(x, y, color.getRGB());
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		ImageIO.write(image, "png", out);
		return out.toByteArray();
	}

	/** this server's address, as the app reaches it */
	private String server() {
		return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort();
	}

	/** the id of the registered user whose login string the query gives, 0 when none */
	static long userId(Map<String, JSONObject> users, Map<String, String> query) throws JSONException {
		JSONObject user = users.get(query.getOrDefault("LoginStr", ""));
		return user == null ? 0 : user.getLong("UserID");
	}

	static JSONObject status(boolean success, String message) throws JSONException {
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", success).put("Message", message));
	}

	private String token() {
		return String.format("%016x", random.nextLong());
	}

	private static Map<String, String> parseQuery(String raw) {
		Map<String, String> query = new HashMap<>();
		for (String pair : raw == null ? new String[0] : raw.split("&")) {
			int eq = pair.indexOf('=');
			if (eq > 0) {
				query.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
						URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
			}
		}
		return query;
	}

	private static void send(HttpExchange exchange, String type, byte[] body) throws IOException {
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}
}
