/*
 * Success listener for delete tasks; it ignores the result and does nothing.
 */
package com.pelvevex.watchify.DetailPageActivity

object DeleteDoneHandler : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
    }
}
