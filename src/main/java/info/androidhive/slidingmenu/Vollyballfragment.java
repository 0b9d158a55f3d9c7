/*
 * Loads a live volleyball RSS feed in the background, lists its items, and opens a web screen for
 * the tapped item. onCreateView checks connectivity, starts GetHistory when online or shows an
 * alert otherwise, adds a banner ad and sets the click listener. GetHistory shows a blocking
 * dialog and parses each item into a map of title, description, link and date. Back on the UI
 * thread, it dismisses the dialog and sets a LazAdapterSecond over that list. onDestroy cancels
 * the task and releases the dialog and banner.
 */
package info.androidhive.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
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

public class Vollyballfragment extends Fragment {

	int position;
	String category;

	ListView lstPost = null;
	LazAdapterSecond adapter;
	ArrayList<HashMap<String, String>> volleyballList;
	RSSReader rssfeed = new RSSReader();

	/**
	 * These keys serve both as the RSS tag names read and as the keys stored in each item map; the
	 * link comes from the guid tag.
	 */
	static final String key_title = "title";
	static final String key_description = "description";
	static final String key_link = "guid";
	String key_items = "item";
	String key_date = "pubDate";

	HashMap<String, Object> data;
	ProgressDialog dialog;
	LinearLayout adviewLayout;
	private AdView adView;
	private InterstitialAd interstitial;
	/**
	 * Set to the current time in milliseconds each time an interstitial loads and is shown.
	 */
	long interstitialShownAt = 0;
	ConnectionDetector cd;
	Boolean isInternetPresent = false;

	/**
	 * Initialised at construction, before category is ever assigned, so it starts as null.
	 */
	String categoryCopy = category;
	 List<String> lists = new ArrayList<String>();
	AsyncTask<Void, Void, Void> task;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
		View rootView = inflater.inflate(R.layout.fragment_volleyball,container, false);

		lstPost = (ListView) rootView.findViewById(R.id.listView1);
		adviewLayout = (LinearLayout) rootView.findViewById(R.id.adviewLayout);

		volleyballList = new ArrayList<>();
		cd = new ConnectionDetector(getActivity());
		isInternetPresent = cd.isConnectingToInternet();

		if (isInternetPresent) {
			// Kept in a field so onDestroy can cancel a load that is still running.
			task = new GetHistory().execute();

		} else {
			cd.showAlertDialog(getActivity(), "No Internet Connection",
					"You don't have internet connection.", false);
		}
		
		showBannerAdd();
		
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> arg0, View view,final int position, long arg3) {
				 Intent intent = new Intent(getActivity(),WebActivity.class);
					// The title and url come from the tapped row's TextViews, so the adapter's row
					// layout must fill itemTitle and itemTitletext.
					final String title = ((TextView) view
							.findViewById(R.id.itemTitle)).getText()
							.toString();
					final String url = ((TextView) view
							.findViewById(R.id.itemTitletext)).getText()
							.toString();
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
		// Stops a load still running, closes its dialog and releases the banner, so none of them
		// outlives the fragment.
		if (task != null) {
			task.cancel(true);
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
		if (adView != null) {
			adView.destroy();
		}
	}

	private void showBannerAdd() {
		// Any exception while creating or loading the banner is swallowed, so an ad failure leaves
		// the list working without an ad.
		try {
			adView = new AdView(getActivity());
			adView.setAdUnitId(getResources().getString(R.string.Banner));
			adView.setAdSize(AdSize.SMART_BANNER);

			adviewLayout.addView(adView);

			AdRequest adRequest = new AdRequest.Builder().build();
			adView.loadAd(adRequest);

		} catch (Exception e) {
		}
	}

	private void showInterstitialAd() {
		
		try {

			interstitial = new InterstitialAd(getActivity());
			interstitial.setAdUnitId(getResources().getString(
					R.string.Interstetial));
			interstitial.setAdListener(new AdListener() {
				@Override
				public void onAdLoaded() {
					super.onAdLoaded();
					interstitial.show();

					Calendar calendar = Calendar.getInstance();
					System.out.println("Calender - Time in milliseconds :"
							+ calendar.getTimeInMillis());
					interstitialShownAt = calendar.getTimeInMillis();
				}

				@Override
				public void onAdFailedToLoad(int errorCode) {
					super.onAdFailedToLoad(errorCode);
				}
			});

			AdRequest adRequest = new AdRequest.Builder().build();
			interstitial.loadAd(adRequest);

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
			dialog = ProgressDialog.show(getActivity(), "Loading...",
					"Please wait...", true);
			// The dialog cannot be dismissed by the user. It stays up until onPostExecute or
			// onDestroy closes it.
			dialog.setCancelable(false);
		}

		@Override
		protected Void doInBackground(Void... arg0) {
			// Runs off the UI thread and only fills volleyballList. The ListView is touched later, in
			// onPostExecute on the UI thread.
			Document doc = rssfeed.getRSSFromServer("http://www.scorespro.com/rss2/live-volleyball.xml");
			if (doc == null) {
				return null;
			}
			// Each item element becomes one list row, in feed order.
			NodeList nodes = doc.getElementsByTagName(key_items);
			for (int i = 0; i < nodes.getLength(); i++) {
				Element e = (Element) nodes.item(i);
				String arr = rssfeed.getValue(e, key_title);
				
				 System.out.println("the value of"+arr);
				   // Drops the first 35 characters of a longer title; a shorter one is kept whole.
				   // In the class, ")-," is a range from ')' to ',', so the characters removed
				   // are # ( ) * + and ','. '-' is kept. For example, "(1-0), x" becomes "1-0 x".
				   String title =(arr.length() > 35 ? arr.substring(35) : arr).replaceAll("[#()-,]", "");
				    HashMap<String, String> feed = new HashMap<>();
					feed.put(key_title,title);
					feed.put(key_description,rssfeed.getValue(e, key_description));
					feed.put(key_link, rssfeed.getValue(e, key_link));
					feed.put(key_date, rssfeed.getValue(e, key_date));
					volleyballList.add(feed);
					// Kept in step with volleyballList, one title per feed item.
					lists.add(feed.get("title").toString());
						
			}

			return null;
		}

		@Override
		protected void onPostExecute(Void result) {
			super.onPostExecute(result);
			// onPostExecute does not run once the task is cancelled, so after onDestroy cancels it
			// this dismissal is skipped.
			if (dialog.isShowing()) {
				dialog.dismiss();
			}
			// If the feed could not be fetched, doInBackground returned early and the adapter is
			// built over an empty list.
			adapter = new LazAdapterSecond(getActivity(), volleyballList,categoryCopy);
			lstPost.setAdapter(adapter);

		}
	}

}
