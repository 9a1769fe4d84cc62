/*
 * Shows the bundled game-information page from the app's assets in a transparent WebView with
 * JavaScript enabled, scaled to the screen density. Only links to one fixed host may load, and all
 * other navigation is stopped. The back image and the back key both return RESULT_OK to the
 * caller.
 */
package com.galroza.badam_sati;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

public class InfoAboutGame extends Activity
{
	private ImageView backbtn;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) 
		{
			this.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		this.setContentView(R.layout.info_layout);
		backbtn = (ImageView) findViewById(R.id.back); 
		backbtn.setOnClickListener(ClickListener);
		final WebView webview = (WebView) findViewById(R.id.webview); 
		webview.setHorizontalScrollBarEnabled(false);
		WebSettings webSettings = webview.getSettings();
		webSettings.setUserAgentString("CUSTOM_UA"); 
		webSettings.setJavaScriptEnabled(true);
		webview.setBackgroundColor(0x00000000);
		webview.loadUrl("file:///android_asset/index.html");
		webview.setWebViewClient(new MyWebViewClient());
		// scale the page to the screen density
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		// A density of exactly 1 gets 180, a density between 1 and 2 gets 160, and 2 or more gets
		// 200; a density below 1 matches no branch and keeps the WebView's default scale.
		if (metrics.density == 1.0f)
		{
			webview.setInitialScale(180);
		} else if(metrics.density > 1.0f && metrics.density < 2.0f)
		{
			webview.setInitialScale(160);
		}
		else if(metrics.density >= 2.0f)
		{
			webview.setInitialScale(200);
		}
	}

	View.OnClickListener ClickListener = new View.OnClickListener()
	{
		public void onClick(View v)
		{
			if (v == backbtn) 
			{
				setResult(RESULT_OK); 
				finish(); //finish current activity
			}
		}
	};

	private class MyWebViewClient extends WebViewClient 
	{
		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) 
		{
			if ("www.example.com".equals(Uri.parse(url).getHost())) 
			{
				// Returning false lets the WebView load the link itself; the true below cancels
				// any other navigation, and nothing else opens it.
				return false;
			}
			return true;
		}
	}
	@Override
	public void onBackPressed() 
	{
		setResult(RESULT_OK); 
		finish(); //finish current activity
	}
}
