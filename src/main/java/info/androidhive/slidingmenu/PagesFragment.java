/*
 * Fetches a JSON list of titled links and shows it in a list, with a banner ad. The root view is
 * cached in a field, so the connection check, the load, the banner and the click listener run only
 * on first inflation. GetHistory posts the request on a worker thread, fills jsonlist and lists in
 * step, and then binds an ArrayAdapter whose rows take their title and link from jsonlist by
 * position. A tap opens WebActivity with that entry's link and the row title. onDestroy cancels
 * the task, dismisses the dialog and destroys the banner.
 */
package info.androidhive.slidingmenu;

import android.app.Fragment;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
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

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PagesFragment extends Fragment 
{	
	ConnectionDetector cd; 
		private Button btn_news;



		private AdView adView;



		private InterstitialAd interstitial;

		LinearLayout adviewLayout;


		Animation animRotate;


		/**
		 * Cached root view. Later onCreateView calls return it with its list and data intact.
		 */
		private View view;
		private Button btn_testmatch;
		private Button btn_under19;
		ListView lstPost=null;
		/**
		 * The reply is read as an object with a "count" and a "value" holding an "items" array.
		 */
		private String urlJsonObj="http://pipes.yahoo.com/pipes/pipe.run?_id=tMcVGcqn3BGvsT__2R2EvQ&_render=json";
		/**
		 * Titles for the ArrayAdapter. They grow in step with jsonlist, so index i names the same
		 * entry in both.
		 */
		List<String> lists = new ArrayList<String>();
		/**
		 * One title/link map per entry. The click handler and row binding index it by list
		 * position.
		 */
		ArrayList<HashMap<String, String>> jsonlist = new ArrayList<HashMap<String, String>>();
		ProgressDialog pDialog;
		ArrayAdapter<String> adapter=null;
		ProgressDialog dialog;
		/**
		 * Overwritten for each entry, so after a load it holds the last entry's link.
		 */
		String link;
		long interstitialShownAt=0;
		
		Boolean isInternetPresent=false;
		AsyncTask<Void, Void, Void> task;
	
    		
		@Override
		 public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
		    {
			
		       // Inflates and loads only the first time. Later calls detach the cached view from
		       // its old parent first, if it still has one, because a View with a parent cannot
		       // be added again without an IllegalStateException.
		       if(view==null)
			  {
		        view = inflater.inflate(R.layout.fragment_pages, container, false);
		        adviewLayout=(LinearLayout)view.findViewById(R.id.adviewLayout);
		        lstPost=(ListView)view.findViewById(R.id.listView1);
		        cd=new ConnectionDetector(getActivity());
		        isInternetPresent=cd.isConnectingToInternet();
		        
		        // With no connection the alert is shown and no adapter is set, and the cached view
		        // keeps that empty list on later calls.
		        if(isInternetPresent==true)
		        {
		        	task = new GetHistory().execute();
		        }
		        else
		        {
		        	cd.showAlertDialog(getActivity(), "No Internet Connection", "You don't have internet connection.", false);
		        }
		        
	        	showBannerAdd();
	      
	        	 // Set only on first inflation; the cached view keeps the listener.
	        	 lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() 
	       		{
						
						public void onItemClick(AdapterView<?> arg0, View arg1,int arg2, long arg3) 
						{
								Intent intent1=new Intent(getActivity(), WebActivity.class);
							    String title=((TextView) arg1.findViewById(R.id.itemTitle)).getText().toString();
							
								// The URL comes from jsonlist at the clicked position, not from
								// the row's TextView.
								intent1.putExtra("url",jsonlist.get(arg2).get("link"));
								intent1.putExtra("title", title);
								startActivity(intent1);
							
						}
		     
				});
	       } 
	            else
	            {
             ViewGroup parent = (ViewGroup) view.getParent();
             if (parent != null) {
                 parent.removeView(view);
             }
	            }
		    return view;
		 }
		@Override
		public void onDestroy() 
		{
		    super.onDestroy();
		    // Stops an unfinished load, dismisses its dialog and releases the banner, so none of
		    // them outlives the fragment.
		    if (task != null) 
		    {
		        task.cancel(true);
		    }
		    if (dialog != null) 
		    {
		        dialog.dismiss();
		        // Nulled so that a later check skips it.
		        dialog=null;
		    }
		    if (adView != null) 
		    {
		        adView.destroy();
		    }
		}
	
	 private class GetHistory extends AsyncTask<Void, Void, Void>
     {
          @Override
          protected void onPreExecute() 
            {
			super.onPreExecute();
	        dialog=ProgressDialog.show(getActivity(), "Loading...", "Please wait...", true);
			dialog.setCancelable(false);
	        
           }
         
        
         @Override
         protected Void doInBackground(Void... arg0) 
           {
     
             ServiceHandler sh = new ServiceHandler();
             
             // Making a request to url and getting response
             String jsonStr = sh.makeServiceCall(urlJsonObj, ServiceHandler.POST);
             System.out.println("valueeeee======================="+jsonStr);
 			
           if(jsonStr!=null)
           {	
            	try 
            	{
					 
					JSONObject json = new JSONObject(jsonStr);
					 
					 HashMap<String, String> item=null;
					 System.out.println("Length is======================="+json.length());
					 // Entries are read up to "count". If count exceeds the items array,
					 // getJSONObject throws a JSONException, and entries already added stay in
					 // both lists.
					 int arrLength=json.getInt("count");
					
					 for(int i=0;i<arrLength;i++)
					 {
						// The items array is looked up again on every pass; it is the same array
						// each time.
						JSONArray items=json.getJSONObject("value").getJSONArray("items");
					
						 JSONObject entry=items.getJSONObject(i);
						 String title=entry.getString("title");
						  link=entry.getString("link");
						 item=new HashMap<String,String>();
						 item.put("title", title);
						 item.put("link", link);
						 
						 jsonlist.add(item);
						 lists.add(item.get("title").toString());
					    }
					 return null;
            	} 
				 	catch (JSONException e) 
				 	{
            		e.printStackTrace();
				 	}
                 }
           else
             {
				   Log.e("ServiceHandler", "Couldn't get any data from the url");
           	 }	
                 return null;
          }
         @Override
         protected void onPostExecute(Void result) 
             {
       
	       		  super.onPostExecute(result);		
       		
       			if(dialog.isShowing())
       			{   
       						dialog.dismiss();
       						// Nulled so that onDestroy does not dismiss it again.
       						dialog=null;
       		  }
       			
		          // The adapter's count is the size of lists. getView then replaces the title text
		          // from jsonlist at the same position and fills in the link, which relies on the
		          // two lists being in step.
		          adapter=new ArrayAdapter<String>(getActivity(), R.layout.rss_item,R.id.itemTitle,lists){
					@Override
					public View getView(int position, View convertView, ViewGroup parent) {
						View view = super.getView(position,convertView,parent);
						
					       // The typeface is loaded from assets on every getView call.
					       Typeface myTypeface=Typeface.createFromAsset(getActivity().getAssets(), "HEADTH__.TTF");
					        TextView txt1 = (TextView)view.findViewById(R.id.itemTitle);
					        TextView txt2 = (TextView)view.findViewById(R.id.itemTitletext);		
						
						// Even positions (0, 2, …) get a red title and layer_one. Odd positions
						// get blue and layer_two.
						if(position%2==0)
						{
							txt1.setTextColor(Color.RED);
							view.setBackgroundResource(R.drawable.layer_one);
						}
						else
						{
							txt1.setTextColor(Color.parseColor("#1689fe"));
							view.setBackgroundResource(R.drawable.layer_two);
						}
					        txt1.setTypeface(myTypeface);
					        txt1.setText(jsonlist.get(position).get("title").toString());
					        txt2.setText(jsonlist.get(position).get("link").toString());
					        

					        return view;
						
					}

				};
				lstPost.setAdapter(adapter);
     
         }
	 }
		
		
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
}
