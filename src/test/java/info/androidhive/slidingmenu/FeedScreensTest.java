/*
 * Checks each feed screen under Robolectric against the sample feeds that Screens serves: the rows
 * a list shows, the WebActivity intent that a tapped row starts, and the ad banner. Each test
 * serves the feeds first, and afterwards waits for any feed load still under way, so loads from
 * one test never land in the next. Further tests cover the interstitial timer, reloading, an
 * offline device, unreachable feeds and a screen turned while loading.
 */
package info.androidhive.slidingmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.garvator.sportshouse.R;
import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.Arrays;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class FeedScreensTest {
    @Before
    public void serve() throws Exception {
        // Run before every test because a test may point the proxy elsewhere or swap the task
        // executor.
        Screens.serveFeeds();
    }

    @After
    public void settle() {
        // Loads still running would otherwise post into the next test's screens.
        Screens.settle();
    }

    /** The list shows these rows, and a tap on each opens WebActivity with its URL and title. */
    private static void assertRowsOpen(ListView list, String[] rows, String... urls) {
        // Row i's title must equal the title extra of its intent and urls[i] its url, so urls
        // needs one entry per row.
        assertEquals(Arrays.asList(rows), Screens.rows(list));
        for (int i = 0; i < rows.length; i++) {
            // Robolectric only records the started activity; tap() takes that recorded intent.
            Intent web = Screens.tap(list, i);
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(urls[i], web.getStringExtra("url"));
            assertEquals(rows[i], web.getStringExtra("title"));
        }
    }

    private static ListView section(int menuPosition, int listId) {
        MainActivity main = Screens.open(menuPosition);
        // Screens.open already waited for live cricket; this waits for the picked section's own
        // load.
        Screens.settle();
        // The fragment's views sit in the activity, so the list is found from it.
        return main.findViewById(listId);
    }

    private static void assertBanner(Activity screen) {
        // The banner must be the first child of adviewLayout.
        assertTrue(((LinearLayout) screen.findViewById(R.id.adviewLayout)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void liveCricketShowsTeamsAndScores() {
        MainActivity main = Screens.start();
        // Each row shows the match, a newline, a space and the score.
        assertRowsOpen(main.findViewById(R.id.listView1),
                new String[] {"India v Australia\n 154/3 18.2 ov", "England v New Zealand\n 201/7 50 ov"},
                "http://www.scorespro.com/cricket/india-v-australia", "http://www.scorespro.com/cricket/england-v-new-zealand");
        assertBanner(main);
    }

    @Test
    public void liveCricketAsksForAnInterstitialAfterOneMinute() throws Exception {
        // Built without Screens.start, so only this test moves the paused looper's clock; its feed
        // load is left to settle in @After.
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.frame_container);
        // interstitial is private, so it is read by reflection.
        Field interstitial = HomeFragment.class.getDeclaredField("interstitial");
        interstitial.setAccessible(true);
        // idleFor moves the clock: nothing is requested at 59 seconds, and the field is set by 60.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(59));
        assertNull(interstitial.get(home));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertNotNull(interstitial.get(home));
    }

    @Test
    public void reloadAppendsTheFeedAgain() {
        MainActivity main = Screens.start();
        HomeFragment home = (HomeFragment) main.getFragmentManager().findFragmentById(R.id.frame_container);
        // A second call fetches the feed again and adds its two rows to the two already shown,
        // giving 4.
        home.asyc();
        Screens.settle();
        assertEquals(4, ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    @Test
    public void cricketNewsShowsWholeTitles() {
        // This section's list has the id list, not listView1.
        ListView list = section(1, R.id.list);
        assertRowsOpen(list,
                new String[] {"Centuries for both openers as the hosts chase down 300", "Spinner ruled out of the series with a finger injury"},
                "http://www.espncricinfo.com/story/656517-1", "http://www.espncricinfo.com/story/656517-2");
        // The list's context is the activity that holds it.
        assertBanner((Activity) list.getContext());
    }

    @Test
    public void basketballShowsTeamsAndScores() {
        ListView list = section(2, R.id.listView1);
        assertRowsOpen(list, new String[] {"Lakers v Celtics\n 88-91 Q4", "Bulls v Knicks\n 45-40 HT", "Heat v Nets\n 10-8 Q1"},
                "http://www.scorespro.com/basketball/lakers-v-celtics", "http://www.scorespro.com/basketball/bulls-v-knicks",
                "http://www.scorespro.com/basketball/heat-v-nets");
        assertBanner((Activity) list.getContext());
    }

    @Test
    public void cricketStoriesOpenTheTappedStory() {
        ListView list = section(3, R.id.listView1);
        assertRowsOpen(list, new String[] {"The greatest run chases in one-day history", "How a tail-ender saved the Test"},
                "http://www.espncricinfo.com/story/run-chases", "http://www.espncricinfo.com/story/tail-ender");
        assertBanner((Activity) list.getContext());
    }

    @Test
    public void soccerShowsTitlesAfterTheirPrefix() {
        assertRowsOpen(section(4, R.id.listView1), new String[] {"Barcelona v Real Madrid: 2-2 (FT)", "Ajax v PSV: 0-1 (40)"},
                "http://www.scorespro.com/soccer/barcelona-v-real-madrid", "http://www.scorespro.com/soccer/ajax-v-psv");
    }

    @Test
    public void footballShowsTeamsAndScores() {
        assertRowsOpen(section(5, R.id.listView1), new String[] {"Arsenal v Chelsea\n 1-0 55", "Milan v Inter\n 2-1 FT", "Roma v Lazio\n 0-0 HT"},
                "http://www.scorespro.com/football/arsenal-v-chelsea", "http://www.scorespro.com/football/milan-v-inter",
                "http://www.scorespro.com/football/roma-v-lazio");
    }

    @Test
    public void handballShowsTeamsAndScores() {
        assertRowsOpen(section(6, R.id.listView1), new String[] {"France v Denmark\n 14-12 HT", "Spain v Norway\n 30-28 FT", "Kiel v Veszprem\n 25-25 FT"},
                "http://www.scorespro.com/handball/france-v-denmark", "http://www.scorespro.com/handball/spain-v-norway",
                "http://www.scorespro.com/handball/kiel-v-veszprem");
    }

    @Test
    public void volleyballShowsTeamsAndScores() {
        ListView list = section(7, R.id.listView1);
        assertRowsOpen(list, new String[] {"Brazil v Italy\n 2-1 25-21", "Poland v Japan\n 3-0 FT", "Cuba v Peru\n 1-1 12-10"},
                "http://www.scorespro.com/volleyball/brazil-v-italy", "http://www.scorespro.com/volleyball/poland-v-japan",
                "http://www.scorespro.com/volleyball/cuba-v-peru");
        assertBanner((Activity) list.getContext());
    }

    @Test
    public void worldCupNewsListsItsFeed() {
        // Started on its own, outside the menu.
        WorldCupNewsActivity news = Robolectric.setupActivity(WorldCupNewsActivity.class);
        Screens.settle();
        assertRowsOpen(news.findViewById(R.id.list),
                new String[] {"World Cup squads named as the deadline passes", "Co-hosts open the World Cup at the MCG"},
                "http://www.espncricinfo.com/story/509587-1", "http://www.espncricinfo.com/story/509587-2");
        assertBanner(news);
        // onCreateOptionsMenu must return true for the menu to be shown.
        assertTrue(news.onCreateOptionsMenu(new RoboMenu(news)));
    }

    @Test
    public void tennisFromTheMenuListsTheTennisFeed() {
        // Menu position 10 starts ListActivity with postion 0; as Robolectric only records it, the
        // test builds the activity from that intent.
        Screens.open(10);
        Intent intent = Screens.nextStarted();
        assertEquals(0, intent.getIntExtra("postion", -1));
        ListActivity tennis = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
        Screens.settle();
        ListView list = tennis.findViewById(R.id.listView1);
        assertEquals(Arrays.asList("Murray v Nadal\n 6-4 3-2", "Serena v Venus\n 7-5 FT"), Screens.rows(list));
        Intent web = Screens.tap(list, 1);
        assertEquals("http://www.scorespro.com/tennis/serena-v-venus", web.getStringExtra("url"));
        // Tennis rows pass no title, so the WebActivity they open keeps its default label.
        assertFalse(web.hasExtra("title"));
        assertTrue(tennis.onCreateOptionsMenu(new RoboMenu(tennis)));
    }

    @Test
    public void webPageLoadsTheUrlUnderItsTitle() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", "http://www.espncricinfo.com/story/run-chases").putExtra("title", "Run chases");
        WebActivity web = Robolectric.buildActivity(WebActivity.class, intent).setup().get();
        assertEquals("Run chases", web.getTitle().toString());
        // WebActivity set the WebView as its content, so it is the first child of the content
        // frame.
        WebView view = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        // The shadow records the URL without fetching it.
        assertEquals("http://www.espncricinfo.com/story/run-chases", shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void offlineShowsTheAlertAndLoadsNothing() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network makes isConnectingToInternet false.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        MainActivity main = Screens.start();
        assertEquals("No Internet Connection", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        // A null adapter shows that no load began, not merely that it found no rows.
        assertNull(((ListView) main.findViewById(R.id.listView1)).getAdapter());
    }

    @Test
    public void unreachableFeedsShowNoRows() throws Exception {
        // Port 0 takes a free port, and closing the socket leaves nothing listening there, so
        // every proxied HTTP call is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            System.setProperty("http.proxyPort", String.valueOf(closed.getLocalPort()));
        }
        MainActivity main = Screens.start();
        // The fetch fails, yet the screen still sets an adapter, an empty one.
        assertEquals(0, ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount());
        // Two more sections are tried the same way on the same activity.
        Screens.pick(main, 3);
        Screens.settle();
        assertEquals(0, ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount());
        Screens.pick(main, 6);
        Screens.settle();
        assertEquals(0, ((ListView) main.findViewById(R.id.listView1)).getAdapter().getCount());
    }

    /** Turning the screen while a section loads drops that load and its dialog; the new screen loads anew. */
    @Test
    public void turningTheScreenWhileLoadingLoadsTheSectionAgain() {
        // Loads started from here on are queued, not run, so the first live cricket load is still
        // pending at recreate.
        Screens.hold();
        ActivityController<MainActivity> app = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate passes saved state, so MainActivity skips displayView(0) and the restored
        // fragment starts a load of its own.
        app.recreate();
        // Both loads now run; two rows, not four, show that the old load added nothing.
        Screens.release();
        Screens.settle();
        assertEquals(2, ((ListView) app.get().findViewById(R.id.listView1)).getAdapter().getCount());
        Screens.hold();
        // Handball's load is held across a second recreate the same way; three rows mean only the
        // new load counted.
        Screens.pick(app.get(), 6);
        app.recreate();
        Screens.release();
        Screens.settle();
        assertEquals(3, ((ListView) app.get().findViewById(R.id.listView1)).getAdapter().getCount());
        // No dialog shown during the test may still be showing.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            assertFalse(dialog.isShowing());
        }
    }
}
