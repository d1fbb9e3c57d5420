/*
 * Requires a Pics array: getJSONArray throws JSONException when it is missing, as in failed
 * replies. Each entry must carry a numeric PicID, which is kept in order as an UploadedPic.
 */
package unnamed;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 上传图片的结果：上传后的图片 id；失败的回复没有 Pics
 */
public final class PicUploadResult {
	public ArrayList pics = new ArrayList();

	public PicUploadResult(String text) throws JSONException {
		JSONArray array = new JSONObject(text).getJSONArray("Pics");
		for (int i = 0; i < array.length(); i++) {
			UploadedPic pic = new UploadedPic();
			pic.picId = array.getJSONObject(i).getLong("PicID");
			pics.add(pic);
		}
	}
}
