package info.androidhive.slidingmenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity form of the feed list for a cricket news feed. It shows a banner ad only, with no
 * interstitial.
 */
public class WorldCupNewsActivity extends Activity{

	ProgressDialog dialog;
	 private InterstitialAd interstitial; 
	 private AdView adView;
	 LinearLayout adviewLayout ;
	LazyAdapter adapter;
	RSSReader rssfeed = new RSSReader();
	
	// The key for item to be parsed
	String key_items = "item";
	 ArrayList<HashMap<String, String>> newsList;
	// The keys for individual attributes of each item
	
	static final String key_title = "title";
	/**
	 * This feed's items are keyed by "link", while WhatsHotFragment uses "guid".
	 */
	static final String key_link = "link";
	String key_description = "description";
	String key_date = "pubDate";
	
	String feedName;
	
	ListView lstPost = null;
	
	List<String> lists = new ArrayList<String>();
	HashMap<String, Object> data;
	long interstitialShownAt=0;
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String,Object>>();
	
	Boolean isInternetPresent = false;
	AsyncTask<Void, Void, Void> task;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_world_cup_news);
		lstPost = (ListView) findViewById(R.id.list);
		adviewLayout=(LinearLayout)findViewById(R.id.adviewLayout);
		newsList = new ArrayList<HashMap<String, String>>();
		cd = new ConnectionDetector(this);
		isInternetPresent = cd.isConnectingToInternet();
		// The loader and its progress dialog start only when a connection is found. Otherwise the
		// list never gets an adapter.
		if (isInternetPresent) {
			
			task = new GetHistory().execute();
			
			
		} else {
			cd.showAlertDialog(this, "No Internet Connection",
					"You don't have internet connection.", false);
		}
		showBannerAdd();
		
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View view, int arg2,
					long arg3) {

				Intent intent = new Intent(WorldCupNewsActivity.this, WebActivity.class);
				
				// The URL is read from the text of the row's itemTitletext view, not from
				// newsList.
				String url = ((TextView) view.findViewById(R.id.itemTitletext))
						.getText().toString();
				String title = ((TextView) view.findViewById(R.id.itemTitle))
						.getText().toString();
				
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
	}
	ConnectionDetector cd;

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Stops an unfinished load, dismisses its dialog and releases the banner, so none of them
		// outlives the activity.
		if (task != null) {
			task.cancel(true);
		}
		if (dialog != null) {
			dialog.dismiss();
		}
		if (adView != null) {
			adView.destroy();
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.world_cup_news, menu);
		// Returning true lets the inflated menu be displayed.
		return true;
	}

	
	private void showBannerAdd() {
		// Any exception is ignored, and the activity then shows without a banner.
		try {
			adView = new AdView(this);
			adView.setAdUnitId(getResources().getString(R.string.Banner));
			adView.setAdSize(AdSize.SMART_BANNER);
			adviewLayout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);
		}
		catch(Exception ex)
		{

		}
	}

	
	private class GetHistory extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground. It is not cancelable, so it stays until
			// onPostExecute or onDestroy dismisses it.
			dialog = ProgressDialog.show(WorldCupNewsActivity.this,
					"Loading...", "Please wait...", true);
			dialog.setCancelable(false);

		}

		@Override
		protected Void doInBackground(Void... params) {

			// Runs off the UI thread. onPostExecute reads newsList only after this returns.
			Document doc = rssfeed.getRSSFromServer("http://www.espncricinfo.com/rss/content/story/feeds/509587.xml");
			if (doc == null) {
				return null;
			}
			NodeList nl = doc.getElementsByTagName(key_items);
			// looping through all feed items
			for (int i = 0; i < nl.getLength(); i++) {
				Element e = (Element) nl.item(i);
				
				// adding each child node to HashMap key => value
				String arr = rssfeed.getValue(e, key_title);
				System.out.println("the value of"+arr);
				HashMap<String, String> feed = new HashMap<String, String>();
				// Titles are stored unchanged, with no cutting or character stripping.
				feed.put("title", arr);
				feed.put("description", rssfeed.getValue(e, key_description));
				feed.put("link", rssfeed.getValue(e, "link"));
				feed.put("pubDate", rssfeed.getValue(e, key_date));
				newsList.add(feed);
				lists.add(feed.get("title").toString());
				
			}
			
			return null;
			
		
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			if (dialog.isShowing())
				dialog.dismiss();
			// Nothing in this class assigns feedName, so the adapter receives null unless it is
			// set from outside.
			adapter = new LazyAdapter(WorldCupNewsActivity.this , newsList,feedName);
			lstPost.setAdapter(adapter);			
		}

	}

}
