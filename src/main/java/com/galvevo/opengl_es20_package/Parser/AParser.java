/*
 * Base parser that keeps the resources, the resource id and a root object created empty at
 * construction. parse does nothing here, so getParsedObject returns that empty root unless a
 * subclass fills it.
 */
package com.galvevo.opengl_es20_package.Parser;

import android.content.res.Resources;

import com.galvevo.opengl_es20_package.BaseObject3;

public abstract class AParser implements IParser
{
	protected Resources mResources;
	protected BaseObject3 mRootObject;
	protected int mResourceId;

	public AParser(Resources resources, int resourceId) 
	{
		mResources = resources;
		mResourceId = resourceId;
		mRootObject = new BaseObject3();
	}

	public void parse()
	{
	
	}

	public BaseObject3 getParsedObject() 
	{
		return mRootObject;
	}

}
