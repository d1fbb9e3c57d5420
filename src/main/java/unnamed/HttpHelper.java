/*
 * Blocking HTTP helpers built on URLConnection. request, download and downloadBitmap share open(),
 * which sets timeouts and rejects HTTP replies other than 200. copy() drains the input and closes
 * it. upload builds a multipart body in memory and streams it in fixed-size chunks while reporting
 * progress. Every method blocks on the network, so none can run on the Android main thread.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.widget.BaseAdapter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;

/**
 * 网络请求：GET 取回内容、下载文件和图片
 */
public final class HttpHelper {

	/**
	 * GET url，返回内容文本（UTF-8）。失败时再试 retries 次，最后一次的异常抛给调用者。
	 * useCaches 允许使用缓存，closeConnection 请求后关闭连接。
	 */
	public static String request(Context context, String url, int retries, boolean useCaches,
			boolean closeConnection) throws IOException {
		// Makes retries + 1 attempts: retries 0 tries once, and retries 2 tries up to three times.
		// Each attempt opens a fresh connection.
		for (int i = 0;; i++) {
			try {
				ByteArrayOutputStream out = new ByteArrayOutputStream();
				copy(open(url, useCaches, closeConnection), out);
				// The whole body is buffered before decoding, so a multibyte character is never
				// split between reads.
				return out.toString("UTF-8");
			} catch (IOException e) {
				if (i >= retries) {
					throw e;
				}
			}
		}
	}

	/**
	 * POST 文件（multipart/form-data）到 url?params，返回回复文本。写出时在 handler 上更新 item 的
	 * 进度（到 99，完成由调用者设置）并刷新 adapter
	 */
	public static String upload(Context context, String url, String params, FilePart[] parts,
			Handler handler, final BaseAdapter adapter, EvaluationItem item) throws IOException {
		// The boundary comes from the clock, and no part's data may contain it.
		String boundary = "----" + System.currentTimeMillis();
		ByteArrayOutputStream body = new ByteArrayOutputStream();
		for (FilePart part : parts) {
			body.write(("--" + boundary + "\r\nContent-Disposition: form-data; name=\"file\"; filename=\""
					+ part.fileName + "\"\r\nContent-Type: " + part.contentType + "\r\n\r\n").getBytes("UTF-8"));
			body.write(part.data);
			body.write("\r\n".getBytes("UTF-8"));
		}
		body.write(("--" + boundary + "--\r\n").getBytes("UTF-8"));
		byte[] bytes = body.toByteArray();
		HttpURLConnection connection = (HttpURLConnection) new URL(url + "?" + params).openConnection();
		connection.setDoOutput(true);
		// The length is known in advance because the whole body is built first, so the connection
		// can stream without buffering it again.
		connection.setFixedLengthStreamingMode(bytes.length);
		connection.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		OutputStream out = connection.getOutputStream();
		// Writes 4096-byte chunks. A 10000-byte body reports 40, then 81, then 99; the math uses
		// long, so large bodies cannot overflow int.
		for (int done = 0; done < bytes.length; done += 4096) {
			out.write(bytes, done, Math.min(4096, bytes.length - done));
			item.progress = (int) ((done + Math.min(4096, bytes.length - done)) * 99L / bytes.length);
			// One adapter refresh is posted per chunk, not per change of percentage.
			handler.post(new Runnable() {
				public void run() {
					adapter.notifyDataSetChanged();
				}
			});
		}
		out.close();
		ByteArrayOutputStream response = new ByteArrayOutputStream();
		// Reading the response waits for the server's reply after the upload.
		copy(connection.getInputStream(), response);
		return response.toString("UTF-8");
	}

	/**
	 * 把 url 的内容写入 out
	 */
	public static void download(Context context, String url, OutputStream out) throws IOException {
		copy(open(url, true, false), out);
	}

	/**
	 * 下载并解码图片；无法解码时为 null
	 */
	public static Bitmap downloadBitmap(Context context, String url) throws IOException {
		// Opens with caching allowed and no Connection: close header, the same as download.
		InputStream in = open(url, true, false);
		try {
			return BitmapFactory.decodeStream(in);
		} finally {
			in.close();
		}
	}

	private static InputStream open(String url, boolean useCaches, boolean closeConnection)
			throws IOException {
		URLConnection conn = new URL(url).openConnection();
		conn.setConnectTimeout(15000);
		conn.setReadTimeout(30000);
		conn.setUseCaches(useCaches);
		if (closeConnection) {
			conn.setRequestProperty("Connection", "close");
		}
		// Only HTTP connections are checked; other schemes return their stream directly.
		// getResponseCode also sends the request.
		if (conn instanceof HttpURLConnection
				&& ((HttpURLConnection) conn).getResponseCode() != HttpURLConnection.HTTP_OK) {
			throw new IOException("HTTP " + ((HttpURLConnection) conn).getResponseCode() + ": " + url);
		}
		return conn.getInputStream();
	}

	private static void copy(InputStream in, OutputStream out) throws IOException {
		try {
			byte[] buffer = new byte[8192];
			// read returns -1 at end of stream and never returns 0 for this non-empty buffer, so
			// the loop ends only at the end of the stream.
			for (int n; (n = in.read(buffer)) > 0;) {
				out.write(buffer, 0, n);
			}
		} finally {
			// Closes only the input. The output stream stays open and belongs to the caller.
			in.close();
		}
	}
}
