/*
 * Checks that saving settings with the black box cleared stores 0 in the user row, opens the blue
 * menu now, and makes the splash open it on later starts too.
 */
package com.lannedex.milioner;

import static com.lannedex.milioner.StartTest.next;
import static com.lannedex.milioner.StartTest.query;
import static com.lannedex.milioner.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.lannedex.milrus.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

	@Test
	public void uncheckingBlackOpensTheBlueMenuFromNowOn() {
		// A fresh start opens mainmenu2, because the copied bank stores black as 1.
		Activity menu = Robolectric.buildActivity(mainmenu2.class, start()).setup().get();
		menu.findViewById(R.id.ImageButton01).performClick();
		Activity settings = Robolectric.buildActivity(settings.class, next(menu, settings.class)).setup().get();
		CheckBox black = settings.findViewById(R.id.checkBox1);
		assertTrue(black.isChecked());
		black.setChecked(false);
		settings.findViewById(R.id.button1).performClick();
		// Saving with the box cleared must open mainmenu.
		next(settings, mainmenu.class);
		assertTrue(settings.isFinishing());
		assertEquals("0", query("SELECT black FROM user WHERE id = 0"));
		// A second start reads the stored 0 and so picks the blue menu.
		assertEquals(mainmenu.class.getName(), start().getComponent().getClassName());
	}
}
