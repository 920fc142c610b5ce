// Stand-in for Firebase Storage's exception type.
package com.google.firebase.storage;

public class StorageException extends Exception {
  StorageException(Throwable cause) { super(cause.getMessage(), cause); }
}
