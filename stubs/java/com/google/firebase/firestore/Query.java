// Stand-in for Firestore's Query over the in-process store: filters, order, limit, one-time reads
// and snapshot listeners that fire on every change.
package com.google.firebase.firestore;

import android.app.Activity;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.Predicate;

public class Query {
  public enum Direction { ASCENDING, DESCENDING }

  final FirebaseFirestore firestore;
  final String path;
  private final List<Predicate<Map<String, Object>>> filters;
  private final List<String> orderFields;
  private final List<Direction> directions;
  private final long limit;

  Query(FirebaseFirestore firestore, String path) {
    this(firestore, path, new ArrayList<>(), new ArrayList<>(), new ArrayList<>(), -1);
  }

  private Query(FirebaseFirestore firestore, String path, List<Predicate<Map<String, Object>>> filters,
      List<String> orderFields, List<Direction> directions, long limit) {
    this.firestore = firestore;
    this.path = path;
    this.filters = filters;
    this.orderFields = orderFields;
    this.directions = directions;
    this.limit = limit;
  }

  private Query with(Predicate<Map<String, Object>> filter) {
    List<Predicate<Map<String, Object>>> f = new ArrayList<>(filters);
    f.add(filter);
    return new Query(firestore, path, f, orderFields, directions, limit);
  }

  private static Object field(Map<String, Object> data, String field) {
    return new DocumentSnapshot(null, data).get(field);
  }

  private static boolean same(Object a, Object b) {
    Object x = Values.encode(a), y = Values.encode(b);
    return x instanceof Number && y instanceof Number ? Values.compare(x, y) == 0 : Objects.equals(x, y);
  }

  private Query range(String field, Object value, Predicate<Integer> ok) {
    Object v = Values.encode(value);
    // a range only matches values of the same type
    return with(d -> {
      Object x = field(d, field);
      return x != null && Values.rank(x) == Values.rank(v) && ok.test(Values.compare(x, v));
    });
  }

  @NonNull
  public Query whereEqualTo(@NonNull String field, Object value) {
    // Null also matches documents that lack the field; Firestore's equality to null matches only
    // fields stored as null.
    return with(d -> same(field(d, field), value));
  }

  @NonNull
  public Query whereIn(@NonNull String field, @NonNull List<?> values) {
    // An empty list matches nothing here; Firestore rejects an empty in list with
    // IllegalArgumentException.
    return with(d -> {
      Object x = field(d, field);
      for (Object v : values) if (same(x, v)) return true;
      return false;
    });
  }

  @NonNull
  public Query whereGreaterThanOrEqualTo(@NonNull String field, @NonNull Object value) {
    return range(field, value, c -> c >= 0);
  }

  @NonNull
  public Query whereLessThanOrEqualTo(@NonNull String field, @NonNull Object value) {
    return range(field, value, c -> c <= 0);
  }

  @NonNull
  public Query orderBy(@NonNull String field) {
    return orderBy(field, Direction.ASCENDING);
  }

  @NonNull
  public Query orderBy(@NonNull String field, @NonNull Direction direction) {
    List<String> o = new ArrayList<>(orderFields);
    List<Direction> d = new ArrayList<>(directions);
    o.add(field);
    d.add(direction);
    // a document without an ordered field is left out, as Firestore does
    return new Query(firestore, path, filters, o, d, limit).with(x -> field(x, field) != null);
  }

  @NonNull
  public Query limit(long limit) {
    // Zero returns nothing and a negative value means no limit; Firestore throws for a limit that
    // is not positive.
    return new Query(firestore, path, filters, orderFields, directions, limit);
  }

  /** The matching documents in query order. */
  List<QueryDocumentSnapshot> run() {
    List<QueryDocumentSnapshot> r = new ArrayList<>();
    for (Map.Entry<String, Map<String, Object>> e : firestore.children(path).entrySet()) {
      Map<String, Object> d = e.getValue();
      boolean ok = true;
      for (Predicate<Map<String, Object>> f : filters) ok &= f.test(d);
      if (ok) r.add(new QueryDocumentSnapshot(new DocumentReference(firestore, e.getKey()), d));
    }
    Comparator<QueryDocumentSnapshot> byId = Comparator.comparing(DocumentSnapshot::getId);
    Comparator<QueryDocumentSnapshot> order = (a, b) -> {
      for (int i = 0; i < orderFields.size(); i++) {
        int c = Values.compare(a.get(orderFields.get(i)), b.get(orderFields.get(i)));
        if (c != 0) return directions.get(i) == Direction.DESCENDING ? -c : c;
      }
      return 0;
    };
    // Ties always fall back to ascending id; Firestore orders ties by id in the direction of the
    // last orderBy.
    Collections.sort(r, order.thenComparing(byId));
    return limit >= 0 && r.size() > limit ? new ArrayList<>(r.subList(0, (int) limit)) : r;
  }

  @NonNull
  public Task<QuerySnapshot> get() {
    List<QueryDocumentSnapshot> docs = run();
    return Tasks.forResult(new QuerySnapshot(docs, FirebaseFirestore.changes(new ArrayList<>(), docs)));
  }

  @NonNull
  public Task<QuerySnapshot> get(@NonNull Source source) {
    return get();
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull EventListener<QuerySnapshot> listener) {
    return firestore.watch(this, listener);
  }

  @NonNull
  public ListenerRegistration addSnapshotListener(@NonNull Activity activity, @NonNull EventListener<QuerySnapshot> listener) {
    // The activity is ignored; Firestore removes this listener when the activity stops.
    return firestore.watch(this, listener);
  }
}
