/*
 * Shows a short Toast with the error code whenever an ad fails to load; no other ad outcome is
 * reported.
 */
package com.talritix.ghost;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;

/**
 * Tells the outcome of an ad request in a Toast.
 */
public class ToastAdListener extends AdListener {

	private Context mContext;

	public ToastAdListener(Context context) {
		this.mContext = context;
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		Toast.makeText(mContext, "No ad loaded (error " + errorCode + ")", Toast.LENGTH_SHORT).show();
	}
}
