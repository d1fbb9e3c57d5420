/*
 * Stand-in for the backend's shop item endpoints, part of the BackendServer stand-in: item
 * details, item and shop favourites with each user's favourites list, the cart add, count, list (by shop), count change and delete, item comments and reviews with their pages and approvals, the picture upload and
 * the order finish, on in-memory data seeded from seed.json's "Shop". The user is the one of the
 * request's LoginStr.
 */
package server;

import static server.BackendServer.status;
import static server.BackendServer.userId;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Shop {

	private final JSONObject seed;
	private final Map<String, JSONObject> users;
	/** user ids that favour each item, newest last */
	private final Map<Long, LinkedHashSet<Long>> itemFavourites = new HashMap<>();
	/** each user's favourites list, the seed's "Favorites" to start with, then the items favoured on their details */
	private final Map<Long, JSONArray> favouriteLists = new HashMap<>();
	/** shop ids each user favours */
	private final Map<Long, Set<Long>> shopFavourites = new HashMap<>();
	/** each user's cart: "itemId:skuId" to count */
	private final Map<Long, Map<String, Integer>> carts = new HashMap<>();
	private final List<JSONObject> comments = new ArrayList<>();
	private long nextCommentId = 1;
	/** "userId:commentId" of each approval */
	private final Set<String> approvals = new HashSet<>();
	/** uploaded pictures, the id is the index */
	private final List<byte[]> pictures = new ArrayList<>();
	/** finished orders: OrderID to the buyer's message and pictures */
	private final Map<String, JSONObject> finishedOrders = new HashMap<>();

	Shop(JSONObject seed, Map<String, JSONObject> users) throws JSONException {
		this.seed = seed;
		this.users = users;
		JSONArray items = seed.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			LinkedHashSet<Long> favourites = new LinkedHashSet<>();
			JSONArray seeded = items.getJSONObject(i).getJSONArray("FavUsers");
			for (int j = 0; j < seeded.length(); j++) {
				favourites.add(seeded.getLong(j));
			}
			itemFavourites.put(items.getJSONObject(i).getLong("ItemID"), favourites);
		}
		JSONArray seededComments = seed.getJSONArray("Comments");
		for (int i = 0; i < seededComments.length(); i++) {
			JSONObject comment = new JSONObject(seededComments.getJSONObject(i).toString());
			comment.put("CommentID", nextCommentId++);
			comments.add(comment);
		}
		JSONArray reviews = seed.getJSONArray("Reviews");
		for (int i = 0; i < reviews.length(); i++) {
			comments.add(new JSONObject(reviews.getJSONObject(i).toString()).put("CommentID", nextCommentId++)
					.put("Review", true).put("AvatarUrl", "").put("Time", "2026-12-04 08:00").put("Images", new JSONArray()));
		}
	}

	JSONObject itemDetails(Map<String, String> query) throws JSONException {
		JSONObject item = item(query.get("ItemID"));
		if (item == null) {
			return status(false, "商品不存在");
		}
		long userId = userId(users, query);
		long itemId = item.getLong("ItemID");
		JSONObject shop = seed.getJSONObject("Shops").getJSONObject(item.getString("ShopID"));
		long shopId = shop.getLong("ID");
		LinkedHashSet<Long> favourites = itemFavourites.get(itemId);
		List<Long> newest = new ArrayList<>(favourites);
		JSONArray picList = new JSONArray();
		for (int i = newest.size() - 1; i >= 0 && picList.length() < 6; i--) {
			picList.put(picItem(newest.get(i)));
		}
		JSONObject info = new JSONObject().put("Title", item.getString("Title"))
				.put("ImageUrls", item.getJSONArray("Pics")).put("Favorited", favourites.contains(userId))
				.put("FavCount", favourites.size()).put("ItemID", itemId).put("Gid", item.getLong("Gid"))
				.put("PicList", picList).put("LinkUrl", item.getJSONObject("LinkUrl")).put("Symbol", "¥");
		boolean shopFavourited = shopFavourites.getOrDefault(userId, Set.of()).contains(shopId);
		JSONObject favourite = new JSONObject().put("Favorited", shopFavourited)
				.put("FavoriteAction", new JSONObject().put("ActionParam", "ShopId=" + shopId))
				.put("UnfavoriteAction", new JSONObject().put("ActionParam", "FavoriteID=" + shopId));
		JSONObject sku = new JSONObject().put("Colors", item.getJSONArray("Colors")).put("Sizes", item.getJSONArray("Sizes"))
				.put("Skus", item.getJSONArray("Skus")).put("HasMultiSku", item.getJSONArray("Sizes").length() > 0)
				.put("Price", item.getString("Price")).put("Currency", "¥");
		JSONArray latest = new JSONArray();
		for (int i = comments.size() - 1; i >= 0 && latest.length() < 3; i--) {
			if (comments.get(i).getLong("SourceID") == itemId && !comments.get(i).optBoolean("Review")) {
				latest.put(comment(comments.get(i), userId));
			}
		}
		JSONObject details = status(true, "").put("Settings", new JSONObject().put("CartEnabled", true))
				.put("Info", info).put("Shop", new JSONObject(shop.toString()).put("FavoriteID", shopId))
				.put("ShopLink", shop.getJSONObject("Link")).put("Links", item.getJSONArray("Links"))
				.put("Pictures", item.getJSONArray("Pictures")).put("Favorite", favourite).put("Sku", sku)
				.put("Pics", item.getJSONArray("Pics")).put("Comments", latest).put("DetailUrl", "ItemID=" + itemId);
		if (item.has("ShareAction")) {
			details.put("ShareAction", item.getJSONObject("ShareAction"));
		}
		return details;
	}

	/** adds (add true) or removes the user's favourite of an item */
	JSONObject itemFavourite(Map<String, String> query, boolean add) throws JSONException {
		long userId = userId(users, query);
		JSONObject item = item(query.get("ItemId"));
		if (userId == 0) {
			return status(false, "请先登录");
		}
		if (item == null) {
			return status(false, "商品不存在");
		}
		LinkedHashSet<Long> favourites = itemFavourites.get(item.getLong("ItemID"));
		if (add ? !favourites.add(userId) : !favourites.remove(userId)) {
			return status(false, add ? "已经收藏过了" : "还没有收藏");
		}
		if (add) {
			favourites(userId).put(new JSONObject().put("ID", item.getString("ItemID")).put("Title", item.getString("Title"))
					.put("Images", item.getJSONArray("Pics")).put("Price", new JSONObject().put("Value", item.getString("Price"))));
		} else {
			unfavourite(item.getString("ItemID"), userId);
		}
		return status(true, add ? "收藏成功" : "已取消收藏").put("PicItem", picItem(userId));
	}

	/** /weshop/item/WsItemFavList: a page of the user's favourites */
	JSONObject favList(Map<String, String> query) throws JSONException {
		return Lists.page(favourites(userId(users, query)), query, "Items");
	}

	/** /weshop/item/WsItemFavDel: removes the user's favourite ItemID, and an item's favourite on its detail */
	JSONObject favDelete(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		JSONObject item = item(query.get("ItemID"));
		if (!unfavourite(query.getOrDefault("ItemID", ""), userId)) {
			return status(false, "收藏不存在");
		}
		if (item != null) {
			itemFavourites.get(item.getLong("ItemID")).remove(userId);
		}
		return status(true, "已删除");
	}

	/** takes the favourite id off the user's list; false when it is not there */
	private boolean unfavourite(String id, long userId) throws JSONException {
		JSONArray favourites = favourites(userId);
		for (int i = 0; i < favourites.length(); i++) {
			if (favourites.getJSONObject(i).getString("ID").equals(id)) {
				favourites.remove(i);
				return true;
			}
		}
		return false;
	}

	private JSONArray favourites(long userId) throws JSONException {
		if (!favouriteLists.containsKey(userId)) {
			favouriteLists.put(userId, new JSONArray(seed.getJSONArray("Favorites").toString()));
		}
		return favouriteLists.get(userId);
	}

	/** adds (ShopId) or removes (FavoriteID, the shop's id) the user's favourite of a shop */
	JSONObject shopFavourite(Map<String, String> query, boolean add) throws JSONException {
		long userId = userId(users, query);
		String shopId = query.getOrDefault(add ? "ShopId" : "FavoriteID", "");
		if (userId == 0) {
			return status(false, "请先登录");
		}
		if (!seed.getJSONObject("Shops").has(shopId)) {
			return status(false, "店铺不存在");
		}
		Set<Long> favourites = shopFavourites.computeIfAbsent(userId, k -> new LinkedHashSet<>());
		if (add ? !favourites.add(Long.parseLong(shopId)) : !favourites.remove(Long.parseLong(shopId))) {
			return status(false, add ? "已经收藏过了" : "还没有收藏");
		}
		return status(true, "").put(add ? "UnfavoriteAction" : "FavoriteAction",
				new JSONObject().put("ActionParam", (add ? "FavoriteID=" : "ShopId=") + shopId));
	}

	JSONObject cartAdd(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		JSONObject item = item(query.get("ItemID"));
		if (userId == 0) {
			return status(false, "请先登录");
		}
		if (item == null) {
			return status(false, "商品不存在");
		}
		JSONObject sku = null;
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++) {
			if (!skus.isNull(i) && String.valueOf(skus.getJSONObject(i).getLong("SkuID")).equals(query.get("SkuId"))) {
				sku = skus.getJSONObject(i);
			}
		}
		if (sku == null) {
			return status(false, "请选择商品规格");
		}
		int num = Integer.parseInt(query.getOrDefault("Num", "0"));
		Map<String, Integer> cart = carts.computeIfAbsent(userId, k -> new HashMap<>());
		String key = item.getLong("ItemID") + ":" + sku.getLong("SkuID");
		if (num < 1 || cart.getOrDefault(key, 0) + num > sku.getInt("Stock")) {
			return status(false, "库存不足");
		}
		cart.merge(key, num, Integer::sum);
		return status(true, "").put("CartCount", cartCount(userId));
	}

	JSONObject cartCount(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		return status(true, "").put("Count", cartCount(userId));
	}

	/** the user's cart, its lines grouped by shop */
	JSONObject cartList(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		Map<String, JSONObject> groups = new java.util.TreeMap<>();
		for (Map.Entry<String, Integer> line : carts.getOrDefault(userId, Map.of()).entrySet()) {
			String[] key = line.getKey().split(":");
			JSONObject item = item(key[0]);
			JSONObject shop = seed.getJSONObject("Shops").getJSONObject(item.getString("ShopID"));
			JSONObject group = groups.computeIfAbsent(item.getString("ShopID"), k -> new JSONObject());
			if (!group.has("Items")) {
				group.put("ID", shop.getLong("ID")).put("Name", shop.getString("Name")).put("Info", "").put("Items", new JSONArray());
			}
			group.getJSONArray("Items").put(new JSONObject().put("ItemID", Long.parseLong(key[0])).put("SkuID", Long.parseLong(key[1]))
					.put("Title", item.getString("Title")).put("Count", line.getValue()).put("Price", sku(item, key[1]).getString("Price"))
					.put("OldPrice", item.getString("Price")).put("ImageUrl", item.getJSONArray("Pics").getString(0)));
		}
		return status(true, "").put("Groups", new JSONArray(groups.values()));
	}

	/** sets the count of a cart line (Num), or deletes it (Num 0) */
	JSONObject cartEdit(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		String key = query.getOrDefault("ItemID", "") + ":" + query.getOrDefault("SkuId", "");
		Map<String, Integer> cart = carts.getOrDefault(userId, new HashMap<>());
		if (!cart.containsKey(key)) {
			return status(false, "购物车里没有这件商品");
		}
		int num = Integer.parseInt(query.getOrDefault("Num", "0"));
		if (num < 0 || num > sku(item(key.split(":")[0]), key.split(":")[1]).getInt("Stock")) {
			return status(false, "库存不足");
		}
		if (num == 0) {
			cart.remove(key);
		} else {
			cart.put(key, num);
		}
		return status(true, "").put("CartCount", cartCount(userId));
	}

	/** the user's cart lines, "itemId:skuId" to count, for the checkout */
	Map<String, Integer> cart(long userId) {
		return carts.computeIfAbsent(userId, k -> new HashMap<>());
	}

	/** the SKU of that id of the item */
	static JSONObject sku(JSONObject item, String skuId) throws JSONException {
		JSONArray skus = item.getJSONArray("Skus");
		for (int i = 0; i < skus.length(); i++) {
			if (!skus.isNull(i) && String.valueOf(skus.getJSONObject(i).getLong("SkuID")).equals(skuId)) {
				return skus.getJSONObject(i);
			}
		}
		return null;
	}

	/** the colour and size of the item's SKU: the SKUs go by colour, then by size */
	static String spec(JSONObject item, JSONObject sku) throws JSONException {
		JSONArray skus = item.getJSONArray("Skus");
		int sizes = item.getJSONArray("Sizes").length();
		for (int i = 0; i < skus.length(); i++) {
			if (skus.opt(i) == sku) {
				return sizes == 0 ? item.getJSONArray("Colors").optString(i)
						: item.getJSONArray("Colors").optString(i / sizes) + " " + item.getJSONArray("Sizes").getString(i % sizes);
			}
		}
		return "";
	}

	JSONObject commentAdd(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		if (query.getOrDefault("Content", "").trim().isEmpty()) {
			return status(false, "请输入评论内容");
		}
		// a review of an item names it by ItemID (from the evaluation) or is of Type 2 (from the reviews page)
		JSONArray images = new JSONArray();
		for (String picId : query.getOrDefault("PicIds", "").split(",")) {
			if (!picId.isEmpty()) {
				images.put("/upload/" + picId);
			}
		}
		JSONObject comment = new JSONObject().put("CommentID", nextCommentId++).put("Review", query.containsKey("ItemID") || "2".equals(query.get("Type")))
				.put("SourceID", Long.parseLong(query.getOrDefault("ItemID", query.getOrDefault("SourceID", "0")))).put("UserID", userId)
				.put("NickName", userName(query))
				.put("AvatarUrl", "/images/avatar.png").put("Content", query.get("Content"))
				.put("ReplyID", Long.parseLong(query.getOrDefault("ReplyCommentID", "0")))
				.put("Type", query.getOrDefault("Type", "")).put("PicIds", query.getOrDefault("PicIds", ""))
				.put("Time", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date())).put("Images", images);
		comments.add(comment);
		return status(true, "评论成功").put("Comment", comment(comment, userId));
	}

	JSONObject commentDelete(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		for (int i = 0; i < comments.size(); i++) {
			if (String.valueOf(comments.get(i).getLong("CommentID")).equals(query.get("CommentID"))) {
				if (userId == 0 || comments.get(i).getLong("UserID") != userId) {
					return status(false, "只能删除自己的评论");
				}
				comments.remove(i);
				return status(true, "已删除");
			}
		}
		return status(false, "评论不存在");
	}

	/** a page of an item's comments or reviews (also Type 2), newest first; self=1 only the user's own */
	JSONObject commentList(Map<String, String> query, boolean reviews) throws JSONException {
		long userId = userId(users, query);
		boolean self = "1".equals(query.get("self"));
		if (self && userId == 0) {
			return status(false, "请先登录");
		}
		List<JSONObject> found = new ArrayList<>();
		reviews |= "2".equals(query.get("Type"));
		for (int i = comments.size() - 1; i >= 0; i--) {
			JSONObject comment = comments.get(i);
			if (String.valueOf(comment.getLong("SourceID")).equals(query.get("SourceID")) && comment.optBoolean("Review") == reviews
					&& (!self || comment.getLong("UserID") == userId)) {
				found.add(comment);
			}
		}
		int size = Integer.parseInt(query.getOrDefault("PageSize", "20"));
		int pageCount = Math.max(1, (found.size() + size - 1) / size);
		int page = Math.min(Math.max(1, Integer.parseInt(query.getOrDefault("PageIndex", "1"))), pageCount);
		JSONArray list = new JSONArray();
		for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
			list.put(comment(found.get(i), userId));
		}
		return status(true, "").put("Comments", list).put("PageIndex", page).put("PageCount", pageCount);
	}

	/** one approval a user and comment */
	JSONObject commentApproval(Map<String, String> query) throws JSONException {
		long userId = userId(users, query);
		if (userId == 0) {
			return status(false, "请先登录");
		}
		for (JSONObject comment : comments) {
			if (String.valueOf(comment.getLong("CommentID")).equals(query.get("commentId"))) {
				if (!approvals.add(userId + ":" + comment.getLong("CommentID"))) {
					return status(false, "已经赞过了");
				}
				comment.put("LikeCount", comment.optInt("LikeCount") + 1);
				return status(true, "谢谢你的赞");
			}
		}
		return status(false, "评论不存在");
	}

	/** stores the file of a multipart upload and answers its id */
	JSONObject picUpload(Map<String, String> query, byte[] body) throws JSONException {
		if (userId(users, query) == 0) {
			return status(false, "请先登录");
		}
		String text = new String(body, java.nio.charset.StandardCharsets.ISO_8859_1);
		int start = text.indexOf("\r\n\r\n") + 4;
		int end = text.lastIndexOf("\r\n--");
		if (start < 4 || end <= start) {
			return status(false, "没有图片");
		}
		pictures.add(java.util.Arrays.copyOfRange(body, start, end));
		return status(true, "").put("Pics", new JSONArray().put(new JSONObject().put("PicID", pictures.size() - 1)));
	}

	byte[] picture(String id) {
		int index = Integer.parseInt(id);
		return index < pictures.size() ? pictures.get(index) : new byte[0];
	}

	/** the buyer finishes an order with a message and pictures, once */
	JSONObject orderFinish(Map<String, String> query) throws JSONException {
		if (userId(users, query) == 0) {
			return status(false, "请先登录");
		}
		String orderId = query.getOrDefault("OrderID", "");
		if (orderId.isEmpty() || finishedOrders.containsKey(orderId)) {
			return status(false, orderId.isEmpty() ? "订单不存在" : "订单已经评价过了");
		}
		finishedOrders.put(orderId, new JSONObject().put("Msg", query.getOrDefault("msg", "")).put("PicIds", query.getOrDefault("PicIds", "")));
		return status(true, "评价成功");
	}

	JSONObject item(String itemId) throws JSONException {
		JSONArray items = seed.getJSONArray("Items");
		for (int i = 0; i < items.length(); i++) {
			if (String.valueOf(items.getJSONObject(i).getLong("ItemID")).equals(itemId)) {
				return items.getJSONObject(i);
			}
		}
		return null;
	}

	private JSONObject comment(JSONObject comment, long userId) throws JSONException {
		return new JSONObject(comment.toString()).put("CanReply", comment.getLong("UserID") == userId);
	}

	private JSONObject picItem(long userId) throws JSONException {
		return new JSONObject().put("ID", userId).put("UserID", userId).put("PicUrl", "/images/avatar.png");
	}

	private int cartCount(long userId) {
		int count = 0;
		for (int n : carts.getOrDefault(userId, Map.of()).values()) {
			count += n;
		}
		return count;
	}

	/** the id of the request's user, 0 for none */
	private String userName(Map<String, String> query) throws JSONException {
		return users.get(query.getOrDefault("LoginStr", "")).getString("UserName");
	}
}
