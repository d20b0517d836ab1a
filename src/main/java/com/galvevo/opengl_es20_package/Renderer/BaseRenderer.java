package com.galvevo.opengl_es20_package.Renderer;

import android.content.Context;
import android.content.SharedPreferences;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.view.MotionEvent;

import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.Camera.Camera;
import com.galvevo.opengl_es20_package.TextureHelper;

import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import net.rbgrn.opengl.GLWallpaperService;

/**
 * Renderer base for both GLSurfaceView and live-wallpaper use; subclasses add objects to mChildren
 * and override InitiateScene.
 */
public class BaseRenderer implements GLSurfaceView.Renderer, SharedPreferences.OnSharedPreferenceChangeListener {
	public String Message = "";
	protected final Context context;
	protected boolean SceneIsInitiated = false;
	protected Vector<BaseObject3> mChildren;
	protected GLSurfaceView mSurfaceView;
	protected Camera camera;
	protected float[] mProjectionMatrix;
	protected float[] mViewMatrix;
	protected float xOffset = 0;
	protected float yOffset = 0;
	/**
	 * -1 in xTouch and yTouch means no finger is down; see setTouch.
	 */
	protected float xTouch = -1;
	protected float yTouch = -1;
	protected GLWallpaperService.GLEngine mEngine;
	protected Timer mTimer;
	protected float[] mMVPMatrix = new float[16];
	protected SharedPreferences preferences;

	protected float ClearColorR = 0.0f;
	protected float ClearColorG = 0.0f;
	protected float ClearColorB = 0.0f;
	protected float ClearColorA = 0.0f;
	
	protected TextureHelper textureHelper;
	
	protected int mFrameRate = 30;

	public BaseRenderer(Context context) {
		mChildren = new Vector<BaseObject3>();
		camera = new Camera();
		this.context = context;

		textureHelper = new TextureHelper(context);
	}

	/**
	 * Relies on onSurfaceCreated and onSurfaceChanged having set mViewMatrix and mProjectionMatrix
	 * before the first frame.
	 */
	public void onDrawFrame(GL10 glUnused) {
		// The depth buffer is cleared along with color because depth testing is enabled in
		// onSurfaceCreated.
		GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT
				| GLES20.GL_DEPTH_BUFFER_BIT);

		for (int ii=0; ii < mChildren.size(); ii++) {
			mChildren.get(ii).PrepareDraw(30);
			mChildren.get(ii).draw(mViewMatrix, mProjectionMatrix);
		}
	}

	public void onSurfaceChanged(GL10 glUnused, int width, int height) {
		GLES20.glViewport(0, 0, width, height);

		camera.setDimensions(width, height);

		// Fetched after setDimensions so the projection matches the new size.
		mProjectionMatrix = camera.getProjectionMatrix3D();
	}

	public void onSurfaceCreated(GL10 glUnused, EGLConfig config) {
		// Reapplied on every surface creation, since a new GL context starts without the stored
		// clear color.
		setClearColor(ClearColorR, ClearColorG, ClearColorB, ClearColorA);

		GLES20.glEnable(GLES20.GL_CULL_FACE);
        GLES20.glEnable(GLES20.GL_DEPTH_TEST);
        GLES20.glEnable(GLES20.GL_TEXTURE_2D);

		// The view matrix is read only here, so camera moves after creation do not reach draw.
		mViewMatrix = camera.getViewMatrix();

		// Runs after the GL state above is set, so subclasses can create GL resources here.
		InitiateScene();
		
		// When running as a live wallpaper, drive rendering with the timer
		if (mEngine != null) startRendering();
	}
	
	/**
	 * Stores the clear color and applies it to GL.
	 */
	protected void setClearColor(float ClearColorR, float ClearColorG, float ClearColorB, float ClearColorA) {
		this.ClearColorR = ClearColorR;
		this.ClearColorG = ClearColorG;
		this.ClearColorB = ClearColorB;
		this.ClearColorA = ClearColorA;
		
		GLES20.glClearColor(ClearColorR, ClearColorG, ClearColorB, ClearColorA);
	}
	
	/**
	 * Use this method for scene initialization
	 */
	protected void InitiateScene() {
		SceneIsInitiated = true;
	}
	
	/**
	 * The engine is usually only used for more advanced effects
	 * like detecting if the live wallpaper is visible and should
	 * animate.
	 */
	public GLWallpaperService.GLEngine getEngine() {
		return mEngine;
	}
	
	public void setEngine(GLWallpaperService.GLEngine engine) {
		mEngine = engine;
	}
	
	/**
	 * Android calls this when an engine's visibility changes. It
	 * is important when a renderer wants to save CPU and GPU when
	 * the live wallpaper isn't visible. This happens when the user
	 * opens an application that covers the live wallpaper.
	 */
	public void onVisibilityChanged(boolean visible) {
		if (!visible) {
			stopRendering();
		} else {
			startRendering();
		}
	}
	
	/**
	 * Android calls this when the surface created by the engine is 
	 * destroyed. Usually this means the wallpaper has been removed
	 * and this renderer should clean up its resources.
	 */
	public void onSurfaceDestroyed() {
		stopRendering();
	}
	
	/**
	 * Override this if your renderer needs to know the values in
	 * the shared preferences. Advanced usage.
	 */
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences,String key) {
	}

	/**
	 * Put a reference to Android's preferences.
	 */
	public void setSharedPreferences(SharedPreferences preferences) {
		this.preferences = preferences;
		// preferences must be non-null; this renderer then gets every change.
		this.preferences.registerOnSharedPreferenceChangeListener(this);
	}
	
	/**
	 * Restarts the render timer at the current frame rate.
	 */
	protected void startRendering() {
		// A cancelled Timer cannot be rescheduled, so the old one is dropped and a new one made;
		// this also keeps a single task running.
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}
		mTimer = new Timer();
		// fps must be positive. The period uses integer division: 30 fps gives 1000 / 30 = 33 ms.
		mTimer.schedule(new RequestRenderTask(),0,1000 / mFrameRate);
	}
	
	protected void stopRendering() {
		if (mTimer != null) {
			mTimer.cancel();
			mTimer.purge();
		}		
	}
	
	public int getFrameRate() {
		return mFrameRate;
	}

	/**
	 * Takes effect at the next startRendering.
	 */
	public void setFrameRate(int fps) {
		mFrameRate = fps;
	}

	/**
	 * Tells us where the home screen's 'camera' is. Useful for scrolling
	 * wallpapers.
	 */
	public void setOffset(float xOffset, float yOffset) {
		this.xOffset = xOffset;
		this.yOffset = yOffset;
	}

	/**
	 * Lets us know a touch or drag event has happened. 
	 */
	public void setTouch(MotionEvent event) {
		if ((event.getAction() == MotionEvent.ACTION_MOVE)
				|| (event.getAction() == MotionEvent.ACTION_DOWN)) {
			xTouch = event.getX();
			yTouch = event.getY();
		} else {
			xTouch = -1;
			yTouch = -1;
		}
	}
	
	/**
	 * Periodically requests a render from the engine while it is
	 * visible, otherwise from the surface view.
	 */
	private class RequestRenderTask extends TimerTask {
		/**
		 * Runs on the timer thread, not the GL thread; it only requests a render. An invisible
		 * engine falls through to the surface view when one is set.
		 */
		public void run() {
			if (mEngine != null && mEngine.isVisible()) {
				mEngine.requestRender();
			}
			else if (mSurfaceView != null) {
				mSurfaceView.requestRender();
			}
		}
	}
}
