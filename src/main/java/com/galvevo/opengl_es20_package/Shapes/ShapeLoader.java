/*
 * Builds BaseObject3 meshes by parsing OBJ data from raw Android resources with ObjParser. Each
 * call creates a fresh parser and runs parse(), then returns either the whole parsed object or one
 * child picked by name, so calls share no parser state.
 */
package com.galvevo.opengl_es20_package.Shapes;

import android.content.Context;

import com.galvevo.metalliccubes_livewallpaper.R;
import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.Parser.ObjParser;

public class ShapeLoader {

	/**
	 * These IDs pick the bundled resource and child name in LoadShape.
	 */
	public final static int SHAPE_CYLINDER = 0x00000000;
	public final static int SHAPE_CUBE = 0x00000001;
	public final static int SHAPE_CONE = 0x00000002;
	public final static int SHAPE_PLANE = 0x00000003;
	
	private static int DefaultColor = 0xFFFF0000;
	
	/**
	 * An ID with no matching case leaves Container null, so null is returned and no color is set.
	 */
	public static BaseObject3 LoadShape(Context context, int ShapeID) {
		BaseObject3 Container = null;
		ObjParser shapeparser;

		switch (ShapeID) {
		case SHAPE_CUBE:
			shapeparser = new ObjParser(context.getResources(), R.raw.shape_cube);
			shapeparser.parse();
			// The name must match the object name inside the resource, since the child is looked
			// up by that name.
			Container = shapeparser.getParsedObject().getChildByName("Cube");
			break;
		case SHAPE_CONE:
			shapeparser = new ObjParser(context.getResources(), R.raw.shape_cone);
			shapeparser.parse();
			Container = shapeparser.getParsedObject().getChildByName("Cone");
			break;
		case SHAPE_CYLINDER:
			shapeparser = new ObjParser(context.getResources(), R.raw.shape_cylinder);
			shapeparser.parse();
			Container = shapeparser.getParsedObject().getChildByName("Cylinder");
			break;
		case SHAPE_PLANE:
			shapeparser = new ObjParser(context.getResources(), R.raw.shape_plane);
			shapeparser.parse();
			Container = shapeparser.getParsedObject().getChildByName("Plane");
			break;
		}

		// The null check skips coloring when no case matched.
		if (Container != null) Container.SetColor(DefaultColor);
		return Container;
	}

	public static BaseObject3 LoadShapeFromResource(Context context, int ShapeResource) {
		ObjParser shapeparser;
		shapeparser = new ObjParser(context.getResources(), ShapeResource);
		shapeparser.parse();
		return shapeparser.getParsedObject();
	}

	/**
	 * Parses like the two-argument overload but returns only the named child, not the whole parsed
	 * object.
	 */
	public static BaseObject3 LoadShapeFromResource(Context context, int ShapeResource, String ShapeName) {
		ObjParser shapeparser;
		shapeparser = new ObjParser(context.getResources(), ShapeResource);
		shapeparser.parse();
		return shapeparser.getParsedObject().getChildByName(ShapeName);
	}
}
