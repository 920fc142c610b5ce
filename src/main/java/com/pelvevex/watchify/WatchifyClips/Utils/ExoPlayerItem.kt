/*
 * Pairs an ExoPlayer with an Int position; both fields can be reassigned.
 */
package com.pelvevex.watchify.WatchifyClips.Utils

import androidx.media3.exoplayer.ExoPlayer

class ExoPlayerItem(
    var exoPlayer: ExoPlayer,
    var position: Int
)
