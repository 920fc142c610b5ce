// Stand-in for Firebase Auth (not served here), with no server: a Google id token from the sign-in
// stand-in signs in its account under a uid derived from the email. The signed-in user lasts as long
// as the app's process (one per Application instance).
package com.google.firebase.auth;

import android.app.ActivityThread;
import android.app.Application;
import android.net.Uri;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FirebaseAuth {
  private static FirebaseAuth instance;
  private static Application owner;

  private FirebaseUser currentUser;

  private FirebaseAuth() {}

  @NonNull
  public static synchronized FirebaseAuth getInstance() {
    Application app = ActivityThread.currentApplication();
    if (instance == null || owner != app) {
      instance = new FirebaseAuth();
      owner = app;
    }
    return instance;
  }

  @Nullable
  public FirebaseUser getCurrentUser() { return currentUser; }

  @Nullable
  public String getUid() { return currentUser == null ? null : currentUser.getUid(); }

  @NonNull
  public Task<AuthResult> signInWithCredential(@NonNull AuthCredential credential) {
    GoogleSignInAccount account = GoogleSignInAccount.fromIdToken(credential.idToken);
    if (account == null || account.getEmail() == null) {
      // A plain IllegalArgumentException is used here, where Firebase Auth fails with
      // FirebaseAuthInvalidCredentialsException, so code that checks for that type finds no match.
      return Tasks.forException(new IllegalArgumentException("The supplied auth credential is malformed"));
    }
    Uri photo = account.getPhotoUrl();
    FirebaseUser user = new FirebaseUser(uidOf(account.getEmail()), account.getDisplayName(), account.getEmail(), photo);
    currentUser = user;
    return Tasks.forResult(() -> user);
  }

  public void signOut() { currentUser = null; }

  private static String uidOf(String email) {
    try {
      byte[] h = MessageDigest.getInstance("SHA-256").digest(email.toLowerCase().getBytes(StandardCharsets.UTF_8));
      String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
      StringBuilder b = new StringBuilder();
      for (int i = 0; i < 28; i++) b.append(chars.charAt((h[i] & 0xff) % chars.length()));
      return b.toString();
    } catch (NoSuchAlgorithmException e) {
      throw new IllegalStateException(e);
    }
  }
}
