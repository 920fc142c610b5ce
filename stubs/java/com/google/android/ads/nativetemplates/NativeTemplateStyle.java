// Stand-in for Google's native ad templates: the look of a TemplateView (its background).
package com.google.android.ads.nativetemplates;

import android.graphics.drawable.ColorDrawable;

public class NativeTemplateStyle {
  final ColorDrawable mainBackgroundColor;

  NativeTemplateStyle(ColorDrawable mainBackgroundColor) {
    this.mainBackgroundColor = mainBackgroundColor;
  }

  public static class Builder {
    private ColorDrawable mainBackgroundColor;

    public Builder withMainBackgroundColor(ColorDrawable color) {
      mainBackgroundColor = color;
      return this;
    }

    public NativeTemplateStyle build() {
      return new NativeTemplateStyle(mainBackgroundColor);
    }
  }
}
