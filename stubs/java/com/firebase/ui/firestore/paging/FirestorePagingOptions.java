// Stand-in for FirebaseUI-Firestore's FirestorePagingOptions (not served here): the query, page
// configuration, model class and lifecycle owner of a FirestorePagingAdapter.
package com.firebase.ui.firestore.paging;

import androidx.lifecycle.LifecycleOwner;
import androidx.paging.PagingConfig;
import com.google.firebase.firestore.Query;

public final class FirestorePagingOptions<T> {
  final Query query;
  final PagingConfig config;
  final Class<T> modelClass;
  final LifecycleOwner owner;

  private FirestorePagingOptions(Query query, PagingConfig config, Class<T> modelClass, LifecycleOwner owner) {
    this.query = query;
    this.config = config;
    this.modelClass = modelClass;
    this.owner = owner;
  }

  public static final class Builder<T> {
    private Query query;
    private PagingConfig config;
    private Class<T> modelClass;
    private LifecycleOwner owner;

    public Builder<T> setQuery(Query query, PagingConfig config, Class<T> modelClass) {
      this.query = query;
      this.config = config;
      this.modelClass = modelClass;
      return this;
    }

    public Builder<T> setLifecycleOwner(LifecycleOwner owner) {
      this.owner = owner;
      return this;
    }

    /**
     * Nothing is checked here, so a missing setQuery leaves the query and config null until
     * loading starts. FirebaseUI's build throws when setQuery was never called.
     */
    public FirestorePagingOptions<T> build() { return new FirestorePagingOptions<>(query, config, modelClass, owner); }
  }
}
