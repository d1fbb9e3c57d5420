/*
 * Click handler for ItemAdapter's options entry. It starts OptionListActivity with isExtends set
 * to true and HideAccount copied from main's loaded content, so content must already be loaded.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import cn.ralrotra.client2955519.OptionListActivity;
import cn.ralrotra.client2955519.main;

final class OptionsClickListener implements View.OnClickListener {
	private ItemAdapter owner;
	OptionsClickListener(ItemAdapter owner){
		this.owner = owner;
	}   
	public final void onClick(View v) {
		// 启动选项菜单程序
		Intent intent = new Intent(owner.activity,OptionListActivity.class);
		intent.putExtra("isExtends",true);
		intent.putExtra("HideAccount", 
			main.getContent(owner.activity)
					.hideAccount);
		owner.activity.startActivity(intent);                   
	}
	}
