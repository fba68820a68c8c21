/*
 * Tests the question update screen. Setup starts from the black menu, clicks its update button and
 * builds help from that intent. load() repeats what a real load does: click, page finished, then
 * the page's script handing its body to the HTMLOUT interface, and after waiting it returns the
 * status text. Lines of pipe-separated fields are inserted into vprasanja, malformed lines are
 * skipped and existing rows are kept.
 */
package com.lannedex.milioner;

import static com.lannedex.milioner.StartTest.idle;
import static com.lannedex.milioner.StartTest.next;
import static com.lannedex.milioner.StartTest.query;
import static com.lannedex.milioner.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannedex.milrus.R;

import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class HelpTest {
	Activity update;

	@Before
	public void openUpdate() {
		Activity menu = Robolectric.buildActivity(mainmenu2.class, start()).setup().get();
		menu.findViewById(R.id.ImageButton02).performClick();
		update = Robolectric.buildActivity(help.class, next(menu, help.class)).setup().get();
	}

	// loads the page as the button does, then hands its body over as the page's script would
	String load(String body) {
		update.findViewById(R.id.button1).performClick();
		WebView web = update.findViewById(R.id.webView1);
		ShadowWebView shadow = shadowOf(web);
		assertEquals("http://game.example/update/read.php", shadow.getLastLoadedUrl());
		// Finishing the page is what prompts the screen to ask its script for the body.
		shadow.getWebViewClient().onPageFinished(web, shadow.getLastLoadedUrl());
		((help.MyJavaScriptInterface) shadow.getJavascriptInterface("HTMLOUT")).processHTML(body);
		// The parse result is posted with a delay, so the clock is advanced before both buttons
		// are checked as re-enabled.
		idle(800);
		assertTrue(update.findViewById(R.id.button1).isEnabled() && update.findViewById(R.id.button2).isEnabled());
		return ((TextView) update.findViewById(R.id.textView2)).getText().toString();
	}

	@Test
	public void updateAddsNewQuestionsAndKeepsOldOnes() throws Exception {
		String page = new String(Files.readAllBytes(Paths.get("stubs/update/read.php")), "UTF-8");
		// The offset 6 is the length of the opening body tag, leaving only the body's content.
		assertEquals("сделано.", load(page.substring(page.indexOf("<body>") + 6, page.indexOf("</body>"))));
		// The bank starts with 30 rows, so the saved page adds three.
		assertEquals("33", query("SELECT count(*) FROM vprasanja"));
		// Row 32 from the page is stored with level 1 and correct letter c.
		assertEquals("c", query("SELECT pravilen FROM vprasanja WHERE _id = 32 AND stopnja = 1"));
		assertEquals("Столица России?", query("SELECT vprasanje_text FROM vprasanja WHERE _id = 5"));
	}

	@Test
	public void shortLinesAreSkippedAndTheScreenIsFreed() {
		// Only the line with all eight fields is added; the heading and the two-field line are
		// ignored, giving 31 rows.
		assertEquals("сделано.", load("<h1>Ошибка</h1><br>31|Вопрос?|a|b|c|d|a|1<br>32|обрыв<br>"));
		assertEquals("31", query("SELECT count(*) FROM vprasanja"));
	}

	@Test
	public void offlineSaysSo() {
		StartTest.offline();
		// Offline, nothing is inserted and the row count stays at 30.
		assertEquals("Нет подключения к Интернету.", load("Веб-страница недоступна"));
		assertEquals("30", query("SELECT count(*) FROM vprasanja"));
	}

	@Test
	public void closeButtonFinishes() {
		update.findViewById(R.id.button2).performClick();
		assertTrue(update.isFinishing());
	}
}
