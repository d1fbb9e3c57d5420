/*
 * Loads the next page by bumping the view's CurrentPage and showing its progress dialog, then runs
 * the view's loadContent task on a new thread.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 取下一页内容，接在已读的页后面
 */
public final class NextPageClickListener implements View.OnClickListener {
	private ContentShowView contentView;

	public NextPageClickListener(ContentShowView contentView) {
		this.contentView = contentView;
	}

	public final void onClick(View view) {
		contentView.CurrentPage++;
		contentView.progressDialog.show();
		new Thread(contentView.loadContent).start();
	}
}
