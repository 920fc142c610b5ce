package com.pelvevex.watchify

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot

/**
 * Firestore's whereIn takes at most 30 values, so [values] are asked for in groups of 30. The task
 * gives the documents of all groups together, once every group has answered; no values give none.
 */
fun Query.getWhereIn(field: String, values: List<String>): Task<List<DocumentSnapshot>> =
    Tasks.whenAllSuccess<QuerySnapshot>(values.chunked(30).map { whereIn(field, it).get() })
        .onSuccessTask { snapshots -> Tasks.forResult(snapshots.flatMap { it.documents }) }
