/*
 * Holds helpers shared by the other tests, plus tests of the splash and the black menu. start()
 * builds the splash, advances the main looper past its delay and returns the menu intent. next()
 * pops and checks started intents. query() reads one value from the same Base.db the app uses, and
 * offline() removes the active network before a screen checks it.
 */
package com.lannedex.milioner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.lannedex.milrus.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

	// starts the app at its launcher and returns the menu that the splash opens
	static Intent start() {
		Activity splash = Robolectric.buildActivity(ingame.class).setup().get();
		// Three seconds lets the splash's delayed step copy the bank, start the menu and finish.
		idle(3000);
		assertTrue(splash.isFinishing());
		return shadowOf(splash).getNextStartedActivity();
	}

	// the newest activity that one started, which must be of the given class
	static Intent next(Activity from, Class<?> activity) {
		// Each call removes the intent it returns, so repeated calls walk back through earlier
		// starts.
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(activity.getName(), intent.getComponent().getClassName());
		return intent;
	}

	static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	// no active network
	static void offline() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// With no active network info, screens that check connectivity take their offline path.
		shadowOf(connectivity).setActiveNetworkInfo(null);
	}

	static String query(String sql, String... args) {
		SQLiteDatabase db = RuntimeEnvironment.getApplication().openOrCreateDatabase("Base.db", 0, null);
		Cursor cd = db.rawQuery(sql, args);
		cd.moveToFirst();
		// Only the first column of the first row is returned, as text, so counts compare as
		// strings such as "30".
		String value = cd.getString(0);
		db.close();
		return value;
	}

	@Test
	public void splashCopiesTheBankAndOpensTheBlackMenu() {
		assertEquals(mainmenu2.class.getName(), start().getComponent().getClassName());
		assertEquals("30", query("SELECT count(*) FROM vprasanja"));
		// Thirty questions over 15 levels, so every level has at least one question to draw.
		assertEquals("15", query("SELECT count(DISTINCT stopnja) FROM vprasanja"));
		assertEquals("1", query("SELECT black FROM user WHERE id = 0"));
	}

	@Test
	@Config(qualifiers = "large")
	public void largeScreenOpensTheBlueMenu() {
		// The large-screen qualifier alone switches the splash to mainmenu.
		assertEquals(mainmenu.class.getName(), start().getComponent().getClassName());
	}

	@Test
	public void menuButtonsOpenGameUpdateAndSettings() {
		Activity menu = Robolectric.buildActivity(mainmenu2.class).setup().get();
		menu.findViewById(R.id.imageButton1).performClick();
		next(menu, MainActivity.class);
		menu.findViewById(R.id.ImageButton02).performClick();
		next(menu, help.class);
		menu.findViewById(R.id.ImageButton01).performClick();
		next(menu, settings.class);
		// Each button's intent is popped before the next click, and the menu finishes after
		// opening a screen.
		assertTrue(menu.isFinishing());
	}
}
