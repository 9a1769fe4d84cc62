/*
 * Starts the app the way a launcher would: it reads the launch intent from the package manager,
 * builds the activity named there, and lets the paused frame clock run so its timers and
 * animations play. After saving that screen, it builds the home activity from the intent the first
 * screen started and saves it too.
 */
package com.galroza.badam_sati;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Starts the app as Android would, under Robolectric: the launcher activity that the manifest
 * names, then whatever it opens. Each screen shown is saved as a PNG under target/screens/. Run by
 * README's start command, not by the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

	@Test
	public void start() throws Exception {
		// With frames paused, they advance only as Table.run moves the looper clock.
		ShadowChoreographer.setPaused(true);
		Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
				.getLaunchIntentForPackage("com.galroza.badam_sati");
		// The class is loaded by name from the intent's component, so the test follows whatever
		// launcher activity the manifest names.
		Activity splash = Robolectric.buildActivity(Activity.class.getClassLoader()
				.loadClass(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
				.setup().get();
		Table.run(300);
		save(splash, "1-splash");
		Table.run(3300);
		// The first screen has started the home screen by now. That intent is read and the screen
		// is built by hand.
		Intent home = shadowOf(splash).getNextStartedActivity();
		Activity main = Robolectric.buildActivity(MainActivity.class, home).setup().get();
		Table.run(1500);
		save(main, "2-home");
	}

	static void save(Activity activity, String name) throws Exception {
		View root = activity.getWindow().getDecorView();
		// The bitmap matches the decor view's laid-out size, and the native graphics mode lets
		// drawing fill real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File dir = new File("target/screens");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("saved " + new File(dir, name + ".png").getAbsolutePath());
	}
}
