package unnamed;

import android.app.Activity;
import android.content.DialogInterface;

import cn.ralrotra.client2955519.MyApplication;

final class ExitDialogListener implements DialogInterface.OnClickListener
{
	private HtmlTouchListener parent;

	ExitDialogListener(HtmlTouchListener parent)
	{
		this.parent = parent;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which)
	{
		// Sets the result and calls exit, then ends the whole process with System.exit.
		parent.owner.host.activity.setResult(Activity.RESULT_OK);
		MyApplication.instance.exit();
		System.exit(0);
	}
}
