/*
 * Asks the package manager for the launch intent, loads the activity class it names and builds it
 * through setup with that intent. Its decor view is drawn into a bitmap of the same size and saved
 * as PNG. The run fails if no launch intent exists, the class is not an Activity, or the target
 * folder is missing.
 */
package com.talritix.ghost;

import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import android.app.Activity;
import android.content.Intent;
import android.graphics.*;
import android.view.View;

// Starts the app as its launcher would and writes its screen to target/launch.png.
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void launch() throws Exception {
		Intent in = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.talritix.ghost");
		View view = Robolectric.buildActivity(Class.forName(in.getComponent().getClassName()).asSubclass(Activity.class), in).setup().get().getWindow().getDecorView();
		// The size comes from the layout done by setup; a zero width or height would make
		// createBitmap throw.
		Bitmap bmp = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
		view.draw(new Canvas(bmp));
		OutputStream out = new FileOutputStream("target/launch.png");
		bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
	}
}
