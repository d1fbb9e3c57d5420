/*
 * Holds only the picture id, which stays 0 until set.
 */
package unnamed;

/**
 * 上传后的一张图片
 */
public final class UploadedPic {
	public long picId;
}
