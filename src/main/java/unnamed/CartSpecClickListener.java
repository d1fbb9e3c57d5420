package unnamed;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.view.WeShopOrderCartView;

/**
 * Handles a pick in one cart row's coupon dialog. It records the choice in selections, moves that
 * entry's price into the total, then redraws the row and the total.
 */
public final class CartSpecClickListener implements AdapterView.OnItemClickListener {
    private int position;

    private WeShopOrderCartView cartView;
    private Dialog dialog;

    public CartSpecClickListener(WeShopOrderCartView _view, int _position, Dialog _dialog)
    {
        cartView = _view;
        position = _position;
        dialog = _dialog;
    }

    public void onItemClick(AdapterView<?> parent, View view, int index, long id) {

        // If current one is unchosen, set selectedId = -1
        // else select current one and update selectedId
        if(cartView.couponItems.get(position).get(index).available == 0)
        {
            // An entry with available == 0 clears the row's choice (id -1, unchecked). The price
            // swap below still runs for it.
            cartView.selections.get(position).selectedId = -1;
            cartView.selections.get(position).checked = false;
        }
        else
        {
            cartView.selections.get(position).selectedId = cartView.couponItems.get(position).get(index).couponId;
            cartView.selections.get(position).checked = true;
        }

        // Loop through all coupons and find the selected and unselect them
        for(int j = 0; j < cartView.couponItems.get(position).size(); j++)
        {
            // If it was selected, take its price out of total price
            if(cartView.couponItems.get(position).get(j).selected == true)
            {
                // Every flagged entry's price leaves the total before the picked one is added, so
                // each row counts at most one entry. For example, total 30 with old entry 10 and
                // new entry 12 gives 32. A non-numeric price throws NumberFormatException.
                WeShopOrderCartView.subtractPrice(cartView, Double.parseDouble(cartView.couponItems.get(position).get(j).spec.price));
            }

            cartView.couponItems.get(position).get(j).selected = false;
        }

        WeShopOrderCartView.addPrice(cartView, Double.parseDouble(cartView.couponItems.get(position).get(index).spec.price));

        // Select the current one
        cartView.couponItems.get(position).get(index).selected = true;

        // Notify the cart adapter to refresh the view
        WeShopOrderCartView.getCartAdapter(cartView).notifyDataSetChanged();

        // Dismiss the dialog
        dialog.dismiss();

        // The amount shown is total - discount + shipping, never below zero, with two decimals.
        // For example, 20 - 25 + 3 = -2 shows as 0.00.
        if(WeShopOrderCartView.getTotal(cartView) - WeShopOrderCartView.getDiscount(cartView) + WeShopOrderCartView.getShipping(cartView) > 0)
        {
            WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", WeShopOrderCartView.getTotal(cartView) - WeShopOrderCartView.getDiscount(cartView) + WeShopOrderCartView.getShipping(cartView)));
        }
        else
        {
            WeShopOrderCartView.getTotalView(cartView).setText(WeShopOrderCartView.getCurrencySymbol(cartView) + String.format("%.2f", 0.0));
        }
    }
}
