/*
 * Success listener that takes a nullable Void result and does nothing with it.
 */
package com.pelvevex.watchify.DetailPageActivity

internal object AddReactionVoidCallback : (Void?) -> Unit {
    override fun invoke(result: Void?) {
    }

}
