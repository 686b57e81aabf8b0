package fp.devinette;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Shows one entry chosen on the home screen, with an optional banner below it.
 */
public class SingleAnswer extends Activity {
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_single_answer);
		
		Intent i = getIntent();
		
		// The list built by MainActivity
		ArrayList<HashMap<String, String>> answersMapIntent = (ArrayList<HashMap<String, String>>) i.getSerializableExtra("answersmap");
		
		// Store the level, question and answer in variables
		int rowId = Integer.parseInt(i.getStringExtra("row_id"));
		String levelName =  answersMapIntent.get(rowId).get("level");
		String question =  answersMapIntent.get(rowId).get("question");
		String answer =  answersMapIntent.get(rowId).get("answer");
		
		// Set level name, question and answer to their corresponding textView
		TextView leveltv = findViewById(R.id.level_name);
		TextView questiontv = findViewById(R.id.question);
		TextView answertv = findViewById(R.id.answer);
		
		leveltv.setText(levelName);
		questiontv.setText(question);
		answertv.setText(answer);
		
		// Configs.ADMOB_ID is only set when ads are enabled in admob.json, so an empty id means no
		// banner; showsong in admob.json turns the banner on for this single-entry screen.
		if(!Configs.ADMOB_ID.isEmpty() && Configs.ADMOB_SHOWSONG){
			displayAdmob(Configs.ADMOB_ID);
		}
		
	}
	
	public void displayAdmob(String admob_id){
		
		LinearLayout admobBottomWrap = findViewById(R.id.adBtm);
        
        admobBottomWrap.setVisibility(LinearLayout.VISIBLE);
        
        // 10dp converted to pixels for this screen; for example, 30px at a density of 3.0.
        int sizeInDP = 10;
		int paddingInPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, sizeInDP, getResources()
						.getDisplayMetrics());
        
        admobBottomWrap.setPadding(0, paddingInPx, 0, 0);
        
        AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(admob_id);

		/** Handle Admob Devices/Emulator Ads **/
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// On the emulator test ads are requested; on other devices normal ads are requested.
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

		/****** Add Admob Ad on display ********/
		admobBottomWrap.addView(adView);

		adView.loadAd(adRequestBuilder.build());
	} 
	

}
