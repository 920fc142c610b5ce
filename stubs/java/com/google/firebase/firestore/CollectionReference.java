// Stand-in for Firestore's CollectionReference: a query over one collection that can add documents.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class CollectionReference extends Query {
  CollectionReference(FirebaseFirestore firestore, String path) {
    super(firestore, path);
  }

  @NonNull
  public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

  @NonNull
  public String getPath() { return path; }

  @NonNull
  public DocumentReference document() { return document(FirebaseFirestore.autoId()); }

  @NonNull
  public DocumentReference document(@NonNull String id) { return new DocumentReference(firestore, path + "/" + id); }

  @NonNull
  public Task<DocumentReference> add(@NonNull Object data) {
    DocumentReference d = document();
    firestore.write(d.getPath(), Values.toData(data));
    // This task is already complete when it is returned; Firestore's add task completes only once
    // the backend commits the write.
    return Tasks.forResult(d);
  }
}
