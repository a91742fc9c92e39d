/*
 * Shows a photo decoded from a file path passed in the launching intent, turned a quarter turn,
 * next to a randomly chosen bundled picture, with a smart banner ad below them. onCreate builds
 * and loads the banner and fills both image views, and onDestroy releases the banner before the
 * activity goes away.
 */
package com.talritix.ghost;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class DisplayActivity extends Activity {
	Bitmap bmp; 
	ImageView iv,iv2;
	Camera mCamera;
	int [] images;
	private InterstitialAd mInterstitial = null;
	AdView mAdView;	
	AdRequest mAdRequest;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_display);		
		
		// The random index drawn below selects from these five drawables, so adding or removing an
		// entry changes the range automatically.
		images = new int[]{R.drawable.pic1,R.drawable.pic2,R.drawable.pic3,R.drawable.pic4,R.drawable.pic5};
		
		mAdView = new AdView(this);		
		mAdView.setAdUnitId(this.getResources().getString(R.string.ad_unit_idb));
		mAdView.setAdSize(AdSize.SMART_BANNER);
		mAdView.setAdListener(new ToastAdListener(this));
		LinearLayout layout = findViewById(R.id.rootViewGroup);
		// The banner spans the full width and is only as tall as the ad it loads.
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
		layout.addView(mAdView, params);		
		
		mAdRequest = new AdRequest.Builder()
	       
	        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)		
	        .addTestDevice("CE6946DD015C2EF45CA241AA763235F5")
	        .addTestDevice("DD2764E50A59372DC0F28D911EB3DBB3")
	        .addTestDevice("FA42E78ABD1BA5E31C9587669D3A53BD")
	        .addTestDevice("658B2BCC8AA6695D69B0B0FA5B6274B5")
	        .addTestDevice("4F909B2C4302C1BA0C7C1113CC4A10B1")
	        .addTestDevice("5F356C20831E16E7352790563FD92771")
	        .addTestDevice("5F356C20831E16E7352790563FD92771")
	        .addTestDevice("0A429D580D6B7F4C65340F5F0AEF321E")
			.build();		
		mAdView.loadAd(mAdRequest);		
		
		iv = findViewById(R.id.imageView1);
		iv2 = findViewById(R.id.imageView2);
		
		// Math.random() returns a value from 0 up to but not including 1, so n runs from 0 to
		// length-1. For example, 0.99 * 5 = 4.95 truncates to 4, the last index, and never 5.
		int  n = (int) (Math.random() * images.length);
		iv2.setBackgroundResource(images[n]);
		
		Bundle b = getIntent().getExtras();
		// With no extras, nothing is decoded and the main image view stays empty.
		if(b != null) {   
			String path = b.getString("path");
			bmp = BitmapFactory.decodeFile(path);
			iv.setImageBitmap(bmp);	
			// Rotates the view 90 degrees clockwise.
			iv.setRotation(90);
		}
	    		    
	}	

	@Override
	public void onBackPressed() {
		super.onBackPressed();		 
		
		mInterstitial = null;
	}
	
	@Override
	protected void onDestroy() {
		// The banner is destroyed before the activity's own teardown.
		mAdView.destroy();
		super.onDestroy();	
		mInterstitial = null;
	}	


	@Override
	protected void onPause() {
		super.onPause();
		mInterstitial = null;
	}	
	
	
}
