// Stand-in for Google sign-in's account: the name and email that the sign-in result carried. Its id
// token is what the Firebase Auth stand-in reads them back from.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {
  private final String displayName;
  private final String email;

  GoogleSignInAccount(String displayName, String email) {
    this.displayName = displayName;
    this.email = email;
  }

  @Nullable
  public String getDisplayName() { return displayName; }

  @Nullable
  public String getEmail() { return email; }

  @Nullable
  public Uri getPhotoUrl() { return null; }

  @Nullable
  public String getIdToken() { return email + "\n" + displayName; }

  /** The account an id token of this stand-in names, or null. */
  @Nullable
  public static GoogleSignInAccount fromIdToken(@Nullable String idToken) {
    if (idToken == null || !idToken.contains("\n")) return null;
    String[] p = idToken.split("\n", 2);
    return new GoogleSignInAccount(p[1], p[0]);
  }
}
