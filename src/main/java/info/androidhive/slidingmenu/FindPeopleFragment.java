/*
 * Shows cricket news items read from an RSS feed, with a banner ad and a delayed interstitial ad,
 * and opens a tapped item in WebActivity. onCreateView asks ConnectionDetector whether a
 * connection exists and starts GetHistory only if it does; otherwise it shows an alert and the
 * list is left without an adapter. In both cases it adds the banner and schedules the interstitial
 * on a Handler five minutes later. GetHistory shows a blocking dialog, parses each item into
 * newsList off the UI thread, then sets a LazyAdapter. onDestroy undoes the task, dialog, pending
 * callback and banner that onCreateView set up.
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

public class FindPeopleFragment extends Fragment{
	RSSReader rssfeed = new RSSReader();
	static final String key_items = "item";
	static final String key_title = "title";
	static final String key_description = "description";
	static final String key_link= "link";
	String key_date="pubDate";
	ProgressDialog dialog;
	ListView lstPost = null;
	List<String> lists=new ArrayList<String>();
	HashMap<String, Object> data;
	ArrayList<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	LinearLayout adviewLayout;
	private InterstitialAd interstitial;
	private AdView adView;
	ArrayList<HashMap<String, String>> newsList;
	LazyAdapter adapter;
	String c;
	/**
	 * Copied from c while the instance is built, when c has no value, so c1 is null and is what
	 * the adapter receives.
	 */
	String c1=c;
	
	
	/**
	 * Epoch milliseconds of the moment onAdLoaded last showed an interstitial; 0 until one is
	 * shown.
	 */
	long interstitialShownAt=0;
	// flag for Internet connection status
	Boolean isInternetPresent = false;
	ConnectionDetector cd;					
	/**
	 * Stays null when no connection was found, which is why onDestroy checks it before cancelling.
	 */
	AsyncTask<Void, Void, Void> task;
	Handler handler;
						
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_find_people, container, false);
		
		lstPost = (ListView) rootView.findViewById(R.id.list);
		adviewLayout = (LinearLayout) rootView.findViewById(R.id.adviewLayout);
		// Must exist before the task starts, since doInBackground appends to it and onPostExecute
		// gives it to the adapter.
		newsList=new ArrayList<HashMap<String,String>>(); 
		// creating connection detector class instance
		cd = new ConnectionDetector(getActivity());
		  // get Internet status
		isInternetPresent = cd.isConnectingToInternet();
	     // check for Internet status
	       
		if (isInternetPresent) {
		         task = new GetHistory().execute();
		 } 
		else {
		         //Internet connection is not present
		         // Ask user to connect to Internet
			cd.showAlertDialog(getActivity(), "No Internet Connection",
      		        "You don't have internet connection.", false);
		 }
		
			// The banner is added even when there is no connection and no feed is loaded.
			showBannerAdd();
			handler = new Handler(); 
			// The delay is 5*60*1000 = 300000 ms, five minutes; the Handler is created here on the
			// UI thread, so the callback runs on that thread.
			handler.postDelayed(new Runnable() { 
			     public void run() { 
			    	showInterstitialAd();
			     }
		}, 5*60*1000);
		
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				
					Intent intent = new Intent(getActivity(), WebActivity.class);
					String title = ((TextView) view.findViewById(R.id.itemTitle)).getText().toString();
					// As in the other list screens, the url extra is the text shown in the row's
					// itemTitletext view.
					String url = ((TextView) view.findViewById(R.id.itemTitletext)).getText().toString();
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
		// Stops an unfinished load and dismisses its dialog, drops the pending interstitial and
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
	
	/**
	 * Builds a smart-size banner from the Banner string resource and adds it to adviewLayout
	 * before loading; any exception is caught and the screen simply has no banner.
	 */
	private void showBannerAdd() {
		try {
			adView = new AdView(getActivity());
	        adView.setAdUnitId(getResources().getString(R.string.Banner)); 
	        adView.setAdSize(AdSize.SMART_BANNER);
	        adviewLayout.addView(adView);

	        // Initiate a generic request to load it with an ad
	        AdRequest adRequest = new AdRequest.Builder().build();
	        adView.loadAd(adRequest);
		} catch (Exception e) {
			
		}
		
	}
	private void showInterstitialAd() {
		try {
		  // A new InterstitialAd is made on each call and kept in the field so the listener below
		  // can show it.
		  interstitial = new InterstitialAd(getActivity());		  
		  interstitial.setAdUnitId(getResources().getString(R.string.Interstetial));
		  interstitial.setAdListener(new AdListener() {
			       @Override
			       public void onAdLoaded() {
			        super.onAdLoaded();
			        // Shows the ad as soon as it has loaded and records when that happened in
			        // interstitialShownAt.
			        interstitial.show();
			        Calendar calendar = Calendar.getInstance();
					System.out.println("Calender - Time in milliseconds :"+ calendar.getTimeInMillis() );
					interstitialShownAt=calendar.getTimeInMillis();
			       }
			       
			       @Override
			       public void onAdFailedToLoad(int errorCode) {
			        super.onAdFailedToLoad(errorCode);
			       }
			    });
		  
		  AdRequest adRequest = new AdRequest.Builder().build();
		  interstitial.loadAd(adRequest);
		  // loadAd returns before the ad arrives, so this check right after it finds an ad only if
		  // one is already loaded; otherwise showing is left to onAdLoaded.
		  if (interstitial.isLoaded()) {
			 
			    interstitial.show();
			}
	      
		} catch (Exception e) {
			
		}
	    
	}
	private class GetHistory extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			dialog = ProgressDialog.show(getActivity(),"Loading...", "Please wait...", true);
            dialog.setCancelable(false);
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// doc contains all the RSS feed in XML format
			Document doc = rssfeed.getRSSFromServer("http://www.espncricinfo.com/rss/content/story/feeds/656517.xml");
			
			try{
				// Inside the try, so a null document or a bad node is caught. newsList then keeps
				// only the items added before the failure.
				NodeList nodeList = doc.getElementsByTagName(key_items);
				
				for (int i = 0; i < nodeList.getLength(); i++) {
					
					Element e = (Element) nodeList.item(i);
					

					String arr = rssfeed.getValue(e, key_title);
					System.out.println("the value of" + arr);
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(key_title, arr);
					map.put(key_description,rssfeed.getValue(e, key_description));
					map.put(key_link,rssfeed.getValue(e, key_link));
					map.put(key_date,rssfeed.getValue(e, key_date));
					// Rows are added in feed order; a failure partway leaves only the earlier
					// ones.
					newsList.add(map);
				}
		  }catch(Exception e){
			
		}
		
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			super.onPostExecute(args);
			
			if (dialog != null && dialog.isShowing()) {
			    dialog.dismiss();
			    dialog = null;
			}
			// Runs on the UI thread after the background parse; a task cancelled in onDestroy
			// never gets here.
			adapter=new LazyAdapter(getActivity(), newsList,c1);        
		    lstPost.setAdapter(adapter);
		}
	}
}
