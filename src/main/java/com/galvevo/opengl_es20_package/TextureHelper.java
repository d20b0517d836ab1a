package com.galvevo.opengl_es20_package;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.util.HashMap;

// --------------------------------------------------------------------
// Texture Helper Class: one GL texture per drawable
// --------------------------------------------------------------------
public class TextureHelper
{
	private final Context mContext;
	/**
	 * Drawable resource id to GL texture handle.
	 */
	private final HashMap<Integer, Integer> mEntries = new HashMap<Integer, Integer>();

	public TextureHelper(Context context)
	{
		mContext = context;
	}

	// ***********************************************************************
	// GetEntry: the drawable's texture handle, loading it on first use
	// ***********************************************************************
	public int GetEntry(int DrawableId)
	{
		Integer handle = mEntries.get(DrawableId);
		if (handle == null)
		{
			handle = loadTexture(DrawableId);
			mEntries.put(DrawableId, handle);
		}
		return handle;
	}

	// ***********************************************************************
	// Clear: deletes every texture loaded so far
	// ***********************************************************************
	public void Clear()
	{
		int[] handles = new int[mEntries.size()];
		int ii = 0;
		for (Integer handle : mEntries.values())
			handles[ii++] = handle;
		GLES20.glDeleteTextures(handles.length, handles, 0);
		mEntries.clear();
	}

	private int loadTexture(int DrawableId)
	{
		final int[] textureHandle = new int[1];
		GLES20.glGenTextures(1, textureHandle, 0);

		// Keep the image's own size: textures need no density scaling
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(mContext.getResources(), DrawableId, options);

		GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
		GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
		GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();

		return textureHandle[0];
	}
}
