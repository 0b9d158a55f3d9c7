/*
 * Builds the main screen: a SlidingDrawer whose ListView lists the section names, beside a frame
 * that holds the chosen section. A tap on a menu row goes to displayView, which either swaps a
 * fragment into frame_container or starts another activity, then closes the drawer. Position 0 is
 * shown on first creation only.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import com.garvator.sportshouse.R;

/**
 * The launcher: a sliding menu of the sections beside a content frame. It opens on live cricket.
 */
@SuppressWarnings("deprecation")
public class MainActivity extends Activity {
	private SlidingDrawer drawer;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		drawer = (SlidingDrawer) findViewById(R.id.drawer);
		ListView menu = (ListView) findViewById(R.id.list_slidermenu);
		// Row positions index the switch in displayView, so the order of nav_drawer_items must
		// match cases 0 to 10.
		menu.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1,
				getResources().getStringArray(R.array.nav_drawer_items)));
		menu.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				displayView(position);
			}
		});
		// After recreation the fragment manager restores the shown fragment itself, so showing
		// position 0 again would replace that section.
		if (savedInstanceState == null) {
			displayView(0);
		}
	}

	/**
	 * Shows the section at that menu position, in the frame or as its own activity, and shuts the menu.
	 */
	private void displayView(int position) {
		Fragment fragment = null;
		switch (position) {
		case 0: fragment = new HomeFragment(); break;
		case 1: fragment = new FindPeopleFragment(); break;
		case 2: fragment = new WhatsHotFragment(); break;
		case 3: fragment = new PagesFragment(); break;
		case 4: fragment = new CommunityFragment(); break;
		case 5: fragment = new Football(); break;
		case 6: fragment = new HandBallFragment(); break;
		case 7: fragment = new Vollyballfragment(); break;
		case 8: fragment = new WorldCupFragment(); break;
		// Positions 9 and 10 leave fragment null, so the frame keeps its section; a position above
		// 10 only closes the drawer.
		case 9: startActivity(new Intent(this, TeamListActivity.class)); break;
		case 10: startActivity(new Intent(this, ListActivity.class).putExtra("postion", 0)); break;
		}
		if (fragment != null) {
			// replace drops whatever fragment is in the frame; the commit runs later on the main
			// thread, not at once.
			getFragmentManager().beginTransaction().replace(R.id.frame_container, fragment).commit();
		}
		drawer.close();
	}
}
