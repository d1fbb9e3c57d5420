/*
 * Describes one file to upload: its name, raw bytes, path and content type.
 */
package unnamed;

/**
 * 上传的一个文件
 */
public final class FilePart {
	public String fileName;
	public byte[] data;
	public String path;
	public String contentType;

	public FilePart(String fileName, byte[] data, String path, String contentType) {
		this.fileName = fileName;
		this.data = data;
		this.path = path;
		this.contentType = contentType;
	}
}
