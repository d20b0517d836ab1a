package com.galvevo.metalliccubes_livewallpaper;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

/** 
 * Screen with a button that opens the live wallpaper chooser, a button that opens the
 * advertisement page and a clickable banner that opens the same page.
 */
public class SetLiveWallpaperActivity extends Activity {
	@Override 
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.setlivewallpaperactivity); 
        //----------
        //WHERE USER CAN GO TO PREVIEWS BUTTON
        //----------
        Button setLiveWallpaper = findViewById(R.id.setlivewallpaper_button);
        // Inside the listener, this refers to the listener, so the activity is kept here for
        // finish().
        final Activity activity = this;
        setLiveWallpaper.setOnClickListener(new View.OnClickListener() {
        @Override
		public void onClick(View arg0) {
        	//Show the gallery of Live Wallpapers...
			Intent intent = new Intent();
			intent.setAction(WallpaperManager.ACTION_LIVE_WALLPAPER_CHOOSER);
			startActivity(intent);
			// Whether or not the chooser opens, the activity is finished, so it is not kept on the
			// back stack.
			activity.finish();//close this activity, avoid keeping activity on the back key
        }
        }); 
        
        //----------
        //MORE APPS BUTTON
        //----------
    	Button discoverMoreApps = findViewById(R.id.more_apps_button);

        discoverMoreApps.setOnClickListener(
    	new View.OnClickListener() {

		@Override
			public void onClick(View v) {
			String url="http://www.wallpaper-maker.example/advertisement";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			// This closes the screen after the browser is launched, so Back does not return here.
			finish();
		   }
    	} 
        );        
        
        ImageView banner = findViewById(R.id.banner);
        // The banner acts as a second link to the same page as the button.
        banner.setClickable(true);
        banner.setOnClickListener(new View.OnClickListener() {
        @Override
		public void onClick(View arg0) {
        	//Show the ad...
			String url="http://www.wallpaper-maker.example/advertisement";
			Intent i = new Intent(Intent.ACTION_VIEW);
			i.setData(Uri.parse(url));
			startActivity(i);
			// Finishing here matches the more-apps button, so the screen never stays behind the
			// browser.
			finish();
        }
        }); 
    }
    
// ====================================================================
// Android Activity LifeCycle
// ====================================================================
	
	@Override
    public void onDestroy() {
        // No resources of its own are released; only the base class cleanup runs.
        super.onDestroy();
    }

}
