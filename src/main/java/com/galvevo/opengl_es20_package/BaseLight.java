package com.galvevo.opengl_es20_package;

import android.opengl.GLES20;
import android.opengl.Matrix;

// --------------------------------------------------------------------
// Light Class
// --------------------------------------------------------------------
public class BaseLight
{
	/**
	 * Built as T * Rx * Ry * Rz, with angles in degrees as Matrix.rotateM takes them.
	 */
	private float[] mLightModelMatrix = new float[16];

	/**
	 *  DEFAULT LIGHT POSITION 
	 */
	private float[] mLightPosInModelSpace = new float[] {0.0f, 0.0f, 0.0f, 1.0f};

	/** 
	 *  Used to hold the current position of the light in world space (after 		*
	 *	transformation via model matrix)
	 */
	private float[] mLightPosInWorldSpace = new float[4];
	
	/** 
	 *  Used to hold the transformed position of the light in eye space (after		*
	 *	transformation via modelview matrix)
	 */
    private float[] mLightPosInEyeSpace = new float[4];
    
    /******************************
	 * Light Properties
	 ******************************/
	public boolean mVisible = true;
	
	/******************************
	 * Position of light
	 ******************************/
	public float mPositionX = 0.0f;
	public float mPositionY = 0.0f;
	public float mPositionZ = 0.0f;
	
	/******************************
	 * Rotation of light
	 ******************************/
	public float mRotationX = 0.0f;
	public float mRotationY = 0.0f;
	public float mRotationZ = 0.0f;
    
	// ***********************************************************************
    // Constructor
    // ***********************************************************************
	public BaseLight()
	{
		// Update light model
        updateLightModelMatrix();		
	}
	
	/**
	 * The light model matrix is rebuilt only here and in the constructor. Writing the public
	 * position or rotation fields directly has no effect until this is called.
	 */
	public void setLightProperties(float PositionX, float PositionY, float PositionZ, 
									float RotationX, float RotationY, float RotationZ)
	{
		mPositionX = PositionX;
		mPositionY = PositionY;
		mPositionZ = PositionZ;
		mRotationX = RotationX;
		mRotationY = RotationY;
		mRotationZ = RotationZ;	

		// Update light model
        updateLightModelMatrix();
	}	
	
	// ***********************************************************************
    // setLight 
    // ***********************************************************************
	public void setLight(float[] mViewMatrix, BaseProgram program)
	{
		int mLightPosHandle = 0;

		// Get handle for light position
		mLightPosHandle =  GLES20.glGetUniformLocation(program.GetProgramHandle(), "u_LightPos");

		// Calculate position of the light in world space.
		Matrix.multiplyMV(mLightPosInWorldSpace, 0, mLightModelMatrix, 0, mLightPosInModelSpace, 0);		

		// The uniform receives an eye-space position, so the shader must compare it with eye-space
		// vertex data.
		Matrix.multiplyMV(mLightPosInEyeSpace, 0, mViewMatrix, 0, mLightPosInWorldSpace, 0);
		
		// glUniform3f targets the program currently in use, so this program must be bound first;
		// BaseObject3.draw does that before calling here.
		GLES20.glUniform3f(mLightPosHandle, mLightPosInEyeSpace[0], mLightPosInEyeSpace[1], mLightPosInEyeSpace[2]);		
	}

	// ***********************************************************************
    // updateLightModelMatrix
    // ***********************************************************************
	/** 
	 * Updates the light manipulation matrix.
	 */
	private void updateLightModelMatrix()
	{
		// Initialize model matrix
	    Matrix.setIdentityM(mLightModelMatrix, 0);

	    // Set up model matrix as a identity matrix
		Matrix.setIdentityM(mLightModelMatrix, 0);

		// Apply translation to model matrix
		Matrix.translateM(mLightModelMatrix, 0, mPositionX, mPositionY, mPositionZ);
		
		// Apply rotation to model matrix
		Matrix.rotateM(mLightModelMatrix, 0, mRotationX, 1.0f, 0.0f, 0.0f);
		// The light sits at the model-space origin, so these rotations do not move it. For
		// example, setLightProperties(0, 2, -3, 90, 0, 0) still places it at world (0, 2, -3).
		Matrix.rotateM(mLightModelMatrix, 0, mRotationY, 0.0f, 1.0f, 0.0f);
		Matrix.rotateM(mLightModelMatrix, 0, mRotationZ, 0.0f, 0.0f, 1.0f);
	}
}
