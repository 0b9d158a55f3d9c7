/*
 * Lists live football items read from an RSS feed and opens a tapped item in WebActivity.
 * onCreateView creates an empty footballList and starts GetHistory with no connectivity check. The
 * task shows a blocking dialog, reads each item element off the UI thread into a map of shortened
 * title, description, guid and date, and then hands footballList to a LazAdapterSecond. onDestroy
 * cancels the task and closes the dialog through the shared fields.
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
import android.widget.ListView;
import android.widget.TextView;

import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Football extends Fragment{

	RSSReader rssfeed = new RSSReader();
	String key_items = "item";
	static final String key_title = "title";
	static final String key_description = "description";
	/**
	 * The link value is read from the guid element and stored in each map under the key "guid",
	 * not "link".
	 */
	static final String key_link= "guid";
	String key_date="pubDate";
	LazAdapterSecond adapter;
	ProgressDialog dialog;
	ListView lstPost = null;
	/**
	 * Gets a copy of each cleaned title during the background parse.
	 */
	List<String> lists=new ArrayList<String>();
	ArrayList<HashMap<String, String>> footballList;
	int position;
	HashMap<String, Object> data;
	String f;
	AsyncTask<Void, Void, Void> task;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_football, container, false);
		
		lstPost = (ListView) rootView.findViewById(R.id.listView1);
		// Created before the task starts, since doInBackground appends to it and onPostExecute
		// passes it to the adapter.
		footballList=new ArrayList<HashMap<String,String>>(); 
			 task = new GetHistory().execute();
			
		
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
		task.cancel(true);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	class GetHistory extends AsyncTask<Void, Void, Void> {
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			dialog = ProgressDialog.show(getActivity(),"Loading...", "Please wait...", true);
            dialog.setCancelable(false);
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// doc contains all the RSS feed in XML format
			Document doc = rssfeed.getRSSFromServer("http://www.scorespro.com/rss2/live-football.xml");
			// With no document the list stays empty; onPostExecute still runs and sets an adapter
			// with no rows.
			if (doc == null) {
				return null;
			}
		  	NodeList nodeList = doc.getElementsByTagName(key_items);
		  	System.out.println("the value of nodes "+nodeList);
			for (int i = 0; i < nodeList.getLength(); i++) {
				
				Element e = (Element) nodeList.item(i);
				String arr = rssfeed.getValue(e, key_title);
				System.out.println("the value of item "+e);
				// Drops the first 40 characters of a longer title; a shorter one is kept whole.
				if (arr.length() > 40) {
					// For example, a 52-character title keeps characters 40 to 51, its last 12.
					arr=arr.substring(40);
				}
				// Inside the brackets ")-," is a range, so this removes '#', '(', ')', '*', '+'
				// and ',' but keeps '-'; for example "A (B), C" becomes "A B C".
				arr=arr.replaceAll("[#()-,]", "");
				
				HashMap<String, String> map = new HashMap<String, String>();
				map.put(key_title, arr);
				map.put(key_description,rssfeed.getValue(e, key_description));
				map.put(key_link,rssfeed.getValue(e, key_link));
				map.put(key_date,rssfeed.getValue(e, key_date));
				footballList.add(map);
			    lists.add(map.get(key_title).toString());
			}
			
			return null;
		}

		@Override
		protected void onPostExecute(Void args) {
			super.onPostExecute(args);
			
			// dialog is always set by onPreExecute, which runs before this method, so it is not
			// null here.
			if (dialog.isShowing()) {
			    dialog.dismiss();
			}
			// f has no assignment in this class, so the adapter gets null.
			adapter=new LazAdapterSecond(getActivity(), footballList,f);        
		    lstPost.setAdapter(adapter);
		}
	}
}
