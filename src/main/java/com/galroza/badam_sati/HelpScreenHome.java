/*
 * Shows a help overlay that places three text labels beside the three home-screen buttons. The
 * buttons' screen bounds arrive in the "VIEW_ARRAY" extra, in the order single player,
 * multiplayer, game info. Each label waits for its first layout pass so its own measured size is
 * known. It then sets an absolute left and top from the matching button's bounds and the display
 * width. Closing by the cancel image or by back returns RESULT_OK.
 */
package com.galroza.badam_sati;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AbsoluteLayout;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

public class HelpScreenHome extends Activity implements View.OnClickListener {
	/**
	 * Set only by the first label's layout listener: true when that label fits to the right of its
	 * button inside the display width; the other two listeners reuse it to pick their column.
	 */
	private boolean isDevicelarge = false;
	private ImageView cancelImgBtn;
	int displayWidth, displayHeight;
	private ArrayList<ViewInfo> viewArray;
	private TextView textSinglePlayerHelp,textMultiPlayerHelp,textGameInfoHelp;
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) {
			this.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		this.setContentView(R.layout.help_screen_home);
		Display display = getWindowManager().getDefaultDisplay();
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		Bundle extras = getIntent().getExtras();
		// Expects at least three entries, since indexes 0, 1 and 2 are read by the listeners
		// below.
		viewArray = (ArrayList<ViewInfo>) extras.getSerializable("VIEW_ARRAY");
		cancelImgBtn = (ImageView) findViewById(R.id.cancelImgBtn);
		cancelImgBtn.setOnClickListener(this);
		
		textSinglePlayerHelp = (TextView) findViewById(R.id.textSinglePlayerHelp);
		textMultiPlayerHelp = (TextView) findViewById(R.id.textMultiPlayerHelp);
		textGameInfoHelp = (TextView) findViewById(R.id.textGameInfoHelp);
		
		textSinglePlayerHelp.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						// Removed at once so the placement runs a single time; the setLayoutParams
						// at the end causes another layout pass that would otherwise run it again.
						textSinglePlayerHelp.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int textViewHeight = textSinglePlayerHelp.getHeight();
						int textViewWidth = textSinglePlayerHelp.getWidth();
						// Example: a button at x 100 and 300 wide with a 400-wide label gives 800,
						// which is below a 1280 display, so labels go beside the buttons; on an
						// 800 display it is not below, so they go to the right edge.
						isDevicelarge = ((viewArray.get(0).getX() + viewArray
								.get(0).getWidth() + textViewWidth) < displayWidth);
						boolean oneThirdDevice = displayWidth < 901;
						int textViewLeft = 0;
						if (isDevicelarge) {
							
							textViewLeft = viewArray.get(0).getX() + viewArray.get(0).getWidth();
							if(oneThirdDevice)
							{
								// Displays narrower than 901 pull the label left by a quarter of
								// the button width, overlapping it: 100 + 300 - 75 = 325.
								textViewLeft -= (viewArray.get(0).getWidth()/4);
							}
						} else {
							// Right-aligns the label with a 25-pixel gap: 800 - (400 + 25) = 375.
							textViewLeft = displayWidth - (textViewWidth + 25);
						}
						int textViewTop = (viewArray.get(0).getY());
						int veiwHeight = viewArray.get(0).getHeight();
						int difference = veiwHeight - textViewHeight;
						// checking size and shape of cirle to decide where to
						// place text help near to it
						textViewTop = textViewTop + difference;
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								textViewLeft, textViewTop);
						textSinglePlayerHelp.setLayoutParams(params);
					}
				});
		
		
		textMultiPlayerHelp.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						textMultiPlayerHelp.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int textViewHeight = textMultiPlayerHelp.getHeight();
						int textViewWidth = textMultiPlayerHelp.getWidth();
						boolean oneThirdDevice = displayWidth < 901;
						int textViewLeft = 0;
						// Uses the flag from the first label's listener, so this placement depends
						// on that listener having run before it.
						if (isDevicelarge) {
							
							textViewLeft = viewArray.get(1).getX() + viewArray.get(1).getWidth();
							if(oneThirdDevice)
							{
								textViewLeft -= (viewArray.get(1).getWidth()/4);
							}
						} else {
							textViewLeft = displayWidth - (textViewWidth + 25);
						}
						int textViewTop = (viewArray.get(1).getY());
						int veiwHeight = viewArray.get(1).getHeight();
						// Centres the label on the button; because the difference is an absolute
						// value, a label taller than the button is pushed down rather than up.
						int difference = Math.abs(veiwHeight - textViewHeight) / 2;
						// checking size and shape of cirle to decide where to
						// place text help near to it
						textViewTop = textViewTop + difference;
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								textViewLeft, textViewTop);
						textMultiPlayerHelp.setLayoutParams(params);
					}
				});
		
		
		textGameInfoHelp.getViewTreeObserver().addOnGlobalLayoutListener(
				new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						textGameInfoHelp.getViewTreeObserver()
								.removeGlobalOnLayoutListener(this);
						int textViewHeight = textGameInfoHelp.getHeight();
						int textViewWidth = textGameInfoHelp.getWidth();
						
						boolean oneThirdDevice = displayWidth < 901;
						int textViewLeft = 0;
						if (isDevicelarge) {
							
							textViewLeft = viewArray.get(2).getX() + viewArray.get(2).getWidth();
							if(oneThirdDevice)
							{
								textViewLeft -= (viewArray.get(2).getWidth()/4);
							}
						} else {
							textViewLeft = displayWidth - (textViewWidth + 25);
						}
						
						int textViewTop = (viewArray.get(2).getY());
						// Offsets the label by a third of its own height below the button's top;
						// the button's height plays no part here.
						int difference = textViewHeight / 3;
						// checking size and shape of cirle to decide where to
						// place text help near to it
						textViewTop = textViewTop + difference;
						AbsoluteLayout.LayoutParams params = new AbsoluteLayout.LayoutParams(
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								AbsoluteLayout.LayoutParams.WRAP_CONTENT,
								textViewLeft, textViewTop);
						textGameInfoHelp.setLayoutParams(params);
					}
				});
		
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.cancelImgBtn: {
			// The home screen takes RESULT_OK for this request as the sign to skip its entry
			// animation.
			setResult(RESULT_OK);
			finish();
		}
			break;
		default:
			break;
		}
	}

	@Override
	public void onBackPressed() {
		setResult(RESULT_OK);
		finish();
	}
}
