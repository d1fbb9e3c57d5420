/*
 * Dialog button handler with an empty body; the login view passed to the constructor is not kept.
 */
package unnamed;

import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.WeShopLoginView;

public final class NoOpDialogClickListener implements DialogInterface.OnClickListener {
	
	public NoOpDialogClickListener(WeShopLoginView view) {
		
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
	
	}
	
}
