/*
 * Robolectric tests for shape loading: built-in shapes by id, shapes parsed from OBJ raw
 * resources, how ObjParser lays out face data, and TextureHelper's cache of one texture per
 * drawable. Geometry is checked by copying a shape's private FloatBuffers into arrays through
 * reflection. The ObjParser test feeds inline OBJ text through a Resources subclass whose
 * openRawResource ignores the id.
 */
package com.galvevo.opengl_es20_package.Shapes;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.content.res.Resources;

import com.galvevo.metalliccubes_livewallpaper.R;
import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.Parser.ObjParser;
import com.galvevo.opengl_es20_package.TextureHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.nio.FloatBuffer;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class ShapeLoaderTest {
	private final Context context = RuntimeEnvironment.getApplication();

	/**
	 * Rewinds to 0 before reading, because the buffer's position may have been moved. Its capacity
	 * is the full data length.
	 */
	private static float[] data(BaseObject3 shape, String field) {
		FloatBuffer buffer = ReflectionHelpers.getField(shape, field);
		float[] values = new float[buffer.capacity()];
		buffer.position(0);
		buffer.get(values);
		return values;
	}

	@Test
	public void loadShapeGivesTheNamedShapeInTheDefaultColour() {
		int[] ids = {ShapeLoader.SHAPE_CYLINDER, ShapeLoader.SHAPE_CUBE, ShapeLoader.SHAPE_CONE, ShapeLoader.SHAPE_PLANE};
		String[] names = {"Cylinder", "Cube", "Cone", "Plane"};
		for (int ii = 0; ii < ids.length; ii++) {
			BaseObject3 shape = ShapeLoader.LoadShape(context, ids[ii]);
			assertEquals(names[ii], shape.mName);
			float[] colors = data(shape, "mColors");
			// Colours are RGBA per vertex, so there are 4 colour floats for every 3 vertex floats.
			assertEquals(data(shape, "mVertices").length / 3 * 4, colors.length);
			// The default colour of the first vertex is opaque red (1, 0, 0, 1).
			assertArrayEquals(new float[] {1, 0, 0, 1}, new float[] {colors[0], colors[1], colors[2], colors[3]}, 0);
		}
		// A cube is 6 squares of 2 triangles; the plane spans -0.5..0.5 facing +Z
		assertEquals(36 * 3, data(ShapeLoader.LoadShape(context, ShapeLoader.SHAPE_CUBE), "mVertices").length);
		BaseObject3 plane = ShapeLoader.LoadShape(context, ShapeLoader.SHAPE_PLANE);
		// The first triangle runs from the bottom-left corner through bottom-right to top-right,
		// in the z = 0 plane.
		assertArrayEquals(new float[] {-0.5f, -0.5f, 0, 0.5f, -0.5f, 0, 0.5f, 0.5f, 0}, Arrays.copyOf(data(plane, "mVertices"), 9), 0);
		assertArrayEquals(new float[] {0, 0, 1}, Arrays.copyOf(data(plane, "mNormals"), 3), 0);
		// Id 4 is past the four known shapes, so LoadShape returns null.
		assertNull(ShapeLoader.LoadShape(context, 4));
	}

	@Test
	public void loadShapeFromResourceGivesTheRootOrOneChildByName() {
		// The root returned for scene_cube holds a single child named Cube.
		BaseObject3 root = ShapeLoader.LoadShapeFromResource(context, R.raw.scene_cube);
		assertEquals(1, root.mChildren.size());
		assertEquals("Cube", root.getChildByName("Cube").mName);
		// The overload with a name returns that child itself, and returns null when no child has
		// that name.
		assertEquals("Cone", ShapeLoader.LoadShapeFromResource(context, R.raw.shape_cone, "Cone").mName);
		assertNull(ShapeLoader.LoadShapeFromResource(context, R.raw.shape_cone, "Cube"));
	}

	@Test
	public void objParserSplitsObjectsAndLaysFacesOutInDrawingOrder() {
		// Four v, three vt and one vn lines come before both objects. The triangle's indices still
		// count from 1 over the whole file.
		final String obj = "# two objects\n"
				+ "v 0 0 0\nv 1 0 0\nv 1 1 0\nv 0 1 0\nvt 0 0\nvt 1 0\nvt 1 1\nvn 0 0 1\n"
				+ "o Square\nf 1/1/1 2/2/1 3/3/1 4/1/1\n"
				+ "o Triangle\nf 4//1 3//1 1//1\n";
		Resources resources = new Resources(context.getAssets(), context.getResources().getDisplayMetrics(),
				context.getResources().getConfiguration()) {
			@Override
			public InputStream openRawResource(int id) {
				// Returns a new stream on each call, so every read starts at the beginning of the
				// text.
				return new ByteArrayInputStream(obj.getBytes());
			}
		};
		// Id 0 is never looked up, because the overridden openRawResource ignores it.
		ObjParser parser = new ObjParser(resources, 0);
		parser.parse();
		BaseObject3 square = parser.getParsedObject().getChildByName("Square");
		BaseObject3 triangle = parser.getParsedObject().getChildByName("Triangle");
		// Two "o" lines give two children. No face comes before the first "o", so there is no
		// unnamed child.
		assertEquals(2, parser.getParsedObject().mChildren.size());

		// The square is a fan of two triangles around its first corner: 1 2 3, 1 3 4
		assertArrayEquals(new float[] {0, 0, 0, 1, 0, 0, 1, 1, 0, 0, 0, 0, 1, 1, 0, 0, 1, 0}, data(square, "mVertices"), 0);
		// Texture v is flipped for GL: vt 1 1 becomes 1 0
		assertArrayEquals(new float[] {0, 1, 1, 1, 1, 0, 0, 1, 1, 0, 0, 1}, data(square, "mTextureCoords"), 0);
		// 6 corners * 3 floats, all taken from the single vn line.
		assertEquals(18, data(square, "mNormals").length);
		// Corners 4, 3 and 1 are kept in file order; a three-corner face gives exactly one fan
		// triangle.
		assertArrayEquals(new float[] {0, 1, 0, 1, 1, 0, 0, 0, 0}, data(triangle, "mVertices"), 0);
		// The triangle's corners are "v//vn" with no texture index, so its texture list is empty,
		// toArray gives null and the field stays null.
		assertNull(ReflectionHelpers.getField(triangle, "mTextureCoords"));
	}

	@Test
	public void textureHelperKeepsOneTexturePerDrawableUntilCleared() {
		TextureHelper textures = new TextureHelper(context);
		int gold = textures.GetEntry(R.drawable.t0_gold);
		// A second request for the same drawable hits the cache and returns the same handle.
		assertEquals(gold, textures.GetEntry(R.drawable.t0_gold));
		assertNotEquals(gold, textures.GetEntry(R.drawable.t2_silver));
		textures.Clear();
		// After Clear the cache is empty, so the drawable is loaded again under a new handle.
		assertNotEquals(gold, textures.GetEntry(R.drawable.t0_gold));
	}
}
