/*
 * Adapts the camera to the tween engine by mapping each tween type to three of its public float
 * fields, so a tween interpolates the eye, the look-at point or the up vector as a group.
 * getValues reports three values for every known type.
 */
package com.galvevo.opengl_es20_package.Camera;

import aurelienribon.tweenengine.TweenAccessor;

public class CameraAccessor implements TweenAccessor<Camera>
{
	/**
	 * The values are powers of two, but each switch matches one value only, so a combined value
	 * such as 3 falls to the default case.
	 */
	public static final int XYZ = 1, DIRECTIONXYZ = 2, ORIENTATIONXYZ = 4;
	
	@Override
	public int getValues(Camera target, int tweenType, float[] returnValues)
	{
		int values = 0;
		
		switch(tweenType)
		{
			case XYZ:
			{
				returnValues[0] = target.cameraX;
				returnValues[1] = target.cameraY;
				returnValues[2] = target.cameraZ;
				values = 3;
				break;
			}
			case DIRECTIONXYZ:
			{
				returnValues[0] = target.directionX;
				returnValues[1] = target.directionY;
				returnValues[2] = target.directionZ;
				values = 3;
				break;
			}
			case ORIENTATIONXYZ:
			{
				returnValues[0] = target.orientationX;
				returnValues[1] = target.orientationY;
				returnValues[2] = target.orientationZ;
				values = 3;
				break;
			}
			// With assertions off, an unknown type returns zero values.
			default: assert false; break;
		}
		return values;
	}
	
	@Override
	public void setValues(Camera target, int tweenType, float[] newValues)
	{
		switch(tweenType)
		{
			case XYZ:
			{
				target.cameraX = newValues[0];
				target.cameraY = newValues[1];
				target.cameraZ = newValues[2];
				break;
			}
			case DIRECTIONXYZ:
			{
				target.directionX = newValues[0];
				target.directionY = newValues[1];
				target.directionZ = newValues[2];
				break;
			}
			case ORIENTATIONXYZ:
			{
				target.orientationX = newValues[0];
				target.orientationY = newValues[1];
				target.orientationZ = newValues[2];
				break;
			}
			// With assertions off, an unknown type leaves the camera unchanged.
			default: assert false; break;
		}
	}
}
