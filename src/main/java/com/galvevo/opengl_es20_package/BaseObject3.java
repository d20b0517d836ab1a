package com.galvevo.opengl_es20_package;

import android.graphics.Color;
import android.opengl.GLES20;
import android.opengl.Matrix;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Vector;

// --------------------------------------------------------------------
// 3D Object Class
// --------------------------------------------------------------------
public class BaseObject3
{
	/**
	 * Byte widths of Java float and short, used to size the direct buffers.
	 */
	protected static final int FLOAT_SIZE_BYTES = 4;
	protected static final int SHORT_SIZE_BYTES = 2;

	/**
	 * Locations are looked up again on every draw, so these fields hold only the last values
	 * fetched.
	 */
	private int mVerticesHandle;
	private int mNormalHandle;
	private int mTextureCoordinateHandle;
	private int mColorHandle;
	
	private int mMVMatrixHandle;
	private int mMVPMatrixHandle;
	
	private int mTextureUniformHandle;

	/******************************
	 * Object Properties
	 ******************************/
	public boolean mVisible = true;
	
	/******************************
	 * Position of object
	 ******************************/
	public float mPositionX = 0.0f;
	public float mPositionY = 0.0f;
	public float mPositionZ = 0.0f;
	
	/******************************
	 * Rotation of object
	 ******************************/ 
	public float mRotationX = 0.0f;
	public float mRotationY = 0.0f;
	public float mRotationZ = 0.0f;
	
	/******************************
	 * Scale Object
	 ******************************/
	public float mScaleX = 1.0f;
	public float mScaleY = 1.0f;
	public float mScaleZ = 1.0f;	
	
	/******************************
	 * Texture Index
	 ******************************/
	public float mTextureIndex = 0.0f;
	
	/******************************
	 * Object name
	 ******************************/
	public String mName = "object";
	/**
	 * Array lengths from the last setData call, shown by getObjectInfo.
	 */
	private String DataMessage = "";
	
	/******************************
	 * Animations
	 ******************************/
	public TweenManager tweenManager = new TweenManager();	
	
	/******************************
	 * Program
	 ******************************/
	public BaseProgram program = null;	
	
	/******************************
	 * Light
	 ******************************/	
	public BaseLight light = null;

	/******************************
	 * Children
	 ******************************/
	public Vector<BaseObject3> mChildren = new Vector<BaseObject3>();

	/** 
	 * Store the model matrix. This matrix is used to move models from object space (where each model can be thought
	 * of being located at the center of the universe) to world space.
	 */
	public float[] mModelMatrix = new float[16];
	
	/** 
	 * Store the modelview matrix and then the combined model, view and projection matrix.
	 */
	private float[] mMVPMatrix = new float[16];
	
	/******************************
	 * Vertices
	 ******************************/
	private boolean mVerticesExist = false;
	/**
	 * Counts vertices, not floats.
	 */
	protected int mVerticesSize = 0;
	private int mVerticesDataSize = 3;
	private FloatBuffer mVertices;
	
	/******************************
	 * Colors
	 ******************************/
	private boolean mColorsExist = false;
	private int mColorDataSize = 4;	
	private FloatBuffer mColors;
	
	/******************************
	 * Normals
	 ******************************/	
	private boolean mNormalsExist = false;
	private int mNormalDataSize = 3;	
	private FloatBuffer mNormals;
	
	/******************************
	 * Texture Coordinates
	 ******************************/
	private boolean mTextureCoordinateExist = false;
	private int mTextureCoordinateDataSize = 2;	
	private FloatBuffer mTextureCoords;
	/**
	 * Indices follow the order of addTextureHandle calls and are selected by mTextureIndex in
	 * draw.
	 */
	private Vector<Integer> mTextureDataHandle = new Vector<Integer>();
	
	/******************************
	 * Indices
	 ******************************/	
	private boolean mIndicesExist = false;
	private ShortBuffer mIndices;

	
	// ***********************************************************************
	// BaseObject3
    // ***********************************************************************
	/**
	 * Default Constructor
	 */
	public BaseObject3()
	{
		// Init Tween
		Tween.registerAccessor(BaseObject3.class, new BaseObject3Accessor());
	}
	
	/**
	 * Constructor
	 * @param original - object to copy
	 */
	public BaseObject3(BaseObject3 original)
	{
		// Buffers are shared by reference, not copied, so both objects draw the same data.
		// Position, rotation, scale, program, light, texture handles, children and the data
		// summary keep their defaults. This constructor does not register the tween accessor.
		this.mName = original.mName;
		
		// Copy vertices if original has them
		if(original.mVerticesExist)
		{
			this.mVertices = original.mVertices;
			this.mVerticesExist = true;
			this.mVerticesSize = original.mVerticesSize;
		}

		// Copy normals if original has them
		if(original.mNormalsExist)
		{
			this.mNormals = original.mNormals;
			this.mNormalsExist = true;
		}
		
		// Copy TextureCoordinates if original has them
		if(original.mTextureCoordinateExist)
		{
			this.mTextureCoords = original.mTextureCoords;
			this.mTextureCoordinateExist = true;          
		}
		
		// Copy Colors if original has them
		if(original.mColorsExist)
		{
			this.mColors = original.mColors;
			this.mColorsExist = true;			
		}
		
		// Copy Indices if original has them
		if(original.mIndicesExist)
		{
			this.mIndices = original.mIndices;
			this.mIndicesExist = true;
		}	
	}
		
	/**
	 * Chains to the default constructor so the tween accessor is registered before any tween
	 * targets this object.
	 */
	public BaseObject3(String name)
	{
		// Initialize Tween
		this();
		// Initialize Name
		this.mName = name;
	}
		
	// ***********************************************************************
	// setProgram
    // ***********************************************************************
	public void setProgram(BaseProgram program)	
	{
		this.program = program;
	}
	
	public void addTextureHandle(int textureDataHandle)
	{
		this.mTextureDataHandle.add(textureDataHandle);
	}
	
	// ***********************************************************************
	// setLight
    // ***********************************************************************
	public void setLight(BaseLight light)	
	{
		this.light = light;
	}
	
	// ***********************************************************************
    // setScale
    // ***********************************************************************
	public void setScale(float ScaleX, float ScaleY, float ScaleZ)
	{
		this.mScaleX = ScaleX;
		this.mScaleY = ScaleY;
		this.mScaleZ = ScaleZ;
	}
	
	// ***********************************************************************
    // setScale
    // ***********************************************************************
	public void setScale(float Scale)
	{
		this.mScaleX = Scale;
		this.mScaleY = Scale;
		this.mScaleZ = Scale;		
	}

	// ***********************************************************************
    // PrepareDraw
    // ***********************************************************************
	public void PrepareDraw(int delta_ms)
	{
		// Update Tween Manager
		tweenManager.update(delta_ms);
		
		// Set up the model matrix.
		ModelMatrixManipulation();
	}
	
	// ***********************************************************************
    // draw
    // ***********************************************************************
	public void draw(float[] mViewMatrix, float[] mProjectionMatrix)
	{
		// With no program nothing is drawn. An invisible object also hides all of its children,
		// because the child loop is never reached.
		if(program == null || mVisible==false)
			return;
		
		// Add program to OpenGL environment
		GLES20.glUseProgram(program.GetProgramHandle());

		// **********************************************
        // Vertices
		// **********************************************
		if((program.InputVertices == true) && (mVerticesExist))
		{
			// Pass in the vertex information
			mVertices.position(0);
			mVerticesHandle = GLES20.glGetAttribLocation(program.GetProgramHandle(), "a_Position");           
	        // Stride 0 means the floats are tightly packed, three per vertex.
	        GLES20.glVertexAttribPointer(mVerticesHandle, mVerticesDataSize, GLES20.GL_FLOAT, false, 
	        		0, mVertices); 
	        GLES20.glEnableVertexAttribArray(mVerticesHandle);            		
		}

		// **********************************************
        // Colors
		// **********************************************
		if((program.InputColors == true) && (mColorsExist))
		{
			// Pass in the color information
			mColors.position(0);
			mColorHandle = GLES20.glGetAttribLocation(program.GetProgramHandle(), "a_Color");        
	         
	        GLES20.glVertexAttribPointer(mColorHandle, mColorDataSize, GLES20.GL_FLOAT, false, 
	        		0, mColors); 	         
	        GLES20.glEnableVertexAttribArray(mColorHandle);
		}


		// **********************************************
        // Normals
		// **********************************************        
        if((program.InputNormals == true) && (mNormalsExist))
        {
        	// Pass in the normal information
        	mNormals.position(0);
        	mNormalHandle = GLES20.glGetAttribLocation(program.GetProgramHandle(), "a_Normal");        
	         
	        GLES20.glVertexAttribPointer(mNormalHandle, mNormalDataSize, GLES20.GL_FLOAT, false, 
	        		0, mNormals); 	        			
	        GLES20.glEnableVertexAttribArray(mNormalHandle);
        }

		// **********************************************
        // Texture
		// **********************************************
		if((program.InputTextureCoordinates) && (program.InputTexture) && (mTextureCoordinateExist))
		{

        	// Set the active texture unit to texture unit 0.
            GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        
            // Bind the texture to this unit.
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, mTextureDataHandle.get((int)mTextureIndex));
        
            // Tell the texture uniform sampler to use this texture in the shader by binding to texture unit 0.
            mTextureUniformHandle = GLES20.glGetUniformLocation(program.GetProgramHandle(), "u_Texture");
            // The texture bound above is chosen by mTextureIndex truncated to int, so a tweened
            // 1.7 selects handle 1. At least index + 1 handles must have been added, or Vector.get
            // throws. Sampler unit 0 matches the GL_TEXTURE0 activated above.
            GLES20.glUniform1i(mTextureUniformHandle, 0);
        	
        	// Pass in the texture coordinate information
        	mTextureCoords.position(0);
        	mTextureCoordinateHandle = GLES20.glGetAttribLocation(program.GetProgramHandle(), "a_TexCoordinate");
	         
	        GLES20.glVertexAttribPointer(mTextureCoordinateHandle, mTextureCoordinateDataSize, GLES20.GL_FLOAT, false, 
	          		  0, mTextureCoords);
	        GLES20.glEnableVertexAttribArray(mTextureCoordinateHandle);   
		}

		// Multiply the view matrix by the model matrix, and store the result in the MVP matrix
        // (which currently contains model * view).
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        
        // At this point the array holds view * model. It is overwritten with projection * view *
        // model below, so u_MVMatrix must be uploaded before that step.
        if(program.InputMVMatrix)
        {
            // Pass in the modelview matrix.
        	mMVMatrixHandle = GLES20.glGetUniformLocation(program.GetProgramHandle(), "u_MVMatrix");
        	GLES20.glUniformMatrix4fv(mMVMatrixHandle, 1, false, mMVPMatrix, 0);
        }
        
        // Multiply the modelview matrix by the projection matrix, and store the result in the MVP matrix
        // (which now contains model * view * projection). The modelview is read from a copy, as the
        // result of multiplyMM is undefined where it overlaps an input.
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix.clone(), 0);
        
        // Pass in the combined matrix.
        mMVPMatrixHandle = GLES20.glGetUniformLocation(program.GetProgramHandle(), "u_MVPMatrix");
        GLES20.glUniformMatrix4fv(mMVPMatrixHandle, 1, false, mMVPMatrix, 0);

        
        // Pass in the light position.
        if(light != null)
        	light.setLight(mViewMatrix, program);
		
		// **********************************************
        // Draw
		// **********************************************
		// An indexed mesh is drawn through its indices, any other in vertex order.
		if(mIndicesExist)
		{
			mIndices.position(0);
			GLES20.glDrawElements(GLES20.GL_TRIANGLES, mIndices.capacity(), GLES20.GL_UNSIGNED_SHORT, mIndices);
		}
		else
			GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, mVerticesSize);
        
		// Children get only the view and projection, not this object's model matrix, so their
		// placement is not relative to the parent. PrepareDraw is not forwarded to them, so each
		// child's tweens and model matrix must be updated separately.
		for(int ii = 0; ii < mChildren.size(); ii++)
		{
			BaseObject3 child = mChildren.get(ii);
			child.draw(mViewMatrix, mProjectionMatrix);
		}
	}

    // ***********************************************************************
    // ModelMatrixManipulation
    // -----------------------------------------------------------------------
	/** 
	 * Manipulate the model.
	 */
	private void ModelMatrixManipulation()
	{
		// Prepare Scale Transform
		float[] sc_transform = new float[16];
		Matrix.setIdentityM(sc_transform, 0);
		// Scale is kept in its own matrix and multiplied on the right last, so the model matrix is
		// T * Rx * Ry * Rz * S. Vertices are scaled first, then rotated about Z, Y and X (in
		// degrees), then translated.
		Matrix.scaleM(sc_transform, 0, this.mScaleX, this.mScaleY, this.mScaleZ);
		
		// Set up model matrix as a identity matrix
		Matrix.setIdentityM(mModelMatrix, 0);

		// Apply translation to model matrix
		Matrix.translateM(mModelMatrix, 0, this.mPositionX, this.mPositionY, this.mPositionZ);
		
		// Apply rotation to model matrix
		Matrix.rotateM(mModelMatrix, 0, this.mRotationX, 1.0f, 0.0f, 0.0f);
		Matrix.rotateM(mModelMatrix, 0, this.mRotationY, 0.0f, 1.0f, 0.0f);
		Matrix.rotateM(mModelMatrix, 0, this.mRotationZ, 0.0f, 0.0f, 1.0f);
		
		
		// Apply scale to model matrix, reading it from a copy as the result must not overlap an input
		Matrix.multiplyMM(mModelMatrix, 0, mModelMatrix.clone(), 0, sc_transform, 0);
	}
	
	// ***********************************************************************
    // setData
    // -----------------------------------------------------------------------
	public void setData(float[] VerticesData, float[] NormalsData, float[] TextureCoordsData, float[] ColorsData, short[] IndicesData)
	{		
		// The summary is rebuilt on each call and lists only the arrays passed this time. Colors
		// are never listed.
		DataMessage = "";
		
		// Vertices
		if(VerticesData != null)
		{
			// init data object
			mVertices = ByteBuffer.allocateDirect(VerticesData.length* FLOAT_SIZE_BYTES)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			
			// The buffer is direct and in native byte order so GL can read it outside the Java
			// heap. Position is reset to 0 so reading starts at the first float.
			mVertices.put(VerticesData).position(0);
			mVerticesExist = true;
			DataMessage += "Vertices: " + VerticesData.length + "\n";
			
			// Vertex count for glDrawArrays: 9 floats give 3 vertices, one triangle. Floats past a
			// multiple of three are dropped by the integer division.
			mVerticesSize = VerticesData.length/mVerticesDataSize;
		}
		
		// Normals		
		if(NormalsData != null)
		{
			// init data object
			mNormals = ByteBuffer.allocateDirect(NormalsData.length * FLOAT_SIZE_BYTES)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			
			mNormals.put(NormalsData).position(0);			
			mNormalsExist = true;
			DataMessage += "Normals: " + NormalsData.length + "\n";
		}
		
		// Texture Coordinates
		if(TextureCoordsData != null)
		{
			// init data object
			mTextureCoords = ByteBuffer.allocateDirect(TextureCoordsData.length * FLOAT_SIZE_BYTES)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			 
			mTextureCoords.put(TextureCoordsData).position(0);
			mTextureCoordinateExist = true;
			DataMessage += "Texture Coords: " + TextureCoordsData.length + "\n";
		}
		
		// Colors
		setColorData(ColorsData);
		
		// Indices
		if(IndicesData != null)
		{
			// init data object
			mIndices = ByteBuffer.allocateDirect(IndicesData.length * SHORT_SIZE_BYTES)
					.order(ByteOrder.nativeOrder())
					.asShortBuffer();
			
			mIndices.put(IndicesData).position(0);
			mIndicesExist = true;
			DataMessage += "Indices: " + IndicesData.length + "\n";
		}
	}
	
	//***********************************************************************
    public void SetColor(int ColorValue)
    {
        // One RGBA color per vertex
        int ColorsDataSize = mVerticesSize*FLOAT_SIZE_BYTES*mVerticesDataSize/3;
        // One RGBA set per vertex. With mVerticesDataSize 3 this is mVerticesSize * 4 floats, so 3
        // vertices give 12 floats. Vertex data must be set first: with no vertices the array is
        // empty, yet colors are still marked present.
        float[] ColorsData = new float[ColorsDataSize];     
    
        // Extract individual color components
        final float RColor = (Color.red(ColorValue)) / 255.0f;
        final float GColor = (Color.green(ColorValue)) / 255.0f;
        final float BColor = (Color.blue(ColorValue)) / 255.0f;
        final float AColor = (Color.alpha(ColorValue)) / 255.0f;
        	    
    	// Steps one color at a time. The array length is a multiple of four, so ii + 3 stays in
    	// bounds.
    	for(int ii = 0; ii < ColorsDataSize; ii+=mColorDataSize)
    	{
    		ColorsData[ii+0] = RColor;
    		ColorsData[ii+1] = GColor;
    		ColorsData[ii+2] = BColor;
    		ColorsData[ii+3] = AColor;    		
    	}	
        
        // Set the colors into the buffer for use during rendering
        setColorData(ColorsData);
    }
    
	// ***********************************************************************
    // setColorData
    // -----------------------------------------------------------------------
	private void setColorData(float[] ColorsData)
	{			
		// A null color array clears the colors flag. By contrast, null vertices, normals or
		// texture coordinates in setData leave the previous data in place.
		if(ColorsData != null)
		{
			// init data object
			mColors = ByteBuffer.allocateDirect(ColorsData.length * FLOAT_SIZE_BYTES)
					.order(ByteOrder.nativeOrder())
					.asFloatBuffer();
			
			mColors.put(ColorsData).position(0);
			mColorsExist = true;
		}	
		else
			mColorsExist = false;
	}
	
    // ***********************************************************************
    // getChildByName
    // -----------------------------------------------------------------------	
	public BaseObject3 getChildByName(String name)
	{
		// iterate through children
		for(int ii = 0; ii < mChildren.size(); ii++)
		{
			// Only direct children are searched, and the first name match wins. A child with a
			// null name throws here.
			if(mChildren.get(ii).mName.equals(name))
				return mChildren.get(ii);
		}
		
		return null;
	}
	
    // ***********************************************************************
    // getObjectInfo
    // -----------------------------------------------------------------------	
	public String getObjectInfo()
	{
		String ObjectInfo = "";
		
		ObjectInfo += "mName: " + mName + "\n";
		ObjectInfo += DataMessage + "\n";
		ObjectInfo += "Position: (" + mPositionX + ","
									+ mPositionY + ","
									+ mPositionZ + ")\n" ;
		ObjectInfo += "Scale: (" + mScaleX + ","
				+ mScaleY + ","
				+ mScaleZ + ")\n" ;	
		ObjectInfo += "Rotation: (" + mRotationX + ","
				+ mRotationY + ","
				+ mRotationZ + ")\n" ;
		
		return ObjectInfo;		
	}
}
