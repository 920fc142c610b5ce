// Stand-in for Google Mobile Ads (AdMob): loads native ads; with no ad service here, loadAd
// serves none and calls back nothing.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
  public void loadAd(AdRequest request) {}

  public static class Builder {
    public Builder(Context context, String adUnitId) {}

    public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
      return this;
    }

    public Builder withAdListener(AdListener listener) {
      return this;
    }

    public AdLoader build() {
      return new AdLoader();
    }
  }
}
