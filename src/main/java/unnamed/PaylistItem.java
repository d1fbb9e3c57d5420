/*
 * Holds one pay list row: its display label and numeric payment type.
 */
package unnamed;

import cn.ralrotra.client2955519.PaylistActivity;

public final class PaylistItem 
{
	String label;
	int payType;

	public PaylistItem(PaylistActivity paylistActivity,String label, int payType) {
		this.label = label;
		this.payType = payType;
	}
}
