// Stand-in for Google sign-in's account: the name, email and photo that the sign-in result carried. Its id
// token is what the Firebase Auth stand-in reads them back from.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import androidx.annotation.Nullable;

public class GoogleSignInAccount {
  private final String displayName;
  private final String email;
  private final String photoUrl;

  GoogleSignInAccount(String displayName, String email, String photoUrl) {
    this.displayName = displayName;
    this.email = email;
    this.photoUrl = photoUrl;
  }

  @Nullable
  public String getDisplayName() { return displayName; }

  @Nullable
  public String getEmail() { return email; }

  @Nullable
  public Uri getPhotoUrl() { return photoUrl == null ? null : Uri.parse(photoUrl); }

  @Nullable
  public String getIdToken() { return email + "\n" + displayName + "\n" + (photoUrl == null ? "" : photoUrl); }

  /** The account an id token of this stand-in names, or null. */
  @Nullable
  public static GoogleSignInAccount fromIdToken(@Nullable String idToken) {
    if (idToken == null || !idToken.contains("\n")) return null;
    String[] p = idToken.split("\n", 3);
    return new GoogleSignInAccount(p[1], p[0], p.length < 3 || p[2].isEmpty() ? null : p[2]);
  }
}
