/*
 * Opens a conversation. It builds a fresh ActionItem of type 291 titled after the row and passes
 * it, together with the row itself, as extras to BaseActivity. The activity is started for a
 * result.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.BaseActivity;

/**
 * 点会话：打开它的聊天记录（类型 291），关闭时的结果 60235 让会话列表重新加载
 */
final class LastListItemClickListener implements View.OnClickListener {
	private LastListAdapter adapter;
	private LastListItem item;

	LastListItemClickListener(LastListAdapter adapter, LastListItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
	public final void onClick(View v) {
		ActionItem chat = new ActionItem();
		chat.type = 291;
		chat.title = item.title;
		Intent intent = new Intent(adapter.activity, BaseActivity.class);
		intent.putExtra("ActionItem", chat);
		intent.putExtra("LastListItem", item);
		// The adapter's activity receives request code 60234 in onActivityResult when this
		// activity finishes.
		adapter.activity.startActivityForResult(intent, 60234);
	}
}
