/*
 * Runs the app end to end in Robolectric and prints what it produced. It prints the launcher's two
 * button labels, then the wallpaper's cube count, frame rate and camera position and direction
 * after 30 frames. The engine and renderer are driven on a portrait 1080 x 1920 surface with null
 * GL arguments. The settings come from the preferences file as it stands, so nothing is written to
 * it first.
 */
package com.galvevo.metalliccubes_livewallpaper;

import android.widget.Button;

import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.Camera.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.Vector;

/**
 * Starts the app in its host, Robolectric: the launcher screen, then the live wallpaper, playing
 * the parts of Android's wallpaper manager and GL thread. Run: mvn -B -q test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() {
		SetLiveWallpaperActivity launcher = Robolectric.buildActivity(SetLiveWallpaperActivity.class).setup().get();
		System.out.println("Launcher: [" + ((Button) launcher.findViewById(R.id.setlivewallpaper_button)).getText()
				+ "] [" + ((Button) launcher.findViewById(R.id.more_apps_button)).getText() + "]");

		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		LiveWallpaperService.WallpaperEngine engine = (LiveWallpaperService.WallpaperEngine) service.onCreateEngine();
		engine.onCreate(engine.getSurfaceHolder());
		// An offset of 0.5 is the centre of the 0 to 1 range, so the camera term CAMERA_SPANX * (x
		// - 0.5) adds nothing.
		engine.onOffsetsChanged(0.5f, 0, 0.25f, 0, 0, 0);
		WallpaperRenderer renderer = engine.renderer;
		renderer.onSurfaceCreated(null, null);
		renderer.onSurfaceChanged(null, 1080, 1920);
		// The 30 frames let the tweens move and the camera be placed before the state is printed.
		for (int ii = 0; ii < 30; ii++) {
			renderer.onDrawFrame(null);
		}
		Vector<BaseObject3> cubes = ReflectionHelpers.getField(renderer, "mChildren");
		Camera camera = ReflectionHelpers.getField(renderer, "camera");
		System.out.println("Wallpaper: " + cubes.size() + " cubes, " + renderer.getFrameRate() + " fps, camera at ("
				+ camera.cameraX + ", " + camera.cameraY + ", " + camera.cameraZ + ") looking at ("
				+ camera.directionX + ", " + camera.directionY + ", " + camera.directionZ + ")");
		// Stops the renderer directly, as the engine's onSurfaceDestroyed would.
		renderer.onSurfaceDestroyed();
	}
}
