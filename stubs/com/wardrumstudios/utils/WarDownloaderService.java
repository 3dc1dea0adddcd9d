// Stand-in for the engine's expansion-file downloader: its licence and download servers are not
// rebuilt, so it only holds the key and salt that the activity sets, and downloads nothing.
package com.wardrumstudios.utils;

public class WarDownloaderService {
	public static String BASE64_PUBLIC_KEY;
	public static byte[] SALT;
}
