/*
 * Click handler that opens the main activity with CLEAR_TOP and SINGLE_TOP. Activities above an
 * existing main instance are closed, and that instance is reused.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.main;

final class MainNavigationListener implements View.OnClickListener
{
	private ViewerMenuAdapter adapter;

	MainNavigationListener(ViewerMenuAdapter adapter)
	{
		this.adapter = adapter;
	}

	@Override
	public final void onClick(View v)
	{
		Intent startMain = new Intent(adapter.context, main.class);
		startMain.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startMain.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		adapter.context.startActivity(startMain);
	}
}
