/*
 * Toggles one photo's selection in an album grid. Selecting shows the check mark, sets the album's
 * selected flag at this position, and puts a new EvaluationItem with the photo id at the front of
 * the shared selected list. Deselecting reverses this by removing the first matching entry. Either
 * way the selected strip is refreshed, and the counter text and count are set from the list size
 * minus one.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.WeShopAlbumView;

final class PhotoToggleClickListener implements View.OnClickListener {

	private AlbumPhotoAdapter adapter;
	private PhotoHolder holder;
	private int position;
	private int photoId;

	PhotoToggleClickListener(AlbumPhotoAdapter adapter, PhotoHolder holder, int position, int photoId) {
		this.adapter = adapter;
		this.holder = holder;
		this.position = position;
		this.photoId = photoId;
	}

	@Override
	public final void onClick(View clicked) {
        // The check mark's visibility is the selection state, and INVISIBLE counts as unselected
        // just like GONE.
        if (holder.checkMark.getVisibility() == View.GONE || holder.checkMark.getVisibility() == View.INVISIBLE)
        {
            // selection is capped at nine pictures
            if (WeShopAlbumView.accessSelectedPics(adapter.albumView).size() >= 10)
            {
            	// At a list size of 10 the counter already reads 9/9. Further picks only shake the
            	// hint, and nothing is added or marked.
            	WeShopAlbumView.getHintView(adapter.albumView).startAnimation(WeShopAlbumView.getShakeAnimation(adapter.albumView));
            }
            else
            {
                holder.checkMark.setVisibility(View.VISIBLE);
                holder.checkMark.startAnimation(WeShopAlbumView.getSelectAnimation(adapter.albumView));
                WeShopAlbumView.accessCurrentAlbum(adapter.albumView).selected.set(position, true);
                EvaluationItem evaluationitem = new EvaluationItem();
                evaluationitem.id = (new StringBuilder()).append(photoId).toString();
                evaluationitem.type = 1;
                evaluationitem.status = 0;
                // Inserting at index 0 puts the newest pick first and leaves the list's last entry
                // where it is.
                WeShopAlbumView.accessSelectedPics(adapter.albumView).add(0, evaluationitem);
                WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
            }
        }
        else
        {
        	holder.checkMark.setVisibility(View.GONE);
        	WeShopAlbumView.accessCurrentAlbum(adapter.albumView).selected.set(position, false);
            // The loop stops before the last entry, so that trailing element is never matched or
            // removed.
            for (int i = 0; i < WeShopAlbumView.accessSelectedPics(adapter.albumView).size() - 1; i++)
            {
            	EvaluationItem evaluationitem1 = (EvaluationItem)WeShopAlbumView.accessSelectedPics(adapter.albumView).get(i);
                // Ids are compared as strings, in the same form they were stored in when selected.
                if (evaluationitem1.id.equals((new StringBuilder()).append(photoId).toString()))
                {
                	WeShopAlbumView.accessSelectedPics(adapter.albumView).remove(i);
                    break;
                }
            }

            WeShopAlbumView.getSelectedAdapter(adapter.albumView).notifyDataSetChanged();
        }
        // For example, a list of 4 entries gives the text 3/9 and a selected count of 3.
        WeShopAlbumView.getCountText(adapter.albumView).setText((new StringBuilder(
                String.valueOf(WeShopAlbumView.accessSelectedPics(adapter.albumView).size() - 1))).append("/9").toString());
        WeShopAlbumView.setSelectedCount(adapter.albumView, WeShopAlbumView.accessSelectedPics(adapter.albumView).size() - 1);
	}

}
