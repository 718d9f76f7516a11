/*
 * Shows the splash layout for about two seconds on a background thread, then closes itself and
 * starts Home_Activity.
 */
package com.pelvatec.ucbrowser.tengtop;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;

public class Splash_Activity extends Activity {
	
	
	
	protected void onCreate(Bundle savedInstanceState){
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.splash);
		
		Thread splashThread = new Thread(){
			   int wait = 0;
			   public void run(){
			     
			     try{
			      // The thread sleeps in 100 ms steps until wait reaches 2000, which takes 20
			      // steps. An interrupt ends the wait early, and the finally block still moves on
			      // to Home_Activity.
			      while(wait <2000){
			       sleep(100);
			       wait += 100;
			      }
			     }
			     catch(InterruptedException e){
			     
			     }
			     finally{
			      finish();
			      Intent i = new Intent(getApplicationContext(), Home_Activity.class);
			      Splash_Activity.this.startActivity(i);
			     }
			   }
		
			  };splashThread.start(); 
	
	}
	};
