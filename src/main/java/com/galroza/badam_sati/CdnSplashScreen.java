/*
 * Shows a landscape splash with a frame animation, then after 3500 ms closes itself and opens
 * MainActivity unless back was pressed first. The animation runs only while the window has focus.
 */
package com.galroza.badam_sati;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;

public class CdnSplashScreen extends Activity {

	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	/** Duration of wait **/
	private static final int SPLASH_DURATION = 3500;
	private boolean mIsBackButtonPressed;
	AnimationDrawable frameAnimation;
	ImageView view;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Orientation is requested only on API level 9 or later, the level held in
		// ANDROID_BUILD_GINGERBREAD.
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
			setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		/** Set the view layout resource to use **/
		setContentView(R.layout.cdnsplashscreen);
		view = (ImageView) findViewById(R.id.imageAnimation);
		view.setBackgroundResource(R.anim.logo_animation);
		// The animation is started in onWindowFocusChanged, once the window has focus, rather than
		// here.
		frameAnimation = (AnimationDrawable) view.getBackground();

		/** New Handler to start MainActivity and close this splash screen after the delay **/
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				CdnSplashScreen.this.finish();
				// The delayed task still runs after back is pressed; this flag stops it from
				// opening MainActivity once the user has left.
				if (!mIsBackButtonPressed) {
					Intent intent = new Intent(CdnSplashScreen.this, MainActivity.class);
					startActivity(intent);
				}
			}
		}, SPLASH_DURATION);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (hasFocus) {
			frameAnimation.start();
		} else {
			frameAnimation.stop();
		}
	}

	@Override
	public void onBackPressed() {
		mIsBackButtonPressed = true;
		super.onBackPressed();
	}

}
