/*
 * Copies the bundled question database into the app's database folder and checks that it opens;
 * createDataBase is meant to run before openDataBase, since the copy only happens while the target
 * file is missing.
 */
package com.lannedex.milioner;

import android.content.Context;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;

public class DataBaseHelper {
	private final File dbFile;
	private final Context context;

	public DataBaseHelper(Context context) {
		this.context = context;
		dbFile = context.getDatabasePath("Base.db");
	}

	// kopira bazo vprasanj iz assets, ce je se ni
	public void createDataBase() throws IOException {
		// An existing file is never overwritten, so questions added later by the update screen
		// survive restarts.
		if (dbFile.exists()) {
			return;
		}
		// Files.copy fails if the folder is missing, so it is created first.
		dbFile.getParentFile().mkdirs();
		try (InputStream in = context.getAssets().open("Base.db")) {
			Files.copy(in, dbFile.toPath());
		}
	}

	public void openDataBase() throws SQLException {
		// Opening read-write proves the copied file is usable; failure surfaces as SQLException,
		// and the handle is closed at once.
		SQLiteDatabase.openDatabase(dbFile.getPath(), null, SQLiteDatabase.OPEN_READWRITE).close();
	}
}
