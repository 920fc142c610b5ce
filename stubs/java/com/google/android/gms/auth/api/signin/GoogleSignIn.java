// Stand-in for Google sign-in's entry point: reads the account from the sign-in result.
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Intent;
import androidx.annotation.Nullable;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {
  /** The status code of a sign-in that the user cancelled. */
  private static final int SIGN_IN_CANCELLED = 12501;

  private GoogleSignIn() {}

  public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
    return new GoogleSignInClient();
  }

  public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(@Nullable Intent data) {
    if (data == null || data.getStringExtra("email") == null) {
      return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
    }
    return Tasks.forResult(new GoogleSignInAccount(data.getStringExtra("name"), data.getStringExtra("email"),
        data.getStringExtra("photo")));
  }
}
