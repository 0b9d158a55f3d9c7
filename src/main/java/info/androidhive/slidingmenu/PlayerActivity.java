/*
 * Shows a player's name from the PLAYER_NAME extra and the team name picked by the groupposition
 * extra.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.garvator.sportshouse.R;

/**
 * Shows the player tapped in TeamListActivity: the name as passed, and the team at groupposition.
 */
public class PlayerActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		// The team comes from TeamListActivity's static listDataHeader, which must already be
		// filled; a missing groupposition reads as 0.
		Intent intent = getIntent();
		((TextView) findViewById(R.id.playerName)).setText(intent.getStringExtra("PLAYER_NAME"));
		((TextView) findViewById(R.id.playerTeam)).setText(TeamListActivity.listDataHeader.get(intent.getIntExtra("groupposition", 0)));
	}
}
