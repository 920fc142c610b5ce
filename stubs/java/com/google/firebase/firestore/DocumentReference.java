// Stand-in for Firestore's DocumentReference over the in-process store.
package com.google.firebase.firestore;

import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentReference {
  private final FirebaseFirestore firestore;
  private final String path;

  DocumentReference(FirebaseFirestore firestore, String path) {
    this.firestore = firestore;
    this.path = path;
  }

  @NonNull
  public String getId() { return path.substring(path.lastIndexOf('/') + 1); }

  @NonNull
  public String getPath() { return path; }

  @NonNull
  public CollectionReference getParent() { return new CollectionReference(firestore, path.substring(0, path.lastIndexOf('/'))); }

  @NonNull
  public CollectionReference collection(@NonNull String collectionPath) {
    return new CollectionReference(firestore, path + "/" + collectionPath);
  }

  DocumentSnapshot snapshot() { return new DocumentSnapshot(this, firestore.read(path)); }

  @NonNull
  public Task<DocumentSnapshot> get() { return Tasks.forResult(snapshot()); }

  @NonNull
  public Task<DocumentSnapshot> get(@NonNull Source source) { return get(); }

  @NonNull
  public Task<Void> set(@NonNull Object data) {
    firestore.write(path, Values.toData(data));
    return Tasks.forResult(null);
  }

  /** Fails, as Firestore does, when the document does not exist. */
  @NonNull
  public Task<Void> update(@NonNull Map<String, Object> data) {
    Map<String, Object> old = firestore.read(path);
    if (old == null) return Tasks.forException(new FirebaseFirestoreException("NOT_FOUND: No document to update: " + path));
    Map<String, Object> m = new LinkedHashMap<>(old);
    // A dotted key stays one top-level field here; Firestore's update reads it as a path into
    // nested maps.
    m.putAll(Values.toData(data));
    firestore.write(path, m);
    return Tasks.forResult(null);
  }

  @NonNull
  public Task<Void> update(@NonNull String field, Object value, Object... moreFieldsAndValues) {
    Map<String, Object> m = new LinkedHashMap<>();
    m.put(field, value);
    // An unpaired trailing argument is dropped here; Firestore throws IllegalArgumentException for
    // an odd count.
    for (int i = 0; i + 1 < moreFieldsAndValues.length; i += 2) m.put((String) moreFieldsAndValues[i], moreFieldsAndValues[i + 1]);
    return update(m);
  }

  @NonNull
  public Task<Void> delete() {
    firestore.write(path, null);
    return Tasks.forResult(null);
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull EventListener<DocumentSnapshot> listener) {
    return firestore.watch(this, listener);
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull Activity activity, @NonNull EventListener<DocumentSnapshot> listener) {
    // The activity is ignored; Firestore removes such a listener when the activity stops.
    return firestore.watch(this, listener);
  }

  @Override
  public boolean equals(Object o) { return o instanceof DocumentReference && ((DocumentReference) o).path.equals(path); }

  @Override
  public int hashCode() { return path.hashCode(); }
}
