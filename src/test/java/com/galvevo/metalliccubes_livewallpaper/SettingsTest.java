/*
 * Robolectric tests that the settings screen writes the preferences file the renderer reads, and
 * that SeekBarPreference maps bar positions to values. Preferences are changed through their own
 * setters and listener methods, the way a user's choices would be. The results are then read back
 * from the file or fed to a new renderer, whose onSurfaceCreated builds the scene.
 */
package com.galvevo.metalliccubes_livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.CheckBoxPreference;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.galvevo.opengl_es20_package.BaseObject3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
	@Test
	public void settingsChosenOnTheScreenAreWhatTheRendererBuilds() {
		WallpaperSettings screen = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		SharedPreferences settings = screen.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
		IntListPreference theme = (IntListPreference) screen.findPreference("THEME");
		// IntListPreference turns the chosen string into an int in the file, so getInt finds 8.
		theme.setValue("8");
		assertEquals(8, settings.getInt("THEME", -1));

		theme.setValue("0");
		((SeekBarPreference) screen.findPreference("COUNT_X")).onProgressChanged(null, 3, true);
		((CheckBoxPreference) screen.findPreference("TEXTUREASBACKGROUND")).setChecked(false);
		// Progress 3 on COUNT_X stored 4, which is minValue plus three steps.
		assertEquals(4f, settings.getFloat("COUNT_X", 0), 0);
		assertFalse(settings.getBoolean("TEXTUREASBACKGROUND", true));

		// The renderer is handed the same file; onSurfaceCreated alone builds the cubes and
		// decides whether a plane exists.
		WallpaperRenderer renderer = new WallpaperRenderer(screen);
		renderer.setSharedPreferences(settings);
		renderer.onSurfaceCreated(null, null);
		assertEquals(4, ((Vector<BaseObject3>) ReflectionHelpers.getField(renderer, "mChildren")).size());
		assertNull(ReflectionHelpers.getField(renderer, "plane"));
	}

	@Test
	public void seekBarPositionGivesMinValuePlusSteps() {
		WallpaperSettings screen = Robolectric.buildActivity(WallpaperSettings.class).setup().get();
		// SCALE: minValue 0.1, maxValue 3, step 0.05, defaultValue 1, decimals 2
		SeekBarPreference scale = (SeekBarPreference) screen.findPreference("SCALE");
		// With no stored value the summary shows the default of 1 with two decimals.
		assertEquals("1.00", scale.getSummary());
		scale.onProgressChanged(null, 7, true);
		// 0.1 + 7 * 0.05 = 0.45.
		assertEquals(0.45f, scale.getValue(), 1e-5f);
		assertEquals("0.45", scale.getSummary());

		// getView runs onCreateView and then onBindView, so the bar is sized from the attributes
		// and placed at the stored value.
		LinearLayout view = (LinearLayout) scale.getView(null, new FrameLayout(screen));
		SeekBar seekBar = (SeekBar) view.getChildAt(1);
		// 58 = round((3 - 0.1) / 0.05), and 7 = round((0.45 - 0.1) / 0.05).
		assertEquals(58, seekBar.getMax());
		assertEquals(7, seekBar.getProgress());
	}
}
