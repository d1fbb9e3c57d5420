/*
 * Runs once a content page has loaded. It appends the page HTML to what was already read and
 * updates the history stack. It then rewires the web view client and share button, sets whether
 * the next button shows, and refreshes the info action and menu. Rendering comes last, so the
 * loader sees the appended HTML.
 */
package unnamed;

import android.view.View;

import cn.ralrotra.client2955519.view.ContentShowView;

/**
 * 内容取回后：接到已读的页后面，记入历史，更新链接、分享、下一页和菜单，再显示
 */
final class ContentLoadedRunnable implements Runnable {
	private ContentLoadTask task;

	ContentLoadedRunnable(ContentLoadTask task) {
		this.task = task;
	}

	public final void run() {
		ContentShowView view = task.contentView;
		ContentPageInfo info = view.contentshowInfo;
		view.webcontent.append(info.html);
		view.OrgURL = info.webUrl;
		view.webUrl = info.webUrl;
		// A history entry is pushed only when the top entry is not this same content URL. Loading
		// later pages of one article then adds no duplicate entries.
		if (view.historyback.isEmpty() || !view.historyback.peek().isContent
				|| !view.historyback.peek().url.equals(view.url)) {
			view.historyback.push(new HistoryEntry(view.url, true, false));
		}
		view.webView.setWebViewClient(new ContentWebViewClient(view, info));
		view.share.setOnClickListener(new ContentShareClickListener(view, view.actionItem, info));
		// For example, CurrentPage 1 of pageCount 3 shows the next button, and 3 of 3 hides it.
		view.next.setVisibility(view.CurrentPage < info.pageCount ? View.VISIBLE : View.GONE);
		new ContentInfoAction(view).onLoadRequested();
		if (view.mMenu != null) {
			// The menu gets whether an original web address exists; webUrl is "" when the reply
			// has none.
			view.reloadMenu(!view.OrgURL.equals(""));
		}
		new ContentHtmlLoader(view).run();
	}
}
