/*
 * Holds one address, either blank from the no-arg constructor or filled from a JSON reply, and
 * implements Serializable.
 */
package unnamed;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 收货地址：省、市、区的编号，地址，收货人，手机、电话和邮编；作为 extra "ReceiverInfo" 在地址界面间传递
 */
public final class ReceiverInfo implements Serializable {
	public int receiverId;
	public int provinceId;
	public int cityId;
	public int districtId;
	/** 运费和价格按此地区计算 */
	public int areaId;
	/**
	 * Text fields start as empty strings, so a new blank address holds no null text.
	 */
	public String postCode = "";
	public String address = "";
	/** 省、市、区和地址，以空格隔开 */
	public String fullAddress = "";
	public String receiverName = "";
	public String mobileNumber = "";
	public String areaCode = "";
	public String phoneNumber = "";
	public String phoneExt = "";
	public boolean isDefault;

	public ReceiverInfo() {
	}

	/**
	 * Opt getters make every key optional: a missing id gives 0, missing text gives an empty
	 * string and a missing IsDefault gives false.
	 */
	public ReceiverInfo(JSONObject json) {
		receiverId = json.optInt("ReceiverId");
		provinceId = json.optInt("Province");
		cityId = json.optInt("City");
		districtId = json.optInt("District");
		areaId = json.optInt("AreaId");
		postCode = json.optString("PostCode");
		address = json.optString("Address");
		fullAddress = json.optString("FullAddress");
		receiverName = json.optString("ReceiverName");
		mobileNumber = json.optString("MobileNumber");
		areaCode = json.optString("AreaCode");
		phoneNumber = json.optString("PhoneNumber");
		phoneExt = json.optString("PhoneExt");
		isDefault = json.optBoolean("IsDefault");
	}
}
