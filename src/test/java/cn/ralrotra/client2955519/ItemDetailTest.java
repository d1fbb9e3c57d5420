/*
 * Robolectric tests for the item detail page, opened from the home grid once the app has filled in
 * a user name. A local BackendServer answers the calls and keeps favourites, the cart and comments
 * consistent across the pages of one test. Setup starts each test logged out, and tests set
 * MyApplication.isLoggedIn where they need it. Taps read that flag when they happen, so actions
 * taken while logged out start the page of ActionItem type 200001, the login step, instead.
 * Helpers build the started page, tap with a looper idle, and slide the SKU panel up.
 */
package cn.ralrotra.client2955519;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.mm.sdk.openapi.WXAPIFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import cn.ralrotra.client2955519.view.WeShopDetailPageView;
import server.BackendServer;
import unnamed.ActionItem;
import unnamed.PersonalCenterItem;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1400dp")
public class ItemDetailTest {

	private BackendServer server;

	/**
	 * Clears the user name so openItem can wait for the home page to fill it in, and starts logged
	 * out.
	 */
	@Before
	public void startServer() throws Exception {
		MyApplication.weShopUserName = null;
		MyApplication.isLoggedIn = false;
		server = new BackendServer(Uri.parse(RuntimeEnvironment.getApplication().getString(R.string.server_url)).getPort());
		server.start();
	}

	@After
	public void stopServer() throws InterruptedException {
		MainTest.settle();
		server.stop();
	}

	/** opens the home screen's item at index (4 is the T-shirt, 5 the mug) as a registered user */
	private static BaseActivity openItem(int index) throws Exception {
		main home = MainTest.startMain();
		// Waiting for the user name keeps the grid tap from running before the home page has
		// registered.
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(index).performClick();
		MainTest.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
		return Robolectric.buildActivity(BaseActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
	}

	/**
	 * Consumes the next started intent, so each call reads a new one.
	 */
	private static ActionItem nextAction(BaseActivity page) {
		return (ActionItem) shadowOf(page).getNextStartedActivity().getSerializableExtra("ActionItem");
	}

	/**
	 * Idles the main looper after the click so that work the click posted has run before the test
	 * reads the page.
	 */
	private static void tap(BaseActivity page, int id) {
		page.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Taps the chip at index in a colour or size row without idling, because the tests read the
	 * result straight away.
	 */
	private static void chip(BaseActivity page, int row, int index) {
		((LinearLayout) page.findViewById(row)).getChildAt(index).performClick();
	}

	/** the first tap on add to cart or buy now slides the SKU panel up */
	private static void expandPanel(BaseActivity page, int button) throws Exception {
		// The wait polls until the slide animation is done and the panel is open. The translation
		// check then confirms the panel rests at 0, within half a pixel.
		WeShopDetailPageView detail = (WeShopDetailPageView) page.contentLayout.getChildAt(0);
		tap(page, button);
		MainTest.waitFor(() -> !WeShopDetailPageView.isAnimating(detail) && !WeShopDetailPageView.isPanelCollapsed(detail));
		assertEquals(0f, page.findViewById(R.id.wsd_panel).getTranslationY(), 0.5f);
	}

	/**
	 * Reads which drawable resource the image was created from, so the favourite icon can be
	 * compared with fav_on and fav_off.
	 */
	private static int resourceOf(ImageView image) {
		return shadowOf(image.getDrawable()).getCreatedFromResId();
	}

	@Test
	public void openShowsGallerySkuStockAndPrice() throws Exception {
		// The pool thread count before anything opens, compared again at the end of the test.
		long pools = MainTest.poolThreads();
		BaseActivity page = openItem(4);
		assertEquals("纯棉T恤", ((TextView) page.findViewById(R.id.wsd_title)).getText().toString());
		assertEquals("¥59.00", ((TextView) page.findViewById(R.id.wsd_total)).getText().toString());
		GridView favourites = page.findViewById(R.id.wsd_pic_list);
		assertEquals(6, favourites.getAdapter().getCount());
		assertEquals(View.VISIBLE, page.findViewById(R.id.wsd_pic_more).getVisibility());

		android.widget.Gallery gallery = page.findViewById(R.id.wsd_gallery);
		assertEquals(3, gallery.getCount());
		// Three seconds of looper time let the gallery move from picture 0 to picture 1 on its
		// own.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
		assertEquals(1, gallery.getSelectedItemPosition());
		// a tap on the gallery opens the album with every picture
		gallery.performItemClick(null, 1, 1);
		Intent album = shadowOf(page).getNextStartedActivity();
		assertEquals(AlbumActivity.class.getName(), album.getComponent().getClassName());
		assertEquals(3, album.getStringArrayExtra("piclist").length);

		// black comes in M only; white L costs 62.00 with 2 in stock
		chip(page, R.id.wsd_colors, 1);
		// With black (colour 1) the second size chip is disabled, and switching to white (colour
		// 0) enables it again.
		assertFalse(((LinearLayout) page.findViewById(R.id.wsd_sizes)).getChildAt(1).isEnabled());
		chip(page, R.id.wsd_colors, 0);
		assertTrue(((LinearLayout) page.findViewById(R.id.wsd_sizes)).getChildAt(1).isEnabled());
		chip(page, R.id.wsd_sizes, 1);
		assertEquals("库存 2 件", ((TextView) page.findViewById(R.id.wsd_stock)).getText().toString());
		LinearLayout quantity = page.findViewById(R.id.wsd_quantity);
		// Child 2 of the quantity row raises the count shown in child 1. Two taps leave 2, and the
		// total follows as 2 × 62.00 = 124.00.
		quantity.getChildAt(2).performClick();
		quantity.getChildAt(2).performClick();
		assertEquals("2", ((TextView) quantity.getChildAt(1)).getText().toString());
		assertEquals("¥124.00", ((TextView) page.findViewById(R.id.wsd_total)).getText().toString());

		// The mug has no size row, so picking colour 1 alone fixes the SKU, with 1 in stock at
		// 28.00.
		BaseActivity mug = openItem(5);
		assertEquals(0, ((LinearLayout) mug.findViewById(R.id.wsd_sizes)).getChildCount());
		chip(mug, R.id.wsd_colors, 1);
		assertEquals("库存 1 件", ((TextView) mug.findViewById(R.id.wsd_stock)).getText().toString());
		assertEquals("¥28.00", ((TextView) mug.findViewById(R.id.wsd_total)).getText().toString());
		// the cart count and login check of both loads leave no threads behind
		MainTest.settle();
		assertEquals(pools, MainTest.poolThreads());
	}

	@Test
	public void addToCartNeedsASkuThenShowsTheCount() throws Exception {
		MyApplication.isLoggedIn = true;
		BaseActivity page = openItem(4);
		// The first tap only opens the panel. The second tap, with no colour and size chosen, is
		// refused with a toast.
		expandPanel(page, R.id.wsd_add_cart);
		tap(page, R.id.wsd_add_cart);
		MainTest.waitFor(() -> "请选择商品规格".equals(ShadowToast.getTextOfLatestToast()));

		chip(page, R.id.wsd_colors, 0);
		chip(page, R.id.wsd_sizes, 0);
		tap(page, R.id.wsd_add_cart);
		TextView badge = page.findViewById(R.id.wsd_cart_badge);
		// Once colour 0 and size 0 are chosen, the add goes through, and the badge, the toast and
		// MyApplication.cartCount all show 1.
		MainTest.waitFor(() -> "1".equals(badge.getText().toString()));
		assertEquals(View.VISIBLE, badge.getVisibility());
		assertEquals(page.getString(R.string.add_to_cart_success), ShadowToast.getTextOfLatestToast());
		assertEquals(1, MyApplication.cartCount);

		// the next item page starts with the cart count
		TextView mugBadge = openItem(5).findViewById(R.id.wsd_cart_badge);
		MainTest.waitFor(() -> mugBadge.getVisibility() == View.VISIBLE && "1".equals(mugBadge.getText().toString()));
	}

	@Test
	public void shortcutsOpenTheCartAndTheOrdersToPay() throws Exception {
		MyApplication.isLoggedIn = true;
		BaseActivity page = openItem(4);
		// The cart shortcut opens a page with a ShopCartListInfo extra. The orders shortcut opens
		// type 232 with the hint_waitforpaycash string.
		page.findViewById(R.id.wsd_cart).performClick();
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		assertTrue(shadowOf(page).getNextStartedActivity().hasExtra("ShopCartListInfo"));

		page.findViewById(R.id.wsd_orders).performClick();
		MainTest.waitFor(() -> shadowOf(page).peekNextStartedActivity() != null);
		Intent orders = shadowOf(page).getNextStartedActivity();
		assertEquals(232, ((ActionItem) orders.getSerializableExtra("ActionItem")).type);
		assertEquals(page.getString(R.string.hint_waitforpaycash), orders.getStringExtra("hintStr"));
	}

	@Test
	public void openWithoutTheServerShowsNetworkError() throws Exception {
		main home = MainTest.startMain();
		MainTest.waitFor(() -> MyApplication.weShopUserName != null);
		// The server is stopped only after the user name arrives, so only the item load fails. The
		// toast count taken before the tap lets the wait detect exactly one new toast, and no page
		// is started.
		server.stop();
		int toasts = ShadowToast.shownToastCount();
		((GridView) home.findViewById(R.id.main_grid)).getChildAt(4).performClick();
		MainTest.waitFor(() -> ShadowToast.shownToastCount() == toasts + 1);
		assertEquals(home.getString(R.string.Exception_NetworkError), ShadowToast.getTextOfLatestToast());
		assertEquals(null, shadowOf(home).getNextStartedActivity());
	}

	@Test
	public void buyNowGoesToLoginFirstThenToTheOrder() throws Exception {
		BaseActivity page = openItem(4);
		// While logged out, the buy tap starts type 200001 rather than an order.
		expandPanel(page, R.id.wsd_buy);
		tap(page, R.id.wsd_buy);
		assertEquals(200001, nextAction(page).type);

		// The flag is turned on while the page stays open, and the next buy tap reads it. With
		// colour 1 and size 0 chosen, that tap starts an order of type 230 for SKU 103 with a
		// count of 1.
		MyApplication.isLoggedIn = true;
		chip(page, R.id.wsd_colors, 1);
		chip(page, R.id.wsd_sizes, 0);
		tap(page, R.id.wsd_buy);
		ActionItem order = (ActionItem) MainTest.nextStarted(page).getSerializableExtra("ActionItem");
		assertEquals(230, order.type);
		assertEquals("ItemID=1&SkuID=103&BuyCount=1", order.actionParam);
	}

	@Test
	public void favouriteOnAndOffChangesIconAndAvatars() throws Exception {
		BaseActivity page = openItem(4);
		ImageView icon = page.findViewById(R.id.wsd_fav_icon);
		// While logged out, the icon starts at fav_off and a tap starts type 200001.
		assertEquals(R.drawable.fav_off, resourceOf(icon));
		icon.performClick();
		assertEquals(200001, nextAction(page).type);

		MyApplication.isLoggedIn = true;
		GridView avatars = page.findViewById(R.id.wsd_pic_list);
		// Once logged in, each tap flips the icon after the server answers. The avatar grid shows
		// 6 with the favourite on and 5 after it is taken off.
		icon.performClick();
		MainTest.waitFor(() -> resourceOf(icon) == R.drawable.fav_on);
		assertEquals(6, avatars.getAdapter().getCount());
		icon.performClick();
		MainTest.waitFor(() -> resourceOf(icon) == R.drawable.fav_off);
		assertEquals(5, avatars.getAdapter().getCount());
		icon.performClick();
		MainTest.waitFor(() -> resourceOf(icon) == R.drawable.fav_on);

		// the mug had no favourites: the avatars show with the first one
		BaseActivity mug = openItem(5);
		assertEquals(View.GONE, mug.findViewById(R.id.wsd_pic_section).getVisibility());
		mug.findViewById(R.id.wsd_fav_icon).performClick();
		MainTest.waitFor(() -> mug.findViewById(R.id.wsd_pic_section).getVisibility() == View.VISIBLE);
		assertEquals(1, ((GridView) mug.findViewById(R.id.wsd_pic_list)).getAdapter().getCount());
	}

	@Test
	public void anItemFavouredOnItsDetailShowsInMyFavouritesTillDeletedThere() throws Exception {
		MyApplication.isLoggedIn = true;
		// The favourite set on the detail page appears as the third row in the favourites list.
		// Deleting that row leaves two, and a newly opened detail page shows fav_off again.
		ImageView icon = openItem(4).findViewById(R.id.wsd_fav_icon);
		icon.performClick();
		MainTest.waitFor(() -> resourceOf(icon) == R.drawable.fav_on);
		BaseActivity favourites = (BaseActivity) ListsTest.open(MainTest.startMain(), "我的收藏");
		ListView rows = ListsTest.find(favourites.contentLayout, ListView.class);
		assertEquals("纯棉T恤", ((PersonalCenterItem) rows.getAdapter().getItem(2)).title);
		ListsTest.deleteRow(rows, 2);
		MainTest.waitFor(() -> rows.getAdapter().getCount() == 2);
		assertEquals(R.drawable.fav_off, resourceOf(openItem(4).findViewById(R.id.wsd_fav_icon)));
	}

	@Test
	public void shopFavouriteByActionTogglesTheLabel() throws Exception {
		MyApplication.isLoggedIn = true;
		BaseActivity page = openItem(4);
		// On the shop tab, the favourite label toggles between favorite_product and
		// favorite_product_cancel. The cancel ends with the favorite_item_cancel_success toast.
		tap(page, R.id.wsd_tab_shop);
		TextView label = page.findViewById(R.id.wsd_fav_label);
		assertEquals(page.getString(R.string.favorite_product), label.getText().toString());
		label.performClick();
		MainTest.waitFor(() -> page.getString(R.string.favorite_product_cancel).equals(label.getText().toString()));
		label.performClick();
		MainTest.waitFor(() -> page.getString(R.string.favorite_product).equals(label.getText().toString()));
		assertEquals(page.getString(R.string.favorite_item_cancel_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void shopLinksAndShareOpenTheirScreens() throws Exception {
		// Setup leaves this test logged out, so contact starts type 200001. The shop and owner
		// links still open, each with its id in actionParam.
		BaseActivity page = openItem(4);
		tap(page, R.id.wsd_tab_shop);
		tap(page, R.id.wsd_shop);
		assertEquals("&shopId=1", nextAction(page).actionParam);
		tap(page, R.id.wsd_owner);
		assertEquals("&hpUid=20001", nextAction(page).actionParam);
		tap(page, R.id.wsd_contact);
		assertEquals(200001, nextAction(page).type);

		tap(page, R.id.wsd_tab_links);
		// The third link is hidden. The pictures entry opens type 200002 with a Pictures list of
		// 2.
		assertEquals(View.GONE, page.findViewById(R.id.wsd_link3).getVisibility());
		tap(page, R.id.wsd_link2);
		assertEquals("洗涤说明", nextAction(page).title);
		tap(page, R.id.wsd_pictures);
		Intent pictures = shadowOf(page).getNextStartedActivity();
		assertEquals(200002, ((ActionItem) pictures.getSerializableExtra("ActionItem")).type);
		assertEquals(2, ((java.util.ArrayList) pictures.getSerializableExtra("Pictures")).size());

		tap(page, R.id.wsd_share);
		Intent share = shadowOf(page).getNextStartedActivity();
		assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
		assertEquals("纯棉T恤", share.getStringExtra("Title"));
		// WXAPIFactory.sent is cleared first, so the wait sees only the message this share sends,
		// and that message must carry a non-empty thumbnail.
		WXAPIFactory.sent.clear();
		Robolectric.buildActivity(ShareActivity.class, share).setup().get().findViewById(R.id.share_session).performClick();
		MainTest.waitFor(() -> !WXAPIFactory.sent.isEmpty());
		assertTrue(WXAPIFactory.sent.get(0).message.thumbData.length > 0);
		tap(page, R.id.wsd_share_action);
		assertEquals("推荐给好友", nextAction(page).title);
		assertEquals(View.GONE, openItem(5).findViewById(R.id.wsd_share_action).getVisibility());
	}

	@Test
	public void commentsPreviewPostsRepliesAndDeletesOwn() throws Exception {
		MyApplication.isLoggedIn = true;
		BaseActivity page = openItem(4);
		ListView list = page.findViewById(R.id.wsd_comment_list);
		// The preview starts with 3 comments. Sending with an empty input raises an alert dialog
		// instead of posting.
		assertEquals(3, list.getAdapter().getCount());
		TextView input = page.findViewById(R.id.wsd_comment_input);

		tap(page, R.id.wsd_comment_send);
		MainTest.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null
				&& "请输入评论内容".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));

		// The like icon on the first comment fills the input with @ and that commenter's name.
		// After sending, the input empties, the reply heads the list while the count stays at 3,
		// and only this own comment shows the reply label.
		list.getChildAt(0).findViewById(R.id.like_icon).performClick();
		assertEquals("@小王:", input.getText().toString());
		input.append("谢谢");
		tap(page, R.id.wsd_comment_send);
		MainTest.waitFor(() -> input.getText().length() == 0);
		assertEquals(3, list.getAdapter().getCount());
		shadowOf(Looper.getMainLooper()).idle();
		View mine = list.getChildAt(0);
		assertEquals("@小王:谢谢", ((TextView) mine.findViewById(R.id.content)).getText().toString());
		assertEquals(View.VISIBLE, mine.findViewById(R.id.reply_label).getVisibility());
		assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.reply_label).getVisibility());

		// The own comment's reply label deletes it. Each poll moves the looper clock 600 ms so
		// delayed main-thread work can run, until 2 rows remain with the older comment first.
		mine.findViewById(R.id.reply_label).performClick();
		MainTest.waitFor(() -> {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
			return list.getAdapter().getCount() == 2;
		});
		assertEquals("发货很快", ((TextView) list.getChildAt(0).findViewById(R.id.content)).getText().toString());

		BaseActivity mug = openItem(5);
		// The mug starts with the empty view showing. Its first comment shows the list with one
		// row and hides the empty view.
		assertEquals(View.VISIBLE, mug.findViewById(R.id.wsd_comment_empty).getVisibility());
		((TextView) mug.findViewById(R.id.wsd_comment_input)).setText("好用");
		tap(mug, R.id.wsd_comment_send);
		MainTest.waitFor(() -> mug.findViewById(R.id.wsd_comment_list).getVisibility() == View.VISIBLE);
		assertEquals(1, ((ListView) mug.findViewById(R.id.wsd_comment_list)).getAdapter().getCount());
		assertEquals(View.GONE, mug.findViewById(R.id.wsd_comment_empty).getVisibility());
	}
}
