/*
 * Robolectric tests that drive the wallpaper engine and WallpaperRenderer without a GL surface,
 * calling the renderer callbacks by hand with null GL arguments. Settings are written to the
 * "wallpaper_settings" preferences before a renderer starts, because the scene is built from them
 * when the surface is created. Private renderer fields such as mChildren, camera, plane and the
 * clear colour are read through ReflectionHelpers. The last tests check CubeSettings delay
 * arithmetic and the tweens a Cube puts on its shape, advancing time through
 * BaseObject3.PrepareDraw.
 */
package com.galvevo.metalliccubes_livewallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.MotionEvent;

import aurelienribon.tweenengine.equations.Linear;

import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.Camera.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.Vector;

@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTest {
	private final Context context = RuntimeEnvironment.getApplication();

	private SharedPreferences settings() {
		return context.getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE);
	}

	// The renderer as the wallpaper's engine creates it, with its scene built and sized
	private WallpaperRenderer startRenderer(LiveWallpaperService.WallpaperEngine engine) {
		// The order matters: onCreate makes the renderer and hands it the preferences,
		// onSurfaceCreated builds the scene from them, and onSurfaceChanged gives it a 1280 x 720
		// size.
		engine.onCreate(engine.getSurfaceHolder());
		engine.renderer.onSurfaceCreated(null, null);
		engine.renderer.onSurfaceChanged(null, 1280, 720);
		return engine.renderer;
	}

	private WallpaperRenderer startRenderer() {
		// Each call makes a fresh service and engine, so every start reads the preferences as they
		// stand at that moment.
		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		return startRenderer((LiveWallpaperService.WallpaperEngine) service.onCreateEngine());
	}

	private static Vector<BaseObject3> cubes(WallpaperRenderer renderer) {
		return ReflectionHelpers.getField(renderer, "mChildren");
	}

	private static Camera camera(WallpaperRenderer renderer) {
		return ReflectionHelpers.getField(renderer, "camera");
	}

	@Test
	public void wallpaperDrawsTheGridFromTheSettingsAndSwingsWithTheHomeScreen() {
		// THEME 0 with counts 3, 2 and 1 should give 3 * 2 * 1 = 6 cubes.
		settings().edit().putInt("THEME", 0).putFloat("COUNT_X", 3).putFloat("COUNT_Y", 2).putFloat("COUNT_Z", 1).commit();
		LiveWallpaperService service = Robolectric.buildService(LiveWallpaperService.class).create().get();
		LiveWallpaperService.WallpaperEngine engine = (LiveWallpaperService.WallpaperEngine) service.onCreateEngine();
		WallpaperRenderer renderer = startRenderer(engine);

		assertEquals(engine, renderer.getEngine());
		Vector<BaseObject3> cubes = cubes(renderer);
		assertEquals(6, cubes.size());
		// Spacing 2 * SCALE 1 * DISTANCE 1.25, centred on X and Y; X outer, then Y
		float[][] positions = {{-2.5f, -1.25f}, {-2.5f, 1.25f}, {0, -1.25f}, {0, 1.25f}, {2.5f, -1.25f}, {2.5f, 1.25f}};
		for (int ii = 0; ii < 6; ii++) {
			assertEquals(positions[ii][0], cubes.get(ii).mPositionX, 1e-5f);
			assertEquals(positions[ii][1], cubes.get(ii).mPositionY, 1e-5f);
			assertEquals(0, cubes.get(ii).mPositionZ, 1e-5f);
		}

		renderer.onDrawFrame(null);
		// -4 matches the formula below with an x offset of 0: 0 + 8 * (0 - 0.5).
		assertEquals(-4f, camera(renderer).cameraX, 1e-5f);
		// Only the 0.75 x offset reaches the renderer; the engine passes on just xOffset and
		// yOffset and drops the step and pixel arguments.
		engine.onOffsetsChanged(0.75f, 0, 0.25f, 0, 0, 0);
		renderer.onDrawFrame(null);
		// CAMERAX 0 + CAMERA_SPANX 8 * (0.75 - 0.5)
		assertEquals(2f, camera(renderer).cameraX, 1e-5f);

		// A touch goes through the engine to setTouch, so xTouch takes the event's x of 10.
		engine.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 20, 0));
		assertEquals(10f, (float) ReflectionHelpers.getField(renderer, "xTouch"), 0);
		// Becoming visible starts the renderer's frame timer, so mTimer is set.
		engine.onVisibilityChanged(true);
		assertNotNull(ReflectionHelpers.getField(renderer, "mTimer"));
		// Tears down through the engine, which notifies the renderer before its own surface
		// handling.
		engine.onSurfaceDestroyed(engine.getSurfaceHolder());
	}

	@Test
	public void themesSetTheGridClearColourAndCamera() {
		settings().edit().putInt("THEME", 1).commit();
		WallpaperRenderer renderer = startRenderer();
		// THEME 1 builds 64 cubes and sets its own clear colour, given here in 0..255 units scaled
		// to 0..1.
		assertEquals(64, cubes(renderer).size());
		assertEquals(100 / 255f, (float) ReflectionHelpers.getField(renderer, "ClearColorR"), 1e-5f);
		assertEquals(145 / 255f, (float) ReflectionHelpers.getField(renderer, "ClearColorB"), 1e-5f);
		renderer.onDrawFrame(null);
		assertEquals(-4f, camera(renderer).directionZ, 1e-5f);

		// An unknown id falls back: 5 x 5 x 5 cubes, the camera on the central one
		settings().edit().putInt("THEME", 42).commit();
		renderer = startRenderer();
		assertEquals(125, cubes(renderer).size());
		int center = ReflectionHelpers.getField(renderer, "LookAtChild");
		// The central cube (2, 2, 2) of a 5 x 5 x 5 grid is index 2 * 25 + 2 * 5 + 2 = 62.
		assertEquals(2 * 25 + 2 * 5 + 2, center);
		renderer.onDrawFrame(null);
		// Its grid place: centred on X and Y, Z = -2 * (2 * SCALE 1.1 * DISTANCE 1.25)
		assertEquals(0, camera(renderer).directionX, 1e-5f);
		assertEquals(-5.5f, camera(renderer).directionZ, 1e-5f);
		// The fallback clear colour is opaque.
		assertEquals(1f, (float) ReflectionHelpers.getField(renderer, "ClearColorA"), 0);
	}

	@Test
	public void customSettingsSetBackgroundPlaneAndFrameRate() {
		// SETTINGS_FPS is stored as a string and read back as the number 30. Color.RED gives a red
		// clear component of 1.
		settings().edit().putString("SETTINGS_FPS", "30").putInt("BACKGROUNDCOLOR", Color.RED)
				.putBoolean("TEXTUREASBACKGROUND", true).commit();
		WallpaperRenderer renderer = startRenderer();
		assertEquals(30, renderer.getFrameRate());
		assertEquals(1f, (float) ReflectionHelpers.getField(renderer, "ClearColorR"), 0);
		// The plane is checked after a frame has been drawn, once its scale has been fitted to the
		// surface size.
		renderer.onDrawFrame(null);
		BaseObject3 plane = ReflectionHelpers.getField(renderer, "plane");
		// The plane fills the 2D view: 2 * 1280 / 720 wide, 2 high
		assertEquals(2 * 1280 / 720f, plane.mScaleX, 1e-5f);
		assertEquals(2f, plane.mScaleY, 1e-5f);

		settings().edit().putBoolean("TEXTUREASBACKGROUND", false).commit();
		renderer = startRenderer();
		// Without the background texture no plane is built, and the frame that follows must still
		// draw.
		assertNull(ReflectionHelpers.getField(renderer, "plane"));
		renderer.onDrawFrame(null);
	}

	@Test
	public void delaysAreSyncedByIndexOrRandom() {
		CubeSettings settings = new CubeSettings();
		settings.TRANSLATION_TIME = 1000;
		settings.DELAY_SYNCX = true;
		settings.DELAY_SYNCZ = true;
		// 2000 * 5 / 10 + 2000 * 2 / 10
		assertEquals(1400, settings.getDelay(5, 3, 2));
		assertEquals(0, settings.getDelay(0, 3, 0));

		settings.DELAY_RANDOMIZE = true;
		// Randomised delays must stay in [0, 2 * TRANSLATION_TIME), which is checked over 50
		// draws.
		for (int ii = 0; ii < 50; ii++) {
			int delay = settings.getDelay(5, 3, 2);
			assertTrue(delay >= 0 && delay < 2000);
		}
	}

	@Test
	public void cubeTweensMoveItsShapeAroundItsStartAndTurnIt() {
		CubeSettings settings = new CubeSettings();
		settings.TRANSLATION_X = true;
		settings.ROTATION_Y = true;
		settings.EASE = Linear.INOUT;
		BaseObject3 shape = new BaseObject3("Cube");
		shape.mPositionX = 1;
		Cube cube = new Cube(settings);
		cube.setShape(shape);
		// The first two draws advance 50 + 40 = 90 ms, short of the 100 passed here.
		cube.StartAnimation(100);

		shape.PrepareDraw(50);
		shape.PrepareDraw(40);
		// Set back by the amplitude 0.75, and still, before the delay is over
		assertEquals(0.25f, shape.mPositionX, 1e-5f);
		assertEquals(0, shape.mRotationY, 0);
		float min = shape.mPositionX;
		float max = shape.mPositionX;
		// 400 steps of 50 ms (20 seconds in all) span whole swings, so min and max reach both
		// ends.
		for (int ii = 0; ii < 400; ii++) {
			shape.PrepareDraw(50);
			min = Math.min(min, shape.mPositionX);
			max = Math.max(max, shape.mPositionX);
		}
		// Swings from 0.25 to 1.75 and back, centred on 1
		assertEquals(0.25f, min, 1e-3f);
		assertEquals(1.75f, max, 1e-3f);
		// Only Y rotation was enabled, so X rotation and Y position stay at 0.
		assertTrue(shape.mRotationY > 0 && shape.mRotationY <= 360);
		assertEquals(0, shape.mRotationX, 0);
		assertEquals(0, shape.mPositionY, 0);
	}

	/**
	 * Starts a cube and advances only 1 ms, so the returned position is the shape's set-back start
	 * on whichever axis was picked.
	 */
	private static float[] startCube(CubeSettings settings, BaseObject3 shape) {
		Cube cube = new Cube(settings);
		cube.setShape(shape);
		cube.StartAnimation(1000);
		shape.PrepareDraw(1);
		return new float[] {shape.mPositionX, shape.mPositionY, shape.mPositionZ};
	}

	@Test
	public void cubesSharingRandomTranslationSettingsSwingOnTheirOwnAxes() {
		CubeSettings settings = new CubeSettings();
		settings.TRANSLATION_RANDOM = true;
		settings.EASE = Linear.INOUT;
		BaseObject3 shape = null;
		int axis = -1;
		// Keeps making cubes until one starts off 0, and records that cube's axis.
		while (axis < 0) {
			shape = new BaseObject3("Cube");
			float[] position = startCube(settings, shape);
			for (int ii = 0; ii < 3; ii++)
				if (position[ii] != 0) axis = ii;
		}
		// More cubes start until one is not set back on that axis
		while (startCube(settings, new BaseObject3("Cube"))[axis] != 0) {}

		// Only the first shape is advanced. Its peak on its own axis must be the 0.75 amplitude,
		// which shows that later cubes' random picks from the same settings did not move it to
		// another axis.
		float max = -1;
		for (int ii = 0; ii < 300; ii++) {
			shape.PrepareDraw(50);
			max = Math.max(max, new float[] {shape.mPositionX, shape.mPositionY, shape.mPositionZ}[axis]);
		}
		assertEquals(0.75f, max, 1e-3f);
	}
}
