/*
 * Fetches a live cricket RSS feed and shows it in a list, with a banner ad and an interstitial ad
 * one minute later. onCreateView checks the connection and starts GetHistory, which shows a
 * progress dialog, parses each item element on a worker thread into CricketList, and then binds
 * that list to a LazAdapterSecond. The task and dialog fields are shared with onDestroy, which
 * cancels, dismisses and releases what is still open. Tapping a row reads the link text back from
 * the row's view and opens WebActivity with it and the title.
 */
package info.androidhive.slidingmenu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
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

@SuppressLint("NewApi") public class HomeFragment extends Fragment 
{
	/**
	 * These equal the literal keys put into each row map, and LazAdapterSecond reads "title" and
	 * "guid" from those maps.
	 */
	static final String   key_title              = "title";
	static final String   key_link               = "guid";
	static final String   key_description        = "description";
	ConnectionDetector cd; 
	RSSReader rssfeed=new RSSReader();
	LinearLayout adviewLayout;
	
	private AdView adView;
	private InterstitialAd interstitial;
	String c;
	String c1=c;
	
	LazAdapterSecond adapter = null;
	ListView lstPost = null;
	
	/**
	 * Each map holds title, description, guid and pubDate. The worker thread fills it, and it
	 * reaches the adapter only in onPostExecute.
	 */
	ArrayList<HashMap<String,String>> CricketList;
	List<String> lists = new ArrayList<String>();
	
	ProgressDialog dialog;
	List<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	HashMap<String, Object> data;
	
	String key_items="item";
	String key_date="pubDate";
	
	/**
	 * Epoch milliseconds of the last interstitial shown by onAdLoaded; it is 0 until one is shown.
	 */
	long interstitialShownAt=0;
	Boolean isInternetPresent=false;
	/**
	 * Kept so that onDestroy can cancel the load started in onCreateView.
	 */
	AsyncTask<Void, Void, Void> task;
	Handler handler;
		
	@SuppressLint("NewApi")
	@TargetApi(11)
	@Override
	 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	    {
		
	        View rootView = inflater.inflate(R.layout.fragment_home, container, false);
	       
	        lstPost=(ListView)rootView.findViewById(R.id.listView1);
	      
	        adviewLayout=(LinearLayout)rootView.findViewById(R.id.adviewLayout);
	        
	        cd=new ConnectionDetector(getActivity());
	        // Feed items shown in the list.
	        CricketList = new ArrayList<HashMap<String,String>>();
	        // With no connection the alert is shown and no adapter is ever set, so the list stays
	        // empty.
	        isInternetPresent=cd.isConnectingToInternet();
	        if(isInternetPresent==true)
	        {
	        	task = new GetHistory().execute();
	        }
	        else
	        {
	        	cd.showAlertDialog(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
	        }
	        	
	         
	        // The banner is requested whether or not the feed loads.
	        showBannerAdd();
	       
	         handler = new Handler();
	         // Fires once, 60000 ms (one minute) after onCreateView, unless onDestroy has removed
	         // it because the fragment left the screen by then.
	         handler.postDelayed( new Runnable() 
	                {
	                    @Override
	                    public void run() 
	                    {
	                    	showInterstitialAd();
	                    }
	                }, 60000L);
	       
	        lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() 
			{
					@SuppressLint("NewApi")
					@TargetApi(11)
					public void onItemClick(AdapterView<?> arg0, View view,int arg2, long arg3) 
					{
						Intent intent1=new Intent(getActivity(), WebActivity.class);
						
						
						// The link comes from the row's second TextView, which LazAdapterSecond
						// fills with the item's guid, not from the adapter data.
						String url=((TextView) view.findViewById(R.id.itemTitletext)).getText().toString();
						String title=((TextView) view.findViewById(R.id.itemTitle)).getText().toString();
						
				
						System.out.println("The link is"+ url);
						
						intent1.putExtra("url",url);
						intent1.putExtra("title", title);
						startActivity(intent1);
						
					}
	     
			});
	        return rootView;
	    }
	@Override
	public void onDestroy() 
	{
	    super.onDestroy();
	    // Stops an unfinished load and dismisses its dialog, drops the pending interstitial and
	    // releases the banner, so none of them outlives the fragment.
	    if (task != null) 
	    {
	        task.cancel(true);
	    }
	    if (dialog != null) 
	    {
	        dialog.dismiss();
	        dialog=null;
	    }
	    handler.removeCallbacksAndMessages(null);
	    if (adView != null) 
	    {
	        adView.destroy();
	    }
	}
	 /**
	  * Starts another load that appends to the same CricketList, so rows from earlier loads stay.
	  * This task is not stored in task, so onDestroy does not cancel it.
	  */
	 public void asyc()
	 {
		 new GetHistory().execute();
	 	
	 }
	 private class GetHistory extends AsyncTask<Void, Void, Void>
	     {
	          @SuppressLint("NewApi") @Override
	          protected void onPreExecute() 
	            {
					super.onPreExecute();
		            // Non-cancelable, so it stays up until onPostExecute or onDestroy dismisses
		            // it.
		            dialog=ProgressDialog.show(getActivity(), "Loading...", "Please wait...", true);
					dialog.setCancelable(false);
		        
	           }
	         
	            @TargetApi(11)
				@Override
	            protected Void doInBackground(Void... arg0) 
	              { 
		              // URL Address
	            	  String url = "http://www.scorespro.com/rss2/live-cricket.xml";
	            	  String a1;
	            	
		        	  // This runs on the worker thread. Any exception here or in the loop,
		        	  // including one from a missing document, is caught, and rows already added
		        	  // stay in the list.
		        	  Document doc =rssfeed.getRSSFromServer(url);
					 try
					 {
						 // Each item element becomes one row, in document order.
						 NodeList nl = doc.getElementsByTagName(key_items);
						   
						
						 for(int i=0;i<nl.getLength();i++)
						   {
							   Element el=(Element)nl.item(i);
								 
							   a1=rssfeed.getValue(el, "title");
							   System.out.println("the value of"+a1);
							 
								   // Drops the first 35 characters of a longer title; a shorter one
								   // is kept whole. In the character class, ")-," is the range ) * +
								   // , so #, (, ), *, + and commas are removed but hyphens stay:
								   // "(a-b), #1" becomes "a-b 1".
								   a1=	(a1.length() > 35 ? a1.substring(35) : a1).replaceAll("[#()-,]", "");
							     
							  
							   HashMap<String, String> item=new HashMap<String,String>();
							   
							   item.put("title", a1);
							   item.put("description", rssfeed.getValue(el, "description"));
							   item.put("guid", rssfeed.getValue(el, "guid"));
							   item.put(key_date, rssfeed.getValue(el, key_date));
							   //loading the entire array in the hashmap
							   CricketList.add(item);
							   lists.add(item.get("title").toString());		   
						  }
					 } 
					 catch (Exception e) 
					{
							
				    }
					    return null;
	              }
         
	            @SuppressLint("NewApi") @TargetApi(11)
				@Override
	            protected void onPostExecute(Void result) 
	             {
	        	 
	        	  	super.onPostExecute(result);
		        		// The dialog is nulled after it is dismissed, so onDestroy skips it.
		        		if(dialog.isShowing())
		   	    			{
		   	    				dialog.dismiss();
		   	    				dialog=null;
		   	    			}
	        		       // The adapter is built only here, after the worker thread has stopped
	        		       // adding to CricketList.
	        		       adapter=new LazAdapterSecond(getActivity(), CricketList, c1);
	        		       lstPost.setAdapter(adapter);
	              }
	       }
		     
	 @SuppressLint("NewApi") @TargetApi(11)
	
	private void showBannerAdd()
		{
			 try
			 {
		     // Any exception while building or loading the banner is swallowed, which leaves no
		     // banner in the layout.
		     adView=new AdView(getActivity());
		     adView.setAdUnitId(getResources().getString(R.string.Banner));
		     adView.setAdSize(AdSize.SMART_BANNER);
		     adviewLayout.addView(adView);
	    
		     AdRequest adRequest = new AdRequest.Builder().build();
		     
		     adView.loadAd(adRequest);
			 }
		     catch(Exception e)
		     {
		     
		     }
	    }
	  
	   private void showInterstitialAd()
	   {
		   try
		   {
		     // Each call creates a new InterstitialAd with its own listener.
		     interstitial=new InterstitialAd(getActivity());
		     interstitial.setAdUnitId(getResources().getString(R.string.Interstetial));
		     interstitial.setAdListener(new AdListener() 
			{
	
				@Override
				public void onAdLoaded() 
				{
					super.onAdLoaded();
					// Shows the ad once it arrives and records that moment, in epoch milliseconds.
					interstitial.show();
					Calendar calendar = Calendar.getInstance();
                    System.out.println("Calender - Time in milliseconds :" + calendar.getTimeInMillis());
                    interstitialShownAt=calendar.getTimeInMillis();
					
				}

				@Override
				public void onAdFailedToLoad(int errorCode) 
				{
					super.onAdFailedToLoad(errorCode);
				}
				
			});
		    AdRequest adRequest = new AdRequest.Builder().build();
	
		    interstitial.loadAd(adRequest);

		    // The ad normally arrives later, through onAdLoaded above. This check shows it only if
		    // it has already loaded.
		    if (interstitial.isLoaded()) 
		    {
		        interstitial.show();
		    } 
		   }
		      catch(Exception e)
		   {
		    	 
		   }
	   }
	
}
