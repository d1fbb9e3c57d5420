/*
 * Groups the state that dialog button handlers read: whether the session is confirmed, plus the
 * screen's action item and activity.
 */
package unnamed;

import android.app.Activity;

/**
 * 对话框按钮用到的状态：会话是否已确认，以及所在界面的项目和 Activity（ExitDialogClickListener2）
 */
final class DialogHolder {
	Session session;
	Page page;

	static final class Session {
		State state;
	}

	static final class State {
		boolean confirmed;
	}

	static final class Page {
		ActionItem actionItem;
		Activity activity;
	}
}
