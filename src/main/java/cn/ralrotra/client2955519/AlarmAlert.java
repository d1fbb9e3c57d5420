/*
 * Shows a pushed message in a dialog built from the launching intent's extras. onCreate copies six
 * extras into a PushMessage. The positive button gets an OpenMainListener holding that message,
 * the negative button gets a FinishAlarmListener, and the message text becomes the dialog body.
 * onResume and onPause start and stop an analytics session, with the ndkey string resource
 * choosing the tool.
 */
package cn.ralrotra.client2955519;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;

import com.nd.analytics.NdAnalytics;

import unnamed.FinishAlarmListener;
import unnamed.Logger;
import unnamed.OpenMainListener;
import unnamed.PushMessage;

public class AlarmAlert extends Activity{
	/* Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        
        // Registers this activity with the shared application instance before the intent is read.
        MyApplication.instance.addActivity(this);
        // getExtras returns null when the intent carries no extras, so this screen expects to be
        // opened with extras. The keys read below are the ones BootReceiver writes into its
        // notification intent.
        Bundle extras = getIntent().getExtras();

        PushMessage pushMessage=new PushMessage();
        pushMessage.scId=extras.getInt("SCID");
        pushMessage.softId=extras.getInt("SoftID");
        pushMessage.newLastId=extras.getLong("NewLastID");
        pushMessage.newContent=extras.getString("NewContent");
        pushMessage.zhuiType=extras.getInt("ZhuiType");
        pushMessage.zhuiId=extras.getInt("ZhuiID");
        
    	Logger.debug("ZhuiDebug", "Alam:PushType:0:PushID0");		
		
        new AlertDialog.Builder(this)
        	.setIcon(R.drawable.icon)
        	.setTitle(2131165236)
        	.setMessage(pushMessage.newContent)
        	.setPositiveButton(R.string.View, new OpenMainListener(this,pushMessage))
        	.setNegativeButton(R.string.Delete, new FinishAlarmListener(this))
        	.show();
    }
    
	@Override
	protected void onResume() {
		super.onResume();
		// Resource value "1" selects NdAnalytics and "2" selects Logger; any other value records
		// nothing. onPause checks the same values, so each session started here is stopped there.
		if (getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStartSession(this);
		} else if (getString(R.string.ndkey).equals("2")) {
			Logger.resume(this);
		}
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		if (getString(R.string.ndkey).equals("1")) {
			NdAnalytics.onStopSession(this);
		} else if (getString(R.string.ndkey).equals("2")) {
			Logger.pause(this);
		}
	}
    
}
