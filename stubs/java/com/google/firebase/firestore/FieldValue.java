// Stand-in for Firestore's FieldValue: a sentinel that the document store replaces on write.
package com.google.firebase.firestore;

public final class FieldValue {
  static final FieldValue SERVER_TIMESTAMP = new FieldValue();

  private FieldValue() {}

  public static FieldValue serverTimestamp() { return SERVER_TIMESTAMP; }
}
