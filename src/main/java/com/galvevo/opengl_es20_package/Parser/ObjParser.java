package com.galvevo.opengl_es20_package.Parser;

import android.content.res.Resources;

import com.galvevo.opengl_es20_package.BaseObject3;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.Vector;

/**
 * Reads a Wavefront OBJ raw resource. Each named object ("o Name") becomes a child of the root
 * object, holding its faces' vertices, normals and texture coordinates in drawing order, one
 * triangle after another, ready for glDrawArrays.
 */
public class ObjParser extends AParser
{
	// Indices in "f" lines count from 1 over the whole file, not per object
	private Vector<float[]> mVertices = new Vector<float[]>();
	private Vector<float[]> mNormals = new Vector<float[]>();
	private Vector<float[]> mTextureCoords = new Vector<float[]>();

	// Face data of the object being read
	private String mObjectName = null;
	private Vector<Float> mFaceVertices = new Vector<Float>();
	private Vector<Float> mFaceNormals = new Vector<Float>();
	private Vector<Float> mFaceTextureCoords = new Vector<Float>();

	public ObjParser(Resources resources, int resourceId)
	{
		super(resources, resourceId);
	}

	@Override
	public void parse()
	{
		try
		{
			BufferedReader reader = new BufferedReader(new InputStreamReader(mResources.openRawResource(mResourceId)));
			String line;
			while ((line = reader.readLine()) != null)
			{
				String[] parts = line.trim().split("\\s+");
				if (parts[0].equals("o"))
				{
					addObject();
					mObjectName = parts[1];
				}
				else if (parts[0].equals("v"))
					mVertices.add(readFloats(parts, 3));
				else if (parts[0].equals("vn"))
					mNormals.add(readFloats(parts, 3));
				else if (parts[0].equals("vt"))
				{
					float[] coords = readFloats(parts, 2);
					// OBJ counts v from the bottom of the image, GL textures from its top row
					coords[1] = 1.0f - coords[1];
					mTextureCoords.add(coords);
				}
				else if (parts[0].equals("f"))
				{
					// A polygon becomes a fan of triangles around its first corner
					for (int ii = 2; ii < parts.length - 1; ii++)
					{
						addCorner(parts[1]);
						addCorner(parts[ii]);
						addCorner(parts[ii + 1]);
					}
				}
			}
			reader.close();
		}
		catch (IOException e)
		{
			throw new RuntimeException("Error reading OBJ resource " + mResourceId, e);
		}
		addObject();
	}

	// A corner is "v", "v/vt", "v//vn" or "v/vt/vn"
	private void addCorner(String corner)
	{
		String[] indices = corner.split("/");
		addAll(mFaceVertices, mVertices.get(Integer.parseInt(indices[0]) - 1));
		if (indices.length > 1 && indices[1].length() > 0)
			addAll(mFaceTextureCoords, mTextureCoords.get(Integer.parseInt(indices[1]) - 1));
		if (indices.length > 2)
			addAll(mFaceNormals, mNormals.get(Integer.parseInt(indices[2]) - 1));
	}

	// Hands the faces read so far to a new child of the root
	private void addObject()
	{
		if (mFaceVertices.isEmpty())
			return;
		// Faces before any "o" line keep BaseObject3's default name
		BaseObject3 child = new BaseObject3();
		if (mObjectName != null)
			child.mName = mObjectName;
		child.setData(toArray(mFaceVertices), toArray(mFaceNormals), toArray(mFaceTextureCoords), null, null);
		mRootObject.mChildren.add(child);
		mFaceVertices.clear();
		mFaceNormals.clear();
		mFaceTextureCoords.clear();
	}

	private static float[] readFloats(String[] parts, int count)
	{
		float[] values = new float[count];
		for (int ii = 0; ii < count; ii++)
			values[ii] = Float.parseFloat(parts[ii + 1]);
		return values;
	}

	private static void addAll(Vector<Float> list, float[] values)
	{
		for (float value : values)
			list.add(value);
	}

	// Null when empty, so setData leaves that kind of data out
	private static float[] toArray(Vector<Float> list)
	{
		if (list.isEmpty())
			return null;
		float[] array = new float[list.size()];
		for (int ii = 0; ii < array.length; ii++)
			array[ii] = list.get(ii);
		return array;
	}
}
