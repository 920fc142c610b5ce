package com.pelvevex.watchify.DetailPageActivity

import kotlin.jvm.internal.Lambda

/**
 * Success callback for a notification delete. It does nothing.
 */
object DeleteDoneHandler : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(aVoid: Void?) {
    }
}
