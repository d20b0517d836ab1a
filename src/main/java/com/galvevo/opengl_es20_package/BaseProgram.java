/*
 * Builds an OpenGL ES 2.0 shader program from a vertex source and a fragment source held as raw
 * resources, chosen by a program type id. Public flags record which inputs that program expects.
 * The constructor reads each source as text, compiles it, attaches both shaders and links them.
 * Any read, compile or link failure throws a RuntimeException carrying the resource id or the GL
 * info log. Every step is a GL call, so the object must be built on a thread with a current GL
 * context.
 */
package com.galvevo.opengl_es20_package;

import android.content.Context;
import android.opengl.GLES20;

import com.galvevo.metalliccubes_livewallpaper.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

// --------------------------------------------------------------------
// Program Class
// --------------------------------------------------------------------
public class BaseProgram
{
	/******************************
	 * Inputs the shaders take; BaseObject3 and BaseLight pass only these
	 ******************************/
	public boolean InputVertices = false;
	public boolean InputColors = false;
	public boolean InputNormals = false;
	public boolean InputTextureCoordinates = false;
	public boolean InputTexture = false;
	public boolean InputMVMatrix = false;

	/**
	 * This stays 0 when the type id has no case. In that case GetProgramHandle returns 0 and every
	 * Input flag stays false.
	 */
	private int mProgramHandle = 0;

	// ***********************************************************************
	// Constructor
	// ***********************************************************************
	public BaseProgram(Context context, int ProgramType)
	{
		// Only type 2 is handled; any other id leaves the program unbuilt without an error.
		switch (ProgramType)
		{
		case 2: // Per-pixel lighting, colour and texture
			mProgramHandle = createProgram(context, R.raw.program_perpixel_color_texture_vertex_shader,
					R.raw.program_perpixel_color_texture_fragment_shader);
			InputVertices = true;
			InputColors = true;
			InputNormals = true;
			InputTextureCoordinates = true;
			InputTexture = true;
			InputMVMatrix = true;
			break;
		}
	}

	public int GetProgramHandle()
	{
		return mProgramHandle;
	}

	// ***********************************************************************
	// createProgram
	// ***********************************************************************
	private static int createProgram(Context context, int VertexShaderResource, int FragmentShaderResource)
	{
		int programHandle = GLES20.glCreateProgram();
		// Each source is read and compiled before it is attached, so a vertex shader error throws
		// before the fragment shader is touched.
		GLES20.glAttachShader(programHandle, compileShader(GLES20.GL_VERTEX_SHADER, readShader(context, VertexShaderResource)));
		GLES20.glAttachShader(programHandle, compileShader(GLES20.GL_FRAGMENT_SHADER, readShader(context, FragmentShaderResource)));
		GLES20.glLinkProgram(programHandle);

		final int[] linkStatus = new int[1];
		GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
		// A link status of 0 means failure. The info log is fetched before glDeleteProgram because
		// the log belongs to the program object.
		if (linkStatus[0] == 0)
		{
			String log = GLES20.glGetProgramInfoLog(programHandle);
			GLES20.glDeleteProgram(programHandle);
			throw new RuntimeException("Error linking program: " + log);
		}
		return programHandle;
	}

	private static int compileShader(int ShaderType, String ShaderSource)
	{
		int shaderHandle = GLES20.glCreateShader(ShaderType);
		GLES20.glShaderSource(shaderHandle, ShaderSource);
		GLES20.glCompileShader(shaderHandle);

		final int[] compileStatus = new int[1];
		GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
		// As with linking, the compile log is read before the shader is deleted, so the exception
		// message keeps the driver's error text.
		if (compileStatus[0] == 0)
		{
			String log = GLES20.glGetShaderInfoLog(shaderHandle);
			GLES20.glDeleteShader(shaderHandle);
			throw new RuntimeException("Error compiling shader: " + log);
		}
		return shaderHandle;
	}

	/**
	 * Reads the resource line by line and rejoins the lines with '\n', so the compiler's line
	 * numbers in error logs match the resource. The result ends with a newline unless the resource
	 * is empty.
	 */
	private static String readShader(Context context, int ShaderResource)
	{
		StringBuilder source = new StringBuilder();
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(
					context.getResources().openRawResource(ShaderResource)));
			String line;
			while ((line = reader.readLine()) != null)
				source.append(line).append('\n');
			reader.close();
		}
		catch (IOException e)
		{
			// The IOException is wrapped as an unchecked exception that names the resource id, so
			// the constructor needs no checked handling.
			throw new RuntimeException("Error reading shader " + ShaderResource, e);
		}
		return source.toString();
	}
}
