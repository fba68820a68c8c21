/*
 * Runs a 15-level quiz: onCreate wires the four answer views to this listener and asks the first
 * question. Each question first opens the ladder screen for the current level, then loads one
 * random row of that level from Base.db. A click compares the view's tag with the stored correct
 * letter; a right answer raises the level and asks again, while a wrong one or the fifteenth right
 * one goes to the end screen. The fields stopnja, score and pravilen carry this state between
 * question and onClick.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lannedex.milrus.R;

public class MainActivity extends Activity implements View.OnClickListener {
	/**
	 * Prize for each level, read at index level minus one, so level 15 pays 1000000.
	 */
	static final int[] prizes = { 100, 200, 300, 500, 1000, 2000, 4000, 8000, 16000,
			32000, 64000, 125000, 250000, 500000, 1000000 };
	/**
	 * Each view's tag names the answer column it shows and is compared with pravilen on click.
	 */
	static final int[] answers = { R.id.button1, R.id.button2, R.id.button3, R.id.button4 };
	SQLiteDatabase db;
	int stopnja = 1;
	int score = 0;
	String pravilen;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		for (int answer : answers) {
			findViewById(answer).setOnClickListener(this);
		}
		question();
	}

	// lestvica, nato nakljucno vprasanje za trenutno stopnjo
	void question() {
		showScores(stopnja);
		db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
		Cursor cd = db.rawQuery("SELECT * FROM vprasanja WHERE stopnja = ? ORDER BY RANDOM() LIMIT 1",
				new String[] { String.valueOf(stopnja) });
		cd.moveToFirst();
		((TextView) findViewById(R.id.textView1)).setText(cd.getString(cd.getColumnIndex("vprasanje_text")));
		for (int answer : answers) {
			TextView option = (TextView) findViewById(answer);
			// The view's tag is used directly as the column name, so tags must match the table's
			// answer columns.
			option.setText(cd.getString(cd.getColumnIndex((String) option.getTag())));
		}
		pravilen = cd.getString(cd.getColumnIndex("pravilen"));
		cd.close();
		db.close();
	}

	@Override
	public void onClick(View v) {
		if (!v.getTag().equals(pravilen)) {
			// Falls back to the last safe level: wrong at level 6 gives 1000, at level 11 gives
			// 32000, at levels 1 to 5 gives 0.
			score = stopnja > 10 ? 32000 : stopnja > 5 ? 1000 : 0;
			end(stopnja);
			return;
		}
		score = prizes[stopnja - 1];
		if (stopnja < 15) {
			stopnja++;
			question();
		} else {
			// After the last level the end screen is started first and the ladder with counter 16
			// second.
			end(15);
			showScores(16);
		}
	}

	void showScores(int counter) {
		Intent intent = new Intent(this, scores.class);
		intent.putExtra("counter", counter);
		startActivity(intent);
	}

	void end(int level) {
		Intent intent = new Intent(this, end.class);
		intent.putExtra("score", score);
		intent.putExtra("left", level);
		startActivity(intent);
		finish();
	}
}
