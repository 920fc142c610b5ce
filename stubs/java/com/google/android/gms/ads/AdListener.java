// Stand-in for Google Mobile Ads (AdMob): ad events; the stand-in never serves an ad, so none fires.
package com.google.android.gms.ads;

public abstract class AdListener {
  public void onAdLoaded() {}
}
