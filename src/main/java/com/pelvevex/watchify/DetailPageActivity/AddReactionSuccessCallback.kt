package com.pelvevex.watchify.DetailPageActivity

/**
 * Callback to handle the success of adding a reaction.
 * This is used as a function reference to handle actions after adding a reaction to Firestore.
 */
internal object AddReactionSuccessCallback : (Void?) -> Unit {
    /**
     * Nothing happens on success; the Void? result is ignored.
     */
    override fun invoke(result: Void?) {

    }
}
