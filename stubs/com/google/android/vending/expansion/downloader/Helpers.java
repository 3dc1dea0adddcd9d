// Stand-in for the expansion downloader library's Helpers: holds only the field the activity sets.
package com.google.android.vending.expansion.downloader;

public class Helpers {
	public static String resourceClassString;
}
