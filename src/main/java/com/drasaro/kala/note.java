/*
 * Shows the note layout; pressing back finishes it and then ends the whole process with
 * System.exit(0).
 */
package com.drasaro.kala;

import android.app.Activity;
import android.os.Bundle;

public class note extends Activity {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.note);
	}
	
	@Override
	public void onBackPressed ()
	{
	 finish();
	 System.exit(0);
	}
}
