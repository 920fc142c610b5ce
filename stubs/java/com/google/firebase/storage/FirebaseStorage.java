// Stand-in for Firebase Storage (not served here): files are kept on local disk under the app's
// files directory (storage/...), and a download URL is the file's URI.
package com.google.firebase.storage;

import android.app.ActivityThread;
import androidx.annotation.NonNull;
import java.io.File;

public class FirebaseStorage {
  private static FirebaseStorage instance;

  private final File root;

  private FirebaseStorage(File root) { this.root = root; }

  @NonNull
  public static synchronized FirebaseStorage getInstance() {
    File root = new File(ActivityThread.currentApplication().getFilesDir(), "storage");
    if (instance == null || !instance.root.equals(root)) instance = new FirebaseStorage(root);
    return instance;
  }

  @NonNull
  public StorageReference getReference() { return new StorageReference(root, ""); }
}
