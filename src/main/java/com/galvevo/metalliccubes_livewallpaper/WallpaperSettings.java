package com.galvevo.metalliccubes_livewallpaper;

import android.os.Bundle;
import android.preference.PreferenceActivity;

/**
 * The wallpaper's settings screen. The renderer applies what it stores at its next scene build.
 */
public class WallpaperSettings extends PreferenceActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The private preferences file that WallpaperRenderer reads
		getPreferenceManager().setSharedPreferencesName("wallpaper_settings");
		addPreferencesFromResource(R.xml.wallpapersettings);
	}
}
