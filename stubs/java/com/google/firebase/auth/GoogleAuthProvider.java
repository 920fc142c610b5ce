// Stand-in for Firebase Auth's GoogleAuthProvider: wraps the Google sign-in stand-in's id token.
package com.google.firebase.auth;

import androidx.annotation.Nullable;

public class GoogleAuthProvider {
  private GoogleAuthProvider() {}

  public static AuthCredential getCredential(@Nullable String idToken, @Nullable String accessToken) {
    return new AuthCredential(idToken);
  }
}
