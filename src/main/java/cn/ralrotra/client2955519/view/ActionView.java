/*
 * A vertical form built from the JSON in an ActionItem's form field. KeyValues become label and
 * value lines, Input adds a text box with a counter and a send button, CheckBox adds one check
 * box, and each entry of Groups adds a button for that group's first action. runAction copies the
 * action, appends the input and check box state to its params, shows a progress dialog and runs
 * ActionTask on a new thread. ActionTask reaches the view's state through the static accessors.
 * showResponse lists the choices after a failed submit, and finishAction closes the screen after a
 * success.
 */
package cn.ralrotra.client2955519.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ralrotra.client2955519.BaseActivity;
import cn.ralrotra.client2955519.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionDialogClickListener;
import unnamed.ActionGroup;
import unnamed.ActionInputLayout;
import unnamed.ActionItem;
import unnamed.ActionItemClickListener;
import unnamed.ActionItemLayout;
import unnamed.ActionKeyValue;
import unnamed.ActionResponse;
import unnamed.ActionTask;
import unnamed.ActionTaskResult;
import unnamed.CharCounterWatcher;
import unnamed.CheckBoxLayout;
import unnamed.LoadingDialog;

import java.net.URLEncoder;

/**
 * 动作表单：按动作项目的 form（JSON：KeyValues、Input、CheckBox、Groups）显示，提交后关闭界面
 */
public class ActionView extends LinearLayout implements View.OnClickListener {

	public Handler handler = new Handler();
	private BaseActivity activity;
	/** 表单所属的动作项目 */
	private ActionItem actionData;
	/** 正在提交的动作 */
	private ActionItem item;
	private ActionTaskResult actionResult;
	private Dialog progressDialog;
	private Runnable actionTask = new ActionTask(this);
	private boolean completed;
	private ActionInputLayout inputLayout;
	private CheckBoxLayout checkBoxLayout;

	public ActionView(BaseActivity activity, ActionItem data) {
		super(activity);
		setOrientation(VERTICAL);
		this.activity = activity;
		actionData = data;
		progressDialog = LoadingDialog.create(activity);
		// Starts empty, so form text that can't be parsed gives a form with no fields instead of
		// stopping the constructor.
		JSONObject form = new JSONObject();
		try {
			form = new JSONObject(data.form);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		JSONArray keyValues = form.optJSONArray("KeyValues");
		// The null check sits in the loop condition, so a missing KeyValues array adds no lines.
		for (int i = 0; keyValues != null && i < keyValues.length(); i++) {
			ActionKeyValue kv = new ActionKeyValue(this, keyValues.optJSONObject(i).optString("Label"),
					keyValues.optJSONObject(i).optString("Value"));
			TextView text = new TextView(activity);
			text.setText(kv.label + "：" + kv.value);
			addView(text);
		}
		if (form.has("Input")) {
			inputLayout = new ActionInputLayout(this, activity);
			inputLayout.input.setHint(form.optString("Input"));
			// The counter starts at 0 followed by the counter label, and a CharCounterWatcher is
			// attached to the input right after.
			inputLayout.counter.setText(0 + getResources().getString(R.string.lbl_counter));
			inputLayout.input.addTextChangedListener(new CharCounterWatcher(this, inputLayout));
			inputLayout.button.setOnClickListener(this);
			addView(inputLayout);
		}
		if (form.has("CheckBox")) {
			checkBoxLayout = new CheckBoxLayout(this, activity);
			checkBoxLayout.checkBox.setText(form.optString("CheckBox"));
			addView(checkBoxLayout);
		}
		JSONArray groups = form.optJSONArray("Groups");
		for (int i = 0; groups != null && i < groups.length(); i++) {
			ActionGroup group = new ActionGroup(groups.optJSONObject(i));
			ActionItemLayout layout = new ActionItemLayout(this, activity);
			// The button takes the title of the group's first item, while ActionItemClickListener
			// receives the whole group.
			layout.actionButton.setText(((ActionItem) group.items.get(0)).title);
			layout.actionButton.setOnClickListener(new ActionItemClickListener(this, group));
			addView(layout);
		}
	}

	/** 输入框的发送按钮：提交表单本身的动作 */
	public void onClick(View v) {
		// The form's own action is sent together with its own extra.
		runAction(this, activity, actionData, actionData.extra);
	}

	/**
	 * 在后台提交 item 的动作，带上输入的内容和勾选
	 */
	public static void runAction(ActionView v, Activity activity, ActionItem item, String extra) {
		// A new copy keeps the params added below off the original item. For example, params
		// "id=3", input "a b" and a ticked box give "id=3&Content=a+b&Checked=1".
		ActionItem run = new ActionItem();
		run.type = item.type;
		run.title = item.title;
		run.action = item.action;
		run.url = item.url;
		run.extra = extra;
		run.params = item.params
				+ (v.inputLayout == null ? "" : "&Content=" + URLEncoder.encode(v.inputLayout.input.getText().toString()))
				+ (v.checkBoxLayout == null ? "" : "&Checked=" + (v.checkBoxLayout.checkBox.isChecked() ? 1 : 0));
		// Stored before the thread starts, so ActionTask can read it through getItem.
		v.item = run;
		v.progressDialog.show();
		new Thread(v.actionTask).start();
	}

	/**
	 * 提交失败：列出服务器给的动作、重试（允许时）和关闭
	 */
	public void showResponse(ActionResponse response) {
		int count = response.actions.size();
		// There is one slot per server action, plus retry when allowed, plus close. For example,
		// two actions with retry allowed give four options: action, action, retry, close. With
		// retry disabled, close is at index 2.
		CharSequence[] options = new CharSequence[count + (response.retryDisabled ? 1 : 2)];
		for (int i = 0; i < count; i++) {
			options[i] = ((ActionItem) response.actions.get(i)).title;
		}
		if (!response.retryDisabled) {
			options[count] = activity.getString(R.string.lbl_btn_retry);
		}
		options[options.length - 1] = activity.getString(R.string.lbl_close);
		new AlertDialog.Builder(activity).setTitle(response.message)
				.setItems(options, new ActionDialogClickListener(this, response, options)).show();
	}

	/** 提交成功：关闭界面，让打开它的界面重新加载 */
	public static void finishAction(ActionView v) {
		// The result code is set before finish so the activity that opened this one receives it.
		v.activity.setResult(2);
		v.activity.finish();
	}

	public static BaseActivity getActivity(ActionView v) {
		return v.activity;
	}

	public static ActionItem getItem(ActionView v) {
		return v.item;
	}

	public static ActionItem getActionData(ActionView v) {
		return v.actionData;
	}

	public static ActionTaskResult getActionResult(ActionView v) {
		return v.actionResult;
	}

	public static void setActionResult(ActionView v, ActionTaskResult result) {
		v.actionResult = result;
	}

	public static Dialog getProgressDialog(ActionView v) {
		return v.progressDialog;
	}

	public static Runnable getActionTask(ActionView v) {
		return v.actionTask;
	}

	public static void setCompleted(ActionView v, boolean completed) {
		v.completed = completed;
	}
}
