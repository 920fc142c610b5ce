/*
 * Shows the signed-in user's notifications from their Firestore "messages" subcollection and lets
 * them filter the list with chips. On creation it marks every unseen message as seen, then
 * separately loads all messages newest first and turns each into a NotificationList row for the
 * adapter. Two option chips call the adapter's filters, and a "Clear" chip appears only while an
 * option is checked. The chip listeners call one another, so checking one option briefly removes
 * the Clear chip and then adds it again.
 */
package com.pelvevex.watchify.DashboardActivity.Notifications.Adapter

import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevex.watchify.DashboardActivity.Fragments.NotificationList
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.ActivityNotificationBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query

class NotificationActivity : AppCompatActivity() {

    private lateinit var firebaseAuth: FirebaseAuth

    private lateinit var chipGroup: ChipGroup
    /**
     * Shown while a non-empty result is being turned into rows, and hidden once the adapter has
     * the data.
     */
    private var mShimmerViewContainer: ShimmerFrameLayout? = null

    private lateinit var binding:ActivityNotificationBinding

    private lateinit var notificationAdapter: NotificationAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityNotificationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The system-bar colours set below only take effect with this flag set and translucent
        // status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        val statusBarColor = resources.getColor(R.color.black)
        window.statusBarColor = statusBarColor


        window.navigationBarColor =
            ContextCompat.getColor(this@NotificationActivity, R.color.black)


        chipGroup = binding.chipGroup

        binding.backBtn.setOnClickListener{
            finish()
        }

        // Starts empty so the list can be attached before Firestore answers; loadNotification
        // fills it through updateData.
        notificationAdapter = NotificationAdapter(mutableListOf())
        binding.notificationView.apply {
            layoutManager = LinearLayoutManager(this@NotificationActivity)
            adapter = notificationAdapter
            setHasFixedSize(true)
            // Keeps up to 30 off-screen rows bound instead of recycling them.
            setItemViewCacheSize(30)
        }

        mShimmerViewContainer = binding.shimmerViewContainer

        firebaseAuth = FirebaseAuth.getInstance()

        // Every query below is scoped by this uid, under userData/{uid}/messages.
        val currentUser = firebaseAuth.currentUser!!
        val userId = currentUser.uid

        val firestore = FirebaseFirestore.getInstance()
        val ref = firestore.collection("userData").document(userId).collection("messages")
        // Mark all unseen messages as seen
        ref.whereEqualTo("isSeen", false)
            .get()
            .addOnSuccessListener { documents ->
                for (document in documents) {
                    val documentId = document.id
                    // Each unseen message is updated on its own, with no batch. This query runs
                    // alongside loadNotification, and neither waits for the other.
                    ref.document(documentId)
                        .update("isSeen", true)
                        .addOnSuccessListener {
                        }
                        .addOnFailureListener {
                        }
                }

            }
            .addOnFailureListener {
            }

        setupChips()
        loadNotification(userId)


    }


    private fun loadNotification(userId: String) {

        val notList = ArrayList<NotificationList>()
        val firestore = FirebaseFirestore.getInstance()
        val ref = firestore.collection("userData").document(userId).collection("messages")

        // Results arrive with createdAt descending, and notList keeps that order, so the newest
        // message is first in the adapter.
        ref.orderBy("createdAt", Query.Direction.DESCENDING)
            .get()
            .addOnSuccessListener { docSnap ->

                if (docSnap.isEmpty) {
                    // With no messages, only the banner is shown and an empty list is still passed
                    // to the adapter below.
                    binding.bannerNoNotification.visibility = View.VISIBLE
                } else {
                    mShimmerViewContainer!!.visibility = View.VISIBLE
                    for (doc in docSnap) {
                        // The field's value drives the when below. A document whose type matches
                        // none of the four branches is skipped and adds no row.
                        val catType = doc.get("notificationType").toString()
                        when (catType) {
                            "sent" -> {
                                // Any?.toString() gives the text "null" for a missing field, so
                                // absent season or episode numbers reach the row as "null" rather
                                // than failing.
                                val seasonNum = doc.get("seasonNumber").toString()
                                val episodeNum = doc.get("episodeNumber").toString()
                                val contentType = doc.get("contentType").toString()
                                val senderId = doc.get("userId").toString()
                                val tmdbId = doc.get("contentId").toString()
                                // The cast needs createdAt to be stored as a Firestore Timestamp.
                                val createdAt = doc.get("createdAt") as Timestamp


                                // Arguments are passed by position. The branches for "sentSeason"
                                // and "sentEpisode" build rows the same way, and only the type
                                // string carried in catType differs.
                                val notListDetails = NotificationList(tmdbId, senderId, catType, contentType, createdAt, seasonNum, episodeNum)
                                notList.add(notListDetails)
                            }

                            "followingNotification" -> {

                                val senderId = doc.get("userId").toString()
                                val notificationType = doc.get("notificationType").toString()
                                val createdAt = doc.get("createdAt") as Timestamp

                                // Follow notifications have no content, so the id is "0" and the
                                // content, season and episode fields are blank.
                                val notListDetails = NotificationList(
                                    id = "0",
                                    userId = senderId,
                                    type = notificationType,
                                    contentType = "",
                                    createdAt = createdAt,
                                    episodeNo = "",
                                    seasonNo = ""
                                )
                                notList.add(notListDetails)
                            }

                            "sentSeason" -> {
                                val seasonNum = doc.get("seasonNumber").toString()
                                val episodeNum = doc.get("episodeNumber").toString()
                                val contentType = doc.get("contentType").toString()
                                val senderId = doc.get("userId").toString()
                                val tmdbId = doc.get("contentId").toString()
                                val createdAt = doc.get("createdAt") as Timestamp


                                val notListDetails = NotificationList(tmdbId, senderId, catType, contentType, createdAt, seasonNum, episodeNum)
                                notList.add(notListDetails)
                            }
                            "sentEpisode" -> {
                                val seasonNum = doc.get("seasonNumber").toString()
                                val episodeNum = doc.get("episodeNumber").toString()
                                val contentType = doc.get("contentType").toString()
                                val senderId = doc.get("userId").toString()
                                val tmdbId = doc.get("contentId").toString()
                                val createdAt = doc.get("createdAt") as Timestamp


                                val notListDetails = NotificationList(tmdbId, senderId, catType, contentType, createdAt, seasonNum, episodeNum)
                                notList.add(notListDetails)

                            }
                        }
                    }
                }

            // Runs for empty and non-empty results alike, so the list is shown and the shimmer is
            // stopped and hidden either way.
            notificationAdapter.updateData(notList)
            binding.notificationView.visibility = View.VISIBLE
            mShimmerViewContainer!!.stopShimmer()
            mShimmerViewContainer!!.visibility = View.GONE


            }
            .addOnFailureListener { exception ->

            }
    }

    private fun setupChips() {
        val options = listOf(
            "Connections",
            "Recommendations"
        )

        options.forEach { option ->
            val chip = Chip(this).apply {
                text = option
                isCheckable = true
                setTextColor(ContextCompat.getColor(this@NotificationActivity, R.color.white))
                setChipBackgroundColorResource(R.color.cardBackground)

                // Checking an option colours it, applies its filter, unchecks the others and shows
                // Clear. Unchecking an option only resets its colour and hides Clear; it does not
                // clear the adapter's filter. For example, going from Connections to
                // Recommendations unchecks Connections, which removes Clear, and then
                // updateClearChipVisibility(true) adds it back.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        setChipBackgroundColorResource(R.color.yellowTextColor)
                        handleChipSelection(option)
                        uncheckOtherChips(this)
                        updateClearChipVisibility(true)
                    } else {
                        setChipBackgroundColorResource(R.color.cardBackground)
                        updateClearChipVisibility(false)
                    }
                }
            }
            chipGroup.addView(chip)
        }

        // This is set after the option chips are added. The listeners above also keep a single
        // selection themselves, through uncheckOtherChips.
        chipGroup.isSingleSelection = true
        updateClearChipVisibility(false) // Initially hide the "Clear" chip
    }


    private fun updateClearChipVisibility(isVisible: Boolean) {
        // findClearChip returns null when no Clear chip exists, and indexOfChild then gives -1.
        // The add and remove branches below use this to avoid a second Clear chip or a removal at
        // a bad index.
        val clearChipIndex = chipGroup.indexOfChild(findClearChip())

        if (isVisible && clearChipIndex == -1) {
            // Add a "Clear" chip if it's not already present
            val clearChip = Chip(this).apply {
                text = "Clear"
                isCheckable = true
                setTextColor(ContextCompat.getColor(this@NotificationActivity, R.color.white))
                setChipBackgroundColorResource(R.color.cardBackground)

                // Only the checked state matters here. Being unchecked by uncheckOtherChips or
                // clearAllSelections does nothing.
                setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // The filter is reset first. Unchecking the chips afterwards only
                        // recolours them and removes Clear, and does not filter again.
                        notificationAdapter.clearFilters()
                        clearAllSelections()
                    }
                }
            }
            chipGroup.addView(clearChip)
        } else if (!isVisible && clearChipIndex != -1) {
            // Remove the "Clear" chip if it should not be visible
            chipGroup.removeViewAt(clearChipIndex)
        }
    }

    private fun clearAllSelections() {
        // A copy of the chips, as unchecking an option removes the Clear chip from the group.
        for (chip in (0 until chipGroup.childCount).map { chipGroup.getChildAt(it) as Chip }) {
            chip.setChipBackgroundColorResource(R.color.cardBackground)
            chip.isChecked = false
        }
    }

    /**
     * Finds the chip by its label, so any chip given the text "Clear" would be treated as the
     * Clear chip.
     */
    private fun findClearChip(): Chip? {
        for (i in 0 until chipGroup.childCount) {
            val chip = chipGroup.getChildAt(i) as Chip
            if (chip.text == "Clear") {
                return chip
            }
        }
        return null
    }

    private fun uncheckOtherChips(selectedChip: Chip) {
        // A copy of the chips, as unchecking an option removes the Clear chip from the group.
        for (chip in (0 until chipGroup.childCount).map { chipGroup.getChildAt(it) as Chip }) {
            if (chip != selectedChip) {
                // The Clear chip is unchecked here too, which leaves it ready to be checked again.
                chip.isChecked = false
            }
        }
    }

    /**
     * The label is compared as a string, so it must match the text in setupChips. Any other label
     * clears the filters.
     */
    private fun handleChipSelection(selectedOption: String) {
        when {
            selectedOption == "Connections" -> {
                notificationAdapter.filterByConnection()
            }
            selectedOption == "Recommendations" -> {
                notificationAdapter.filterByRecommendation()
            }
            else -> {
                notificationAdapter.clearFilters()
            }
        }
    }



}
