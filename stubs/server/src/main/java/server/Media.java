/*
 * Part of the backend stand-in (see BackendServer): the map cards and the media files, from the
 * seed's "MapCards" and "Media".
 */
package server;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Map;

final class Media {

	private static final int RATE = 8000;

	/** /utility/MapCard?ID=: the card with that ID */
	static JSONObject mapCard(JSONObject seed, Map<String, String> query) throws JSONException {
		JSONArray cards = seed.getJSONArray("MapCards");
		for (int i = 0; i < cards.length(); i++) {
			if (String.valueOf(cards.getJSONObject(i).getInt("ID")).equals(query.get("ID"))) {
				return new JSONObject().put("StatusInfo", new JSONObject().put("Success", true).put("Message", ""))
						.put("Card", cards.getJSONObject(i));
			}
		}
		return new JSONObject().put("StatusInfo", new JSONObject().put("Success", false).put("Message", "没有这张名片"));
	}

	/**
	 * /media/NAME.wav: a silent 8 kHz 8-bit mono WAV as long as the seed's "Media" gives NAME in
	 * seconds; null for a name it doesn't have
	 */
	static byte[] wav(JSONObject seed, String path) throws JSONException {
		String name = path.substring(path.lastIndexOf('/') + 1).replaceFirst("\\.wav$", "");
		int seconds = seed.getJSONObject("Media").optInt(name);
		if (seconds <= 0) {
			return null;
		}
		int size = seconds * RATE;
		ByteBuffer header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
		header.put("RIFF".getBytes()).putInt(36 + size).put("WAVEfmt ".getBytes()).putInt(16)
				.putShort((short) 1).putShort((short) 1).putInt(RATE).putInt(RATE).putShort((short) 1).putShort((short) 8)
				.put("data".getBytes()).putInt(size);
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		out.write(header.array(), 0, 44);
		for (int i = 0; i < size; i++) {
			out.write(128);
		}
		return out.toByteArray();
	}
}
