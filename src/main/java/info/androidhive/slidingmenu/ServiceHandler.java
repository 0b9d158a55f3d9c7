/*
 * Opens an HTTP connection, sends it as POST or GET, and reads the whole response body as one
 * UTF-8 string.
 */
package info.androidhive.slidingmenu;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Scanner;

/**
 * Makes an HTTP call and returns the response body.
 */
public class ServiceHandler {
	public final static int POST = 2;

	/**
	 * Returns the response body, or null when the call fails.
	 */
	public String makeServiceCall(String url, int method) {
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			// Any method other than POST, such as 1, is sent as GET.
			connection.setRequestMethod(method == POST ? "POST" : "GET");
			InputStream in = connection.getInputStream();
			try {
				// \A matches only at the start of input, so next() returns the whole stream as one
				// token; an empty body gives "".
				Scanner scanner = new Scanner(in, "UTF-8").useDelimiter("\\A");
				return scanner.hasNext() ? scanner.next() : "";
			} finally {
				in.close();
			}
		} catch (Exception e) {
			// An HTTP error status makes getInputStream throw, so it too ends as null.
			e.printStackTrace();
			return null;
		}
	}
}
