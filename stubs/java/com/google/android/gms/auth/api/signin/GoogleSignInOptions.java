// Stand-in for Google sign-in's options (a sign-in service is not rebuilt here): kept only so the
// app's calls build; the stand-in asks no server.
package com.google.android.gms.auth.api.signin;

public class GoogleSignInOptions {
  public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions();

  private GoogleSignInOptions() {}

  public static final class Builder {
    public Builder(GoogleSignInOptions options) {}

    public Builder requestIdToken(String serverClientId) { return this; }

    public Builder requestEmail() { return this; }

    public GoogleSignInOptions build() { return new GoogleSignInOptions(); }
  }
}
