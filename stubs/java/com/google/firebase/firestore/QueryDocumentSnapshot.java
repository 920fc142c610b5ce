// Stand-in for Firestore's QueryDocumentSnapshot: a document that a query returned, so it exists.
package com.google.firebase.firestore;

import androidx.annotation.NonNull;
import java.util.Map;

public class QueryDocumentSnapshot extends DocumentSnapshot {
  QueryDocumentSnapshot(DocumentReference reference, Map<String, Object> data) {
    super(reference, data);
  }

  @NonNull
  @Override
  public Map<String, Object> getData() { return super.getData(); }

  @NonNull
  @Override
  public <T> T toObject(Class<T> type) { return super.toObject(type); }
}
