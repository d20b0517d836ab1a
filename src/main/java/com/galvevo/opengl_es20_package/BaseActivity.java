package com.galvevo.opengl_es20_package;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.view.ViewGroup;

import com.galvevo.metalliccubes_livewallpaper.R;

/**
 * Activity showing an OpenGL ES 2.0 view in layout main's gl_surface_container. Subclasses hand
 * their renderer to mGLSurfaceView in setRenderer, which runs before onCreate returns.
 */
public abstract class BaseActivity extends Activity
{
	protected GLSurfaceView mGLSurfaceView;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);

		mGLSurfaceView = new GLSurfaceView(this);
		mGLSurfaceView.setEGLContextClientVersion(2);
		setRenderer();
		((ViewGroup) findViewById(R.id.gl_surface_container)).addView(mGLSurfaceView);
	}

	public abstract void setRenderer();

	@Override
	protected void onResume()
	{
		super.onResume();
		mGLSurfaceView.onResume();
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		mGLSurfaceView.onPause();
	}
}
