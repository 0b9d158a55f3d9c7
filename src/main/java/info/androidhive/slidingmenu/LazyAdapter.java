/*
 * Binds a list of feed-item maps to rss_item rows, showing each title whole and its "link" value
 * beneath it. Title colour and background alternate with row parity.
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

public class LazyAdapter extends BaseAdapter 
    {
	    private Activity activity;
   
	    private ArrayList<HashMap<String, String>> data;
	    /**
	     * Static, so each new adapter replaces the inflater that all instances use.
	     */
	    private static LayoutInflater inflater=null;
	    private  String value;

	    
	    public LazyAdapter(Activity a, ArrayList<HashMap<String, String>> d, String value) 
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
	    public Object getItem(int position) {
	        return position;
	    }

	    public long getItemId(int position) {
	        return position;
	    }

	    public View getView(int position, View convertView, ViewGroup parent) 
	    {
	        View vi=convertView;
	 
	        // Inflates a row only when no recycled one is passed in.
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
	        txt1.setText(row.get("title"));
	        // Reads the "link" key, so the maps passed in must store their URL under that key. A
	        // row without it has no entry to show.
	        txt2.setText(row.get("link"));
	        return vi;
	    }

	
}
