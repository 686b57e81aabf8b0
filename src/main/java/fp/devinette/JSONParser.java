package fp.devinette;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a JSON file from the app's assets.
 */
public class JSONParser {

	/**
	 * Parses the asset fileName as UTF-8; gives null when it can't be read and throws JSONException
	 * when it isn't valid JSON.
	 */
	public JSONObject getJSONLocally(String fileName, Context context) throws JSONException {
		StringBuilder text = new StringBuilder();
		try {
			// readLine drops line ends, so '\n' is put back to keep tokens on adjacent lines
			// apart, e.g. "1" and "2" would otherwise join as "12".
			BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open(fileName), "UTF-8"));
			String line;
			while ((line = reader.readLine()) != null) {
				text.append(line).append('\n');
			}
			reader.close();
		} catch (IOException e) {
			e.printStackTrace();
			// A missing or unreadable asset gives null, so callers must check the result before
			// use.
			return null;
		}
		return new JSONObject(text.toString());
	}
}
