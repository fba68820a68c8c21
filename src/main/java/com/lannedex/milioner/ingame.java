/*
 * Acts as a splash screen: it prepares the database through DataBaseHelper, makes sure the user
 * table has its default row, and after three seconds opens one of two main menus. The default
 * black flag depends on screen size: 0 on large screens and 1 otherwise. The stored flag then
 * picks mainmenu for 0 or mainmenu2 for 1.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;

import com.lannedex.milrus.R;

import java.io.IOException;

public class ingame extends Activity {
	/**
	 * Static, so it is shared by all instances; each use below opens Base.db and closes it again.
	 */
	static SQLiteDatabase db;
	String black;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ingame);

		// Runs before any user-table work; a failure inside it ends onCreate by throwing.
		importdb();

		if (isTablet(getApplicationContext())){
			db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
			db.execSQL("CREATE TABLE IF NOT EXISTS user(id INTEGER primary key ,black INTEGER,razdeljen INTEGER,fullscreen INTEGER, swipe INTEGER, opomnik INTEGER, user VARCHAR);");
			// INSERT OR IGNORE with the fixed id 0 writes the defaults only on the first run;
			// later runs keep the stored settings.
			db.execSQL("INSERT OR IGNORE INTO user(id, black, razdeljen, fullscreen, swipe, opomnik, user) VALUES (" +
					0+ ", " + 0 +", " + 0 +", " + 0 +", " + 0 +", " +  0 +", " +  "'Uporabnik'" +");");
			db.close();

		}else{

			db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);                                
			db.execSQL("CREATE TABLE IF NOT EXISTS user(id INTEGER primary key ,black INTEGER,razdeljen INTEGER,fullscreen INTEGER, swipe INTEGER, opomnik INTEGER, user VARCHAR);");
			db.execSQL("INSERT OR IGNORE INTO user(id, black, razdeljen, fullscreen, swipe, opomnik, user) VALUES (" +
					0+ ", " + 1 +", " + 0 +", " + 0 +", " + 0 +", " +  0 +", " +  "'Uporabnik'" +");");

			db.close();
		}
		
		db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
		Cursor cd = db.rawQuery("SELECT * from user", null);
		cd.moveToFirst();
		// black is an INTEGER column read as text, so the runnable compares it with "1" and "0".
		// Any other value opens no menu and leaves the splash in place.
		black = cd.getString(cd.getColumnIndex("black"));
		cd.close();
		db.close();

		// postopoma zaprti splashscreen po 3sekundah
		new Handler().postDelayed(new Runnable() {
			public void run() {
				// za zaprtje

				if (black.equals("1")) {
					Intent intent = new Intent(ingame.this, mainmenu2.class);
					startActivity(intent);

					finish();
				}
				if (black.equals("0")) {
					Intent intent = new Intent(ingame.this, mainmenu.class);
					startActivity(intent);

					finish();

				}
			}
		}, 3000);
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	public void importdb() {
		try {
			DataBaseHelper myDbHelper = new DataBaseHelper(this);

			try {

				myDbHelper.createDataBase();

			} catch (IOException ioe) {

				// An IOException from createDataBase becomes an Error, which the SQLException
				// handlers do not catch.
				throw new Error("Unable to create database");

			}

			try {

				myDbHelper.openDataBase();

			} catch (SQLException sqle) {

				throw sqle;

			}

		} catch (SQLException sqle) {
			throw sqle;
		}

	}
	
	/**
	 * True for large and extra-large screens, since the masked size constants grow with screen
	 * size.
	 */
	public static boolean isTablet(Context context) {
	    return (context.getResources().getConfiguration().screenLayout
	            & Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}

}
