/*
 * Reports whether the device has a connected active network by asking ConnectivityManager through
 * the stored context. Separately, it builds the OK-only alert that callers show when there is
 * none.
 */
package info.androidhive.slidingmenu;

import android.app.AlertDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Tells whether a network is connected, and shows the alert that the screens give when none is.
 */
public class ConnectionDetector {
	private Context context;

	public ConnectionDetector(Context context) {
		this.context = context;
	}

	public boolean isConnectingToInternet() {
		ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = connectivity == null ? null : connectivity.getActiveNetworkInfo();
		// No connectivity service and no active network both give false, as does a network that is
		// still connecting.
		return info != null && info.isConnected();
	}

	/**
	 * status picks the icon: information when true, alert when false.
	 */
	public void showAlertDialog(Context context, String title, String message, Boolean status) {
		// Uses the context passed in, not the stored one; a null status throws
		// NullPointerException when it is unboxed to pick the icon.
		new AlertDialog.Builder(context)
				.setTitle(title)
				.setMessage(message)
				.setIcon(status ? android.R.drawable.ic_dialog_info : android.R.drawable.ic_dialog_alert)
				.setPositiveButton("OK", null)
				.show();
	}
}
