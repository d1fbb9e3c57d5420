/*
 * Region entry with an id and a name, read from JSON, where missing fields give 0 and empty text.
 * It can be carried either as a Parcelable or as a Serializable.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;

import java.io.Serializable;

/**
 * 地区（省、市或区）：在城市列表（CityListResult）中序列化，选中的各级作为 "preCity" 以 Parcelable 传递
 */
public final class CityItem implements Parcelable, Serializable {
	public int id;
	public String name = "";

	public CityItem(JSONObject json) {
		id = json.optInt("ID");
		name = json.optString("Name");
	}

	private CityItem(Parcel in) {
		id = in.readInt();
		name = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// Fields are written and read in the same order, id then name. Changing one side without
		// the other breaks unparceling.
		out.writeInt(id);
		out.writeString(name);
	}

	public static final Parcelable.Creator<CityItem> CREATOR = new Parcelable.Creator<CityItem>() {
		@Override
		public CityItem createFromParcel(Parcel in) {
			return new CityItem(in);
		}

		@Override
		public CityItem[] newArray(int size) {
			return new CityItem[size];
		}
	};
}
