/*
 * Loads one of four live-score RSS feeds, chosen by an intent extra, and lists its items. onCreate
 * reads the index and starts GetHistory, which shows a dialog, parses each item element on a
 * worker thread into scoresList, and then binds scoresList to a LazAdapterSecond. Tapping a row
 * opens WebActivity with the row's link. onDestroy cancels the task and dismisses the dialog, so
 * both fields must be set before it runs.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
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

public class ListActivity extends Activity
{
		LazAdapterSecond adapter;
		ListView lstPost = null;
		ArrayList<HashMap<String,String>> scoresList;
		List<String> lists = new ArrayList<String>();
		static final String   key_title              = "title";
	 	static final String   key_link               = "guid";
	 	static final String   key_description        = "description";
	 	ProgressDialog dialog;
		RSSReader rssfeed=new RSSReader();
		HashMap<String, Object> data;
		String key_items="item";
		String key_date="pubDate";
		/**
		 * Index into Url, taken from the launching intent.
		 */
		int position;
		AsyncTask<Void, Void, Void> task;
		/**
		 * Four feeds, indexed 0 to 3 by position.
		 */
		String Url[]={"http://www.scorespro.com/rss2/live-tennis.xml",
				"http://www.scorespro.com/rss2/live-volleyball.xml",
				"http://www.scorespro.com/rss2/live-football.xml",
				"http://www.scorespro.com/rss2/live-handball.xml"};
		
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
       super.onCreate(savedInstanceState);
       setContentView(R.layout.activity_list);
       lstPost=(ListView)findViewById(R.id.listView1);
       scoresList = new ArrayList<HashMap<String,String>>();
       // Reads the extra under the key "postion". Without that extra the index is 0, the tennis
       // feed.
       position= getIntent().getIntExtra("postion", 0);
 		// Loading starts right away, with no connection check.
 		task = new GetHistory().execute();
       lstPost.setOnItemClickListener(new AdapterView.OnItemClickListener() 
      {
			public void onItemClick(AdapterView<?> arg0, View v,int arg2, long arg3) 
			{
					
					Intent intent1=new Intent(ListActivity.this, WebActivity.class);
					
					// The link comes from the row's second TextView, which LazAdapterSecond fills
					// with guid. No title extra is passed.
					String url=((TextView) v.findViewById(R.id.itemTitletext)).getText().toString();
					intent1.putExtra("url",url);
					startActivity(intent1);
				}
    
		});
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
      
        getMenuInflater().inflate(R.menu.list, menu);

        return true;
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Stops an unfinished load and dismisses its dialog, so neither outlives the activity.
        task.cancel(true);
        dialog.dismiss();
    }
    private class GetHistory extends AsyncTask<Void, Void, Void>
    {
         @Override
         protected void onPreExecute() 
           {
			super.onPreExecute();
	        // Non-cancelable; it closes only in onPostExecute or onDestroy.
	        dialog=ProgressDialog.show(ListActivity.this, "Loading...", "Please wait...", true);
			dialog.setCancelable(false);
	        
          }
         
           @Override
           protected Void doInBackground(Void... arg0) 
             {
         
              // URL Address
	        	Document doc =rssfeed.getRSSFromServer(Url[position]);
				  // With no document the task ends early, and onPostExecute binds an empty list.
				  if (doc == null)
				  {
					  return null;
				  }
				  // Each item element becomes one row, keyed by the class constants.
				  NodeList nl = doc.getElementsByTagName(key_items);
				   for(int i=0;i<nl.getLength();i++)
				   {
					   Element el=(Element)nl.item(i);
					   String a1=rssfeed.getValue(el, "title");
					   System.out.println("the value of"+a1);
					   // Same trimming as HomeFragment: drops 35 characters of a longer title and
					   // removes # ( ) * + and commas, keeping hyphens.
					   a1=(a1.length() > 35 ? a1.substring(35) : a1).replaceAll("[#()-,]", "");
					   
					   HashMap<String, String> item=new HashMap<String,String>();
					   item.put(key_title, a1);
					   item.put(key_description, rssfeed.getValue(el, key_description));
					   item.put(key_link, rssfeed.getValue(el, key_link));
					   item.put(key_date, rssfeed.getValue(el, key_date));
					   
					   //loading the entire array in the hashmap
					   scoresList.add(item);
					   lists.add(item.get(key_title).toString());
				   }
				
				    return null;
             }
         
				@Override
                protected void onPostExecute(Void result)
                    {
    
	       				super.onPostExecute(result);
	       				// The dialog is not nulled here, so onDestroy dismisses it again.
	       				if(dialog.isShowing())
	       				{
	       					dialog.dismiss();
	       					
	       				}
	       				// No value is passed as the adapter's third argument.
	       				adapter=new LazAdapterSecond(ListActivity.this, scoresList, null);
	       				lstPost.setAdapter(adapter);
	     
                     }
           }
}
