/*
 * Shows and saves the black-theme flag kept in the user table of Base.db. onCreate reads the flag
 * into the checkbox; the button writes 1 or 0 to row id 0, opens mainmenu2 when checked or
 * mainmenu otherwise, and finishes this screen.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;

import com.lannedex.milrus.R;

public class settings extends Activity {
	SQLiteDatabase db;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.settings);
		final CheckBox black = (CheckBox) findViewById(R.id.checkBox1);

		db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
		Cursor cd = db.rawQuery("SELECT * from user", null);
		cd.moveToFirst();
		// The flag is read as text, so only the value "1" counts as checked.
		black.setChecked(cd.getString(cd.getColumnIndex("black")).equals("1"));
		cd.close();
		db.close();

		findViewById(R.id.button1).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
				db.execSQL("UPDATE user SET black = ? WHERE id = 0", new Object[] { black.isChecked() ? 1 : 0 });
				db.close();
				// The menu is chosen from the same checkbox state just stored.
				startActivity(new Intent(settings.this, black.isChecked() ? mainmenu2.class : mainmenu.class));
				finish();
			}
		});
	}
}
