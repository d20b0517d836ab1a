package com.galvevo.metalliccubes_livewallpaper;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import net.rbgrn.opengl.GLWallpaperService;

/**
 * The live wallpaper: each engine draws a WallpaperRenderer with the user's settings.
 */
public class LiveWallpaperService extends GLWallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new WallpaperEngine();
	}

	class WallpaperEngine extends GLEngine {
		WallpaperRenderer renderer;

		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			renderer = new WallpaperRenderer(LiveWallpaperService.this);
			// The same private preferences file that the settings screen writes
			renderer.setSharedPreferences(getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE));
			renderer.setEngine(this);
			setEGLContextClientVersion(2);
			setRenderer(renderer);
			// Frames are drawn when the renderer's timer asks for them
			setRenderMode(GLSurfaceView.RENDERMODE_WHEN_DIRTY);
			setTouchEventsEnabled(true);
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep,
				int xPixelOffset, int yPixelOffset) {
			renderer.setOffset(xOffset, yOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			renderer.setTouch(event);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			renderer.onVisibilityChanged(visible);
		}

		@Override
		public void onSurfaceDestroyed(SurfaceHolder holder) {
			renderer.onSurfaceDestroyed();
			super.onSurfaceDestroyed(holder);
		}
	}
}
