/*
 * Shows the result of a finished game. It reads the black flag from the local user table and takes
 * the score and level from the launching intent. It then loads the online submit page for them or,
 * offline, renders a summary in the web view. A progress dialog covers the page load and is
 * dismissed when the page finishes, or at once when there is no network. One text view closes the
 * screen, the other starts a new game, and an interstitial ad is shown as soon as it loads.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.lannedex.milrus.R;

public class end extends Activity {
	SQLiteDatabase db;
	private InterstitialAd interstitial;
	/**
	 * Text form of the user row's black column, read in onCreate and checked by button1 for "1" or
	 * "0".
	 */
	String black;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.end);
		db = openOrCreateDatabase("Base.db", Context.MODE_PRIVATE, null);
		Cursor cd = db.rawQuery("SELECT * from user", null);
		// Only the first row of user is read; ingame inserts that row with id 0, so the query is
		// expected to return at least one row.
		cd.moveToFirst();
		black = cd.getString(cd.getColumnIndex("black"));
		cd.close();
		db.close();

		Intent iin = getIntent();
		Bundle b = iin.getExtras();
		// Both extras must be present as ints, because the casts unbox the Object from the bundle;
		// the value under "left" is shown and sent as the level.
		int score = (int) b.get("score");
		int stopnja = (int) b.get("left");

		final ProgressDialog pd = ProgressDialog.show(this, "", "...", true);

		
		
		TextView button1 = (TextView) findViewById(R.id.TextView01);
		TextView button2 = (TextView) findViewById(R.id.TextView03);
		WebView web = (WebView) findViewById(R.id.webView1);
		
		web.getSettings().setPluginState(WebSettings.PluginState.ON);
		web.getSettings().setJavaScriptEnabled(true);
		
		

		if (isNetworkAvailable()){
		
		// Set only on the online path, so the dialog closes in onPageFinished; the offline branch
		// dismisses it directly instead.
		web.setWebViewClient(new WebViewClient() {
			  @Override
			  public void onPageFinished(WebView view, String url)
			  {
			    if (pd.isShowing() && pd!=null )

			    {
			      pd.dismiss();
			    }
			  }
			});
		
		web.loadUrl("http://game.example/submit.html?score="+score+"&st="+stopnja);
		}else{
			pd.dismiss();
			// Uses a null base URL and a relative image source; the page shows the score and level
			// headings plus a note that sending scores needs a connection.
			web.loadDataWithBaseURL(null, "<html><head><style>" +
					"html {background-color:#001A4C; color:white; text-align:center; margin:auto;" +
					"}" +
					"</style></head><img src='bible.png' width='40%'/><br><h2>" +
					"ваш счет: "+score+
					"</h2>" +
					"уровень: "+stopnja+"<br><br>" +
				
					"<h5>No internet connection.</h5><h6>Connect to internet to send your scores!</h6></html>", "text/html","utf-8",null);
		}

		
		button1.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Both known values of black end the activity the same way; any other value leaves
				// the screen open.
				if (black.equals("1")) {
				
					finish();
				}
				if (black.equals("0")) {
				
					finish();
					

				}

			}
		});

		button2.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {

				
				// Starts MainActivity and finishes this one, so Back does not return to the result
				// screen.
				Intent intent = new Intent(end.this, MainActivity.class);
				startActivity(intent);

				finish();

				
			}
		});




		interstitial = new InterstitialAd(this);
		interstitial.setAdUnitId("YOUR_AD_UNIT_ID");

		// Create ad request
		AdRequest adRequest = new AdRequest.Builder().build();

		// Begin loading your interstitial
		interstitial.loadAd(adRequest);

		interstitial.setAdListener(new AdListener() {
			@Override
			public void onAdLoaded() {
				// Shows the ad as soon as it has loaded, so it appears over the result without
				// user action.
				displayInterstitial();
			}
		});

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}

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
	    ConnectivityManager connectivityManager 
	          = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE); 
	    NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo(); 
	    return activeNetworkInfo != null && activeNetworkInfo.isConnected();
		

	}
	
}
