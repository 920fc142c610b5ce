/*
 * Success listener for set tasks; it ignores the result and does nothing.
 */
package com.pelvevex.watchify.DetailPageActivity

object SetDoneHandler : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
    }
}
