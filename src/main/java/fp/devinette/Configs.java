/*
 * Static ad settings that MainActivity fills in from admob.json, read later by other screens to
 * decide whether banners appear.
 */
package fp.devinette;

import android.app.Activity;

public class Configs extends Activity {

    public static boolean ADMOB_ENABLED        = false;
    public static String  ADMOB_ID             = "";
	public static String  ADMOB_INTER          = "";
    public static boolean ADMOB_SHOWCAT        = false;
    public static boolean ADMOB_SHOWSONG       = false;


}
