// Stand-in for Google sign-in's client: its sign-in intent asks the host for an account; the host
// (a test, or the README's start) answers with the extras "name", "email" and
// optionally "photo".
package com.google.android.gms.auth.api.signin;

import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {
  public static final String ACTION_SIGN_IN = "com.google.android.gms.auth.GOOGLE_SIGN_IN";

  GoogleSignInClient() {}

  public Intent getSignInIntent() { return new Intent(ACTION_SIGN_IN); }

  public Task<Void> signOut() { return Tasks.forResult(null); }
}
