// Stand-in for the AdX ad-tracking service, which is not rebuilt: it logs what it is handed and sends nothing.
package com.AdX.tag;

import android.content.Context;
import android.util.Log;

public class AdXConnect {

	public static void getAdXConnectInstance(Context context, boolean isUpdate, int mode) {
		Log.i("AdXConnect", (isUpdate ? "update" : "install") + " reported");
	}

	public static void getAdXConnectEventInstance(Context context, String event, String data, String currency) {
		Log.i("AdXConnect", "event " + event + " data " + data);
	}
}
