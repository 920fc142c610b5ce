/*
 * Success listener for update tasks; it ignores the result and does nothing.
 */
package com.pelvevex.watchify.DetailPageActivity

object UpdateDoneHandler : (Void?) -> Unit {
    override fun invoke(aVoid: Void?) {
    }
}
