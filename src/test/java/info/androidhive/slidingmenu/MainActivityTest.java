/*
 * Walks the menu of MainActivity: every fragment entry must put its class in frame_container and
 * close the drawer. The last two entries must start TeamListActivity and ListActivity.
 */
package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Fragment;
import android.content.Intent;
import android.widget.ListView;
import android.widget.SlidingDrawer;

import com.garvator.sportshouse.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void menuOpensEverySection() throws Exception {
        Screens.serveFeeds();
        MainActivity main = Screens.start();
        ListView menu = main.findViewById(R.id.list_slidermenu);
        SlidingDrawer drawer = main.findViewById(R.id.drawer);
        // Eleven entries, matching cases 0 to 10 of displayView.
        assertEquals(11, menu.getAdapter().getCount());
        assertEquals(HomeFragment.class, frame(main).getClass());

        Class<?>[] fragments = {HomeFragment.class, FindPeopleFragment.class, WhatsHotFragment.class, PagesFragment.class,
                CommunityFragment.class, Football.class, HandBallFragment.class, Vollyballfragment.class, WorldCupFragment.class};
        for (int i = 0; i < fragments.length; i++) {
            // Opened first so that the pick is seen to close it.
            drawer.open();
            Screens.pick(main, i);
            assertFalse(drawer.isOpened());
            // The message is the entry's label, so a failure names the section.
            assertEquals((String) menu.getAdapter().getItem(i), fragments[i], frame(main).getClass());
            // Each section's feed load ends before the next pick.
            Screens.settle();
        }

        Screens.pick(main, 9);
        assertEquals(TeamListActivity.class.getName(), Screens.nextStarted().getComponent().getClassName());
        Screens.pick(main, 10);
        Intent tennis = Screens.nextStarted();
        assertEquals(ListActivity.class.getName(), tennis.getComponent().getClassName());
        // Tennis opens as ListActivity with postion 0.
        assertEquals(0, tennis.getIntExtra("postion", -1));
    }

    private static Fragment frame(MainActivity main) {
        return main.getFragmentManager().findFragmentById(R.id.frame_container);
    }
}
