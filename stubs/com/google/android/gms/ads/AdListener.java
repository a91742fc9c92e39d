// Stand-in for the Google Mobile Ads SDK: the callback that AdView calls.
package com.google.android.gms.ads;

/**
 * Unlike the SDK class, only this callback exists here.
 */
public abstract class AdListener {

	public void onAdFailedToLoad(int errorCode) {
	}
}
