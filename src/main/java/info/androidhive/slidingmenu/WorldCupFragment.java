/*
 * Inflates a layout with one entry, styles its label with a font loaded from the app's assets, and
 * starts WorldCupNewsActivity when that entry is tapped.
 */
package info.androidhive.slidingmenu;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Fragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garvator.sportshouse.R;

/**
 * Shows one styled entry that opens the World Cup news screen.
 */
@SuppressLint("NewApi")
public class WorldCupFragment  extends Fragment {
	@SuppressLint("NewApi")
	LinearLayout Wordcup_Team, Worldcup_news;
	@SuppressLint("NewApi")
	LinearLayout Scedule_layout;
	 TextView text_scedule, wordcup_news, wordcup_team;



	
	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		
		View rootView = inflater.inflate(R.layout.fragment_worldcup, container, false);
		Scedule_layout=(LinearLayout)rootView.findViewById(R.id.Schedule);
		text_scedule=(TextView)rootView.findViewById(R.id.textView1);
		// The font is loaded from assets again each time the fragment's view is created.
		Typeface myTypeface = Typeface.createFromAsset(getActivity().getAssets(), "Thonburi.ttf");
		text_scedule.setTypeface(myTypeface);
		text_scedule.setText("ICC WorldCup 2015 News");
		
		// Only Scedule_layout gets a listener, so a tap anywhere in that layout, not just on its
		// text, starts the news activity.
		Scedule_layout.setOnClickListener(new View.OnClickListener() {
			
			@SuppressLint("NewApi")
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getActivity(), WorldCupNewsActivity.class);
				startActivity(i);		
				
			}
		});
		
		return rootView;
}
}
