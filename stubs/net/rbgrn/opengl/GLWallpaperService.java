/*
 * Stand-in for the GLWallpaperService library (net.rbgrn.opengl), which no package registry serves:
 * a WallpaperService whose GLEngine runs an OpenGL ES renderer on the engine's own surface through an
 * android.opengl.GLSurfaceView. Only the members this project calls are here.
 */
package net.rbgrn.opengl;

import android.content.Context;
import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;
import android.view.SurfaceHolder;

public class GLWallpaperService extends WallpaperService {
	@Override
	public Engine onCreateEngine() {
		return new GLEngine();
	}

	public class GLEngine extends Engine {
		private EngineGLSurfaceView mGLSurfaceView;

		/**
		 * The view registers itself on this engine's SurfaceHolder, so it gets the surface's
		 * creation, size changes and loss as the engine does.
		 */
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);
			mGLSurfaceView = new EngineGLSurfaceView(GLWallpaperService.this);
		}

		@Override
		public void onVisibilityChanged(boolean visible) {
			super.onVisibilityChanged(visible);
			if (visible) {
				mGLSurfaceView.onResume();
			} else {
				mGLSurfaceView.onPause();
			}
		}

		@Override
		public void onDestroy() {
			super.onDestroy();
			mGLSurfaceView.onDestroy();
		}

		public void setEGLContextClientVersion(int version) {
			mGLSurfaceView.setEGLContextClientVersion(version);
		}

		public void setRenderer(GLSurfaceView.Renderer renderer) {
			mGLSurfaceView.setRenderer(renderer);
		}

		public void setRenderMode(int renderMode) {
			mGLSurfaceView.setRenderMode(renderMode);
		}

		public void requestRender() {
			mGLSurfaceView.requestRender();
		}

		/**
		 * A GLSurfaceView that draws on the engine's surface instead of its own.
		 */
		private class EngineGLSurfaceView extends GLSurfaceView {
			EngineGLSurfaceView(Context context) {
				super(context);
			}

			@Override
			public SurfaceHolder getHolder() {
				return getSurfaceHolder();
			}

			// Stops the GL thread, as leaving a window does
			void onDestroy() {
				super.onDetachedFromWindow();
			}
		}
	}
}
