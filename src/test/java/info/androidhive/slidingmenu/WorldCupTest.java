/*
 * Checks the World Cup screens: the menu section that leads to the World Cup news,
 * TeamListActivity's expandable list of teams and players, and PlayerActivity. Only the first test
 * serves feeds; settle after the others just idles the looper, as no load is counted.
 */
package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.garvator.sportshouse.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class WorldCupTest {
    @After
    public void settle() {
        Screens.settle();
    }

    @Test
    public void worldCupEntryOpensTheWorldCupNews() throws Exception {
        Screens.serveFeeds();
        MainActivity main = Screens.open(8);
        TextView entry = main.findViewById(R.id.textView1);
        assertEquals("ICC WorldCup 2015 News", entry.getText().toString());
        main.findViewById(R.id.Schedule).performClick();
        assertEquals(WorldCupNewsActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
    }

    @Test
    public void teamsExpandToTheirPlayersAndOpenTheTappedOne() {
        TeamListActivity teams = Robolectric.setupActivity(TeamListActivity.class);
        ExpandableListView list = teams.findViewById(R.id.lvExp);
        assertEquals(14, list.getExpandableListAdapter().getGroupCount());

        // With every group collapsed, flat position 2 is group 2, Pakistan; the tap expands it and
        // shows a toast.
        list.performItemClick(null, 2, 2);
        assertEquals("Pakistan Expanded", ShadowToast.getTextOfLatestToast());
        assertEquals(15, list.getExpandableListAdapter().getChildrenCount(2));

        // Flat positions are now groups 0 to 2 at 0 to 2 and Pakistan's 15 players at 3 to 17, so
        // 11 is child 11 - 3 = 8.
        list.performItemClick(null, 11, 11);
        assertEquals("Pakistan : Shahid Afridi", ShadowToast.getTextOfLatestToast());
        Intent player = Screens.nextStarted();
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        assertEquals(2, player.getIntExtra("groupposition", -1));
        assertEquals(8, player.getIntExtra("childposition", -1));
        assertEquals("Shahid Afridi", player.getStringExtra("PLAYER_NAME"));

        // A second tap on the expanded header collapses it.
        list.performItemClick(null, 2, 2);
        assertEquals("Pakistan Collapsed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playerShowsTheNameAndTeamHandedToIt() {
        // Set up first so that TeamListActivity's static listDataHeader, which PlayerActivity
        // reads, is filled.
        TeamListActivity teams = Robolectric.setupActivity(TeamListActivity.class);
        Intent intent = new Intent(teams, PlayerActivity.class)
                .putExtra("groupposition", 11).putExtra("childposition", 4).putExtra("PLAYER_NAME", "Kane Williamson");
        PlayerActivity player = Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
        assertEquals("Kane Williamson", ((TextView) player.findViewById(R.id.playerName)).getText().toString());
        // Team names are compared as stored, trailing space included.
        assertEquals("New Zealand ", ((TextView) player.findViewById(R.id.playerTeam)).getText().toString());
    }
}
