/*
 * Shows a list of live soccer items read from an RSS feed and opens a tapped item in WebActivity.
 * onCreateView inflates the layout, creates an empty soccerList and starts GetHistory. That task
 * shows a blocking progress dialog and parses each item element off the UI thread into a map of
 * title, description, link and date. It then hands soccerList to a LazyAdapter on the list view.
 * The task and dialog fields are shared with onDestroy, which cancels the one and closes the
 * other.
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

public class CommunityFragment extends Fragment{

	RSSReader rssfeed = new RSSReader();
	static final String key_items = "item";
	static final String key_title = "title";
	static final String key_description = "description";
	static final String key_link= "link";
	String key_date="pubDate";
	LazyAdapter adapter;
	ProgressDialog dialog;
	ListView lstPost = null;
	List<String> lists=new ArrayList<String>();
	HashMap<String, Object> data;
	String s;
	/**
	 * Set from s while the instance is built, before anything can assign s, so s1 is null and that
	 * null is what the LazyAdapter receives.
	 */
	String s1=s;
	ArrayList<HashMap<String, Object>> post_lists = new ArrayList<HashMap<String, Object>>();
	ArrayList<HashMap<String, String>> soccerList;
	AsyncTask<Void, Void, Void> task;
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View rootView = inflater.inflate(
				R.layout.fragment_community, container, false);
		
		lstPost = (ListView) rootView.findViewById(R.id.listView1);
		// Must exist before the task starts, because doInBackground appends to this list and
		// onPostExecute passes the same list to the adapter.
		soccerList=new ArrayList<HashMap<String,String>>(); 
		// Kept in a field so onDestroy can cancel the running load.
		task = new GetHistory().execute();
		lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Intent intent = new Intent(getActivity(), WebActivity.class);

				String title = ((TextView) view
						.findViewById(R.id.itemTitle)).getText().toString();
				
				String url = ((TextView) view
						.findViewById(R.id.itemTitletext)).getText().toString();
				// The url extra is whatever text the row shows in itemTitletext, not a value
				// looked up in soccerList by position.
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
		// Cancelling the task and dismissing its dialog here keeps neither from outliving the
		// fragment if the task is still running.
		task.cancel(true);
		if (dialog != null) {
			dialog.dismiss();
			dialog = null;
		}
	}
	private class GetHistory extends AsyncTask<Void, Void, Void> {
		
		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			
			// The dialog goes into the shared field so that onPostExecute or onDestroy, whichever
			// comes first, can dismiss it.
			dialog = ProgressDialog.show(getActivity(),"Loading...", "Please wait...", true);
            dialog.setCancelable(false);
		}
		
		@Override
		protected Void doInBackground(Void... arg0) {
			// doc contains all the RSS feed in XML format
			Document doc = rssfeed.getRSSFromServer("http://www.scorespro.com/rss2/live-soccer.xml");
			// With no document the load ends with soccerList empty; onPostExecute still runs and
			// the list gets an adapter with no rows.
			if (doc == null) {
				return null;
			}
			NodeList nodeList = doc.getElementsByTagName(key_items);
			// Any exception ends the loop early; the items already added stay in soccerList and
			// are still shown.
			try{
				
				for (int i = 0; i < nodeList.getLength(); i++) {
					
					Element e = (Element) nodeList.item(i);
					
					String arr = rssfeed.getValue(e, key_title);
					System.out.println("the value of" + arr);
					// Drops the first 30 characters of a longer title; a shorter one is kept whole.
					if (arr.length() > 30) {
						// For example, a 45-character title keeps characters 30 to 44, its last
						// 15.
						arr=arr.substring(30);
					}
					
					HashMap<String, String> map = new HashMap<String, String>();
					map.put(key_title, arr);
					map.put(key_description,rssfeed.getValue(e, key_description));
					map.put(key_link,rssfeed.getValue(e, key_link));
					map.put(key_date,rssfeed.getValue(e, key_date));
					soccerList.add(map);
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
			// Runs on the UI thread after doInBackground returns; a task cancelled in onDestroy
			// does not reach this method.
			adapter=new LazyAdapter(getActivity(), soccerList,s1);        
		    lstPost.setAdapter(adapter);
		}
	}
}
