/*
 * Binds a list of feed-item maps to rss_item rows. Row parity sets alternating title colours and
 * backgrounds, and each title is split at its colons onto two lines. HomeFragment and ListActivity
 * create it with their filled lists.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.garvator.sportshouse.R;

import java.util.ArrayList;
import java.util.HashMap;

public class LazAdapterSecond extends BaseAdapter
    {
   	    private Activity activity;
   	    
   	    private ArrayList<HashMap<String, String>> data;
   	    /**
   	     * Static, so each new adapter replaces the inflater that all instances use.
   	     */
   	    private static LayoutInflater inflater=null;
   	    private String value=null;
   	    public LazAdapterSecond(Activity a, ArrayList<HashMap<String, String>> d, String value) 
   	    {
   	        activity = a;
   	        data=d;
   	        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
   	        this.value=value;
   	    }

   	    public int getCount() 
   	    {
   	        return data.size();
   	    }

   	    /**
   	     * Returns the position itself, not the row map.
   	     */
   	    public Object getItem(int position) 
   	    {
   	        return position;
   	    }

   	    public long getItemId(int position)
   	    {
   	        return position;
   	    }

   	    public View getView(int position, View convertView, ViewGroup parent) 
   	    {
   	    	View vi=convertView;
   	   
   	        // A recycled row is reused when one is passed in. Only a null convertView inflates a
   	        // new row.
   	        if(convertView==null)
   	            vi = inflater.inflate(R.layout.rss_item, null);
   	        Typeface myTypeface=Typeface.createFromAsset(activity.getAssets(), "Thonburi.ttf");
   	        TextView txt1 = (TextView)vi.findViewById(R.id.itemTitle);
   	        TextView txt2 = (TextView)vi.findViewById(R.id.itemTitletext);
   	        txt1.setTypeface(myTypeface);
   	        
   	        ImageView imageView= (ImageView)vi.findViewById(R.id.imageView_tab);
			// Even positions (0, 2, …) get a red title and layer_one. Odd positions get blue and
			// layer_two.
			if(position%2==0)
			{
				txt1.setTextColor(Color.RED);
				vi.setBackgroundResource(R.drawable.layer_one);
			}
			else
			{
				txt1.setTextColor(Color.parseColor("#1689fe"));
				vi.setBackgroundResource(R.drawable.layer_two);
			}
				// alternating row colours
   	        
   	        HashMap<String, String> row = data.get(position);
   	        // The title must contain a colon. "A v B: 120/3" shows "A v B" and then " 120/3" on
   	        // the next line, and any text after a second colon is dropped.
   	        String sub[]=(row.get("title")).split(":");
   	        txt1.setText(sub[0]+"\n"+sub[1]);
   	        // Click handlers read this guid back from the row as the link to open.
   	        txt2.setText(row.get("guid"));
   	        return vi;
   	    }
 }
