// Stand-in for Firestore's EventListener, in Java so that Kotlin lambdas convert to it.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;

public interface EventListener<T> {
  void onEvent(@Nullable T value, @Nullable FirebaseFirestoreException error);
}
