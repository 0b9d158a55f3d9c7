/*
 * Runs the app once under Robolectric as a test. It serves the sample feeds, starts MainActivity
 * and waits for live cricket, then prints each menu entry and feed row. Finally it draws the
 * window's decor view into a bitmap and saves it as a PNG.
 */
package info.androidhive.slidingmenu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ListView;

import com.garvator.sportshouse.R;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app in its host, Robolectric, against the sample feeds: mvn -B test -Dtest=StartApp.
 * Prints the menu and the rows on the screen, and writes a picture of it to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Screens.serveFeeds();
        MainActivity main = Screens.start();
        ListView menu = main.findViewById(R.id.list_slidermenu);
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            System.out.println("menu: " + menu.getAdapter().getItem(i));
        }
        for (String row : Screens.rows((ListView) main.findViewById(R.id.listView1))) {
            // Newlines become |, so each row prints on one line, as "India v Australia| 154/3 18.2
            // ov".
            System.out.println("row: " + row.replace('\n', '|'));
        }
        View screen = main.getWindow().getDecorView();
        // NATIVE graphics mode makes this drawing produce real pixels; a zero width or height
        // would make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen: target/start.png");
    }
}
