/*
 * Swaps two of main's views by fixed id. When the state's text is hide, the first view is hidden
 * and the second shown; any other state does the reverse, and a null state throws.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.main;

public final class ToggleViewRunnable implements Runnable {
	private main activity;
	private Object state;
	
	public ToggleViewRunnable(main main,Object s) {
		this.activity = main;
		this.state = s;
	}
	
	public void run() {
		if ("hide".equals(state.toString())) {
			activity.findViewById(2131362066).setVisibility(View.GONE);
			activity.findViewById(2131362068).setVisibility(View.VISIBLE);
		} else {
			activity.findViewById(2131362066).setVisibility(View.VISIBLE);
			activity.findViewById(2131362068).setVisibility(View.GONE);
		}
	}

}
