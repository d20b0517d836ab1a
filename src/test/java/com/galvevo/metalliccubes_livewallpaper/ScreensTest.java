/*
 * Robolectric tests for the launcher and preview screens. Launcher views are clicked on a fully
 * set-up SetLiveWallpaperActivity, and the intent each click started is read back from the
 * activity's shadow. The preview test reads WallpaperActivity's renderer by reflection and
 * advances the main looper, so the renderer's Message shows up in the text view. It then checks
 * that this copying stops once the activity has been destroyed.
 */
package com.galvevo.metalliccubes_livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.opengl.GLSurfaceView;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
	/**
	 * Builds a new activity for each click, and requires every launcher action to finish the
	 * screen it was started from.
	 */
	private static SetLiveWallpaperActivity clickOnLauncher(int viewId) {
		SetLiveWallpaperActivity activity = Robolectric.buildActivity(SetLiveWallpaperActivity.class).setup().get();
		activity.findViewById(viewId).performClick();
		assertTrue(activity.isFinishing());
		return activity;
	}

	@Test
	public void setLiveWallpaperButtonOpensTheChooser() {
		// getNextStartedActivity returns the intent that the click passed to startActivity.
		Intent intent = shadowOf(clickOnLauncher(R.id.setlivewallpaper_button)).getNextStartedActivity();
		assertEquals(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER, intent.getAction());
	}

	@Test
	public void moreAppsButtonAndBannerOpenTheAdvertisementPage() {
		// Both the button and the banner must open the same page with a VIEW intent.
		for (int viewId : new int[] {R.id.more_apps_button, R.id.banner}) {
			Intent intent = shadowOf(clickOnLauncher(viewId)).getNextStartedActivity();
			assertEquals(Intent.ACTION_VIEW, intent.getAction());
			assertEquals("http://www.wallpaper-maker.example/advertisement", intent.getDataString());
		}
	}

	@Test
	public void previewShowsTheRendererAndItsMessage() {
		ActivityController<WallpaperActivity> controller = Robolectric.buildActivity(WallpaperActivity.class).setup();
		WallpaperActivity activity = controller.get();
		ViewGroup container = activity.findViewById(R.id.gl_surface_container);
		// BaseActivity.onCreate adds the GLSurfaceView as the container's first child.
		assertTrue(container.getChildAt(0) instanceof GLSurfaceView);
		TextView text = activity.findViewById(R.id.textview);
		assertEquals("", text.getText().toString());

		WallpaperRenderer renderer = ReflectionHelpers.getField(activity, "Renderer");
		// The preview's renderer starts at the centre offset of 0.5.
		assertEquals(0.5f, (float) ReflectionHelpers.getField(renderer, "xOffset"), 0);
		renderer.Message = "frame";
		// Half a second of main-looper time lets the activity's refresh copy Message into the text
		// view.
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("frame", text.getText().toString());

		// Once the preview is closed, its message is no longer refreshed
		controller.pause().stop().destroy();
		// After destroy, a changed Message and more looper time must leave the text at its last
		// value.
		renderer.Message = "closed";
		ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
		assertEquals("frame", text.getText().toString());
	}
}
