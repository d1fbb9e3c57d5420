/*
 * On each gallery selection, updates the activity's position counter and lets the touch layout
 * take touches only while the first image is selected.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import cn.ralrotra.client2955519.AlbumActivity;

final class AlbumSelectListener implements AdapterView.OnItemSelectedListener {
	private AlbumLayout owner;
	AlbumSelectListener(AlbumLayout owner, AlbumActivity activity) {
		this.owner = owner;
	}
	@Override
	public void onItemSelected(AdapterView parent, View view,
							   int position, long id) {
    	if (position == 0) {
    		owner.activity.touchLayout.setTouchable(true);
    	} else {
    		owner.activity.touchLayout.setTouchable(false);
    	}
    	// Position is zero-based, so the third of five images shows "3/5".
    	AlbumActivity.getInfoView(owner.activity).setText((position + 1) + "/" + AlbumActivity.getImagePaths(owner.activity).length);
    }

    @Override
    public void onNothingSelected(AdapterView parent) {
    }
}
