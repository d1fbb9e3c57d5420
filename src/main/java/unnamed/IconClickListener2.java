/*
 * IconLoadTask2 sets this click handler on the icon when the content has no options. A click
 * launches the first item of the task's list, cancels the pending load-bar hide and hides the bar.
 * An empty list does nothing.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.main;

final class IconClickListener2 implements View.OnClickListener {
    
    private IconLoadTask2 owner;
    IconClickListener2(IconLoadTask2 owner) {
        this.owner = owner;
    }
    public final void onClick(View v) {
        if(owner.items.size() > 0){
            ActionItem item = (ActionItem)owner.items.get(0);
            ActionLauncher.launch(owner.activity,item,null);
        	main.getHandler()
        		.removeCallbacks(
        			main.getHideLoadBarTask(owner.activity)
        		);
        	main.getLoadBar(owner.activity)
        			.setVisibility(View.GONE);
        }
    }
}
