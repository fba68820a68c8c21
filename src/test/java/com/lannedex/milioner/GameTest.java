/*
 * Robolectric tests of the game flow. Each test passes through the splash so the question bank
 * exists, then drives MainActivity by clicking answer views found by tag. StartTest.next pops the
 * newest started intent, so ladder and end intents are checked in reverse start order. Other tests
 * build the ladder and end screens directly with chosen extras.
 */
package com.lannedex.milioner;

import static com.lannedex.milioner.StartTest.idle;
import static com.lannedex.milioner.StartTest.next;
import static com.lannedex.milioner.StartTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannedex.milrus.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
	MainActivity game;

	@Before
	public void startGame() {
		start();
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Clicks the first of a to d whose match with the correct letter equals right, so a wrong
	 * answer always picks the first wrong letter.
	 */
	void answer(boolean right) {
		for (String letter : new String[] { "a", "b", "c", "d" }) {
			if (letter.equals(game.pravilen) == right) {
				game.getWindow().getDecorView().findViewWithTag(letter).performClick();
				return;
			}
		}
	}

	@Test
	public void rightAnswersClimbTheLadderToTheMillion() {
		for (int level = 1; level <= 15; level++) {
			assertEquals(level, next(game, scores.class).getIntExtra("counter", 0));
			// Looks up the shown question's text to prove it was drawn from the current level.
			assertEquals(level, Integer.parseInt(StartTest.query("SELECT stopnja FROM vprasanja WHERE vprasanje_text = ?",
					((TextView) game.findViewById(R.id.textView1)).getText().toString())));
			answer(true);
		}
		// The ladder with counter 16 was started last, so it is popped before the end intent.
		assertEquals(16, next(game, scores.class).getIntExtra("counter", 0));
		Intent end = next(game, end.class);
		assertEquals(1000000, end.getIntExtra("score", 0));
		assertEquals(15, end.getIntExtra("left", 0));
		assertTrue(game.isFinishing());
	}

	@Test
	public void wrongAnswerFallsToTheLastSafeLevel() {
		// Five right answers reach level 6; a miss there keeps the level-5 safe prize of 1000.
		for (int level = 1; level <= 5; level++) {
			answer(true);
		}
		answer(false);
		Intent end = next(game, end.class);
		assertEquals(1000, end.getIntExtra("score", -1));
		assertEquals(6, end.getIntExtra("left", -1));
		assertTrue(game.isFinishing());
	}

	@Test
	public void ladderMarksTheLevelAndTheSafeLevelThenCloses() {
		// With counter 6 the test expects TextView05 to get the current-level background and
		// TextView04 the safe-level style.
		Activity ladder = Robolectric.buildActivity(scores.class,
				new Intent().putExtra("counter", 6)).setup().get();
		TextView six = ladder.findViewById(R.id.TextView05);
		TextView five = ladder.findViewById(R.id.TextView04);
		assertEquals(Color.parseColor("#FFA319"), ((ColorDrawable) six.getBackground()).getColor());
		assertEquals(Color.parseColor("#4f213f"), ((ColorDrawable) five.getBackground()).getColor());
		assertEquals(Color.parseColor("#FFA319"), five.getCurrentTextColor());
		// After 2.5 s the ladder closes with the fade-in transition.
		idle(2500);
		assertTrue(ladder.isFinishing());
		assertEquals(R.layout.mainfadein, shadowOf(ladder).getPendingTransitionEnterAnimationResourceId());
	}

	Activity end() {
		return Robolectric.buildActivity(end.class,
				new Intent().putExtra("score", 1000).putExtra("left", 6)).setup().get();
	}

	@Test
	public void endSendsTheScoreOnlineAndShowsItOffline() {
		WebView web = end().findViewById(R.id.webView1);
		// Online, the score and level go out as query parameters of the loaded page.
		assertEquals("http://game.example/submit.html?score=1000&st=6", shadowOf(web).getLastLoadedUrl());

		// Without a network the screen instead loads local HTML containing both numbers.
		StartTest.offline();
		web = end().findViewById(R.id.webView1);
		String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
		assertTrue(page, page.contains("ваш счет: 1000") && page.contains("уровень: 6"));
	}

	@Test
	public void endButtonsPlayAgainOrGoBack() {
		Activity end = end();
		end.findViewById(R.id.TextView03).performClick();
		next(end, MainActivity.class);
		assertTrue(end.isFinishing());
		end = end();
		end.findViewById(R.id.TextView01).performClick();
		assertTrue(end.isFinishing());
	}
}
