/*
 * Keeps a float setting whose seek-bar position maps to mMinValue + progress * mStep. The
 * constructor reads the range, step, default and decimal count once from the XML attributes.
 * onCreateView stacks the standard title and summary view over a new SeekBar. onBindView sizes the
 * bar and places it at the persisted value. onProgressChanged writes user moves back, and
 * notifyChanged redraws the summary, which formats the persisted value with mDecimals places.
 */
package com.galvevo.metalliccubes_livewallpaper;

import android.content.Context;
import android.content.res.TypedArray;
import android.preference.Preference;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import java.util.Locale;

/**
 * A float setting picked on a seek bar from minValue to maxValue by step, shown with decimals
 * decimals and stored as a float (attributes of MyCustomView).
 */
public class SeekBarPreference extends Preference implements SeekBar.OnSeekBarChangeListener {
	private final float mMinValue;
	private final float mMaxValue;
	private final float mStep;
	private final float mDefaultValue;
	private final int mDecimals;

	/**
	 * When an attribute is absent the constructor falls back to a range of 0 to 100, a step of 1,
	 * no decimals, and a default equal to mMinValue. The TypedArray is recycled only after every
	 * value has been read.
	 */
	public SeekBarPreference(Context context, AttributeSet attrs) {
		super(context, attrs);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MyCustomView);
		mMinValue = a.getFloat(R.styleable.MyCustomView_minValue, 0);
		mMaxValue = a.getFloat(R.styleable.MyCustomView_maxValue, 100);
		mStep = a.getFloat(R.styleable.MyCustomView_step, 1);
		mDefaultValue = a.getFloat(R.styleable.MyCustomView_defaultValue, mMinValue);
		mDecimals = a.getInt(R.styleable.MyCustomView_decimals, 0);
		a.recycle();
	}

	/**
	 * Returns mDefaultValue until something has been persisted, so a fresh install shows the
	 * default on both the bar and the summary.
	 */
	public float getValue() {
		return getPersistedFloat(mDefaultValue);
	}

	@Override
	public CharSequence getSummary() {
		// For example, decimals 2 and a value of 0.45 build the pattern "%.2f" and give "0.45".
		// Locale.US keeps the decimal point a dot whatever the device locale.
		return String.format(Locale.US, "%." + mDecimals + "f", getValue());
	}

	// The usual title and summary, with the seek bar under them
	@Override
	protected View onCreateView(ViewGroup parent) {
		LinearLayout layout = new LinearLayout(getContext());
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.addView(super.onCreateView(parent));
		layout.addView(new SeekBar(getContext()));
		return layout;
	}

	@Override
	protected void onBindView(View view) {
		super.onBindView(view);
		// Child 1 is the SeekBar that onCreateView adds after the standard view at child 0, so the
		// two methods must keep that order.
		SeekBar seekBar = (SeekBar) ((ViewGroup) view).getChildAt(1);
		// The listener is detached while the bar is configured, so setMax and setProgress here do
		// not reach onProgressChanged.
		seekBar.setOnSeekBarChangeListener(null);
		// For SCALE (0.1 to 3 by 0.05) this gives (3 - 0.1) / 0.05 = 58 steps. Rounding absorbs
		// the float error in the division.
		seekBar.setMax(Math.round((mMaxValue - mMinValue) / mStep));
		// Inverts the mapping in onProgressChanged: a stored 0.45 on SCALE gives (0.45 - 0.1) /
		// 0.05 = 7.
		seekBar.setProgress(Math.round((getValue() - mMinValue) / mStep));
		seekBar.setOnSeekBarChangeListener(this);
	}

	public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
		// Only user moves are stored, and notifyChanged runs only if persistFloat succeeded.
		// Progress 7 on SCALE stores 0.1 + 7 * 0.05 = 0.45.
		if (fromUser && persistFloat(mMinValue + progress * mStep)) {
			notifyChanged();
		}
	}

	public void onStartTrackingTouch(SeekBar seekBar) {
	}

	public void onStopTrackingTouch(SeekBar seekBar) {
	}
}
