// Stand-in for FirebaseUI-Firestore's FirestoreRecyclerAdapter (not served here): a RecyclerView
// adapter over a live query, listening from startListening to stopListening (or with its lifecycle
// owner's start and stop), each row its document mapped to the model class.
package com.firebase.ui.firestore;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.ListenerRegistration;
import java.util.ArrayList;
import java.util.List;

public abstract class FirestoreRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
    implements DefaultLifecycleObserver {
  private final FirestoreRecyclerOptions<T> options;
  private final List<DocumentSnapshot> snapshots = new ArrayList<>();
  private ListenerRegistration registration;

  public FirestoreRecyclerAdapter(@NonNull FirestoreRecyclerOptions<T> options) {
    this.options = options;
    if (options.owner != null) options.owner.getLifecycle().addObserver(this);
  }

  public void startListening() {
    if (registration != null) return;
    registration = options.query.addSnapshotListener((value, error) -> {
      // A snapshot that comes with an error is dropped here without notice, while FirebaseUI hands
      // the error to the adapter's onError. Each update also redraws the whole list with
      // notifyDataSetChanged, where FirebaseUI notifies each insert, change, move and removal.
      if (value == null) return;
      snapshots.clear();
      snapshots.addAll(value.getDocuments());
      notifyDataSetChanged();
    });
  }

  public void stopListening() {
    if (registration != null) registration.remove();
    registration = null;
    snapshots.clear();
    notifyDataSetChanged();
  }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) { startListening(); }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) { stopListening(); }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) { owner.getLifecycle().removeObserver(this); }

  @NonNull
  public T getItem(int position) { return snapshots.get(position).toObject(options.modelClass); }

  @Override
  public int getItemCount() { return snapshots.size(); }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) { onBindViewHolder(holder, position, getItem(position)); }

  protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
