package com.pelvevex.watchify.DetailPageActivity

import kotlin.jvm.internal.Lambda

/**
 * Success callback for a rating update. It does nothing.
 */
object UpdateDoneHandler : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(aVoid: Void?) {
    }
}
