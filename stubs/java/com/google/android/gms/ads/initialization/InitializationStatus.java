// Stand-in for Google Mobile Ads (AdMob): the result of MobileAds.initialize, with nothing in it.
package com.google.android.gms.ads.initialization;

public class InitializationStatus {}
