package com.galvevo.metalliccubes_livewallpaper;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.galvevo.opengl_es20_package.BaseActivity;

public class WallpaperActivity extends BaseActivity {
		
    private WallpaperRenderer Renderer;
    private final Handler mHandler = new Handler();
    private final Runnable updateTextViewRunnable = new Runnable() {
    public void run() {
        UpdateTextView();
    }
    };

    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
    	super.onCreate(savedInstanceState);
        // Renderer is read in UpdateTextView, so setRenderer must have created it before this
        // call.
        UpdateTextView();
    }
    
    @Override
	public void setRenderer() {
        // Set an OpenGL ES 2.0-compatible renderer.
        Renderer = new WallpaperRenderer(this);
        Renderer.setOffset(0.5f, 0);
        // The renderer reads its settings from this private preferences file, whose name must
        // match wherever those settings are written.
        Renderer.setSharedPreferences(getSharedPreferences("wallpaper_settings", Context.MODE_PRIVATE));
        mGLSurfaceView.setRenderer(Renderer); 
    }
    
    @Override
    protected void onDestroy() {
        // Ends the refresh that UpdateTextView keeps reposting
        mHandler.removeCallbacks(updateTextViewRunnable);
        super.onDestroy();
    }
    
    // Shows the renderer's message and refreshes it every 500 ms until the activity is destroyed
    private void UpdateTextView()
    {
		TextView myText = findViewById(R.id.textview);
		myText.setText(Renderer.Message);
		// Reposting itself keeps the message refreshing every 500 ms until onDestroy removes it.
		mHandler.postDelayed(updateTextViewRunnable, 500);
    }
}
