/*
 * Holds one payment option row: its display label and numeric payment type.
 */
package unnamed;

import cn.ralrotra.client2955519.WeShopPayActivity;

public final class PayItem 
{
	int payType;
	String label;

	public PayItem(WeShopPayActivity activity,String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
