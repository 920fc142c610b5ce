// Stand-in for Firebase Auth's AuthCredential: what a sign-in provider hands to FirebaseAuth.
package com.google.firebase.auth;

public class AuthCredential {
  final String idToken;

  AuthCredential(String idToken) { this.idToken = idToken; }
}
