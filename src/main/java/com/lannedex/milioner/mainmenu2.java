/*
 * Main menu that ingame opens when the stored black flag is 1. It loads the mainmenu2 layout but
 * wires the buttons as mainmenu does: one to MainActivity, three to help, four to settings with
 * this menu closed, and two to nothing.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.widget.ImageButton;

import com.lannedex.milrus.R;

public class mainmenu2 extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mainmenu2);
		ImageButton one = (ImageButton) findViewById(R.id.imageButton1);
		ImageButton two = (ImageButton) findViewById(R.id.imageButton2);
		ImageButton three = (ImageButton) findViewById(R.id.ImageButton02);
		ImageButton four = (ImageButton) findViewById(R.id.ImageButton01);

		one.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The drawable marks the button as pressed until the delayed runnable resets it.
				one.setBackgroundResource(R.drawable.buttonpes2);
				Intent intent = new Intent(mainmenu2.this, MainActivity.class);
				startActivity(intent);
				new Handler().postDelayed(new Runnable() {
					public void run() {

						// Resource id 0 removes the pressed background 1800 ms after the click.
						one.setBackgroundResource(0);
					}
				}, 1800);
			}
		});

		// Empty listener: the button takes touches but starts nothing.
		two.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

			}
		});

		three.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				three.setBackgroundResource(R.drawable.buttonpes2);
				Intent intent = new Intent(mainmenu2.this, help.class);
				startActivity(intent);
				new Handler().postDelayed(new Runnable() {
					public void run() {

						three.setBackgroundResource(0);
					}
				}, 1800);
			}
		});

		four.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				four.setBackgroundResource(R.drawable.buttonpes2);
				Intent intent = new Intent(mainmenu2.this, settings.class);
				startActivity(intent);
				// This menu finishes as settings starts, so leaving settings cannot return to it;
				// the delayed reset below still runs afterwards.
				finish();
				new Handler().postDelayed(new Runnable() {
					public void run() {

						four.setBackgroundResource(0);
					}
				}, 1800);
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
