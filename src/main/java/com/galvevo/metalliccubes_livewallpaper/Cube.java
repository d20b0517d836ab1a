/*
 * Animates one shape with the tween engine. StartAnimation picks the translation axes and
 * amplitudes, shifts the shape back by one amplitude on each chosen axis, and then schedules
 * tweenCallback after the given delay. The callback starts looping back-and-forth translations on
 * those axes and looping 0-to-360 rotations on the rotation axes named in the settings. setShape
 * must be called before StartAnimation, because both it and the callback read the shape's position
 * and its tween manager.
 */
package com.galvevo.metalliccubes_livewallpaper;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Timeline;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.galvevo.opengl_es20_package.BaseObject3;
import com.galvevo.opengl_es20_package.BaseObject3Accessor;

public class Cube {
	private BaseObject3 shape;
	private CubeSettings SETTINGS;
	/**
	 * Per-axis half swing, set in StartAnimation; the callback moves the shape across twice this
	 * distance.
	 */
	private float	TRANSLATION_AMPLITUDE_X = 0.0f,
					TRANSLATION_AMPLITUDE_Y = 0.0f,
					TRANSLATION_AMPLITUDE_Z = 0.0f;
	/**
	 * This cube's translation axes, chosen in StartAnimation and read by the callback.
	 */
	private boolean	TRANSLATION_X = false,
					TRANSLATION_Y = false,
					TRANSLATION_Z = false;
	
	TweenCallback tweenCallback = new TweenCallback() {
		public void onEvent (int type, BaseTween<?> source) {
			// StartAnimation left the shape at Pos - A, so reading the position here and tweening
			// to it plus 2A centres the swing on the starting spot: with Pos 0 and A 0.75 it loops
			// between -0.75 and 0.75, each leg taking Time.
			if(TRANSLATION_X)
			{
				int Time = SETTINGS.getTranslationTime();
				float Pos = shape.mPositionX;
				Timeline.createSequence()
					.push(Tween.to(shape, BaseObject3Accessor.X, Time).target (Pos + TRANSLATION_AMPLITUDE_X*2.0f).ease(SETTINGS.EASE))
					.push(Tween.to(shape, BaseObject3Accessor.X, Time).target (Pos).ease(SETTINGS.EASE))
					.repeat(100000,0)
					.start(shape.tweenManager);
			}
			if(TRANSLATION_Y)
			{
				int Time = SETTINGS.getTranslationTime();
				float Pos = shape.mPositionY;
				Timeline.createSequence()
					.push(Tween.to(shape, BaseObject3Accessor.Y, Time).target (Pos + TRANSLATION_AMPLITUDE_Y*2.0f).ease(SETTINGS.EASE))
					.push(Tween.to(shape, BaseObject3Accessor.Y, Time).target (Pos).ease(SETTINGS.EASE))
					.repeat(100000,0)
					.start(shape.tweenManager);
			}
			if(TRANSLATION_Z)
			{
				int Time = SETTINGS.getTranslationTime();
				float Pos = shape.mPositionZ;
				Timeline.createSequence()
					.push(Tween.to(shape, BaseObject3Accessor.Z, Time).target (Pos + TRANSLATION_AMPLITUDE_Z*2.0f).ease(SETTINGS.EASE))
					.push(Tween.to(shape, BaseObject3Accessor.Z, Time).target (Pos).ease(SETTINGS.EASE))
					.repeat(100000,0)
					.start(shape.tweenManager);
			}
			// When random rotation is on, each rotation flag in the settings is redrawn with even
			// odds on every callback, and the blocks below read those flags.
			if(SETTINGS.ROTATION_RANDOM)
			{
				SETTINGS.ROTATION_X = (Math.random()) > 0.5;
				SETTINGS.ROTATION_Y = (Math.random()) > 0.5;
				SETTINGS.ROTATION_Z = (Math.random()) > 0.5;
			}
			// Each cycle sets the angle to 0 and tweens it to 360, so the cube keeps spinning one
			// way. Time is drawn once, so every turn on this axis lasts the same.
			if(SETTINGS.ROTATION_X)
			{
				int Time = SETTINGS.getRotationTime();
				Timeline.createSequence()
					.beginSequence()
						.push(Tween.set (shape, BaseObject3Accessor.ROTATIONX).target (0.0f))
						.push(Tween.to(shape, BaseObject3Accessor.ROTATIONX, Time).target (360.0f).ease(SETTINGS.EASE))
					.end()
					.repeat(1000000,0)
					.start(shape.tweenManager);
			}	
			if(SETTINGS.ROTATION_Y)
			{
				int Time = SETTINGS.getRotationTime();
				Timeline.createSequence()
					.beginSequence()
						.push(Tween.set (shape, BaseObject3Accessor.ROTATIONY).target (0.0f))
						.push(Tween.to(shape, BaseObject3Accessor.ROTATIONY, Time).target (360.0f).ease(SETTINGS.EASE))
					.end()
					.repeat(1000000,0)
					.start(shape.tweenManager);
			}	
			if(SETTINGS.ROTATION_Z)
			{
				int Time = SETTINGS.getRotationTime();
				Timeline.createSequence()
					.beginSequence()
						.push(Tween.set (shape, BaseObject3Accessor.ROTATIONZ).target (0.0f))
						.push(Tween.to(shape, BaseObject3Accessor.ROTATIONZ, Time).target (360.0f).ease(SETTINGS.EASE))
					.end()
					.repeat(1000000,0)
					.start(shape.tweenManager);
			}	
		}
	};
	
	public Cube (CubeSettings settings) {
		SETTINGS = settings;
	}
	public void setShape (BaseObject3 shape) {
		this.shape = shape;
	}
	
	/**
	 * The shape's current position is the centre of each swing, so the shape must already be
	 * placed before this is called.
	 */
	public void StartAnimation (int DELAY) {
		TRANSLATION_X = SETTINGS.TRANSLATION_X;
		TRANSLATION_Y = SETTINGS.TRANSLATION_Y;
		TRANSLATION_Z = SETTINGS.TRANSLATION_Z;
		// Random mode ignores the configured axes and gives each axis even odds, so a cube can end
		// up with no translation at all.
		if(SETTINGS.TRANSLATION_RANDOM)
		{
			// Kept in this cube, so other cubes sharing the settings do not change its axes.
			TRANSLATION_X = (Math.random()) > 0.5;
			TRANSLATION_Y = (Math.random()) > 0.5;
			TRANSLATION_Z = (Math.random()) > 0.5;
		}					
		if(TRANSLATION_X)
		{
			// Drawn once and kept in the field so the callback swings by the same amplitude used
			// for the offset here.
			TRANSLATION_AMPLITUDE_X = SETTINGS.getTranslationAmplitude();
			float Pos  = shape.mPositionX;
			Timeline.createSequence()
				.push(Tween.set(shape, BaseObject3Accessor.X).target (-TRANSLATION_AMPLITUDE_X+Pos))
				.start(shape.tweenManager);
		}	
		if(TRANSLATION_Y)
		{
			TRANSLATION_AMPLITUDE_Y = SETTINGS.getTranslationAmplitude();
			float Pos  = shape.mPositionY;
			Timeline.createSequence()
				.push(Tween.set(shape, BaseObject3Accessor.Y).target (-TRANSLATION_AMPLITUDE_Y+Pos))
				.start(shape.tweenManager);
		}	
		if(TRANSLATION_Z)
		{
			TRANSLATION_AMPLITUDE_Z = SETTINGS.getTranslationAmplitude();
			float Pos  = shape.mPositionZ;
			Timeline.createSequence()
				.push(Tween.set(shape, BaseObject3Accessor.Z).target (-TRANSLATION_AMPLITUDE_Z+Pos))
				.start(shape.tweenManager);
		}	
			
		//After the delay the callback starts the repeating translation and rotation tweens
		Timeline.createSequence()
				.push(Tween.call(tweenCallback).delay(DELAY))
				.start(shape.tweenManager);
	
	}
}
