// Stand-in for Firebase Storage's StorageReference: a path under the stand-in's local folder.
package com.google.firebase.storage;

import android.app.ActivityThread;
import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
  private final File root;
  private final String path;

  StorageReference(File root, String path) {
    this.root = root;
    this.path = path;
  }

  private File file() { return new File(root, path); }

  @NonNull
  public StorageReference child(@NonNull String pathString) {
    return new StorageReference(root, path.isEmpty() ? pathString : path + "/" + pathString);
  }

  /** Copies the content behind the URI into the stand-in's folder. */
  @NonNull
  public Task<UploadTask.TaskSnapshot> putFile(@NonNull Uri uri) {
    // The copy finishes on the calling thread before this returns; Firebase's putFile uploads in
    // the background and returns an UploadTask.
    try (InputStream in = ActivityThread.currentApplication().getContentResolver().openInputStream(uri)) {
      if (in == null) throw new FileNotFoundException(uri.toString());
      file().getParentFile().mkdirs();
      Files.copy(in, file().toPath(), StandardCopyOption.REPLACE_EXISTING);
      return Tasks.forResult(new UploadTask.TaskSnapshot(this));
    } catch (IOException e) {
      return Tasks.forException(new StorageException(e));
    }
  }

  @NonNull
  public Task<Uri> getDownloadUrl() {
    if (!file().exists()) return Tasks.forException(new StorageException(new FileNotFoundException(path)));
    return Tasks.forResult(Uri.fromFile(file()));
  }
}
