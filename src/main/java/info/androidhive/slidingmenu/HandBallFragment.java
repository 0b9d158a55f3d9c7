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
import android.widget.ListView;
import android.widget.TextView;

import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class HandBallFragment extends Fragment{

	RSSReader rssfeed = new RSSReader();
	String key_items = "item";
	static final String key_title = "title";
	static final String key_description = "description";
	static final String key_link= "guid";
	String key_date="pubDate";
	LazAdapterSecond adapter;
	ProgressDialog dialog;
	ListView lstPost = null;
	
	HashMap<String, Object> data;
	ArrayList<HashMap<String, String>> handballList;
	int position;
	String hand;
	// flag for Internet connection status
	Boolean isInternetPresent = false;

	// Connection detector class
	ConnectionDetector cd;
	List<String> lists=new ArrayList<String>();
	/**
	 * h1 copies hand at construction, so later assignments to hand are not seen by the adapter.
	 */
	String h1=hand;
	AsyncTask<Void, Void, Void> task;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_handball, container, false);
		
		lstPost = (ListView) rootView.findViewById(R.id.listView1);
		handballList=new ArrayList<HashMap<String,String>>(); 
		// creating connection detector class instance
				cd = new ConnectionDetector(getActivity());

				  // get Internet status
				isInternetPresent = cd.isConnectingToInternet();
				 
				        // check for Internet status
				        if (isInternetPresent) {
				        	// The feed is fetched only when a connection is reported. When
				        	// offline, an alert is shown and the list stays without an adapter.
				        	task = new GetHistory().execute();
				        } else {
				            // Internet connection is not present
				            // Ask user to connect to Internet
				        	cd.showAlertDialog(getActivity(), "No Internet Connection",
				            		        "You don't have internet connection.", false);
				        }
				        
		    
				        
			
				lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(getActivity(),WebActivity.class);
						String url = ((TextView) view.findViewById(R.id.itemTitletext)).getText().toString();
						String title = ((TextView) view.findViewById(R.id.itemTitle)).getText().toString();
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
		// Stops a load still running and closes its dialog, so neither outlives the fragment.
		if (task != null) {
			task.cancel(true);
		}
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	
	private class GetHistory extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog is created on the UI thread before doInBackground starts. It is not
			// cancelable, so it blocks the screen until onPostExecute or onDestroy.
			dialog = ProgressDialog.show(getActivity(),"Loading...", "Please wait...", true);
            dialog.setCancelable(false);
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// doc contains all the RSS feed in XML format
			Document doc = rssfeed.getRSSFromServer("http://www.scorespro.com/rss2/live-handball.xml");
			if (doc == null) {
				return null;
			}
		  	NodeList nodeList = doc.getElementsByTagName(key_items);
			for (int i = 0; i < nodeList.getLength(); i++) {
				
				Element e = (Element) nodeList.item(i);
				String arr = rssfeed.getValue(e, key_title);
				System.out.println("the value of" + arr);
				// Drops the first 35 characters of a longer title; a shorter one is kept whole.
				if (arr.length() > 35) {
					arr=arr.substring(35);
				}
				// The same character class as Football: it removes '#', '(', ')', '*', '+' and
				// ',', but not '-'.
				arr=arr.replaceAll("[#()-,]", "");
				
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(key_title, arr);
				map.put(key_description,rssfeed.getValue(e, key_description));
				map.put(key_link,rssfeed.getValue(e, key_link));
				map.put(key_date,rssfeed.getValue(e, key_date));
				handballList.add(map);
			    lists.add(map.get(key_title).toString());
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			super.onPostExecute(args);
			
			if (dialog.isShowing()) {
			    dialog.dismiss();
			}
			// The adapter is built once, after all items are parsed, so the list appears in a
			// single step.
			adapter=new LazAdapterSecond(getActivity(), handballList,h1);        
		    lstPost.setAdapter(adapter);
		}
	}
}
