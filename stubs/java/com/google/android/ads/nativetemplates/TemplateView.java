// Stand-in for Google's native ad templates: the view a native ad is shown in. The AdMob
// stand-in never serves an ad, so it only takes the style's background.
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {
  public TemplateView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setStyles(NativeTemplateStyle styles) {
    setBackground(styles.mainBackgroundColor);
  }

  public void setNativeAd(NativeAd nativeAd) {}
}
