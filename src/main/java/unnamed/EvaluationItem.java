/*
 * One picture slot of an evaluation, passed between components as a Parcelable. writeToParcel and
 * CREATOR must keep the same field order: id, type, status, then progress. Changing one without
 * the other would mix up the fields.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 评价的一张图片：id 为媒体库中照片的 id；type 1 照片，3 添加按钮；status 非 0 可删除；progress 上传进度
 */
public final class EvaluationItem implements Parcelable {
	public String id;
	public int type;
	public int status;
	public int progress;

	public EvaluationItem() {
	}

	public static final Parcelable.Creator<EvaluationItem> CREATOR = new Parcelable.Creator<EvaluationItem>() {
		public EvaluationItem createFromParcel(Parcel in) {
			EvaluationItem item = new EvaluationItem();
			item.id = in.readString();
			item.type = in.readInt();
			item.status = in.readInt();
			item.progress = in.readInt();
			return item;
		}

		public EvaluationItem[] newArray(int size) {
			return new EvaluationItem[size];
		}
	};

	/**
	 * 0 because no file descriptors are written.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		out.writeString(id);
		out.writeInt(type);
		out.writeInt(status);
		out.writeInt(progress);
	}
}
