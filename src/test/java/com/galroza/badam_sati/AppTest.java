/*
 * Drives the splash, home, game-info and home-help screens under Robolectric, checking which
 * screen each control opens, with which request code and extras, and when. Tests step time with
 * Table.run, so timing asserts read as windows: nothing started after one wait, the next screen
 * after a further wait. Results returned to home are replayed through returnHome to check whether
 * the home buttons fly back in.
 */
package com.galroza.badam_sati;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.webkit.WebView;
import android.widget.AbsoluteLayout;
import java.util.ArrayList;
import java.util.Scanner;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

	private ActivityController<MainActivity> controller;
	private MainActivity home;

	@Before
	public void setUp() {
		// With the choreographer paused, animation frames wait for the tests' time steps instead
		// of running freely.
		ShadowChoreographer.setPaused(true);
	}

	/** The home screen once its buttons have flown in. */
	private void home() {
		// The controller is kept so returnHome can pause and resume this same activity.
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		home = controller.get();
		Table.run(1200);
	}

	private Animation singlePlayerAnimation() {
		return home.findViewById(R.id.singlePlayer).getAnimation();
	}

	/** Hands the finished screen's result back to home, as the system does on return. */
	private void returnHome(IntentForResult started, int resultCode) {
		// The pause, result, resume order matches a real return, so home handles the result before
		// it resumes.
		controller.pause();
		shadowOf(home).receiveResult(started.intent, resultCode, null);
		controller.resume();
		Table.run(100);
	}

	@Test
	public void splashAnimatesThenOpensHome() {
		CdnSplashScreen splash = Robolectric.buildActivity(CdnSplashScreen.class).setup().get();
		AnimationDrawable frames = (AnimationDrawable) splash.findViewById(R.id.imageAnimation).getBackground();
		// More than one frame shows the background is a frame animation, which runs once the
		// window gains focus.
		assertTrue(frames.getNumberOfFrames() > 1);
		splash.onWindowFocusChanged(true);
		assertTrue(frames.isRunning());
		// Nothing starts by 3400 ms but home starts by 3600 ms, so the hand-off falls between the
		// two, and the splash finishes itself.
		Table.run(3400);
		assertNull(shadowOf(splash).peekNextStartedActivity());
		Table.run(200);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void backDuringTheSplashLeavesWithoutOpeningHome() {
		CdnSplashScreen splash = Robolectric.buildActivity(CdnSplashScreen.class).setup().get();
		splash.onBackPressed();
		// Waiting past the 3600 ms the hand-off needs shows that back stops it rather than
		// delaying it.
		Table.run(3600);
		assertTrue(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());
	}

	@Test
	public void singlePlayerFliesTheButtonsOutThenOpensTheGame() {
		home();
		home.findViewById(R.id.singlePlayer).performClick();
		// The game opens between 900 and 1200 ms after the click, once the buttons have flown out.
		Table.run(900);
		assertNull(shadowOf(home).peekNextStartedActivity());
		Table.run(300);
		IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(1000, started.requestCode);
		assertEquals(MainGameScreen.class.getName(), started.intent.getComponent().getClassName());
		assertEquals(MainGameScreen.STATES.start, started.intent.getSerializableExtra("state"));
	}

	@Test
	public void multiplayerSaysNextVersionAndOkFreesTheButtons() {
		home();
		home.findViewById(R.id.multiplayer).performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals("This feature will be available in next version.", shadowOf(dialog).getMessage().toString());
		dialog.onBackPressed();
		Table.run(100);
		assertFalse(dialog.isShowing());
		home.findViewById(R.id.multiplayer).performClick();
		// Each click builds a fresh dialog rather than reshowing the old one.
		assertNotSame(dialog, ShadowAlertDialog.getLatestDialog());
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// While that dialog is up, game info starts nothing even after 1300 ms, so the buttons
		// stay blocked.
		home.findViewById(R.id.gameinfo).performClick();
		Table.run(1300);
		assertNull(shadowOf(home).peekNextStartedActivity());

		// The OK press frees them: game info then opens within 1300 ms.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		Table.run(100);
		assertFalse(dialog.isShowing());
		home.findViewById(R.id.gameinfo).performClick();
		Table.run(1300);
		assertEquals(InfoAboutGame.class.getName(),
				shadowOf(home).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void gameInfoShowsTheBundledPageAndBackFliesTheButtonsIn() throws Exception {
		home();
		home.findViewById(R.id.gameinfo).performClick();
		Table.run(1300);
		IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		// Request 1003 marks the info screen; the fly-out animation is kept to compare after the
		// return.
		assertEquals(1003, started.requestCode);
		Animation flownOut = singlePlayerAnimation();

		InfoAboutGame info = Robolectric.buildActivity(InfoAboutGame.class, started.intent).setup().get();
		WebView page = (WebView) info.findViewById(R.id.webview);
		assertEquals("file:///android_asset/index.html", shadowOf(page).getLastLoadedUrl());
		// Reads the asset directly to check its content, since the shadow WebView does not render
		// the page.
		String html = new Scanner(info.getAssets().open("index.html"), "UTF-8").useDelimiter("\\A").next();
		assertTrue(html.contains("seven of hearts"));
		info.onBackPressed();
		assertTrue(info.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(info).getResultCode());

		returnHome(started, Activity.RESULT_OK);
		// A new, still running animation after the return shows the buttons fly back in.
		assertNotSame(flownOut, singlePlayerAnimation());
		assertFalse(singlePlayerAnimation().hasEnded());
	}

	@Test
	public void homeHelpPlacesItsLabelsAndClosesWithoutAFlyIn() {
		home();
		Animation flownIn = singlePlayerAnimation();
		home.findViewById(R.id.newhelp).performClick();
		IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
		// Request 1002 marks the home help; VIEW_ARRAY index 1 carries the multiplayer button's
		// screen y.
		assertEquals(1002, started.requestCode);
		@SuppressWarnings("unchecked")
		ArrayList<ViewInfo> views = (ArrayList<ViewInfo>) started.intent.getSerializableExtra("VIEW_ARRAY");
		int[] multiplayer = new int[2];
		home.findViewById(R.id.multiplayer).getLocationOnScreen(multiplayer);
		assertEquals(multiplayer[1], views.get(1).getY());

		HelpScreenHome help = Robolectric.buildActivity(HelpScreenHome.class, started.intent).setup().get();
		Table.run(100);
		View label = help.findViewById(R.id.textMultiPlayerHelp);
		AbsoluteLayout.LayoutParams params = (AbsoluteLayout.LayoutParams) label.getLayoutParams();
		// Labels are centred on their view: y 400, height 100 and a label 40 high give 400 + 60 /
		// 2 = 430.
		assertEquals(views.get(1).getY() + Math.abs(views.get(1).getHeight() - label.getHeight()) / 2, params.y);
		help.findViewById(R.id.cancelImgBtn).performClick();
		assertTrue(help.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(help).getResultCode());

		returnHome(started, Activity.RESULT_OK);
		// The same animation object means closing the help caused no fly-in.
		assertSame(flownIn, singlePlayerAnimation());
	}
}
