/*
 * Downloads new quiz questions on request and stores them in the local vprasanja table. Pressing
 * btn disables both buttons, shows two progress bars and loads a server page in the web view. When
 * that page finishes, injected JavaScript passes the body HTML to
 * MyJavaScriptInterface.processHTML, which splits it into records and inserts each well-formed
 * one. It then calls done, which waits 800 ms and, on the UI thread, restores the buttons and
 * bars, reports the result and loads an interstitial. The fields update, question, counter and the
 * per-record strings carry state between these steps.
 */
package com.lannedex.milioner;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lannedex.milrus.R;

public class help extends Activity {

	Button btn, close;
	SQLiteDatabase db;
	private InterstitialAd interstitial;
	/**
	 * Pieces of the last downloaded page body, split on "<br>", one record each.
	 */
	String[] question;
	String update = "";
	String id, stopnja, vprasanje, optionA, optionB, optionC, optionD,
			correct;
	/**
	 * Number of records handed to the insert during the current download; done resets it to 0.
	 */
	int counter = 0;

	@SuppressLint("JavascriptInterface")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.help);
		btn = (Button) findViewById(R.id.button1);
		close = (Button) findViewById(R.id.button2);
		final WebView browser = (WebView) findViewById(R.id.webView1);

		// Create the interstitial.

		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both buttons stay disabled until done re-enables them, so no second download or
				// exit starts while records are being written.
				btn.setEnabled(false);
				close.setEnabled(false);

				// Visible the progressbar
				ProgressBar progress = (ProgressBar) findViewById(R.id.progressBar1);
				progress.setVisibility(View.VISIBLE);
				btn.setBackgroundColor(Color.rgb(24, 16, 44));

				ProgressBar progress2 = (ProgressBar) findViewById(R.id.progressBar2);
				progress2.setVisibility(View.VISIBLE);
				// Enable javascript on the webview
				browser.getSettings().setJavaScriptEnabled(true);
				// Add the extra javascript that returns the content in HTML
				browser.addJavascriptInterface(new MyJavaScriptInterface(),
						"HTMLOUT");
				// Set up an webviewclient that fetches the content on ready
				browser.setWebViewClient(new WebViewClient() {
					@Override
					public void onPageFinished(WebView view, String url) {
						// Concatenating the body's innerHTML with empty strings passes it to
						// processHTML as one JavaScript string.
						browser.loadUrl("javascript:window.HTMLOUT.processHTML(''+document.getElementsByTagName('body')[0].innerHTML+'');");
					}
				});

				// Open up the url
				browser.loadUrl("http://game.example/update/read.php");

			}
		});

		close.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				close.setBackgroundColor(Color.rgb(24, 16, 44));
				finish();
			}
		});
	}

	// The javascript interface
	class MyJavaScriptInterface {

		@JavascriptInterface
		@SuppressWarnings("unused")
		public void processHTML(String html) {

			ProgressBar progress = (ProgressBar) findViewById(R.id.progressBar1);

			// Split it here
			update = html;
			// String.split drops trailing empty pieces, and the loop below stops one short of the
			// last piece. For example, "r1<br>r2<br>end" gives three pieces and only r1 and r2 are
			// parsed.
			question = update.split("<br>");
			progress.setMax(question.length);
			int i;
			db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
			for (i = 0; i < question.length - 1; i++) {
				// A record needs at least eight '|' fields: id, question text, four options,
				// correct answer and level. Shorter records are skipped without being counted, and
				// any extra fields are ignored.
				if (question[i].split("\\|").length < 8)
					continue;
				id = question[i].split("\\|")[0];
				vprasanje = question[i].split("\\|")[1];
				optionA = question[i].split("\\|")[2];
				optionB = question[i].split("\\|")[3];
				optionC = question[i].split("\\|")[4];
				optionD = question[i].split("\\|")[5];
				correct = question[i].split("\\|")[6];
				stopnja = question[i].split("\\|")[7];

				// INSERT OR IGNORE keeps an existing row with the same _id, so repeat downloads
				// add no duplicates; vprasanje_id is fixed at 1. Integer.parseInt throws on a
				// non-numeric id or level.
				db.execSQL("INSERT OR IGNORE INTO vprasanja(_id, stopnja, vprasanje_id, vprasanje_text, a, b, c, d, pravilen) VALUES (?, ?, 1, ?, ?, ?, ?, ?, ?);",
						new Object[] { Integer.parseInt(id),
								Integer.parseInt(stopnja), vprasanje, optionA,
								optionB, optionC, optionD, correct });

				// i + 2 lets the bar reach its maximum on the last parsed piece. With three pieces
				// the maximum is 3, and at i = 1 the progress is set to 3.
				progress.setProgress(i + 2);
				counter++;

			}

			db.close();
			done(counter);

		}
	};

	/**
	 * Runs the cleanup 800 ms later on the UI thread. The message reflects the network state at
	 * cleanup time, not the download result.
	 */
	public void done(int c) {

		// Delayed removal of the progressbar

		new Handler().postDelayed(new Runnable() {
			public void run() {
				help.this.runOnUiThread(new Runnable() {
					public void run() {
						// clean up, close db
						db.close();

						ProgressBar progress = (ProgressBar) findViewById(R.id.progressBar1);
						ProgressBar progress2 = (ProgressBar) findViewById(R.id.progressBar2);
						TextView message = (TextView) findViewById(R.id.textView2);
						message.setVisibility(View.VISIBLE);

						if (isNetworkAvailable()) {
							message.setText("сделано.");
						} else {
							message.setText("Нет подключения к Интернету.");
						}
						progress.setProgress(0);
						progress.setVisibility(View.INVISIBLE);
						progress2.setVisibility(View.INVISIBLE);
						// Reset here so the next download counts from zero.
						counter = 0;
						btn.setEnabled(true);
						close.setEnabled(true);
						btn.setBackgroundColor(Color.rgb(37, 22, 74));
						close.setBackgroundColor(Color.rgb(37, 22, 74));

						// loading interstitial
						AdRequest adRequest = new AdRequest.Builder().build();
						interstitial.loadAd(adRequest);

						// The listener set here takes no action when the ad loads.
						interstitial.setAdListener(new AdListener() {
							@Override
							public void onAdLoaded() {
							}

						});
					}
				});
			}
		}, 800);

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

	/**
	 * Shows the interstitial only if it has finished loading; otherwise the call does nothing.
	 */
	public void displayInterstitial() {
		if (interstitial.isLoaded()) {
			interstitial.show();

		}
	}

	/**
	 * True only when an active network exists and reports connected; a null NetworkInfo counts as
	 * offline.
	 */
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager
				.getActiveNetworkInfo();
		return activeNetworkInfo != null && activeNetworkInfo.isConnected();
	}
}
