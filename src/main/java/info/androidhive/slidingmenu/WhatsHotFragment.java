/*
 * Loads a live basketball RSS feed on a background task and shows its items in a list, opening a
 * tapped row in WebActivity. onCreateView checks connectivity, starts GetHistory, adds a banner ad
 * and schedules an interstitial ad for one minute later. GetHistory shows a progress dialog,
 * parses each feed item into a map in basketballList, then hands that list to a LazAdapterSecond.
 * onDestroy cancels the task, dismisses the dialog, clears the scheduled callback and destroys the
 * banner, using the fields those steps set.
 */
package info.androidhive.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WhatsHotFragment extends Fragment{
	
	ProgressDialog dialog;
	 private InterstitialAd interstitial; 
	 private AdView adView;
	 LinearLayout adviewLayout ;
	 LazAdapterSecond adapter;
	RSSReader rssfeed = new RSSReader();
	
	// The key for item to be parsed
	String key_items = "item";
	 /**
	  * Filled by GetHistory.doInBackground and read by onPostExecute only after the background
	  * work returns; each onCreateView replaces it with a new empty list.
	  */
	 ArrayList<HashMap<String, String>> basketballList;
	// The keys for individual attributes of each item
	
	static final String key_title = "title";
	static final String key_link = "guid";
	String key_description = "description";
	String key_date = "pubDate";
	
	String feedName;
	
	ListView lstPost = null;
	
	List<String> lists = new ArrayList<String>();
	HashMap<String, Object> data;
	/**
	 * Set to the current time in milliseconds whenever the interstitial listener shows an ad.
	 */
	long interstitialShownAt=0;
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String,Object>>();
	
	Boolean isInternetPresent = false;
	AsyncTask<Void, Void, Void> task;
	Handler handler;

	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_whats_hot, container, false);
		lstPost = (ListView) rootView.findViewById(R.id.listView1);
		adviewLayout=(LinearLayout)rootView.findViewById(R.id.adviewLayout);
		basketballList = new ArrayList<HashMap<String, String>>();
		cd = new ConnectionDetector(getActivity());
		isInternetPresent = cd.isConnectingToInternet();
		// Without a connection no task is started here and only an alert is shown, so task is not
		// assigned by this call.
		if (isInternetPresent) {
			
			task = new GetHistory().execute();
			
			
		} else {
			cd.showAlertDialog(getActivity(), "No Internet Connection",
					"You don't have internet connection.", false);
		}
		showBannerAdd();
		 // The runnable fires 60000 ms, one minute, after the view is created; onDestroy removes
		 // it with removeCallbacksAndMessages(null) so it cannot run after the fragment is gone.
		 handler = new Handler();
		    handler.postDelayed(new Runnable() {
		       public void run() {
		    	   showInterstitialAd();
		       }
		    }, 60000);
		
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				// The URL extra is the text of the tapped row's itemTitletext view and the title
				// is the text of itemTitle, not values read from basketballList, so both depend on
				// what the adapter writes into those views.
				Intent intent = new Intent(getActivity(), WebActivity.class);
				
				String url = ((TextView) view.findViewById(R.id.itemTitletext))
						.getText().toString();
				String title = ((TextView) view.findViewById(R.id.itemTitle))
						.getText().toString();
				
				intent.putExtra("url", url);
				intent.putExtra("title", title);
				startActivity(intent);
			}
		});
		return rootView;
		
	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops a load still running, closes its dialog, drops the pending interstitial and
		// releases the banner, so none of them outlives the fragment.
		if (task != null) {
			task.cancel(true);
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		handler.removeCallbacksAndMessages(null);
		if (adView != null) {
			adView.destroy();
		}
	}
	ConnectionDetector cd;


	/**
	 * Builds a smart-banner AdView, attaches it to adviewLayout before requesting an ad, and
	 * swallows any exception, so a failure leaves no banner but does not stop the feed from
	 * loading.
	 */
	private void showBannerAdd() {
		try {
			adView = new AdView(getActivity());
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


	/**
	 * Creates a new InterstitialAd on each call; the listener shows it when onAdLoaded fires and
	 * records the show time in interstitialShownAt. A failed load only calls the superclass, and
	 * exceptions thrown here are swallowed.
	 */
	private void showInterstitialAd() {
		try {
			interstitial = new InterstitialAd(getActivity());
			interstitial.setAdUnitId(getResources().getString(R.string.Interstetial));
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial.show();
					Calendar calendar = Calendar.getInstance();
					System.out.println("Calender - Time in milliseconds :" + calendar.getTimeInMillis());
					interstitialShownAt = calendar.getTimeInMillis();


				}
				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);
			if(interstitial.isLoaded()) {
				interstitial.show();

			}
		}
		catch (Exception ex)
		{


		}
	}
	/**
	 * Copied from feedName once, when the fragment's fields are initialised; later assignments to
	 * feedName do not change s1, which is the value onPostExecute passes to the adapter.
	 */
	String s1 = feedName;
	
	private class GetHistory extends AsyncTask<Void, Void, Void> {

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Runs on the UI thread before doInBackground, so dialog is set when onPostExecute
			// reads it. It is not cancelable, so it stays until onPostExecute or onDestroy
			// dismisses it.
			dialog = ProgressDialog.show(getActivity(),
					"Loading...", "Please wait...", true);
			dialog.setCancelable(false);

		}

		@Override
		protected Void doInBackground(Void... params) {

			Document doc = rssfeed.getRSSFromServer("http://www.scorespro.com/rss2/live-basketball.xml");
			// A null document ends the work with basketballList left empty; onPostExecute still
			// runs and sets an adapter over the empty list.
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
				// Drops the first 35 characters of a longer title; a shorter one is kept whole.
			    // Inside the brackets ")-," is a range, so this removes '#', '(', ')', '*', '+'
			    // and ','. Hyphens are kept.
			    String title = (arr.length() > 35 ? arr.substring(35) : arr).replaceAll("[#()-,]", "");
				HashMap<String, String> feed = new HashMap<String, String>();
				feed.put("title", title);
				feed.put("description", rssfeed.getValue(e, key_description));
				feed.put("guid", rssfeed.getValue(e, "guid"));
				feed.put("pubDate", rssfeed.getValue(e, key_date));
				basketballList.add(feed);
				// lists receives each cleaned title in the same order as the maps added to
				// basketballList.
				lists.add(feed.get("title").toString());

			}
			
			return null;
			
		
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// AsyncTask calls onCancelled instead of this method for a task cancelled in
			// onDestroy, so the adapter is only set after a load that finished.
			if (dialog.isShowing())
				dialog.dismiss();
			adapter = new LazAdapterSecond(getActivity() , basketballList,s1);
			lstPost.setAdapter(adapter);			
		}

	}

}
