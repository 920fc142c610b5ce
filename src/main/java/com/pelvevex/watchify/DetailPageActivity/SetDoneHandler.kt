package com.pelvevex.watchify.DetailPageActivity

import kotlin.jvm.internal.Lambda

/**
 * Success callback for creating a rating document. It does nothing.
 */
object SetDoneHandler : Lambda<Unit>(1), Function1<Void?, Unit> {
    override fun invoke(aVoid: Void?) {
    }
}
