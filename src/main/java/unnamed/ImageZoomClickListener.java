/*
 * Opens the product panel for a chat message's attachment. On click it finds the first ProductInfo
 * whose id equals the message's productId and fills the view's panel image, name and price. It
 * then slides the panel down from above the screen. ZoomAnimationListener and
 * ZoomHideClickListener read the adapter field to reach the same owner view.
 */
package unnamed;

import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import cn.ralrotra.client2955519.view.WeShopMessageHistroyListView;

import java.util.Iterator;

final class ImageZoomClickListener implements View.OnClickListener {
	private HistoryMessage message;
    final HistoryAdapter adapter;

	ImageZoomClickListener(HistoryAdapter _adapter, HistoryMessage _message)
	{
        adapter = _adapter;
		message = _message;
	}

	public void onClick(View view)
	{
        // With no product list yet, or no matching product further down, the click does nothing.
        if(WeShopMessageHistroyListView.getProductList(adapter.owner) == null)
        {
            return;
        }

        // The square edge is three fifths of the screen width, computed in int arithmetic before
        // widening: both 1080 and 1081 give 648.
        float side = adapter.activity.screenWidth * 3 / 5;

        ImageView image = null;
        TextView title = null;
        TextView price = null;

        ProductInfo product = null;

        // Iterate all the product info We've got so far
        // Find the product that is received along with the message
		for(Iterator iter = WeShopMessageHistroyListView.getProductList(adapter.owner).iterator(); iter.hasNext();)
		{
			ProductInfo item = (ProductInfo) iter.next();
			if(item.id == message.productId)
			{
				product = item;
				break;
			}
		}

        if(product == null)
        {
            return;
        }

        image = WeShopMessageHistroyListView.getProductImage(adapter.owner);
        title =  WeShopMessageHistroyListView.getProductName(adapter.owner);
        price =  WeShopMessageHistroyListView.getProductPrice(adapter.owner);

        image.getLayoutParams().width = (int)side;
        image.getLayoutParams().height = (int)side;

        image.setScaleType(ImageView.ScaleType.FIT_XY);

        adapter.activity.imageLoader.loadImage(adapter.activity, Logger.buildImageUrl(adapter.activity, product.image, (int)side, (int)side), image, adapter.activity.defaultImage, (int)side, (int)side, null, 0);
        title.setText(product.name);
        price.setText(product.price.getText());

        WeShopMessageHistroyListView.getDetailPanel(adapter.owner).setVisibility(View.VISIBLE);

        // The panel starts one full screen height above its place and moves to its laid-out
        // position over 500 ms.
        TranslateAnimation show = new TranslateAnimation(0, 0, adapter.activity.screenHeight * -1, 0);
        show.setAnimationListener(new ZoomAnimationListener(this));
        show.setDuration(500);
        WeShopMessageHistroyListView.getDetailPanel(adapter.owner).startAnimation(show);



        // Each click installs a new close listener, which replaces the one set by earlier clicks.
        WeShopMessageHistroyListView.getCloseButton(adapter.owner).setOnClickListener(new ZoomHideClickListener(this));
	}
}
