// Stand-in for the engine's base activity, which is not rebuilt: it keeps what GTA3 uses and
// starts no native engine.
package com.wardrumstudios.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;

import java.io.File;

public class WarMedia extends Activity {

	public int HELLO_ID, appStatusIcon, SpecialBuildType;
	public Intent appIntent;
	public String appTickerText, appContentTitle, appContentText, baseDirectory, expansionFileName;
	public boolean wantsMultitouch, wantsAccelerometer, AllowLongPressForExit, AddMovieExtension;
	public XAPKFile[] xAPKS;

	// Only the size is read, as nothing is downloaded.
	public static class XAPKFile {
		public final long fileSize;

		public XAPKFile(boolean isMain, int fileVersion, long fileSize) {
			this.fileSize = fileSize;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if(!CustomLoadFunction())
			localHasGameData();
	}

	public boolean CustomLoadFunction() {
		return false;
	}

	public boolean ServiceAppCommand(String cmd, String vars) {
		return false;
	}

	// The downloader's licence server is not rebuilt, so missing data is reported and nothing is fetched.
	public void localHasGameData() {
		if(xAPKS != null) {
			File file = new File(expansionFileName);
			for(XAPKFile xf : xAPKS) {
				if(!file.exists() || file.length() != xf.fileSize) {
					Log.e("WarMedia", "Game data missing: " + expansionFileName);
					return;
				}
			}
		}
		Log.i("WarMedia", "Starting game in " + baseDirectory);
	}

	public String GetGameBaseDirectory() {
		return Environment.getExternalStorageDirectory().getPath() + "/";
	}

	public String GetConfigSetting(String name) {
		return getPreferences(MODE_PRIVATE).getString(name, "");
	}

	public void SetConfigSetting(String name, String value) {
		getPreferences(MODE_PRIVATE).edit().putString(name, value).commit();
	}

	public void DeleteDirectory(String path, boolean deleteSelf) {
		File[] files = new File(path).listFiles();
		if(files != null) {
			for(File f : files) {
				if(f.isDirectory())
					DeleteDirectory(f.getPath(), true);
				else
					f.delete();
			}
		}
		if(deleteSelf)
			new File(path).delete();
	}
}
