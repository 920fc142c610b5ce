// Stand-in for FirebaseUI-Firestore's FirestorePagingAdapter (not served here): a RecyclerView
// adapter that reads its query a page at a time (the config's page size), and the next page once a
// row within the prefetch distance of the end is bound. Loading starts with startListening or the
// lifecycle owner's start.
package com.firebase.ui.firestore.paging;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import com.google.firebase.firestore.DocumentSnapshot;
import java.util.ArrayList;
import java.util.List;

public abstract class FirestorePagingAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH>
    implements DefaultLifecycleObserver {
  private final FirestorePagingOptions<T> options;
  private final List<DocumentSnapshot> snapshots = new ArrayList<>();
  private boolean loading;
  private boolean lastPage;
  private boolean started;

  public FirestorePagingAdapter(@NonNull FirestorePagingOptions<T> options) {
    this.options = options;
    if (options.owner != null) options.owner.getLifecycle().addObserver(this);
  }

  public void startListening() {
    if (started) return;
    started = true;
    loadPage();
  }

  public void stopListening() { started = false; }

  @Override
  public void onStart(@NonNull LifecycleOwner owner) { startListening(); }

  @Override
  public void onStop(@NonNull LifecycleOwner owner) { stopListening(); }

  @Override
  public void onDestroy(@NonNull LifecycleOwner owner) { owner.getLifecycle().removeObserver(this); }

  /** Reads the documents up to the end of the next page, and keeps those past the rows shown. */
  private void loadPage() {
    if (loading || lastPage) return;
    loading = true;
    int pageSize = options.config.pageSize;
    options.query.limit(snapshots.size() + pageSize).get().addOnSuccessListener(result -> {
      List<DocumentSnapshot> docs = result.getDocuments();
      int from = snapshots.size();
      if (docs.size() > from) {
        snapshots.addAll(docs.subList(from, docs.size()));
        notifyItemRangeInserted(from, docs.size() - from);
      }
      lastPage = docs.size() < from + pageSize;
      loading = false;
    });
  }

  @NonNull
  public T getItem(int position) { return snapshots.get(position).toObject(options.modelClass); }

  @Override
  public int getItemCount() { return snapshots.size(); }

  @Override
  public void onBindViewHolder(@NonNull VH holder, int position) {
    if (started && position >= snapshots.size() - 1 - options.config.prefetchDistance) loadPage();
    onBindViewHolder(holder, position, getItem(position));
  }

  protected abstract void onBindViewHolder(@NonNull VH holder, int position, @NonNull T model);
}
