/*
 * Holds the publicly writable animation, grid, texture and camera options for the cubes and
 * derives per-cube values from them. Tween durations and amplitudes can be randomized within a
 * variance fraction, and start delays can stagger the cubes by grid index.
 */
package com.galvevo.metalliccubes_livewallpaper;

import aurelienribon.tweenengine.TweenEquation;

import java.util.Vector;

public class CubeSettings {
	public int BACKGROUNDCOLOR = 0xFF000000;
	public boolean TEXTUREASBACKGROUND = true;
	public boolean DELAY_RANDOMIZE = false;
	public boolean DELAY_SYNCX = false;
	public boolean DELAY_SYNCY = false;
	public boolean DELAY_SYNCZ = false;
	
	public boolean TRANSLATION_TIME_RANDOMIZE = false;
	public int TRANSLATION_TIME = 5000;
	public float TRANSLATION_TIME_VARIANCE = 0.15f;
	public boolean TRANSLATION_AMPLITUDE_RANDOM = false;
	public float TRANSLATION_AMPLITUDE = 0.75f;
	public float TRANSLATION_AMPLITUDE_VARIANCE = 0.15f;
	public boolean TRANSLATION_RANDOM = false;
	public boolean TRANSLATION_X = false;
	public boolean TRANSLATION_Y = false;
	public boolean TRANSLATION_Z = false;
	public boolean ROTATION_TIME_RANDOMIZE = false;
	public int ROTATION_TIME = 10000;
	public float ROTATION_TIME_VARIANCE = 0.15f;
	public boolean ROTATION_RANDOM = false;
	public boolean ROTATION_X = false;
	public boolean ROTATION_Y = false;
	public boolean ROTATION_Z = false;
	public float SCALE = 1.0f;
	
	/**
	 * Used as divisors in getDelay to turn a grid index into a fraction of one cycle.
	 */
	public float COUNTX = 10;
	public float COUNTY = 1; 
	public float COUNTZ = 10;
	public float DISTANCE = 1.01f;
	
	public Vector<Integer> TEXTURES = new Vector<Integer>();
	public boolean TEXTURE_RANDOMIZE = false;
	
	public float	CAMERAX = 0.0f,
					CAMERAY = 0.0f,
					CAMERAZ = 0.0f;
	public float	CAMERA_SPANX = 0.0f,
					CAMERA_SPANY = 0.0f,
					CAMERA_SPANZ = 0.0f;
	public boolean CAMERA_LOOKAT_CUSTOM = false;
	public float	CAMERA_LOOKAT_X = 0.0f,
			CAMERA_LOOKAT_Y = 0.0f,
			CAMERA_LOOKAT_Z = -8.0f; 
	
	public TweenEquation EASE;
	/**
	 * With randomizing on, the time spreads evenly by up to the variance fraction either side:
	 * 5000 at 0.15 gives values from 4250 up to just under 5750, and the int cast truncates.
	 */
	public int getTranslationTime() {
		if(TRANSLATION_TIME_RANDOMIZE)
			return (int)(TRANSLATION_TIME + 2.0 * (Math.random() - 0.5) * TRANSLATION_TIME_VARIANCE * TRANSLATION_TIME);
		else
			return TRANSLATION_TIME;
	}
	public int getRotationTime() {
		if(ROTATION_TIME_RANDOMIZE)
			return (int)(ROTATION_TIME + 2.0 * (Math.random() - 0.5) * ROTATION_TIME_VARIANCE * ROTATION_TIME);
		else
			return ROTATION_TIME;
	}
	/**
	 * 2 * TRANSLATION_TIME is one full back-and-forth cycle. Random mode picks any point in it.
	 * Sync mode adds each enabled axis's share by index, so indexX 3 of COUNTX 10 with a time of
	 * 5000 adds 3000, and sums can pass one cycle when several axes are on.
	 */
	public int getDelay (float indexX, float indexY, float indexZ) {
		int Delay = 0;
		if (DELAY_RANDOMIZE) {
			Delay = (int) (TRANSLATION_TIME * 2 * Math.random());
		} else {
			if (DELAY_SYNCX) {
				Delay += (int) (TRANSLATION_TIME * 2 * indexX / COUNTX);
			}
			if (DELAY_SYNCY) {
				Delay += (int) (TRANSLATION_TIME * 2 * indexY / COUNTY);
			}
			if (DELAY_SYNCZ) {
				Delay += (int) (TRANSLATION_TIME * 2 * indexZ / COUNTZ);
			}
		}
		return Delay;
	}
	
	/**
	 * At variance 0.15 the random factor lies between 0.85 and 1.15, and SCALE applies in both
	 * branches, so 0.75 at scale 1 gives 0.6375 to 0.8625.
	 */
	public float getTranslationAmplitude() {
		if(TRANSLATION_AMPLITUDE_RANDOM)				
			return (float) ((1.0 + 2.0 * (Math.random() - 0.5) * TRANSLATION_AMPLITUDE_VARIANCE)*TRANSLATION_AMPLITUDE * SCALE);
		else
			return TRANSLATION_AMPLITUDE * SCALE;
	}
}
