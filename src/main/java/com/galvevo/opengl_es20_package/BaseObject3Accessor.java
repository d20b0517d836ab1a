/*
 * Maps integer tween-type codes to the public position, scale and rotation fields of a
 * BaseObject3, so the tween engine can animate them. getValues copies the current field values
 * into returnValues and returns how many it wrote, and setValues writes the interpolated values
 * back into the same fields. BaseObject3's default constructor registers this accessor for its
 * class. Its PrepareDraw updates the object's TweenManager before rebuilding the model matrix, so
 * tweened values reach the next draw.
 */
package com.galvevo.opengl_es20_package;

import aurelienribon.tweenengine.TweenAccessor;

//------------------------------------------------------------------------------------
//BaseObject3Accessor
//Required as part of the Tween Engine
//------------------------------------------------------------------------------------
public class BaseObject3Accessor implements TweenAccessor<BaseObject3>
{
	// Tween methods
	public static final int X = 1;
	public static final int Y = 2;
	public static final int Z = 3;
	/**
	 * XYZ, SCALEXYZ and ROTATIONXYZ animate all three axes of one property as a single tween of
	 * three values, while the other codes cover one axis each.
	 */
	public static final int XYZ = 4;
	public static final int SCALEX = 5;
	public static final int SCALEY = 6;
	public static final int SCALEZ = 7;
	public static final int SCALEXYZ = 8;
	public static final int ROTATIONX = 9;
	public static final int ROTATIONY = 10;
	public static final int ROTATIONZ = 11;
	public static final int ROTATIONXYZ = 12;
	
	//------------------------------------------------------------------------------------
	//getValues
	//------------------------------------------------------------------------------------
	@Override
	public int getValues(BaseObject3 object, int tweenType, float[] returnValues)
	{	
		// The returned count tells the engine how many entries of returnValues hold start values;
		// for XYZ it is 3, with X, Y and Z in indices 0 to 2.
		switch (tweenType)
		{
		case X:
			returnValues[0] = object.mPositionX;
			return 1;
			
		case Y:
			returnValues[0] = object.mPositionY;
			return 1;
			
		case Z:
			returnValues[0] = object.mPositionZ;
			return 1;

		case XYZ:
			returnValues[0] = object.mPositionX;
			returnValues[1] = object.mPositionY;
			returnValues[2] = object.mPositionZ;
			return 3;
			
		case SCALEX:
			returnValues[0] = object.mScaleX;
			return 1;
			
		case SCALEY:
			returnValues[0] = object.mScaleY;
			return 1;
			
		case SCALEZ:
			returnValues[0] = object.mScaleZ;
			return 1;

		case SCALEXYZ:
			returnValues[0] = object.mScaleX;
			returnValues[1] = object.mScaleY;
			returnValues[2] = object.mScaleZ;
			return 3;
			
		// Rotations are angles in degrees, since ModelMatrixManipulation hands them to
		// Matrix.rotateM.
		case ROTATIONX:
			returnValues[0] = object.mRotationX;
			return 1;
			
		case ROTATIONY:
			returnValues[0] = object.mRotationY;
			return 1;
			
		case ROTATIONZ:
			returnValues[0] = object.mRotationZ;
			return 1;

		case ROTATIONXYZ:
			returnValues[0] = object.mRotationX;
			returnValues[1] = object.mRotationY;
			returnValues[2] = object.mRotationZ;
			return 3;
			
		// An unknown code reports 0 values, and the assert only fires when assertions are enabled.
		default:
			assert false;
			return 0;
		}
	}


	//------------------------------------------------------------------------------------
	//setValues
	//------------------------------------------------------------------------------------
	@Override
	public void setValues(BaseObject3 object, int tweenType, float[] newValues)
	{	
		// newValues uses the same order and count per code as getValues, so each type reads and
		// writes the same fields.
		switch (tweenType)
		{
			case X:
				object.mPositionX = newValues[0];
				break;
				
			case Y:
				object.mPositionY = newValues[0];
				break;
				
			case Z:
				object.mPositionZ = newValues[0];
				break;

			case XYZ:
				object.mPositionX = newValues[0];
				object.mPositionY = newValues[1];
				object.mPositionZ = newValues[2];
				break;
				
			case SCALEX:
				object.mScaleX = newValues[0];
				break;
				
			case SCALEY:
				object.mScaleY = newValues[0];
				break;
				
			case SCALEZ:
				object.mScaleZ = newValues[0];
				break;

			case SCALEXYZ:
				object.mScaleX = newValues[0];
				object.mScaleY = newValues[1];
				object.mScaleZ = newValues[2];
				break;
				
			case ROTATIONX:
				object.mRotationX = newValues[0];
				break;
				
			case ROTATIONY:
				object.mRotationY = newValues[0];
				break;
				
			case ROTATIONZ:
				object.mRotationZ = newValues[0];
				break;

			case ROTATIONXYZ:
				object.mRotationX = newValues[0];
				object.mRotationY = newValues[1];
				object.mRotationZ = newValues[2];
				break;
				
			// An unknown code leaves the object unchanged.
			default:
				assert false;
				break;
		}
	}

	
}
