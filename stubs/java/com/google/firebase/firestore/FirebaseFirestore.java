// Stand-in for Cloud Firestore (not served here): an in-process document store. Documents live in
// memory for as long as the app's process (one per Application instance); reads and writes apply at
// once, their tasks complete on the main thread, and snapshot listeners hear every change there.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;

/**
 * Keeps every document in one in-memory map keyed by path, so nothing outlives the store's
 * instance, unlike Firestore on Android, which by default also caches documents on disk and syncs
 * them with a server.
 */
public class FirebaseFirestore {
  private static FirebaseFirestore instance;
  private static Application owner;

  private final TreeMap<String, Map<String, Object>> documents = new TreeMap<>();
  private final List<Runnable> watches = new ArrayList<>();

  private FirebaseFirestore() {}

  @NonNull
  public static synchronized FirebaseFirestore getInstance() {
    Application app = ActivityThread.currentApplication();
    // A new, empty store replaces the old one whenever the current Application differs from the
    // one it was made for, whereas Firestore keeps one instance per FirebaseApp.
    if (instance == null || owner != app) {
      instance = new FirebaseFirestore();
      owner = app;
    }
    return instance;
  }

  @NonNull
  public CollectionReference collection(@NonNull String path) { return new CollectionReference(this, path); }

  @NonNull
  public DocumentReference document(@NonNull String path) { return new DocumentReference(this, path); }

  static String autoId() {
    String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";
    SecureRandom r = new SecureRandom();
    StringBuilder b = new StringBuilder();
    for (int i = 0; i < 20; i++) b.append(chars.charAt(r.nextInt(chars.length())));
    return b.toString();
  }

  synchronized Map<String, Object> read(String path) { return documents.get(path); }

  /** The documents directly in a collection, by path. */
  synchronized Map<String, Map<String, Object>> children(String collection) {
    Map<String, Map<String, Object>> r = new TreeMap<>();
    String prefix = collection + "/";
    for (Map.Entry<String, Map<String, Object>> e : documents.tailMap(prefix).entrySet()) {
      if (!e.getKey().startsWith(prefix)) break;
      if (e.getKey().indexOf('/', prefix.length()) < 0) r.put(e.getKey(), e.getValue());
    }
    return r;
  }

  void write(String path, Map<String, Object> data) {
    List<Runnable> w;
    synchronized (this) {
      if (data == null) documents.remove(path);
      else documents.put(path, data);
      w = new ArrayList<>(watches);
    }
    for (Runnable r : w) r.run();
  }

  private static void post(Runnable r) { new Handler(Looper.getMainLooper()).post(r); }

  ListenerRegistration watch(DocumentReference ref, EventListener<DocumentSnapshot> listener) {
    Object[] last = {new Object()};
    Runnable check = () -> {
      DocumentSnapshot s = ref.snapshot();
      if (last[0] != null && Objects.equals(last[0], s.data)) return;
      last[0] = s.data;
      post(() -> listener.onEvent(s, null));
    };
    return register(check);
  }

  ListenerRegistration watch(Query query, EventListener<QuerySnapshot> listener) {
    List<List<QueryDocumentSnapshot>> last = new ArrayList<>();
    Runnable check = () -> {
      List<QueryDocumentSnapshot> now = query.run();
      List<QueryDocumentSnapshot> before = last.isEmpty() ? null : last.get(0);
      List<DocumentChange> changes = changes(before == null ? new ArrayList<>() : before, now);
      if (before != null && changes.isEmpty()) return;
      last.clear();
      last.add(now);
      QuerySnapshot s = new QuerySnapshot(now, changes);
      post(() -> listener.onEvent(s, null));
    };
    return register(check);
  }

  private ListenerRegistration register(Runnable check) {
    boolean[] removed = {false};
    Runnable guarded = () -> { if (!removed[0]) check.run(); };
    synchronized (this) { watches.add(guarded); }
    guarded.run();
    return () -> {
      removed[0] = true;
      synchronized (FirebaseFirestore.this) { watches.remove(guarded); }
    };
  }

  /** What changed from one result to the next, as Firestore reports it. */
  static List<DocumentChange> changes(List<QueryDocumentSnapshot> before, List<QueryDocumentSnapshot> now) {
    Map<String, Integer> oldIndex = new HashMap<>();
    for (int i = 0; i < before.size(); i++) oldIndex.put(before.get(i).getReference().getPath(), i);
    Map<String, Integer> newIndex = new HashMap<>();
    for (int i = 0; i < now.size(); i++) newIndex.put(now.get(i).getReference().getPath(), i);
    List<DocumentChange> r = new ArrayList<>();
    for (int i = 0; i < before.size(); i++) {
      if (!newIndex.containsKey(before.get(i).getReference().getPath())) {
        r.add(new DocumentChange(DocumentChange.Type.REMOVED, before.get(i), i, -1));
      }
    }
    for (int i = 0; i < now.size(); i++) {
      Integer o = oldIndex.get(now.get(i).getReference().getPath());
      if (o == null) r.add(new DocumentChange(DocumentChange.Type.ADDED, now.get(i), -1, i));
      else if (!Objects.equals(before.get(o).data, now.get(i).data) || o != i) {
        r.add(new DocumentChange(DocumentChange.Type.MODIFIED, now.get(i), o, i));
      }
    }
    return r;
  }
}
