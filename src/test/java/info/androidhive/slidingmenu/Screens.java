/*
 * Test helpers that drive MainActivity and count its feed loads. serveFeeds points the HTTP proxy
 * at the sample feed server and routes every AsyncTask through COUNTED. COUNTED raises loads, runs
 * the task on one background thread and lowers the count when it ends. settle idles the main
 * looper until the count is zero, while hold and release park tasks in held and replay them
 * through COUNTED later.
 */
package info.androidhive.slidingmenu;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.garvator.sportshouse.R;

import feedserver.FeedServer;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** Test helpers: the sample feeds served from stubs/, the menu, and waits for the feed loads. */
final class Screens {
    private static final ExecutorService LOADER = Executors.newSingleThreadExecutor();
    /**
     * Raised when a task is handed over, before it runs, so settle never misses a load that has
     * not started yet.
     */
    private static final AtomicInteger loads = new AtomicInteger();
    private static final List<Runnable> held = new ArrayList<>();
    private static final Executor COUNTED = task -> {
        loads.incrementAndGet();
        LOADER.execute(() -> {
            try {
                task.run();
            } finally {
                loads.decrementAndGet();
            }
        });
    };
    /**
     * The proxy port that FeedServer.start left in http.proxyPort, kept to restore it in later
     * tests.
     */
    private static String feedPort;

    private Screens() {
    }

    /**
     * Serves stubs/feeds once for the whole run and points the proxy at it again. The screens'
     * AsyncTasks run one at a time on a background thread, as by default, but counted, so that
     * settle() can wait for them.
     */
    static void serveFeeds() throws IOException {
        if (feedPort == null) {
            FeedServer.start(new File("stubs/feeds"));
            feedPort = System.getProperty("http.proxyPort");
        }
        // Set on every call, since a test may point the proxy elsewhere.
        System.setProperty("http.proxyPort", feedPort);
        ShadowPausedAsyncTask.overrideExecutor(COUNTED);
    }

    /** Holds the feed loads that start from now on, as a slow network would, until release(). */
    static void hold() {
        ShadowPausedAsyncTask.overrideExecutor(held::add);
    }

    static void release() {
        // The executor goes back first, so tasks started by replayed ones are counted too; held
        // tasks run in the order they were queued.
        ShadowPausedAsyncTask.overrideExecutor(COUNTED);
        held.forEach(COUNTED::execute);
        held.clear();
    }

    /** Starts the app and lets live cricket, the section it opens on, load. */
    static MainActivity start() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        settle();
        return main;
    }

    /** Starts the app and, once live cricket has loaded as a user would wait for, picks that entry of its menu. */
    static MainActivity open(int menuPosition) {
        MainActivity main = start();
        pick(main, menuPosition);
        return main;
    }

    static void pick(MainActivity main, int menuPosition) {
        ListView menu = main.findViewById(R.id.list_slidermenu);
        // A null row view is enough to reach the OnItemClickListener; idle then runs the fragment
        // commit posted to the main looper.
        menu.performItemClick(null, menuPosition, menuPosition);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static Intent nextStarted() {
        // Takes the oldest started intent not yet taken, or null when there is none.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits, bounded, for the feed loads under way to finish and their lists to be set. */
    static void settle() {
        // At most 200 rounds of 50 ms, about 10 seconds; each round runs the results that loads
        // have posted.
        for (int i = 0; i < 200 && loads.get() > 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        if (loads.get() > 0) {
            throw new AssertionError("feed loads still running");
        }
        // The count drops in finally, after the task has posted its result, so one last idle runs
        // that result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The title texts of the list's rows, as its adapter shows them. */
    static List<String> rows(ListView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A fresh row is built for each position with nothing to recycle; each row must hold
            // an itemTitle TextView.
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.itemTitle)).getText().toString());
        }
        return rows;
    }

    /** Taps that row of the list and returns the intent that the tap started. */
    static Intent tap(ListView list, int position) {
        // A row built as in rows() is passed as the clicked view.
        list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
        return nextStarted();
    }
}
