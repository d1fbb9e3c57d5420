/*
 * Handles a choice in the person page's menu dialog. Indices below the action count launch that
 * ActionItem. The index right after them starts the page's loader on a new thread, unless retry is
 * disabled.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.view.PersonDetailPageView;

public final class PersonDialogClickListener implements DialogInterface.OnClickListener {

	private PersonDetailPageView pageView;
	private ActionResponse menu;
	private Context context;
	private CharSequence[] options;
	
	public PersonDialogClickListener(PersonDetailPageView pageView, ActionResponse menu, Context context, CharSequence[] options){
		this.pageView = pageView;
		this.menu = menu;
		this.context = context;
		this.options = options;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int index) {
		// With 3 actions, indices 0 to 2 launch actions, index 3 runs the loader, and any higher
		// index does nothing.
		if (index < menu.actions.size())
        {
            ActionLauncher.launch(context, (ActionItem)menu.actions.get(index), null);
        }
        else
        {
            // the entry right after the menu items runs the page's task
            if (index == menu.actions.size() && !menu.retryDisabled)
            {
            	new Thread(PersonDetailPageView.getLoader(pageView)).start();
            }
        }
	}

}
