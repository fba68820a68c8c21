/*
 * Briefly shows a fifteen-row ladder with the reached step marked, then closes itself. The caller
 * passes the step as the int extra "counter". All fifteen rows are first painted the base color,
 * then the switch recolors at most one row background. After 2.5 seconds the activity finishes
 * with a fade transition.
 */
package com.lannedex.milioner;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.widget.TextView;

import com.lannedex.milrus.R;

public class scores extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.scores);
		Intent iin = getIntent();
		Bundle b = iin.getExtras();
		// getInt returns 0 when "counter" is absent. Zero, negative values and values above 16
		// match no case, so every row keeps the base color.
		int i = b.getInt("counter");
		TextView one = (TextView)findViewById(R.id.textView1);
		TextView two= (TextView)findViewById(R.id.TextView01);
		TextView three= (TextView)findViewById(R.id.TextView02);
		TextView four= (TextView)findViewById(R.id.TextView03);
		TextView five= (TextView)findViewById(R.id.TextView04);
		TextView six= (TextView)findViewById(R.id.TextView05);
		TextView seven= (TextView)findViewById(R.id.TextView06);
		TextView eight= (TextView)findViewById(R.id.TextView07);
		TextView nine= (TextView)findViewById(R.id.TextView08);
		TextView ten= (TextView)findViewById(R.id.TextView09);
		TextView eleven= (TextView)findViewById(R.id.TextView10);
		TextView twelve= (TextView)findViewById(R.id.TextView11);
		TextView thirteen= (TextView)findViewById(R.id.TextView12);
		TextView fourteen= (TextView)findViewById(R.id.TextView13);
		TextView fifteen= (TextView)findViewById(R.id.TextView14);
		// Each row is reset first so that only the case chosen below differs from the base color.
		one.setBackgroundColor(Color.parseColor("#4f213f"));
		two.setBackgroundColor(Color.parseColor("#4f213f"));
		three.setBackgroundColor(Color.parseColor("#4f213f"));
		four.setBackgroundColor(Color.parseColor("#4f213f"));
		five.setBackgroundColor(Color.parseColor("#4f213f"));
		six.setBackgroundColor(Color.parseColor("#4f213f"));
		seven.setBackgroundColor(Color.parseColor("#4f213f"));
		eight.setBackgroundColor(Color.parseColor("#4f213f"));
		nine.setBackgroundColor(Color.parseColor("#4f213f"));
		ten.setBackgroundColor(Color.parseColor("#4f213f"));
		eleven.setBackgroundColor(Color.parseColor("#4f213f"));
		twelve.setBackgroundColor(Color.parseColor("#4f213f"));
		thirteen.setBackgroundColor(Color.parseColor("#4f213f"));
		fourteen.setBackgroundColor(Color.parseColor("#4f213f"));
		fifteen.setBackgroundColor(Color.parseColor("#4f213f"));
		
	
		
		switch(i){
 
        // Values 1 to 15 highlight the row with the same number; for example, counter 7 colors row
        // seven.
        case 1:one.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 2:two.setBackgroundColor(Color.parseColor("#FFA319"));	
		break;
		case 3:three.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 4:four.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 5:five.setBackgroundColor(Color.parseColor("#FFA319"));
		// Rows five and ten also change text color: at 5 or 10 that row's text turns white on the
		// highlight. At 6 or 11 the row below keeps its base background but gets highlight-colored
		// text; for counter 6, row five's text becomes #FFA319.
		five.setTextColor(Color.parseColor("#FFFFFF"));	
		break;
		case 6:six.setBackgroundColor(Color.parseColor("#FFA319"));
		five.setTextColor(Color.parseColor("#FFA319"));
		break;
		case 7:seven.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 8:eight.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 9:nine.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 10:ten.setBackgroundColor(Color.parseColor("#FFA319"));
		ten.setTextColor(Color.parseColor("#FFFFFF"));
		break;
		case 11:eleven.setBackgroundColor(Color.parseColor("#FFA319"));
		ten.setTextColor(Color.parseColor("#FFA319"));
		break;
		
		case 12:twelve.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		
		case 13:thirteen.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 14:fourteen.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		case 15:fifteen.setBackgroundColor(Color.parseColor("#FFA319"));
		break;
		// Counter 16 paints the top row red instead of the highlight color.
		case 16:fifteen.setBackgroundColor(Color.parseColor("#FF0000"));
		break;
		}

		
		
	
		// postopoma zaprti splashscreen po 2.5 sekunde
        new Handler().postDelayed(new Runnable(){
 
            public void run() {

                finish();
        		// Called right after finish so the close uses these two animations; both are taken
        		// from the layout resources.
        		overridePendingTransition(R.layout.mainfadein,
        				R.layout.splashfadeout);
 
            }
        }, 2500);
		

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		return true;
	}
}
