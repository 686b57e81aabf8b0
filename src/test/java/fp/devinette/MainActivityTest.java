/*
 * Tests the home list, the answer screen and ad setup by driving MainActivity and SingleAnswer
 * under Robolectric. Each test starts MainActivity, and that start fills the static Configs ad
 * flags that the asserts read. Tests then click rows to open SingleAnswer. Because Configs is
 * static and shared, resetConfigs clears it after each test, so each startMain must set it again.
 */
package fp.devinette;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The app's jobs, started as the app starts: MainActivity first.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@After
	public void resetConfigs() {
		// Runs after each test so the flags changed in
		// answerScreenHasBannerOnlyWithAdmobIdAndShowsong cannot leak into the next test.
		Configs.ADMOB_ENABLED = false;
		Configs.ADMOB_ID = "";
		Configs.ADMOB_INTER = "";
		Configs.ADMOB_SHOWCAT = false;
		Configs.ADMOB_SHOWSONG = false;
	}

	private MainActivity startMain() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/** Clicks row k of the home list and builds SingleAnswer from the intent that the click starts. */
	private SingleAnswer clickRow(MainActivity main, int k) {
		ListView lv = main.getListView();
		// The list view makes no row views until it is laid out, so rows are built here; without
		// this, getChildAt returns null.
		shadowOf(lv).populateItems();
		lv.performItemClick(lv.getChildAt(k), k, lv.getItemIdAtPosition(k));
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(SingleAnswer.class.getName(), started.getComponent().getClassName());
		// Robolectric only records the intent and starts nothing, so SingleAnswer is built from
		// that intent to get the screen the click opens.
		return Robolectric.buildActivity(SingleAnswer.class, started).setup().get();
	}

	private JSONArray levels(MainActivity main) throws Exception {
		// getJSONLocally returns null for an unreadable asset, so a missing all.json fails here
		// with a NullPointerException.
		return new JSONParser().getJSONLocally("all.json", main).getJSONArray("levels");
	}

	@Test
	public void homeListShowsEveryLevelInFileOrder() throws Exception {
		MainActivity main = startMain();
		JSONArray levels = levels(main);
		ListView lv = main.getListView();
		shadowOf(lv).populateItems();
		assertEquals(levels.length(), lv.getCount());
		for (int i = 0; i < levels.length(); i++) {
			View row = lv.getChildAt(i);
			assertEquals(levels.getJSONObject(i).getString("level"), ((TextView) row.findViewById(R.id.home_row_name)).getText().toString());
			assertEquals(levels.getJSONObject(i).getString("question"), ((TextView) row.findViewById(R.id.home_row_desc)).getText().toString());
		}
	}

	@Test
	public void clickedRowOpensItsAnswer() throws Exception {
		MainActivity main = startMain();
		// Needs at least three levels in all.json.
		JSONObject entry = levels(main).getJSONObject(2);
		SingleAnswer answer = clickRow(main, 2);
		assertEquals(entry.getString("level"), ((TextView) answer.findViewById(R.id.level_name)).getText().toString());
		assertEquals(entry.getString("question"), ((TextView) answer.findViewById(R.id.question)).getText().toString());
		assertEquals(entry.getString("answer"), ((TextView) answer.findViewById(R.id.answer)).getText().toString());
	}

	@Test
	public void admobJsonSetsConfigsBannerAndInterstitial() {
		MainActivity main = startMain();
		assertTrue(Configs.ADMOB_ENABLED);
		assertEquals("ca-app-pub-3940256099942544/6300978111", Configs.ADMOB_ID);
		assertEquals("ca-app-pub-3940256099942544/1033173712", Configs.ADMOB_INTER);
		assertFalse(Configs.ADMOB_SHOWCAT);
		assertTrue(Configs.ADMOB_SHOWSONG);
		LinearLayout adBtm = (LinearLayout) main.findViewById(R.id.adBtm);
		assertEquals(View.VISIBLE, adBtm.getVisibility());
		assertTrue(adBtm.getChildAt(0) instanceof AdView);
		// InterstitialAd.loadAd posts its load to the main looper, so isLoaded stays false until
		// the looper runs that task.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(main.myInterstitial.isLoaded());
		// show() logs once under this tag, so a single entry means the interstitial was shown
		// exactly once.
		assertEquals(1, ShadowLog.getLogsForTag("InterstitialAd").size());
	}

	@Test
	public void answerScreenHasBannerOnlyWithAdmobIdAndShowsong() {
		MainActivity main = startMain();
		LinearLayout adBtm = (LinearLayout) clickRow(main, 0).findViewById(R.id.adBtm);
		assertEquals(View.VISIBLE, adBtm.getVisibility());
		assertTrue(adBtm.getChildAt(0) instanceof AdView);
		// Each clickRow builds a new SingleAnswer, which reads Configs as it is created; so the
		// banner appears only when the ID is set and ADMOB_SHOWSONG is true.
		Configs.ADMOB_SHOWSONG = false;
		adBtm = (LinearLayout) clickRow(main, 0).findViewById(R.id.adBtm);
		assertEquals(View.GONE, adBtm.getVisibility());
		Configs.ADMOB_SHOWSONG = true;
		Configs.ADMOB_ID = "";
		adBtm = (LinearLayout) clickRow(main, 0).findViewById(R.id.adBtm);
		assertEquals(View.GONE, adBtm.getVisibility());
		assertEquals(0, adBtm.getChildCount());
	}

	@Test
	public void missingAssetGivesNull() throws Exception {
		// The IOException from opening the asset is caught and turned into null.
		assertNull(new JSONParser().getJSONLocally("missing.json", startMain()));
	}
}
