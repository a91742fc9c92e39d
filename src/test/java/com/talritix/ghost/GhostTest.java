/*
 * Robolectric tests that drive the activities through their package-visible fields: the privacy
 * prompt and its delayed skip, where the flag is stored, the camera result, picture display and
 * the ad banner. The helpers read the package-named preferences file, idle the main looper before
 * taking the next started activity, and build a 40x30 red bitmap used as both input and expected
 * image.
 */
package com.talritix.ghost;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import java.io.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.*;
import android.app.Activity;
import android.content.*;
import android.graphics.*;
import android.graphics.drawable.BitmapDrawable;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GhostTest {

	SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("com.talritix.ghost", 0);
	}

	Class<?> next(Activity a) {
		// Runs pending main-looper tasks first, so an activity started from posted work is already
		// recorded.
		ShadowLooper.idleMainLooper();
		Intent in = shadowOf(a).getNextStartedActivity();
		return in == null ? null : shadowOf(in).getIntentClass();
	}

	Bitmap picture() {
		Bitmap bmp = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
		bmp.eraseColor(Color.RED);
		return bmp;
	}

	DisplayActivity display(Intent in) {
		return Robolectric.buildActivity(DisplayActivity.class, in).setup().get();
	}

	@Test
	public void promptThenGetStartedOpensStart() {
		PrivacyActivity a = Robolectric.setupActivity(PrivacyActivity.class);
		assertTrue(a.getstart.isShown());
		assertEquals(a.getString(R.string.privacy_url), a.privacytext.getUrls()[0].getURL());
		a.getstart.performClick();
		assertTrue(prefs().getBoolean("privacycheck", false));
		assertTrue(a.isFinishing());
		assertEquals(StartActivity.class, next(a));
	}

	@Test
	public void laterLaunchOpensStartAfterWait() throws Exception {
		prefs().edit().putBoolean("privacycheck", true).commit();
		PrivacyActivity a = Robolectric.setupActivity(PrivacyActivity.class);
		PrivacyActivity left = Robolectric.setupActivity(PrivacyActivity.class);
		// This second instance is left with Back; the last assertion expects it never to start
		// StartActivity.
		left.onBackPressed();
		assertFalse(a.getstart.isShown());
		// The skip must not happen within 2.5 s of launch but must have happened by 4 s.
		Thread.sleep(2500);
		assertNull(next(a));
		Thread.sleep(1500);
		assertEquals(StartActivity.class, next(a));
		assertNull(next(left));
	}

	@Test
	public void putBooleanInPreferencesUsesActivityFile() {
		PrivacyActivity a = Robolectric.setupActivity(PrivacyActivity.class);
		a.putBooleanInPreferences(true, "privacycheck");
		assertTrue(a.getPreferences(0).getBoolean("privacycheck", false));
		// The value lands in the activity's own preferences, not in the package-named file that
		// marks the prompt as done.
		assertFalse(prefs().contains("privacycheck"));
	}

	@Test
	public void cameraPictureOpensDisplayAndCancelStays() {
		StartActivity a = Robolectric.setupActivity(StartActivity.class);
		ShadowActivity s = shadowOf(a);
		a.takephoto.performClick();
		s.receiveResult(s.getNextStartedActivity(), Activity.RESULT_CANCELED, null);
		assertNull(s.getNextStartedActivity());
		a.takephoto.performClick();
		s.receiveResult(s.getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("data", picture()));
		Intent in = s.getNextStartedActivity();
		assertEquals(DisplayActivity.class, shadowOf(in).getIntentClass());
		// Checks the centre pixel of the saved JPEG; a tolerance of 8 on the red channel allows
		// for lossy compression.
		assertEquals(255, Color.red(BitmapFactory.decodeFile(in.getStringExtra("path")).getPixel(20, 15)), 8);
	}

	@Test
	public void displayShowsPictureTurnedOverRandomBackground() throws Exception {
		File file = File.createTempFile("picture", ".png");
		OutputStream out = new FileOutputStream(file);
		picture().compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		DisplayActivity a = display(new Intent().putExtra("path", file.getPath()));
		assertTrue(((BitmapDrawable) a.iv.getDrawable()).getBitmap().sameAs(picture()));
		assertEquals(90, a.iv.getRotation(), 0);
		int background = shadowOf(a.iv2.getBackground()).getCreatedFromResId();
		// This range check relies on pic1 to pic5 having consecutive resource ids.
		assertTrue(background >= R.drawable.pic1 && background <= R.drawable.pic5);
		assertTrue(a.iv.getHeight() > 0);
		assertNull(display(new Intent()).iv.getDrawable());
		// Without a path no drawable is set; a path to no file still yields a BitmapDrawable, but
		// with a null bitmap.
		assertNull(((BitmapDrawable) display(new Intent().putExtra("path", "/none")).iv.getDrawable()).getBitmap());
	}

	@Test
	public void bannerTellsNoAdCameAndBackCloses() {
		DisplayActivity a = display(new Intent());
		assertSame(a.findViewById(R.id.rootViewGroup), a.mAdView.getParent());
		// The AdView stub reports load failure at once, so ToastAdListener's toast is the latest
		// one.
		assertTrue(ShadowToast.getTextOfLatestToast().startsWith("No ad"));
		a.onBackPressed();
		assertTrue(a.isFinishing());
	}
}
