/*
 * Gates the app behind a privacy policy notice. A "privacycheck" flag, stored in shared
 * preferences named after the package, decides the path. If the flag is set, the prompt stays
 * hidden and the next screen opens after a three-second background wait. Otherwise the prompt is
 * shown, and tapping the start button stores the flag. Both paths end in startActionToNextScreen,
 * which closes this screen and opens StartActivity.
 */
package com.talritix.ghost;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class PrivacyActivity extends Activity {

	TextView privacytext;
	RelativeLayout privacyLayout;
	ImageView ivimage;
	Button getstart;
	WebView web;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_privacy);
		
		privacytext = findViewById(R.id.myprivacytext);
		SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);
				
		getstart = findViewById(R.id.getstart);
		
		privacyLayout = findViewById(R.id.privacyLayout);
		// Hidden up front so that returning users never see the prompt while the wait runs.
		privacyLayout.setVisibility(View.GONE);
	
		privacytext.setClickable(true);
		// LinkMovementMethod makes the anchor in the HTML text below tappable, so it opens the
		// privacy URL.
		privacytext.setMovementMethod(LinkMovementMethod.getInstance());
		String text = "By continuing I agree to the <a href='"+getResources().getString(R.string.privacy_url)+"'> Privacy Policy</a>";
		privacytext.setText(Html.fromHtml(text));
		
		// Policy already accepted: wait briefly, then move on without showing the prompt
		if(preferences.getBoolean("privacycheck", false)){
		    SplashWait splash = new SplashWait();
		    // From Honeycomb on, execute() runs tasks one at a time. The thread pool keeps this
		    // wait from queuing behind other AsyncTasks.
		    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		    	splash.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
		    else
		    	splash.execute();
		} else {			
			privacyLayout.setVisibility(View.VISIBLE);
		}
		
		getstart.setOnClickListener(new View.OnClickListener() {
	    	public void onClick(View arg0) {	    		
	    		SharedPreferences preferences = getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);	    		
				SharedPreferences.Editor editor = preferences.edit();
				editor.putBoolean("privacycheck", true);
				// commit() writes synchronously, so the flag is saved before the next screen
				// starts.
				editor.commit();
	    		
	    		startActionToNextScreen();
	    	}
		});
	}

	
	private void startActionToNextScreen() {
		// Finishing here takes this screen off the back stack, so pressing back from StartActivity
		// does not return to it.
		finish();
		Intent in = new Intent(PrivacyActivity.this, StartActivity.class);
		startActivity(in);	
	}
	
	/**
	 * getPreferences uses the activity's own preferences file, not the package-named one read in
	 * onCreate, so values written here are not seen by the privacycheck test.
	 */
	public void putBooleanInPreferences(boolean check, String key) {
		SharedPreferences sp = getPreferences(MODE_PRIVATE);		
		SharedPreferences.Editor editor = sp.edit();
		editor.putBoolean(key, check);
		editor.commit();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {	
		return super.onOptionsItemSelected(item);
	}

    class SplashWait extends AsyncTask<Void, Void, String> {

    	String response;

		@Override
		protected String doInBackground(Void... params) {
        	try{
				// Waits 3000 ms, which is three seconds. If the thread is interrupted, the wait
				// ends early and the task still returns.
				Thread.sleep(3000);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
			return null;
		}

		@Override
		protected void onPostExecute(String result) {
			super.onPostExecute(result);
			// If the user left during the wait, the activity is already finishing, and
			// StartActivity is not opened.
			if (!isFinishing())
				startActionToNextScreen();
		}
    }
}
