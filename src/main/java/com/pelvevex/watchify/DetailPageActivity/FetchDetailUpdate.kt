/*
 * Extension on DetailActivity that passes its arguments unchanged to updateUI.
 */
package com.pelvevex.watchify.DetailPageActivity

import org.json.JSONObject

fun DetailActivity.fetchDetailUpdate(
    jsonObject: JSONObject,
    uid: String,
    id: Int
) {
    updateUI(jsonObject, uid, id)
}
