/*
 * When its remove control is clicked, removes one entry from the album view's selected items. A
 * type 1 entry first clears its matching album selection flag. Then the count label and both
 * adapters are refreshed.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

final class AlbumItemRemoveListener implements View.OnClickListener {
	private SelectedPhotoAdapter adapter;
	private int position;
	
	AlbumItemRemoveListener(SelectedPhotoAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}
	
	public final void onClick(View v) {
		// Only type 1 entries are matched back to the album. Each photo id is turned into a string
		// and compared with the entry's id, and every match has its selected flag set to false.
		if (((EvaluationItem) WeShopAlbumView.getSelectedItems(adapter.view).get(this.position)).type == 1) {
			for (int i = 0; i < WeShopAlbumView.getSelection(adapter.view).photoIds.size(); i++) {
				if ((WeShopAlbumView.getSelection(adapter.view).photoIds.get(i)+"").equals(((EvaluationItem) WeShopAlbumView.getSelectedItems(adapter.view).get(this.position)).id)) {
					WeShopAlbumView.getSelection(adapter.view).selected.set(i, false);
				}
			}
			WeShopAlbumView.getAlbumAdapter(adapter.view).notifyDataSetChanged();
		}
		(WeShopAlbumView.getSelectedItems(adapter.view)).remove(this.position);
		WeShopAlbumView.setSelectedCount(adapter.view, adapter.getCount());						  
		WeShopAlbumView.getCountText(adapter.view).setText(adapter.getCount() + "/9");
		WeShopAlbumView.getSelectedAdapter(adapter.view).notifyDataSetChanged();
	}
}
