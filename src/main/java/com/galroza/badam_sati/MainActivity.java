/*
 * Runs the home screen: three buttons fly in from the upper right on resume, and a heart card
 * pulses until a button is chosen. Single player and game info send all three buttons flying back
 * out, then open the game or the info page when the matching animation ends. Multiplayer shows a
 * not-yet-available dialog. Help collects the buttons' screen bounds and opens the help overlay.
 * The btnNotCliable flag blocks clicks while an action runs, and isFirstCall, set in
 * onActivityResult before the next onPostResume, decides whether the entry animation replays.
 */
package com.galroza.badam_sati;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import java.util.ArrayList;

public class MainActivity extends Activity
{
	public static final int ANDROID_BUILD_GINGERBREAD = 9;
	public static final int SCREEN_ORIENTATION_SENSOR_LANDSCAPE = 6;
	private ResizableImageView sing;
	private ResizableImageView multi;
	private ResizableImageView gameinfobtn;
	private ImageView help,heartcard;
	private HelpScreenHome helpscreen;
	int displayWidth=0, displayHeight=0;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= ANDROID_BUILD_GINGERBREAD) 
		{
			this.setRequestedOrientation(SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
		}
		setContentView(R.layout.activity_main2);
		Display display = getWindowManager().getDefaultDisplay();   
		displayWidth = display.getWidth();
		displayHeight = display.getHeight();
		sing = (ResizableImageView) findViewById(R.id.singlePlayer);
		multi = (ResizableImageView) findViewById(R.id.multiplayer);
		gameinfobtn = (ResizableImageView) findViewById(R.id.gameinfo);
		help = (ImageView) findViewById(R.id.newhelp);
		heartcard = (ImageView) findViewById(R.id.sevenup);
		
		sing.setOnClickListener(ClickListener);
		multi.setOnClickListener(ClickListener);
		gameinfobtn.setOnClickListener(ClickListener);
		help.setOnClickListener(ClickListener);
		GameData.getInstance().setNewGameCreated(true);
	}

	private void setCircularButtons(int displayWidth2, int displayHeight2) 
	{
		LinearLayout.LayoutParams SingleParams = (LinearLayout.LayoutParams) sing.getLayoutParams();
		// Divides by 100 in integer arithmetic before scaling, so the fraction is dropped: a
		// 720-pixel height gives 7 * 13.83 = 96.81, cast to 96.
		int dimenHeight = (int)((displayHeight2/100)*13.83);
		// Width is truncated the same way: 1280 gives 12 * 40.62 = 487.44, cast to 487.
		int dimenWidth = (int)((displayWidth2/100)*40.62);
		SingleParams.height = dimenHeight;
		SingleParams.width = dimenWidth;
		/**
		 * Multplayer
		 */
		LinearLayout.LayoutParams multipleParams = (LinearLayout.LayoutParams) multi.getLayoutParams();
		dimenHeight = (int)((displayHeight2/100)*17);
		dimenWidth = (int)((displayWidth2/100)*41.21);
		multipleParams.height = dimenHeight;
		multipleParams.width = dimenWidth;
		/**
		 * Game info
		 */
		LinearLayout.LayoutParams gameInfoParams = (LinearLayout.LayoutParams) gameinfobtn.getLayoutParams();
		dimenHeight = (int)((displayHeight2/100)*13.83);
		dimenWidth = (int)((displayWidth2/100)*35.54);
		gameInfoParams.height = dimenHeight;
		gameInfoParams.width = dimenWidth;
		
		
	}

	private void setHeaderImage(int displayWidth, int displayHeight) 
	{
		ImageView cir1= (ImageView) findViewById(R.id.cir1);
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) cir1.getLayoutParams();
		// Header circle is 23 percent of height by 48 percent of width, with the same truncation;
		// 720 by 1280 gives 161 by 576.
		int dimenHeight = (int)((displayHeight/100)*23);
		int dimenWidth = (int)((displayWidth/100)*48);
		params.width = dimenWidth;
		params.height = dimenHeight;
		cir1.setLayoutParams(params);
	}

	private void setCircularImageContainer(int displayWidth, int displayHeight) 
	{
		ImageView cir= (ImageView) findViewById(R.id.cir);
		ImageView sevenup= (ImageView) findViewById(R.id.sevenup);
		RelativeLayout.LayoutParams paramsCir = (RelativeLayout.LayoutParams) cir.getLayoutParams();
		// One side length keeps both images square; a 720 height gives 7 * 73.8 = 516.6, cast to
		// 516.
		int dimen = (int)((displayHeight/100)*73.8);
		paramsCir.width = dimen;
		paramsCir.height = dimen;
		int leftMargin= (int)((displayWidth/100)*7.3242);
		// The negative left margin shifts the circle past the left edge by about 7.3 percent of
		// the width: 12 * 7.3242, or 87 pixels on a 1280 display.
		paramsCir.setMargins(-leftMargin,0, 0, 0);
		cir.setLayoutParams(paramsCir);
		//sevenup
		RelativeLayout.LayoutParams paramsSevenup = (RelativeLayout.LayoutParams) sevenup.getLayoutParams();
		paramsSevenup.width = dimen;
		paramsSevenup.height = dimen;
		sevenup.setLayoutParams(paramsSevenup);
		sevenup.setPadding(leftMargin/2, leftMargin, leftMargin, leftMargin);
	}
	
	/**
	 * Guard against double taps. It is set on the first click and cleared when the action
	 * finishes: at animation end, when the dialog closes by OK, back or a touch outside it, or at
	 * once for help.
	 */
	private boolean btnNotCliable = false;
	private View.OnClickListener ClickListener = new View.OnClickListener()
	{
		public void onClick(View v) 
		{
			if(!btnNotCliable)
			{
				// Set before the switch so that a second tap during the fly-out or while the
				// dialog is open does nothing.
				btnNotCliable = true;
				switch(v.getId())
				{
				case R.id.singlePlayer:
				{
					AddReverseAnimationOnButton(v);
				}
				break;
				case R.id.multiplayer:
				{
					ShownextVersionDiolog();
				}
				break;
				case R.id.gameinfo:
				{
					AddReverseAnimationOnButton(v);
				}
				break;
				case R.id.newhelp:
			{
					// Cleared at once because the help overlay is a separate activity and the home
					// buttons do not animate away.
					btnNotCliable = false;	
					// collect the on-screen bounds of the three buttons for the help overlay
					ArrayList<ViewInfo> viewArray = new ArrayList<ViewInfo>();
					// One array serves all three lookups; each ViewInfo takes its values before
					// the next call overwrites them.
					int postion[]=new int[2];
					sing.getLocationOnScreen(postion);
					ViewInfo vInfo = new ViewInfo();
					vInfo.setX( postion[0]);
					vInfo.setY( postion[1]);
					vInfo.setHeight(sing.getHeight());
					vInfo.setWidth(sing.getWidth());
					// Index order must match HelpScreenHome, which reads 0 as single player, 1 as
					// multiplayer and 2 as game info.
					viewArray.add(0, vInfo);
					multi.getLocationOnScreen(postion);
					vInfo = new ViewInfo();
					vInfo.setX(postion[0]);
					vInfo.setY( postion[1]);
					vInfo.setHeight(multi.getHeight());
					vInfo.setWidth(multi.getWidth());
					viewArray.add(1, vInfo);
					
					gameinfobtn.getLocationOnScreen(postion);
					vInfo = new ViewInfo();
					vInfo.setX(postion[0]);
					vInfo.setY( postion[1]);
					vInfo.setHeight(gameinfobtn.getHeight());
					vInfo.setWidth(gameinfobtn.getWidth());
					viewArray.add(2, vInfo);
					Intent i = new Intent(MainActivity.this, com.galroza.badam_sati.HelpScreenHome.class);
					i.putExtra("VIEW_ARRAY", viewArray);
					startActivityForResult(i, 1002);
				}
				break;
				default:
					btnNotCliable=false;
					break;
				}
			}
		}
	};
	@Override
	protected void onPostResume() {
		super.onPostResume();
		// isFirstCall is false on first launch, so the buttons animate in. It turns true only
		// after the help overlay returns OK, and the buttons never left the screen then, so the
		// entry is skipped.
		if(!isFirstCall)
		{
			AddAnimationOnBuuton();
		}
	}
	
	private void AddAnimationOnBuuton() 
	{
		// Starts each button offset by one and a fifth display widths right and two thirds of the
		// height up, e.g. 1536 and about -475 on a 1280 by 720 screen, and slides it home.
		Animation mAnimation = new TranslateAnimation(displayWidth+displayWidth/5,0.0f,(float)((-displayHeight)*(.66)),0.0f);
		mAnimation.setDuration(1000);
		mAnimation.setStartOffset(30);
		// Start offsets of 30, 90 and 150 ms stagger the three buttons; fillAfter holds each at
		// its end position.
		mAnimation.setFillAfter(true);
		mAnimation.setRepeatCount(0);
		sing.startAnimation(mAnimation);
		Animation mAnimation1 = new TranslateAnimation(displayWidth+displayWidth/5,0.0f,(float)((-displayHeight)*(.66)),0.0f);
		mAnimation1.setDuration(1000);
		mAnimation1.setStartOffset(90);
		mAnimation1.setFillAfter(true);
		mAnimation1.setRepeatCount(0);
		multi.startAnimation(mAnimation1);
		Animation mAnimation2 = new TranslateAnimation(displayWidth+displayWidth/5,0.0f,(float)((-displayHeight)*(.66)),0.0f);
		mAnimation2.setDuration(1000);
		mAnimation2.setStartOffset(150);
		mAnimation2.setFillAfter(true);
		mAnimation2.setRepeatCount(0);
		gameinfobtn.startAnimation(mAnimation2);
		
		AnimationSet growShrinkAnim = new AnimationSet(true);
		// Pivots at 70% of its own width and height. Both scales run in one set, so their
		// factors multiply: 0.98 at both ends and about 1.10 halfway.
		ScaleAnimation grow = new ScaleAnimation(0.7f, 1.4f, 0.7f, 1.4f, Animation.RELATIVE_TO_SELF, 0.7f,Animation.RELATIVE_TO_SELF, 0.7f); 
		grow.setDuration(2800);// duration in milliseconds
		grow.setRepeatCount(Animation.INFINITE);
		growShrinkAnim.addAnimation(grow);
		ScaleAnimation shrink = new ScaleAnimation( 1.4f, 0.7f, 1.4f, 0.7f, Animation.RELATIVE_TO_SELF, 0.7f,Animation.RELATIVE_TO_SELF, 0.7f);
		shrink.setDuration(2800);// duration in milliseconds
		shrink.setRepeatCount(Animation.INFINITE);
		growShrinkAnim.addAnimation(shrink);
		heartcard.startAnimation(growShrinkAnim);
	}

	/**
	 * Stays false until a help result arrives; start-game and info results clear it again so the
	 * buttons fly back in.
	 */
	private boolean isFirstCall =false;
	private void ShownextVersionDiolog() 
	{
		AlertDialog alertDialog = new AlertDialog.Builder(MainActivity.this).create();
		alertDialog.setTitle("    Badam Satti ");
		alertDialog.setMessage("This feature will be available in next version.");
		// Each way of closing the dialog, OK here or cancel below, clears the click guard;
		// otherwise the home buttons would stay locked.
		alertDialog.setButton("OK", new DialogInterface.OnClickListener() 
		{
			public void onClick(DialogInterface dialog, int which) 
			{
				btnNotCliable = false;	
				dialog.dismiss();
			}
		});
		alertDialog.setOnCancelListener(new DialogInterface.OnCancelListener() 
		{
			public void onCancel(DialogInterface dialog) 
			{
				btnNotCliable = false;
			}
		});
		alertDialog.setIcon(R.drawable.icon32);
		alertDialog.show();
	}

	private void AddReverseAnimationOnButton(final View v) 
	{
		// Mirrors the entry path: each button slides out to the upper-right offset, and fillAfter
		// keeps it off screen until onPostResume replays the entry.
		Animation mAnimation = new TranslateAnimation(
				0,
				displayWidth+displayWidth/5,
				0.0f,
				(float)(-displayHeight*(.66)));
		mAnimation.setDuration(1000);
		mAnimation.setStartOffset(30);
		mAnimation.setFillAfter(true);
		mAnimation.setRepeatCount(0);
		sing.startAnimation(mAnimation);
		// Attached after startAnimation but within the same UI-thread call, long before the 1 s
		// run ends, so onAnimationEnd still fires; only a single-player tap opens the game here.
		mAnimation.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
			}
			
			@Override
			public void onAnimationRepeat(Animation animation) 
			{
			}
			
			@Override
			public void onAnimationEnd(Animation animation) 
			{
				btnNotCliable = false;
				if(v.getId()==R.id.singlePlayer)
				{
					StartGameSession();
				}
			}
		});
		
		Animation mAnimation1 = new TranslateAnimation(
				0,
				displayWidth+displayWidth/5,
				0.0f,
				(float)(-displayHeight*(.66)));
		mAnimation1.setDuration(1000);
		mAnimation1.setStartOffset(90);
		mAnimation1.setFillAfter(true);
		mAnimation1.setRepeatCount(0);
		multi.startAnimation(mAnimation1);
		Animation mAnimation2 = new TranslateAnimation(
				0,
				displayWidth+displayWidth/5,
				0.0f,
				(float)(-displayHeight*(.66)));
		mAnimation2.setDuration(1000);
		mAnimation2.setStartOffset(150);
		mAnimation2.setFillAfter(true);
		mAnimation2.setRepeatCount(0);
		gameinfobtn.startAnimation(mAnimation2);
		// The game info animation has the longest offset, so the info page opens only once all
		// three buttons have left.
		mAnimation2.setAnimationListener(new Animation.AnimationListener() 
		{
			@Override
			public void onAnimationStart(Animation animation) 
			{
			}
			
			@Override
			public void onAnimationRepeat(Animation animation)
			{
			}
			
			@Override
			public void onAnimationEnd(Animation animation)
			{
				btnNotCliable = false;
				if(v.getId()==R.id.gameinfo)
				{
					startInfoScreen();
				}
			}
		});
		// Stops the heart card's pulse; the entry animation in onPostResume starts it again.
		heartcard.clearAnimation();
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch(requestCode)
		{
		case MainGameScreen.START_GAME:
		{
			// A RESULT_OK from the game screen starts a new game at once under the same request
			// code; isFirstCall is cleared either way, so the entry animation plays when this
			// screen next resumes.
			if(resultCode==RESULT_OK)
			{
				Intent yanivIntent = new Intent(getApplicationContext(), com.galroza.badam_sati.MainGameScreen.class);
				yanivIntent.putExtra(MainGameScreen.STATE, com.galroza.badam_sati.MainGameScreen.STATES.start);
				startActivityForResult(yanivIntent, MainGameScreen.START_GAME);
			}
			isFirstCall = false;
		}
		break;
		
		case 1002:
		{
			if(resultCode==RESULT_OK)
			{
				// The help overlay returns RESULT_OK from both of its close paths, so the next
				// resume skips the entry animation.
				isFirstCall = true;
			}
		}
		break;
		case 1003:
		{
			if(resultCode==RESULT_OK)
			{
				// Only an OK result resets the flag; the info page returns OK from both its back
				// image and the back key.
				isFirstCall = false;
			}
		}
		break;
		default:
			break;
		}
	}
	
	private void StartGameSession() 
	{
		Intent yanivIntent = new Intent(getApplicationContext(), com.galroza.badam_sati.MainGameScreen.class);
		yanivIntent.putExtra(MainGameScreen.STATE, com.galroza.badam_sati.MainGameScreen.STATES.start);
		// Request code START_GAME routes the game's result back into the restart case of
		// onActivityResult.
		startActivityForResult(yanivIntent, MainGameScreen.START_GAME);
	}

	private void startInfoScreen() {
		Intent yanivIntent = new Intent(getApplicationContext(), com.galroza.badam_sati.InfoAboutGame.class);
		// Request code 1003 sends the info page's result to its own case in onActivityResult.
		startActivityForResult(yanivIntent, 1003);		
	}
}
