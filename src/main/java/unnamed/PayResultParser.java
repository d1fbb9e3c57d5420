/*
 * Extracts the text inside result={...} and checks its MD5 sign: the content before &sign_type=
 * plus the key must hash to the quoted sign value. The check returns one of three codes.
 */
package unnamed;

import java.security.MessageDigest;

/**
 * 支付结果 "resultStatus={..};memo={..};result={..}" 的签名校验：result 中的订单内容以
 * &sign_type="MD5"&sign="..." 结尾，sign 为内容接密钥的 MD5
 */
public final class PayResultParser {
	/** 结果中没有订单内容或签名 */
	public static final int INVALID = 0;
	public static final int SIGN_FAILED = 1;
	public static final int SIGN_OK = 2;

	private String result;

	public PayResultParser(String text) {
		int start = text.indexOf("result={");
		// For example, in "resultStatus={9000};result={a=1&sign=\"x\"}" the +8 skips "result={"
		// and the substring stops at the last '}'. Text without result={ gives "".
		result = start < 0 ? "" : text.substring(start + 8, text.lastIndexOf('}'));
	}

	public int checkSign(String key) {
		int signAt = result.indexOf("&sign_type=");
		int valueAt = result.indexOf("&sign=\"");
		// Both markers and a closing quote are required; otherwise there is nothing to compare.
		if (signAt < 0 || valueAt < 0 || !result.endsWith("\"")) {
			return INVALID;
		}
		// The +7 skips &sign=" and the -1 drops the final quote, leaving only the hex value.
		String sign = result.substring(valueAt + 7, result.length() - 1);
		// The comparison ignores case, so an upper-case sign still matches the lower-case digest.
		return md5(result.substring(0, signAt) + key).equalsIgnoreCase(sign) ? SIGN_OK : SIGN_FAILED;
	}

	private static String md5(String text) {
		try {
			StringBuilder hex = new StringBuilder();
			for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
				// Masking with 0xff keeps negative bytes from sign-extending, so each byte gives
				// exactly two lowercase hex digits and 32 in total.
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			return "";
		}
	}
}
