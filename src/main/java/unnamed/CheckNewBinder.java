/*
 * Binder returned when binding to CheckNewService, exposing the service object so a client can
 * call it directly.
 */
package unnamed;

import android.os.Binder;

import cn.ralrotra.client2955519.CheckNewService;

/**
 * 绑定 CheckNewService 时返回的 Binder
 */
public final class CheckNewBinder extends Binder {
	public CheckNewService service;

	public CheckNewBinder(CheckNewService service) {
		this.service = service;
	}
}
