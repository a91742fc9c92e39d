// Stand-in for the Google Mobile Ads SDK: a type only.
package com.google.android.gms.ads;

/**
 * Has no members here, unlike the SDK's InterstitialAd.
 */
public class InterstitialAd {
}
