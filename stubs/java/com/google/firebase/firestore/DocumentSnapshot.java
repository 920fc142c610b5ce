// Stand-in for Firestore's DocumentSnapshot: one document as it was read, or a missing one.
package com.google.firebase.firestore;

import androidx.annotation.Nullable;
import com.google.firebase.Timestamp;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class DocumentSnapshot {
  private final DocumentReference reference;
  @Nullable final Map<String, Object> data;

  DocumentSnapshot(DocumentReference reference, @Nullable Map<String, Object> data) {
    this.reference = reference;
    this.data = data;
  }

  public String getId() { return reference.getId(); }

  public DocumentReference getReference() { return reference; }

  public boolean exists() { return data != null; }

  @Nullable
  public Map<String, Object> getData() { return data == null ? null : new LinkedHashMap<>(data); }

  /**
   * A field stored as null counts as absent here; Firestore's contains is true for any present
   * field, including one whose value is null.
   */
  public boolean contains(String field) { return get(field) != null; }

  /** A dotted field path reads into nested maps. */
  @Nullable
  public Object get(String field) {
    Object v = data;
    for (String part : field.split("\\.")) {
      if (!(v instanceof Map)) return null;
      v = ((Map<?, ?>) v).get(part);
    }
    return v;
  }

  @Nullable
  public String getString(String field) { return (String) get(field); }

  @Nullable
  public Long getLong(String field) {
    Number n = (Number) get(field);
    return n == null ? null : n.longValue();
  }

  @Nullable
  public Double getDouble(String field) {
    Number n = (Number) get(field);
    return n == null ? null : n.doubleValue();
  }

  @Nullable
  public Boolean getBoolean(String field) { return (Boolean) get(field); }

  @Nullable
  public Timestamp getTimestamp(String field) { return (Timestamp) get(field); }

  @Nullable
  public Date getDate(String field) {
    Timestamp t = getTimestamp(field);
    return t == null ? null : t.toDate();
  }

  @Nullable
  public <T> T toObject(Class<T> type) { return data == null ? null : Values.toObject(data, type); }
}
