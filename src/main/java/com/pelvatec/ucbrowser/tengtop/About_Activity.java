/*
 * Shows a title-less screen with the about_activity layout and has no other logic.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

public class About_Activity extends Activity {
	
	public void onCreate(Bundle savedInstanceState){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about_activity);
	}

}
