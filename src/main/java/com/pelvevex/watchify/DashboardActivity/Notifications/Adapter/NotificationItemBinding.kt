/*
 * Binds a notification row by hand. inflate loads the notification_item layout, and the private
 * constructor then looks up each child view by id once, so holders reuse these references on every
 * bind.
 */
package com.pelvevex.watchify.DashboardActivity.Notifications.Adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.pelvevex.watchify.R
import com.google.android.material.button.MaterialButton

class NotificationItemBinding private constructor(val root: View) {

    val timeTxt: TextView = root.findViewById(R.id.timeTxt)
    val profileImageView: ImageView = root.findViewById(R.id.profileImageView)
    val posterPath: ImageView = root.findViewById(R.id.posterPath)
    val profileBtn: MaterialButton = root.findViewById(R.id.profileBtn)
    val notificationText: TextView = root.findViewById(R.id.notification_text)

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup, attachToParent: Boolean): NotificationItemBinding {
            // attachToParent is passed straight through; the adapter passes false.
            val view = inflater.inflate(R.layout.notification_item, parent, attachToParent)
            return NotificationItemBinding(view)
        }
    }
}
