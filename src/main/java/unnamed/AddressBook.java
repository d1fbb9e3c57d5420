/*
 * Parses the address-list reply. StatusInfo is required, and each Receivers entry becomes a
 * ReceiverInfo, kept in server order. Because it is Serializable, the whole book can travel as an
 * Intent extra.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户的收货地址（WsReceiverList），作为 extra "ReceiverInfo" 传给地址列表
 */
public final class AddressBook implements Serializable {
	public ActionResponse response;
	public ArrayList addresses = new ArrayList();

	public AddressBook(String text) throws JSONException {
		JSONObject json = new JSONObject(text);
		response = new ActionResponse(json.getJSONObject("StatusInfo"));
		JSONArray list = json.optJSONArray("Receivers");
		// The null test in the loop condition leaves addresses empty, not null, when Receivers is
		// missing.
		for (int i = 0; list != null && i < list.length(); i++) {
			addresses.add(new ReceiverInfo(list.getJSONObject(i)));
		}
	}
}
