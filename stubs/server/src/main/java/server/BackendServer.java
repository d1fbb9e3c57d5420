/*
 * Stand-in for the app's backend server, which can't be had: a small HTTP server on 127.0.0.1
 * that does the work of each endpoint the app calls, on in-memory data seeded from seed.json.
 * Endpoints: /passport/UserRegAuto, /weshop/login/WsUserLoginCheck, /utility/Home,
 * /utility/Update and the images under /images/; the lists area's endpoints are in Lists.
 */
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.HashMap;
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
	private final Lists lists;

	public BackendServer(int port) throws IOException {
		try (InputStream in = BackendServer.class.getResourceAsStream("seed.json")) {
			seed = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
		} catch (JSONException e) {
			throw new IOException(e);
		}
		try {
			lists = new Lists(seed);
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

	/** sets the version the update check offers */
	public synchronized void setLatestVersion(String version) throws JSONException {
		seed.put("LatestVersion", version);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
		try {
			if (path.startsWith("/images/")) {
				send(exchange, "image/png", image(path, query));
				return;
			}
			JSONObject body;
			synchronized (this) {
				switch (path) {
				case "/passport/UserRegAuto.json": body = register(query); break;
				case "/weshop/login/WsUserLoginCheck.json": body = loginCheck(query); break;
				case "/utility/Home.json": body = home(); break;
				case "/utility/Update.json": body = update(query); break;
				case "/weshop/item/WsItemList.json": body = lists.itemList(query); break;
				case "/weshop/item/WsItemFavList.json": body = lists.favList(query); break;
				case "/weshop/item/WsItemFavDel.json": body = lists.favDelete(query); break;
				case "/utility/ModuleList.json": body = lists.moduleList(query); break;
				case "/weshop/shake/WsShake.json": body = lists.shake(); break;
				case "/weshop/item/WsCommodityDetail.json": body = lists.commodity(query); break;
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
