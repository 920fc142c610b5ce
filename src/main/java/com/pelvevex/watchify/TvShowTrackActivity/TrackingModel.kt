package com.pelvevex.watchify.TvShowTrackActivity

import com.google.firebase.Timestamp

/**
 * A show's saved progress, as MainTrackingActivity writes it to userData/{uid}/tvTracking/{tvId}.
 */
data class TrackingModel(
    val seasonNumber: Int = 0,
    val episodeNumber: Int = 0,
    val tvId: Int = 0,
    val createdAt: Timestamp? = null
)
