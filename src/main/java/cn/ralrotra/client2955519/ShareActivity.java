/*
 * Shows the share title and two buttons. Either click builds a WeChatShareTask from the intent
 * extras, runs it, and closes this screen without waiting for it. Clicking the timeline button
 * passes true as the last argument; the other button passes false.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import unnamed.ActionItem;
import unnamed.Logger;
import unnamed.WeChatShareTask;

/**
 * 分享：把界面的标题、说明、图片和网址发给微信好友或朋友圈。
 * 由各界面的分享按钮打开，extra 为 "ActionItem"、"Title"、"ImageURL"、"Description"，阅读界面另给显示的网址 "Url"
 */
public class ShareActivity extends Activity implements View.OnClickListener {

	private ActionItem actionItem;
	private String title;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.share);
		actionItem = (ActionItem) getIntent().getSerializableExtra("ActionItem");
		title = getIntent().getStringExtra("Title");
		((TextView) findViewById(R.id.share_title)).setText(title);
		findViewById(R.id.share_session).setOnClickListener(this);
		findViewById(R.id.share_timeline).setOnClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set on every resume, so dialogs that other code shows attach to this screen while it is
		// in front.
		MyApplication.currentContext = this;
	}

	public void onClick(View v) {
		String description = getIntent().getStringExtra("Description");
		String image = getIntent().getStringExtra("ImageURL");
		String url = getIntent().getStringExtra("Url");
		// A null or empty image passes through unchanged; anything else goes through
		// Logger.buildImageUrl with sizes 0, 0. A missing Url extra falls back to actionItem.url,
		// and a missing description becomes "".
		new WeChatShareTask(image == null || image.equals("") ? image : Logger.buildImageUrl(this, image, 0, 0), url == null ? actionItem.url : url, title,
				description == null ? "" : description, v.getId() == R.id.share_timeline).execute();
		// Finishes right after starting the task; the share continues without this screen.
		finish();
	}
}
