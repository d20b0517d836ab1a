/*
 * Renders a live wallpaper scene: a grid of textured cubes, each animated by a Cube object,
 * optionally drawn over a full-screen textured background plane. InitiateScene first loads a
 * CubeSettings object, either from user preferences or from one of the fixed presets in setTheme.
 * It then builds the cubes from those settings and records which cube sits at the grid centre.
 * Each onDrawFrame draws the background with the 2D projection and depth testing off, steps the
 * camera tween, aims and places the camera from the settings and xOffset, then draws every cube
 * with the 3D projection. GLOBALSETTINGS and the single light are shared by the background and all
 * cubes, so settings must be loaded before any shape is built.
 */
package com.galvevo.metalliccubes_livewallpaper;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.opengl.GLES20;

import aurelienribon.tweenengine.equations.Back;
import aurelienribon.tweenengine.equations.Bounce;
import aurelienribon.tweenengine.equations.Circ;
import aurelienribon.tweenengine.equations.Cubic;
import aurelienribon.tweenengine.equations.Elastic;
import aurelienribon.tweenengine.equations.Expo;
import aurelienribon.tweenengine.equations.Linear;
import aurelienribon.tweenengine.equations.Quad;
import aurelienribon.tweenengine.equations.Quart;
import aurelienribon.tweenengine.equations.Quint;
import aurelienribon.tweenengine.equations.Sine;

import com.galvevo.opengl_es20_package.BaseLight;
import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.BaseProgram;
import com.galvevo.opengl_es20_package.Renderer.BaseRenderer;
import com.galvevo.opengl_es20_package.Shapes.ShapeLoader;

import javax.microedition.khronos.opengles.GL10;

/**
 * The camera, mChildren, preferences, textureHelper, context, xOffset, mFrameRate and the view and
 * projection matrices used below are not declared in this class and come from BaseRenderer.
 */
public class WallpaperRenderer extends BaseRenderer
{
	/**
	 * Full-screen background quad. It is created only in InitiateScene and only when
	 * TEXTUREASBACKGROUND is set, and onDrawFrame touches it only under that same flag.
	 */
	private BaseObject3 plane;
	/**
	 * Current settings, replaced by a new CubeSettings on every settings load; each Cube built in
	 * InitiateScene receives this object.
	 */
	private CubeSettings GLOBALSETTINGS;
	
	// LookAt
	private int LookAtChild = 0; // This is the cube inside the group that is located at the center. Camera will focus on it
	
	
	// Light
	private BaseLight light = new BaseLight();
	
	//------------------------------------------------------------
	// 	Constructor
	//------------------------------------------------------------
	public WallpaperRenderer(Context context)
	{
		// Only forwards the context; GLOBALSETTINGS stays null until the settings loader below
		// runs.
		super(context);
	}
	
	//------------------------------------------------------------
	// 	Render
	//------------------------------------------------------------
	@Override
	public void onDrawFrame(GL10 glUnused)
	{
		// Both colour and depth are cleared so depth values from the previous frame cannot hide
		// cubes drawn in this one.
		GLES20.glClear( GLES20.GL_COLOR_BUFFER_BIT | GLES20.GL_DEPTH_BUFFER_BIT);
		
		//Update
		int Delta_ms = 1000/mFrameRate;
		
		//Draw Background
		if(GLOBALSETTINGS.TEXTUREASBACKGROUND)
		{
			// For the background the camera is put at the origin looking toward negative Z; both
			// calls are overridden later in the same frame before the cubes are drawn.
			camera.setLookAtDirection(0,0,-8);
			camera.setPosition(0,0,0);
			mViewMatrix = camera.getViewMatrix();
			// The background uses the camera's 2D projection; the 3D one is fetched again before
			// the cubes.
			mProjectionMatrix = camera.getProjectionMatrix2D();
			
			// Need to disable depth test so the background is behind all objects
			GLES20.glDisable(GLES20.GL_DEPTH_TEST);
			
			// The plane is sized from the camera's bounds, e.g. left/right of -1 and 1 and
			// bottom/top of -1.5 and 1.5 give a scale of 2 by 3.
			plane.mScaleX = camera.right - camera.left;
			plane.mScaleY = camera.top - camera.bottom;
			plane.mPositionX=0;
			plane.mPositionY=0;
			// Depth testing is off at this point, so this z value does not stop cubes drawn
			// afterwards from covering the plane.
			plane.mPositionZ=-1;
			// PrepareDraw gets the fixed step Delta_ms = 1000/mFrameRate in whole milliseconds,
			// e.g. 1000/24 = 41 at 24 fps, not measured elapsed time.
			plane.PrepareDraw(Delta_ms);
			plane.draw(mViewMatrix,mProjectionMatrix);
		}
		
		//Update the Camera
		camera.updateTween(Delta_ms);
		
		//Camera LookAt
		if(!GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM)
		{ camera.setLookAtDirection(mChildren.get(LookAtChild)); }
		else
		{ camera.setLookAtDirection(GLOBALSETTINGS.CAMERA_LOOKAT_X, GLOBALSETTINGS.CAMERA_LOOKAT_Y, GLOBALSETTINGS.CAMERA_LOOKAT_Z); }
		
		// Camera Position
		camera.setPosition(	GLOBALSETTINGS.CAMERAX + (GLOBALSETTINGS.CAMERA_SPANX*(xOffset- 0.5f)),
							GLOBALSETTINGS.CAMERAY + (GLOBALSETTINGS.CAMERA_SPANY*(xOffset- 0.5f)),
							GLOBALSETTINGS.CAMERAZ + (GLOBALSETTINGS.CAMERA_SPANZ*(xOffset- 0.5f)));
		
		// Camera Matrix
		mViewMatrix = camera.getViewMatrix();
		
		//Draw cubes
		GLES20.glEnable(GLES20.GL_DEPTH_TEST); // Need to enable DepthTest again
		// By now the look-at target is either the cube at index LookAtChild or the custom point.
		// The position is offset from CAMERAX/Y/Z by each span times (xOffset - 0.5); all three
		// axes use xOffset. With CAMERAX 0, CAMERA_SPANX 8 and xOffset 0.75 the camera x is 2, and
		// xOffset 0.5 gives exactly the base position. The 3D projection then replaces the 2D one
		// used for the background.
		mProjectionMatrix = camera.getProjectionMatrix3D();
		
		// Children are drawn in insertion order, the same order InitiateScene used to compute
		// LookAtChild. Each child first advances by Delta_ms in PrepareDraw, then draws with the
		// current view and 3D projection.
		for (int ii=0; ii<mChildren.size();ii++)
		{
			mChildren.get(ii).PrepareDraw(Delta_ms);
			mChildren.get(ii).draw(mViewMatrix,mProjectionMatrix);
		}
	}
	
	//------------------------------------------------------------
	// 	Initialize
	//------------------------------------------------------------
	 @Override
	 protected void InitiateScene()
	 {
		 // The base setup runs first. mChildren is then emptied so that a repeated call rebuilds
		 // the grid instead of appending a second one.
		 super.InitiateScene();
		 
		 if (mChildren != null)
		 { mChildren.clear(); }
		 
		 // Load GLOBALSETTINGS from preferences and set theme
		 onSharedPreferenceChanged();
		 
		 //Light
		 light.setLightProperties(0f,2f,2f,0f,0f,0f);
		
		 // Initialize Cube's Shape Program
		 BaseProgram program = new BaseProgram(context,2);
		 
		 // Load the scene containing the cube shape
		 BaseObject3 Shapes = ShapeLoader.LoadShapeFromResource(context, R.raw.scene_cube);
		 
		 
		 // Add Background
		 if(GLOBALSETTINGS.TEXTUREASBACKGROUND)
		 {
			// Settings were loaded earlier in this method, so this check sees the freshly read
			// flag. No theme in setTheme assigns TEXTUREASBACKGROUND, so outside the custom theme
			// it keeps the value a new CubeSettings starts with.
			plane = ShapeLoader.LoadShape(context, ShapeLoader.SHAPE_PLANE);
			// The plane gets its own BaseProgram instance, while all cubes share the single
			// program created above. It is tinted with BACKGROUNDCOLOR and lit by the same light
			// as the cubes.
			plane.setProgram(new BaseProgram(context,2));
			plane.SetColor(GLOBALSETTINGS.BACKGROUNDCOLOR);
			plane.setLight(light);
			// Random pick from TEXTURES. Math.random() is in [0,1), so the index is the integer
			// part of a value below 0.99 times the list size. With one entry it is always 0; with
			// four, 0.99*4*0.999 = 3.956 truncates to 3. Every settings branch here adds at most
			// one texture.
			plane.addTextureHandle(GLOBALSETTINGS.TEXTURES.get((int)(0.99f*GLOBALSETTINGS.TEXTURES.size()*Math.random()  )));
		 }

		 // Create the grid of cubes
		 int ll=0;
		 // Float counters run while below the count, so a fractional count rounds up: COUNTX 2.5
		 // gives ii = 0, 1, 2, three columns. X is the outermost loop, then y, then z, and this
		 // order fixes each cube's index in mChildren.
		 for( float ii=0; ii<GLOBALSETTINGS.COUNTX; ii++)
		 {
			 for( float jj=0; jj<GLOBALSETTINGS.COUNTY; jj++)
			 {
				 for( float kk=0; kk<GLOBALSETTINGS.COUNTZ; kk++)
				 {
					 // Each cube is a new BaseObject3 built from the loaded scene's child named
					 // Cube. Texture, shared program, shared light and white tint are then set on
					 // each instance.
					 BaseObject3 shape = new BaseObject3(Shapes.getChildByName("Cube"));
					 // Same random pick as the background, made per cube so cubes can differ when
					 // the list holds several textures.
					 shape.addTextureHandle(GLOBALSETTINGS.TEXTURES.get((int)(0.99f*GLOBALSETTINGS.TEXTURES.size()*Math.random()  )));
					 shape.setProgram(program);
					 shape.setLight(light);
					 shape.SetColor(Color.WHITE);
					 shape.setScale(GLOBALSETTINGS.SCALE);
					 // Centre-to-centre spacing is 2 x SCALE x DISTANCE, e.g. theme 1 gives 2 x
					 // 1.3 x 1.2 = 3.12.
					 float DISTANCE = 2f * GLOBALSETTINGS.SCALE * GLOBALSETTINGS.DISTANCE;
					 // Centres the grid on x = 0, since each offset is (ii + 0.5 - COUNTX/2)
					 // spacings. With COUNTX 8 the columns run from -3.5 to +3.5 spacings; with
					 // COUNTX 5 they run from -2 to +2, with the middle one at 0.
					 shape.mPositionX = (((0.5f + ii ) - (GLOBALSETTINGS.COUNTX/2f))*DISTANCE);
					 // Depth is not centred: the first layer sits at z = 0 and later layers step
					 // along negative Z, e.g. COUNTZ 3 with spacing 4.5 gives z = 0, -4.5, -9.
					 shape.mPositionZ = -(kk*DISTANCE);
					 // Y uses the same centring as x; a COUNTY of 1 puts every cube at y = 0.
					 shape.mPositionY = (((0.5f + jj ) - (GLOBALSETTINGS.COUNTY/2f))*DISTANCE);
					 // Adding before the look-at check keeps ll equal to this shape's index in
					 // mChildren.
					 mChildren.add(shape);
					 
					 // Delay
					 int DELAY = GLOBALSETTINGS.getDelay(ii,jj,kk);
					 
					 // Create new instance of Cube and animate it
					 Cube cube = new Cube(GLOBALSETTINGS);
					 // The Cube receives the shape it animates and the shared settings. The delay
					 // that GLOBALSETTINGS.getDelay derives from the grid coordinates is passed
					 // when its animation starts.
					 cube.setShape(shape);
					 cube.StartAnimation(DELAY);
					 
					 // Get the index of the central cube
					 if ( ii == Math.floor(GLOBALSETTINGS.COUNTX/2 ) && jj == Math.floor(GLOBALSETTINGS.COUNTY/2 ) && kk == Math.floor(GLOBALSETTINGS.COUNTZ/2) )
					 { LookAtChild=ll; }
					 
					 // ll counts cubes in creation order, so for integer counts it equals
					 // ii*COUNTY*COUNTZ + jj*COUNTZ + kk. The check above marks the cube whose
					 // coordinates equal the floor of half of each count. For theme 4's 5 x 5 x 3
					 // grid that is (2, 2, 1), index 2*15 + 2*3 + 1 = 37. For an even count such
					 // as 8 it picks column 4, the upper of the two middle columns. If no cube
					 // matches, LookAtChild keeps its earlier value.
					 ll++;
				 }
			 }
		 }
	 }
	 
	 //------------------------------------------------------------
	 // 	UPDATE SETTINGS
	 //------------------------------------------------------------
	 @Override
	 public void onSharedPreferenceChanged(SharedPreferences prefs, String key)
	 {
	 }
	 
	 /**
	  * Rebuilds GLOBALSETTINGS from preferences. The frame rate is always read. THEME 0 reads
	  * every scene value from its own key, and any other THEME hands over to setTheme's fixed
	  * values. The listener overload above is empty, and within this class this method is called
	  * from InitiateScene, so new values reach the cubes only when the scene is built again.
	  */
	 public void onSharedPreferenceChanged()
	 {
		// A fresh object is made on each call, so values from a previous load do not carry over;
		// any field that no branch sets keeps the CubeSettings default.
		GLOBALSETTINGS = new CubeSettings();
		 
		// Frame Rate
		int SETTINGS_FPS = Integer.parseInt(preferences.getString("SETTINGS_FPS", "24"));
		// The FPS preference is stored as a string with default "24". A non-numeric string makes
		// Integer.parseInt throw NumberFormatException before any other setting is read.
		setFrameRate(SETTINGS_FPS);
		
		// Theme
		int THEME = preferences.getInt("THEME", 0);
		// Theme is = 0, use custom settings
		if (THEME == 0)
		{
			// Background Color
			int BACKGROUNDCOLOR = preferences.getInt("BACKGROUNDCOLOR", Color.WHITE);
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			// Channels are scaled from 0..255 to 0..1, e.g. the default Color.WHITE becomes 1, 1,
			// 1, 1. The same int is kept in BACKGROUNDCOLOR for the background plane's tint.
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			
			// Only this custom branch reads TEXTUREASBACKGROUND; it defaults to true.
			GLOBALSETTINGS.TEXTUREASBACKGROUND = preferences.getBoolean("TEXTUREASBACKGROUND", true);
			
			// TEXTURE
			int TEXTURE = preferences.getInt("TEXTURE", 0);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			// TEXTURES gets exactly one entry for values 0 to 13; any other value adds nothing and
			// leaves the list empty.
			switch(TEXTURE)
			{
				case 0: // Gold (Smooth)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t0_gold));
					break;
				case 1: // Gold (Fused)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t1_gold_fused));
					break;
				case 2: // Silver (Smooth)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t2_silver));
					break;
				case 3: // Silver (Fused)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t3_silver_fused));
					break;
				case 4: // Bronze (Smooth)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t4_bronze));
					break;
				case 5:// Bronze (Fused)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t5_bronze_fused));
					break;
				case 6:// Bronze (Polished)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t6_bronze_polished));
					break;
				case 7: // Metal (Liquid)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t7_metal_liquid));
					break;
				case 8: // Brass
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t8_brass));
					break;
				case 9: // Metal (polished)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t9_metal_polished));
					break;
				case 10: // Metal (Rusty)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t10_metal_rusty));
					break;
				case 11: // Metal (Frosty)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t11_metal_frosty));
					break;
				case 12: // Pattern
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t12_pattern));
					break;
				case 13: // Pattern (Dark)
					GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t13_pattern_dark));
					break;
			}
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = preferences.getFloat("COUNT_X", 1);
			// Counts are read as floats with default 1, so the default grid is a single cube;
			// InitiateScene's loops round a fractional count up.
			GLOBALSETTINGS.COUNTY = preferences.getFloat("COUNT_Y", 1);
			GLOBALSETTINGS.COUNTZ = preferences.getFloat("COUNT_Z", 1);
			
			// Scale
			GLOBALSETTINGS.SCALE = preferences.getFloat("SCALE", 1);
			
			// Distance
			GLOBALSETTINGS.DISTANCE = preferences.getFloat("DISTANCE", 1.25f);
			
			// Ease
			int EASE = Integer.parseInt(preferences.getString("EASE", "0"));
			// EASE is stored as a string and parsed to int. Values 0 to 10 select the InOut
			// variant of a tween equation; any other value leaves EASE at the CubeSettings
			// default.
			switch(EASE)
			{
				case 0:
					GLOBALSETTINGS.EASE = Linear.INOUT;
					break;
				case 1:
					GLOBALSETTINGS.EASE = Elastic.INOUT;
					break;
				case 2:
					GLOBALSETTINGS.EASE = Bounce.INOUT;
					break;
				case 3:
					GLOBALSETTINGS.EASE = Circ.INOUT;
					break;
				case 4:
					GLOBALSETTINGS.EASE = Quad.INOUT;
					break;
				case 5:
					GLOBALSETTINGS.EASE = Sine.INOUT;
					break;
				case 6:
					GLOBALSETTINGS.EASE = Back.INOUT;
					break;
				case 7:
					GLOBALSETTINGS.EASE = Cubic.INOUT;
					break;
				case 8:
					GLOBALSETTINGS.EASE = Expo.INOUT;
					break;
				case 9:
					GLOBALSETTINGS.EASE = Quart.INOUT;
					break;
				case 10:
					GLOBALSETTINGS.EASE = Quint.INOUT;
					break;
			}
			
			// DELAY_RANDOMIZE
			GLOBALSETTINGS.DELAY_RANDOMIZE = !preferences.getBoolean("DELAY_RANDOMIZE", false);
			
			// DELAY_SYNC
			GLOBALSETTINGS.DELAY_SYNCX = preferences.getBoolean("DELAY_SYNCX", false);
			// DELAY_RANDOMIZE above holds the opposite of its stored preference, so the default
			// false becomes true. The three sync flags are stored as read.
			GLOBALSETTINGS.DELAY_SYNCY = preferences.getBoolean("DELAY_SYNCY", false);
			GLOBALSETTINGS.DELAY_SYNCZ = preferences.getBoolean("DELAY_SYNCZ", false);
			
			// Translation
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = preferences.getBoolean("TRANSLATION_TIME_RANDOMIZE", false);
			// Converts seconds to whole milliseconds by truncation, so 5.0 gives 5000 and 1.2345
			// gives 1234. Variances are stored as percentages and divided by 100, so 15 becomes
			// 0.15.
			GLOBALSETTINGS.TRANSLATION_TIME = (int)(1000.0f*preferences.getFloat("TRANSLATION_TIME", 5.0f));
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = preferences.getFloat("TRANSLATION_TIME_VARIANCE", 15.0f)/100.0f;
			
			// Translation - Amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = preferences.getBoolean("TRANSLATION_AMPLITUDE_RANDOM", false);
			// Amplitude is used as read, default 0.1. Its variance gets the same
			// percentage-to-fraction conversion.
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = preferences.getFloat("TRANSLATION_AMPLITUDE", .1f);
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = preferences.getFloat("TRANSLATION_AMPLITUDE_VARIANCE", 15.0f)/100.0f;
			
			// Translation - Random
			GLOBALSETTINGS.TRANSLATION_RANDOM = !preferences.getBoolean("TRANSLATION_RANDOM", true);
			
			// Translation - Axis
			GLOBALSETTINGS.TRANSLATION_X = preferences.getBoolean("TRANSLATION_X", false);
			// TRANSLATION_RANDOM above is also inverted: its preference defaults to true, so the
			// field defaults to false.
			GLOBALSETTINGS.TRANSLATION_Y = preferences.getBoolean("TRANSLATION_Y", false);
			GLOBALSETTINGS.TRANSLATION_Z = preferences.getBoolean("TRANSLATION_Z", false);
			
			// Rotation - Time
			GLOBALSETTINGS.ROTATION_TIME = (int)(1000.0f*preferences.getFloat("ROTATION_TIME", 25.0f));
			// Rotation time uses the same seconds-to-milliseconds conversion; the default 25.0
			// gives 25000.
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = preferences.getBoolean("ROTATION_TIME_RANDOMIZE", false);
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = preferences.getFloat("ROTATION_TIME_VARIANCE", 15.0f)/100.0f;
			
			// Rotation - Axis
			GLOBALSETTINGS.ROTATION_X = preferences.getBoolean("ROTATION_X", false);
			// ROTATION_RANDOM below is inverted in the same way, so the field defaults to false.
			GLOBALSETTINGS.ROTATION_Y = preferences.getBoolean("ROTATION_Y", false);
			GLOBALSETTINGS.ROTATION_Z = preferences.getBoolean("ROTATION_Z", false);
			
			// Rotation - Modifier
			GLOBALSETTINGS.ROTATION_RANDOM = !preferences.getBoolean("ROTATION_RANDOM", true);
			
			// CAMERA
			GLOBALSETTINGS.CAMERAX = preferences.getFloat("CAMERAX",0);
			// The base camera position defaults to (0, 0, 3.5).
			GLOBALSETTINGS.CAMERAY = preferences.getFloat("CAMERAY",0);
			GLOBALSETTINGS.CAMERAZ = preferences.getFloat("CAMERAZ",3.5f);
			// Each span is read only when its offset flag is on and is forced to 0 otherwise. A
			// zero span pins that camera axis to its base value whatever xOffset is. Only X is on
			// by default, with span 8.
			if(preferences.getBoolean("CAMERAOFFSETX", true))
			{ GLOBALSETTINGS.CAMERA_SPANX = preferences.getFloat("CAMERA_SPANX",8.0f); }
			else
			{ GLOBALSETTINGS.CAMERA_SPANX = 0; }
			if(preferences.getBoolean("CAMERAOFFSETY", false))
			{ GLOBALSETTINGS.CAMERA_SPANY = preferences.getFloat("CAMERA_SPANY",0.0f); }
			else
			{ GLOBALSETTINGS.CAMERA_SPANY = 0; }
			if(preferences.getBoolean("CAMERAOFFSETZ", false))
			{ GLOBALSETTINGS.CAMERA_SPANZ = preferences.getFloat("CAMERA_SPANZ",0.0f); }
			else
			{ GLOBALSETTINGS.CAMERA_SPANZ = 0; }
			// When CAMERA_LOOKAT_CUSTOM is false, onDrawFrame aims at the central cube and the
			// three look-at coordinates are not read.
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = preferences.getBoolean("CAMERA_LOOKAT_CUSTOM",false);
			GLOBALSETTINGS.CAMERA_LOOKAT_X = preferences.getFloat("CAMERA_LOOKAT_X",0);
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = preferences.getFloat("CAMERA_LOOKAT_Y",0);
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = preferences.getFloat("CAMERA_LOOKAT_Z", -8);	
		}
		// Set the theme
		else
		{ setTheme(THEME); }
	 }
	 
	 /**
	  * Fills GLOBALSETTINGS with a fixed preset for theme ids 1 to 8 and a fallback preset for any
	  * other id. Each branch sets the colour, texture, grid, motion and camera fields, registering
	  * one texture after clearing the helper. None assigns TEXTUREASBACKGROUND.
	  */
	 private void setTheme(int THEMEID)
	 {
		// Theme 1
		if( THEMEID == 1)
		{
			// Color.rgb gives full alpha, so the clear alpha is 1; red 100 becomes about 0.39.
			int BACKGROUNDCOLOR = Color.rgb(100,45,145);
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t5_bronze_fused));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 8;
			// An 8 x 1 x 8 grid forms one flat layer of 64 cubes at y = 0, with spacing 3.12.
			GLOBALSETTINGS.COUNTY = 1;
			GLOBALSETTINGS.COUNTZ = 8;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.3f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.2f;
			
			// EASE
			GLOBALSETTINGS.EASE = Linear.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = false;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =true;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = true;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 1750;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .15f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = 0.75f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .15f;
			
			// Translation Random/Axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = true;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 15000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .15f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = false;
			GLOBALSETTINGS.ROTATION_X = true;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			// With xOffset 0 the camera is at (-2.5, 2.5, 2.5), and with xOffset 1 at (2.5, 5.5,
			// 2.5), from span 5 in x, 3 in y and 0 in z.
			GLOBALSETTINGS.CAMERAY = 4;
			GLOBALSETTINGS.CAMERAZ = 2.5f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 5;
			GLOBALSETTINGS.CAMERA_SPANY = 3;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			// The custom look-at point lies on the grid's centre line at z = -4.
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -4;
		}
		// Theme 2
		else if(THEMEID==2)
		{
			int BACKGROUNDCOLOR = Color.rgb(147,155,189);
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t0_gold));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 8;
			// Same 8 x 1 x 8 layout as theme 1, but DISTANCE 1 gives a spacing of 2 x 1.3 x 1 =
			// 2.6.
			GLOBALSETTINGS.COUNTY = 1;
			GLOBALSETTINGS.COUNTZ = 8;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.3f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1f;
			
			// Ease
			GLOBALSETTINGS.EASE = Quart.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.TRANSLATION_TIME = 4000;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .65f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .15f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = true;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 15000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .15f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = false;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 4;
			GLOBALSETTINGS.CAMERAZ = 2f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 9;
			// Only the X span is non-zero, so xOffset moves the camera along x alone, from -4.5 at
			// xOffset 0 to 4.5 at xOffset 1.
			GLOBALSETTINGS.CAMERA_SPANY = 0;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -3f;
		}
		// Theme 3
		else if(THEMEID==3)
		{
			int BACKGROUNDCOLOR = Color.rgb(69,117,67);
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t3_silver_fused));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 8;
			// 8 x 1 x 8 again, with spacing 2 x 1.05 x 1.75 = 3.675 for a wider-spaced layer.
			GLOBALSETTINGS.COUNTY = 1;
			GLOBALSETTINGS.COUNTZ = 8;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.05f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.75f;
			
			// Ease
			GLOBALSETTINGS.EASE = Expo.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.TRANSLATION_TIME = 3250;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .6f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .5f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 25000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .5f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 4;
			GLOBALSETTINGS.CAMERAZ = 3f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 9;
			// With spans 9 and 2, xOffset 1 places the camera at (4.5, 5, 3).
			GLOBALSETTINGS.CAMERA_SPANY = 2;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -3;
		}
		// Theme 4
		else if(THEMEID==4)
		{
			int BACKGROUNDCOLOR = Color.BLACK;
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t9_metal_polished));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 5;
			// A 5 x 5 x 3 block with spacing 2 x 1.5 x 1.5 = 4.5. X and y run from -9 to 9, and z
			// takes 0, -4.5 and -9.
			GLOBALSETTINGS.COUNTY = 5;
			GLOBALSETTINGS.COUNTZ = 3;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.5f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.5f;
			
			// Ease
			GLOBALSETTINGS.EASE = Sine.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.TRANSLATION_TIME = 3250;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .6f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .5f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 20000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .5f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = -3;
			// All three spans are non-zero here: xOffset 0.5 gives the base (-3, 1, 6), and
			// xOffset 1 gives (-1, 2, 8.5).
			GLOBALSETTINGS.CAMERAY = 1;
			GLOBALSETTINGS.CAMERAZ = 6f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 4;
			GLOBALSETTINGS.CAMERA_SPANY = 2;
			GLOBALSETTINGS.CAMERA_SPANZ = 5;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = false;
			// With CAMERA_LOOKAT_CUSTOM false this theme aims at the central cube, index 37 in
			// this grid, so these look-at values are not read by onDrawFrame.
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -3;
		}
		// Theme 5
		else if(THEMEID==5)
		{
			int BACKGROUNDCOLOR = Color.rgb(181,85,135);
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t11_metal_frosty));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 5;
			// Same 5 x 5 x 3 block as theme 4, but the spacing is 2 x 1 x 1.5 = 3, so x and y run
			// from -6 to 6.
			GLOBALSETTINGS.COUNTY = 5;
			GLOBALSETTINGS.COUNTZ = 3;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.5f;
			
			// Ease
			GLOBALSETTINGS.EASE = Quart.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 5000;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .35f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .5f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 30000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .5f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 1;
			GLOBALSETTINGS.CAMERAZ = 6f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 0;
			// X span is 0, so xOffset moves the camera only in y and z.
			GLOBALSETTINGS.CAMERA_SPANY = 4;
			GLOBALSETTINGS.CAMERA_SPANZ = 3;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -3;
		}
		// Theme 6
		else if(THEMEID==6)
		{
			int BACKGROUNDCOLOR = Color.GREEN;
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t13_pattern_dark));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 7;
			// A 7 x 7 x 2 block with spacing 2 x 1.6 x 1.4 = 4.48. X and y run from -13.44 to
			// 13.44, and z takes 0 and -4.48.
			GLOBALSETTINGS.COUNTY = 7;
			GLOBALSETTINGS.COUNTZ = 2;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.6f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.4f;
			
			// Ease
			GLOBALSETTINGS.EASE = Sine.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 5000;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .6f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .15f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .7f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 35000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .65f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 1;
			GLOBALSETTINGS.CAMERAZ = 6f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 8;
			GLOBALSETTINGS.CAMERA_SPANY = 0;
			GLOBALSETTINGS.CAMERA_SPANZ = 3.5f;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -3.5f;
		}
		// Theme 7
		else if(THEMEID==7)
		{
			int BACKGROUNDCOLOR = Color.YELLOW;
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t7_metal_liquid));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 7;
			// A 7 x 7 x 3 block with spacing 2 x 1.15 x 1.95 = 4.485.
			GLOBALSETTINGS.COUNTY = 7;
			GLOBALSETTINGS.COUNTZ = 3;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.15f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.95f;
			
			// Ease
			GLOBALSETTINGS.EASE = Back.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = true;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 3250;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .5f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .7f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 20000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .8f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 0;
			GLOBALSETTINGS.CAMERAZ = 4.5f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 7;
			GLOBALSETTINGS.CAMERA_SPANY = 4;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			// The look-at point is raised to y 2.5, above the grid centre at y 0.
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 2.5f;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -8;
		}
		// Theme 8
		else if(THEMEID==8)
		{
			int BACKGROUNDCOLOR = Color.RED;
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t6_bronze_polished));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 8;
			// COUNTZ 1 makes a flat 8 x 8 wall at z = 0. With spacing 2 x 1.35 x 1.6 = 4.32, x and
			// y run from -15.12 to 15.12.
			GLOBALSETTINGS.COUNTY = 8;
			GLOBALSETTINGS.COUNTZ = 1;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.35f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.6f;
			
			// Ease
			GLOBALSETTINGS.EASE = Linear.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = false;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = true;
			GLOBALSETTINGS.DELAY_SYNCZ = true;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 5000;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .75f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .8f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .9f;
			
			// Translation Random/axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_X = true;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 15000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = true;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .8f;
			
			// Rotation Random/Axis
			GLOBALSETTINGS.ROTATION_RANDOM = true;
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false; 
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 0;
			GLOBALSETTINGS.CAMERAZ = 7f;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 12;
			// The largest X span in setTheme: xOffset from 0 to 1 moves the camera from x -6 to 6.
			GLOBALSETTINGS.CAMERA_SPANY = 0;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = true;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -8.5f;
		}
		// Fallback for unknown theme ids
		else
		{
			// setTheme is only called when THEME is not 0, so this branch covers negative ids and
			// ids above 8.
			int BACKGROUNDCOLOR = Color.BLACK;
			GLOBALSETTINGS.BACKGROUNDCOLOR = BACKGROUNDCOLOR;
			setClearColor(Color.red(BACKGROUNDCOLOR)/255.0f, Color.green(BACKGROUNDCOLOR)/255.0f, Color.blue(BACKGROUNDCOLOR)/255.0f, Color.alpha(BACKGROUNDCOLOR)/255.0f);
			textureHelper.Clear(); // Delete all textures inside textureHelper
			GLOBALSETTINGS.TEXTURES.clear();
			GLOBALSETTINGS.TEXTURES.add(textureHelper.GetEntry(R.drawable.t0_gold));
			
			// XYZ Counts
			GLOBALSETTINGS.COUNTX = 5;
			// A 5 x 5 x 5 block with spacing 2 x 1.1 x 1.25 = 2.75; its central cube (2, 2, 2) is
			// index 2*25 + 2*5 + 2 = 62, at (0, 0, -5.5).
			GLOBALSETTINGS.COUNTY = 5;
			GLOBALSETTINGS.COUNTZ = 5;
			
			// Scale
			GLOBALSETTINGS.SCALE = 1.1f;
			
			// Distance
			GLOBALSETTINGS.DISTANCE = 1.25f;
			
			// Ease
			GLOBALSETTINGS.EASE = Linear.INOUT;
			
			// Delay Randomize
			GLOBALSETTINGS.DELAY_RANDOMIZE = false;
			
			// Delay Sync
			GLOBALSETTINGS.DELAY_SYNCX =false;
			GLOBALSETTINGS.DELAY_SYNCY = false;
			GLOBALSETTINGS.DELAY_SYNCZ = false;
			
			// Translation time
			GLOBALSETTINGS.TRANSLATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.TRANSLATION_TIME = 5000;
			GLOBALSETTINGS.TRANSLATION_TIME_VARIANCE = .15f;
			
			// Translation amplitude
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_RANDOM = false;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE = .1f;
			GLOBALSETTINGS.TRANSLATION_AMPLITUDE_VARIANCE = .15f;
			
			// Translation Random/Axis
			GLOBALSETTINGS.TRANSLATION_RANDOM = true;
			GLOBALSETTINGS.TRANSLATION_X = false;
			GLOBALSETTINGS.TRANSLATION_Y = false;
			GLOBALSETTINGS.TRANSLATION_Z = false;
			
			// Rotation time
			GLOBALSETTINGS.ROTATION_TIME = 1000;
			GLOBALSETTINGS.ROTATION_TIME_RANDOMIZE = false;
			GLOBALSETTINGS.ROTATION_TIME_VARIANCE = .15f;
			
			// Rotation Axis
			GLOBALSETTINGS.ROTATION_X = false;
			GLOBALSETTINGS.ROTATION_Y = false;
			GLOBALSETTINGS.ROTATION_Z = false;
			
			// Rotation Random
			GLOBALSETTINGS.ROTATION_RANDOM = false;
			
			// DEFAULT CAMERA SETTING
			GLOBALSETTINGS.CAMERAX = 0;
			GLOBALSETTINGS.CAMERAY = 0;
			// The base camera is the origin, and with CAMERA_LOOKAT_CUSTOM false it aims at that
			// central cube, 5.5 units ahead along negative Z.
			GLOBALSETTINGS.CAMERAZ = 0;
			// Camera Orbit
			GLOBALSETTINGS.CAMERA_SPANX = 5;
			GLOBALSETTINGS.CAMERA_SPANY = 0;
			GLOBALSETTINGS.CAMERA_SPANZ = 0;
			// Camera LookAt
			GLOBALSETTINGS.CAMERA_LOOKAT_CUSTOM = false;
			GLOBALSETTINGS.CAMERA_LOOKAT_X = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Y = 0;
			GLOBALSETTINGS.CAMERA_LOOKAT_Z = -8;
		}
	}	 
}
