/*
 * Shows one web page in a WebView created in code as the whole content view.
 */
package info.androidhive.slidingmenu;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Loads the "url" extra in a WebView and shows the "title" extra, when one is given, as its title.
 */
public class WebActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WebView webView = new WebView(this);
		setContentView(webView);
		String title = getIntent().getStringExtra("title");
		// Without a title extra the activity keeps its default label.
		if (title != null) {
			setTitle(title);
		}
		webView.loadUrl(getIntent().getStringExtra("url"));
	}
}
