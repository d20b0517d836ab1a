/*
 * Contract for parsers: call parse, then read the result from getParsedObject.
 */
package com.galvevo.opengl_es20_package.Parser;

import com.galvevo.opengl_es20_package.BaseObject3;

public interface IParser 
{
	public void parse();
	public BaseObject3 getParsedObject();
}
