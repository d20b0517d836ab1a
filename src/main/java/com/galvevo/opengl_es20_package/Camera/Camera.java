/*
 * Holds the eye position, look-at point and up vector as public fields, and rebuilds the view and
 * projection matrices from them on each getter call using android.opengl.Matrix. Those fields can
 * be set directly or animated through tweenManager, which reaches them through CameraAccessor, and
 * tweens only advance when updateTween is called. setDimensions must run before either projection
 * getter, since both divide width by height. The two projection getters share one output array and
 * the bound fields, so the last call wins.
 */
package com.galvevo.opengl_es20_package.Camera;

import android.opengl.Matrix;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.galvevo.opengl_es20_package.BaseObject3;

public class Camera 
{
	protected float []mViewMatrix = new float[16];
	protected float []mProjectionMatrix = new float[16];
	
	public final static float PI = 3.1415926f;
	public float cameraX = 0.0f;
	public float cameraY = 0.0f;
	public float cameraZ = -0.5f;
	public float directionX = 0.0f;
	public float directionY = 0.0f;
	public float directionZ = -5.0f;
	public float orientationX = 0.0f;
	public float orientationY = 0.1f;
	public float orientationZ = 0.0f;
	
	private float mWidth;
	private float mHeight;
	
	public float left;
	public float right;
	public float bottom;
	public float top;
	public float near;
	public float far;
	
	//Tweening
	public TweenManager tweenManager = new TweenManager();
	
	public Camera()
	{
		// Registration is static on Tween, so it covers every Camera instance and is repeated for
		// each one built.
		Tween.registerAccessor(Camera.class, new CameraAccessor());
	}
	
	public String getMessage()
	{
		return "";
	}
	
	public void setDimensions(float width, float height)
	{
		mWidth = width;
		mHeight = height;
	}
	
	public void updateTween(int delta_ms)
	{
		tweenManager.update(delta_ms);
	}
	
	public float[] getViewMatrix() 
	{
		// The direction fields are passed as the center point, not as a vector, so by default the
		// eye at z -0.5 looks toward the point at z -5.
		Matrix.setLookAtM(mViewMatrix, 0, cameraX, cameraY, cameraZ, directionX, directionY, directionZ, orientationX, orientationY, orientationZ); 
		
		return mViewMatrix;
	}
	
	public float[] getProjectionMatrix3D()
	{
		// For example, 1080 by 1920 gives 0.5625, so the frustum spans -0.5625 to 0.5625 across
		// and -1 to 1 vertically.
		float ratio = mWidth/mHeight;
		
		left = -ratio;
		right = ratio;
		bottom = -1.0f;
		top = 1.0f;
		near = 1.0f;
		far = 50.0f;
		
		// This overwrites the array returned by getProjectionMatrix2D, since both getters reuse
		// it.
		Matrix.frustumM(mProjectionMatrix, 0, left, right, bottom, top, near, far); 
		
		return mProjectionMatrix;
	}
	
	public float[] getProjectionMatrix2D()
	{
		float ratio = mWidth/mHeight;
		
		left = -ratio;
		right = ratio;
		bottom = -1.0f;
		top = 1.0f;
		near = 1.0f;
		far = 125.0f;
		
		Matrix.orthoM(mProjectionMatrix, 0, left, right, bottom, top, near, far); 
		
		return mProjectionMatrix;
	}
	
	public void setPosition(float x, float y, float z)
	{
		setPositionX(x);
		setPositionY(y);
		setPositionZ(z);
	}
	
	public void setPosition(BaseObject3 newPosition)
	{
		setPosition(newPosition.mPositionX, newPosition.mPositionY, newPosition.mPositionZ);
	}
	
	public void setPositionX(float x)
	{
		cameraX = x;
	}
	
	public void setPositionY(float y)
	{
		cameraY = y;
	}
	
	public void setPositionZ(float z)
	{
		cameraZ = z;
	}
	
	
	/**
	 * These set a target point rather than a heading, matching how getViewMatrix uses them.
	 */
	public void setLookAtDirection(float x, float y, float z)
	{
		SetLookAtDirectionX(x);
		SetLookAtDirectionY(y);
		SetLookAtDirectionZ(z);
	}
	
	public void setLookAtDirection(BaseObject3 newPosition)
	{
		setLookAtDirection(newPosition.mPositionX, newPosition.mPositionY, newPosition.mPositionZ);
	}
	
	public void SetLookAtDirectionX(float x)
	{
		directionX = x;
	}
	
	public void SetLookAtDirectionY(float y)
	{
		directionY = y;
	}
	
	public void SetLookAtDirectionZ(float z)
	{
		directionZ = z;
	}
}
