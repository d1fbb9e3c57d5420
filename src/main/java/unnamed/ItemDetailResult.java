/*
 * Parses the item-detail JSON into nested Serializable parts. StatusInfo is read first; on failure
 * the constructor returns, and every other field is null except the empty links list. On success
 * nearly every key is read with get methods, so any missing key throws JSONException. ShareAction
 * is the only optional key.
 */
package unnamed;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 商品详情（WsItemDetails），作为 extra "WeShopItemInfo" 传给详情界面
 */
public final class ItemDetailResult implements Serializable {
	public ActionResponse status;
	public WeShopDetailParams params;
	public Info info;
	public Shop shop;
	public ShopLink shopLink;
	public ArrayList links = new ArrayList();
	/** 商品介绍的图片网址 */
	public ArrayList pictures;
	public ActionItem shareAction;
	public Favorite favorite;
	public SkuInfo skuInfo;
	/** 顶部图库的图片网址 */
	public Data data;
	public Comments comments;
	public GoodsInfo goodsInfo;

	public ItemDetailResult(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		status = new ActionResponse(json.getJSONObject("StatusInfo"));
		// After this early return, callers must check status.success before using any other field.
		if (!status.success) {
			return;
		}
		params = new WeShopDetailParams(json.getJSONObject("Settings"));
		info = new Info(json.getJSONObject("Info"));
		shop = new Shop(json.getJSONObject("Shop"));
		// ShopLink wraps a single ActionItem parsed from the ShopLink object.
		shopLink = new ShopLink();
		shopLink.url = new ActionItem(json.getJSONObject("ShopLink"));
		JSONArray array = json.getJSONArray("Links");
		for (int i = 0; i < array.length(); i++) {
			LinkItem link = new LinkItem();
			link.action = new ActionItem(array.getJSONObject(i));
			links.add(link);
		}
		// pictures and data.pics come from two separate arrays, Pictures and Pics.
		pictures = strings(json.getJSONArray("Pictures"));
		// An absent ShareAction leaves shareAction null.
		shareAction = json.has("ShareAction") ? new ActionItem(json.getJSONObject("ShareAction")) : null;
		favorite = new Favorite(json.getJSONObject("Favorite"));
		skuInfo = new SkuInfo(json.getJSONObject("Sku"));
		data = new Data();
		data.pics = strings(json.getJSONArray("Pics"));
		comments = new Comments();
		array = json.getJSONArray("Comments");
		// Comments are appended in array order.
		for (int i = 0; i < array.length(); i++) {
			comments.items.add(new CommentItem(array.getJSONObject(i)));
		}
		goodsInfo = new GoodsInfo();
		// getString throws JSONException when DetailUrl is missing.
		goodsInfo.detailUrl = json.getString("DetailUrl");
	}

	/**
	 * Copies the elements in order; an empty array gives an empty list.
	 */
	static ArrayList strings(JSONArray array) throws JSONException {
		ArrayList list = new ArrayList();
		for (int i = 0; i < array.length(); i++) {
			list.add(array.getString(i));
		}
		return list;
	}

	public static final class Info implements Serializable {
		public String title;
		public ArrayList imageUrls;
		public boolean favorited;
		public int favCount;
		public long itemId;
		public long gid;
		/** 收藏了此商品的用户头像，最多 6 个 */
		public ArrayList picList = new ArrayList();
		public ActionItem linkUrl;
		public PriceInfo priceInfo = new PriceInfo();

		/**
		 * Every key is required. PicList entries become WeShopPicItem objects. Only the price
		 * symbol is filled here, so price and currency stay null.
		 */
		Info(JSONObject json) throws JSONException {
			title = json.getString("Title");
			imageUrls = strings(json.getJSONArray("ImageUrls"));
			favorited = json.getBoolean("Favorited");
			favCount = json.getInt("FavCount");
			itemId = json.getLong("ItemID");
			gid = json.getLong("Gid");
			JSONArray array = json.getJSONArray("PicList");
			for (int i = 0; i < array.length(); i++) {
				picList.add(new WeShopPicItem(array.getJSONObject(i)));
			}
			linkUrl = new ActionItem(json.getJSONObject("LinkUrl"));
			priceInfo.symbol = json.getString("Symbol");
		}
	}

	/**
	 * One shape serves two prices: Info fills only symbol, and SkuInfo fills only price and
	 * currency.
	 */
	public static final class PriceInfo implements Serializable {
		public String symbol;
		public String price;
		public String currency;
	}

	public static final class Shop implements Serializable {
		public long id;
		public String name;
		public long ownerUid;
		public long contactUid;
		public ActionItem contactAction;
		public FavoriteInfo favoriteInfo = new FavoriteInfo();

		/**
		 * All keys are required. The favorite id goes into favoriteInfo, which is never null.
		 */
		Shop(JSONObject json) throws JSONException {
			id = json.getLong("ID");
			name = json.getString("Name");
			ownerUid = json.getLong("OwnerUID");
			contactUid = json.getLong("ContactUID");
			contactAction = new ActionItem(json.getJSONObject("ContactAction"));
			favoriteInfo.favoriteId = json.getLong("FavoriteID");
		}
	}

	public static final class FavoriteInfo implements Serializable {
		public long favoriteId;
	}

	public static final class ShopLink implements Serializable {
		public ActionItem url;
	}

	/** 店铺收藏：当前状态，以及收藏、取消收藏的动作 */
	public static final class Favorite implements Serializable {
		public boolean favorited;
		public ActionItem favoriteAction;
		public ActionItem unfavoriteAction;

		/**
		 * Both actions are always parsed, whatever favorited says.
		 */
		Favorite(JSONObject json) throws JSONException {
			favorited = json.getBoolean("Favorited");
			favoriteAction = new ActionItem(json.getJSONObject("FavoriteAction"));
			unfavoriteAction = new ActionItem(json.getJSONObject("UnfavoriteAction"));
		}
	}

	/**
	 * 规格：skus 按颜色、尺码排列（颜色 i、尺码 j 在 i * sizes.size() + j；只有颜色时在 i），
	 * 没有的组合为 null
	 */
	public static final class SkuInfo implements Serializable {
		public ArrayList colors;
		public ArrayList sizes;
		public SkuItem[] skus;
		public boolean hasMultiSku;
		public PriceInfo priceInfo = new PriceInfo();

		/**
		 * Example: 2 colors and 3 sizes give 6 slots, and color 1 with size 2 sits at 1 * 3 + 2 =
		 * 5. skus is exactly as long as the Skus array, and JSON null entries stay null.
		 */
		SkuInfo(JSONObject json) throws JSONException {
			colors = strings(json.getJSONArray("Colors"));
			sizes = strings(json.getJSONArray("Sizes"));
			hasMultiSku = json.getBoolean("HasMultiSku");
			JSONArray array = json.getJSONArray("Skus");
			skus = new SkuItem[array.length()];
			for (int i = 0; i < skus.length; i++) {
				skus[i] = array.isNull(i) ? null : new SkuItem(array.getJSONObject(i));
			}
			priceInfo.price = json.getString("Price");
			priceInfo.currency = json.getString("Currency");
		}
	}

	public static final class Data implements Serializable {
		public ArrayList pics;
	}

	/** 最新的几条评论 */
	public static final class Comments implements Serializable {
		public ArrayList items = new ArrayList();
	}

	public static final class GoodsInfo implements Serializable {
		/** 直接购买时的参数，如 "ItemID=1" */
		public String detailUrl;
	}
}
