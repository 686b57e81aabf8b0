/*
 * Loads riddle levels from the bundled all.json into a list, shows them, and opens SingleAnswer
 * for the tapped row. It passes that row's index and the whole list along. It then reads
 * admob.json through requestAdmobDisplay, which fills the static Configs fields and may add a
 * bottom banner. Only after that does it read Configs.ADMOB_INTER, so the interstitial depends on
 * that call running first. When the interstitial id is non-empty, the ad is loaded and shown as
 * soon as it is ready.
 */
package fp.devinette;

import android.app.ListActivity;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends ListActivity {

	/**
	 * One map per level, holding the keys level, question, answer and id. Its order matches the
	 * JSON array order, so the id key is also the list index.
	 */
	ArrayList<HashMap<String, String>> answersMap;
    InterstitialAd myInterstitial;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		// Created before parsing so getAnswerMap never returns null, even if parsing throws.
		answersMap = new ArrayList<HashMap<String, String>>();
		
		/**
		 * Parsing local JSON data into the ListView
		 * */
		try{
			// If any JSONException is thrown inside this block, setListAdapter is never reached
			// and the list stays empty.
			JSONParser jParser = new JSONParser();
			
			// Getting JSON from local asset
			JSONObject json = jParser.getJSONLocally("all.json",getApplicationContext());
			
			// Getting Array of Levels
			JSONArray levels = json.getJSONArray("levels");
			
			// looping through All Levels
			for(int i = 0; i < levels.length(); i++){
				JSONObject c = levels.getJSONObject(i);
				
				// Storing each json item in variable
				String level = (String) c.get("level");
				String question = (String) c.get("question");
				String answer = (String) c.get("answer");
				
				// creating new HashMap
				HashMap<String, String> map = new HashMap<String, String>();
				
				// adding each child node to HashMap key => value
				map.put("level", level);
				map.put("question", question);
				map.put("answer", answer);
				// The index is stored as text so SimpleAdapter can bind it to a TextView; the
				// third level gets "2". SingleAnswer parses it back to index into the same list.
				map.put("id", i + "");
				
				
				// adding HashList to ArrayList
				answersMap.add(map);
			}
			
			
			/**
			 * Updating parsed JSON data into ListView
			 * */
			ListAdapter adapter = new SimpleAdapter(
				    this, 
				    answersMap,
				    R.layout.home_row_item, 
				    new String[] { "level", "question", "id" },
				    new int[] {R.id.home_row_name, R.id.home_row_desc,R.id.home_row_id});
			
				// updating listview
				setListAdapter(adapter);
				
				
				// getting the ListView
				ListView lv = getListView();
				
				// Launching new screen on Selecting Single ListItem
				lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
	 
					@Override
					public void onItemClick(AdapterView<?> parent, View view,int position, long id) {
						
						
						// getting values from selected ListItem
	                    String row_id = ((TextView) view.findViewById(R.id.home_row_id)).getText().toString();
	                                        
	                    // Starting new intent
	                    Intent in = new Intent(getApplicationContext(),SingleAnswer.class);
	                    
	                    // sending row id and answers to next activity
	                    in.putExtra("row_id", row_id);
	                    // The full list is passed rather than a single entry, and the receiver
	                    // picks the row using row_id.
	                    in.putExtra("answersmap", getAnswerMap());
	                    
	 
	                    // starting new activity
	                    startActivity(in);
					}
				});
			
		}catch(JSONException e){
			// Parse failures are only logged, and the ad setup below still runs.
			e.printStackTrace();
		}
		
		// Request admob display
        requestAdmobDisplay();
        
        // Display Interstitial
        if(!Configs.ADMOB_INTER.isEmpty()){
        	 // Configs.ADMOB_INTER is non-empty only if requestAdmobDisplay found ads enabled with
        	 // a non-empty banner id.
        	 myInterstitial = new InterstitialAd(this);
		     myInterstitial.setAdUnitId(Configs.ADMOB_INTER);
		     
		     AdRequest adRequest = new AdRequest.Builder().build();
		     myInterstitial.loadAd(adRequest);
		     
		     myInterstitial.setAdListener(new AdListener() {
		    	
		        @Override
		        public void onAdLoaded() {
		        	// Shows the interstitial immediately on load; displayInterstitial checks
		        	// isLoaded again before showing.
		        	displayInterstitial();
		        }
		     });
        }
        
	}
	
	private void displayInterstitial() {
	    if (myInterstitial.isLoaded()) {
	    	myInterstitial.show();
	    }
	}
	
	public ArrayList<HashMap<String, String>> getAnswerMap() {
		return answersMap;
	}
	
	
	/**
	 * Reads only the first object of the settings array; its fields are read with getString, so a
	 * missing key throws and leaves Configs unchanged.
	 */
	public void requestAdmobDisplay(){
		try{
			JSONParser jParser = new JSONParser();
			// Getting JSON from local asset
			JSONObject json = jParser.getJSONLocally("admob.json",getApplicationContext());
			
			// A null or empty result skips all ad handling, leaving the ad area as the layout
			// defines it.
			if(json != null && !json.toString().isEmpty()){
				// Getting Array of Settings
				JSONArray settings = json.getJSONArray("settings");
				JSONObject c = settings.getJSONObject(0);
			      
		        
		        // Storing each json item in variable
		        String enabled    = c.getString("enabled");
		        String showhome   = c.getString("showhome");
		        String showcat    = c.getString("showcat");
		        String showsong   = c.getString("showsong");
		        
		        String admob_id   = c.getString("id");
				String admob_inter = c.getString("inter");

		        
		        // Ads count as enabled only when the value is exactly "yes" and a banner id is
		        // present.
		        if(enabled.equals("yes") && !admob_id.isEmpty()){
		        	
		        	Configs.ADMOB_ENABLED    = true;
		        	Configs.ADMOB_ID         = admob_id;
		        	Configs.ADMOB_INTER      = admob_inter;
		        	
		        	if(showhome.equals("yes"))
		        		displayAdmob(admob_id);
		        	
		        	// These flags are only ever set to true here, never reset to false.
		        	if(!showcat.isEmpty() && showcat.equals("yes")){
		        		Configs.ADMOB_SHOWCAT = true;
		        	}
		        	
		        	if(!showsong.isEmpty() && showsong.equals("yes")){
		        		Configs.ADMOB_SHOWSONG = true;
		        	}
		        	
		        }else{
		        	// Hides the bottom ad area when ads are disabled or the id is empty.
		        	LinearLayout admobBottomWrap = findViewById(R.id.adBtm);
		        	admobBottomWrap.setVisibility(LinearLayout.GONE);
		        }
			}
			
		}catch(JSONException e){
			e.printStackTrace();
		}
	}
	
	public void displayAdmob(String admob_id){
		
		
		LinearLayout admobBottomWrap = findViewById(R.id.adBtm);
        
        admobBottomWrap.setVisibility(LinearLayout.VISIBLE);
        
        int sizeInDP = 10;
		// The 10 dp top padding is converted to pixels for this screen, for example 20 px at
		// density 2.0, with the fraction truncated by the cast.
		int paddingInPx = (int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, sizeInDP, getResources()
						.getDisplayMetrics());
        
        admobBottomWrap.setPadding(0, paddingInPx, 0, 0);
        
        AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(admob_id);

		/** Handle Admob Devices/Emulator Ads **/
		AdRequest.Builder adRequestBuilder = new AdRequest.Builder();
		// The emulator is registered as a test device, so it gets test ads instead of live ones.
		adRequestBuilder.addTestDevice(AdRequest.DEVICE_ID_EMULATOR);

		/****** Add Admob Ad on display ********/
		admobBottomWrap.addView(adView);

		// The view is added before loading, so the banner appears in place once the ad arrives.
		adView.loadAd(adRequestBuilder.build());
	} 
	

}
