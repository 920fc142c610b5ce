// Stand-in for Firestore's QuerySnapshot: the documents a query matched, and what changed since the
// listener's previous result.
package com.google.firebase.firestore;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class QuerySnapshot implements Iterable<QueryDocumentSnapshot> {
  private final List<QueryDocumentSnapshot> documents;
  private final List<DocumentChange> changes;

  QuerySnapshot(List<QueryDocumentSnapshot> documents, List<DocumentChange> changes) {
    this.documents = Collections.unmodifiableList(documents);
    this.changes = Collections.unmodifiableList(changes);
  }

  public List<DocumentSnapshot> getDocuments() { return new ArrayList<>(documents); }

  public List<DocumentChange> getDocumentChanges() { return changes; }

  public boolean isEmpty() { return documents.isEmpty(); }

  public int size() { return documents.size(); }

  public <T> List<T> toObjects(Class<T> type) {
    List<T> r = new ArrayList<>();
    for (QueryDocumentSnapshot d : documents) r.add(d.toObject(type));
    return r;
  }

  @Override
  public Iterator<QueryDocumentSnapshot> iterator() { return documents.iterator(); }
}
