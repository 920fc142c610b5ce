/*
 * Shows the signed-in user's activity feed and a user search on one screen, switching between them
 * by view visibility. onCreateView builds both lists, reads the user's following IDs and then
 * calls loadNotification to fill the feed from activityFeed documents by those users. Typing in
 * the search box clears the shared users list and runs two chained Firestore prefix queries whose
 * merged results replace the search list. Option chips filter the feed through the adapter, and a
 * Clear chip is added or removed as options are checked or unchecked.
 */
package com.pelvevex.watchify.DashboardActivity.Fragments

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.pelvevex.watchify.DashboardActivity.Adapter.ItemClickListener
import com.pelvevex.watchify.DashboardActivity.Notifications.Adapter.NotificationAdapter
import com.pelvevex.watchify.DashboardActivity.Search.Adapter.UserAdapter
import com.pelvevex.watchify.R
import com.pelvevex.watchify.databinding.FragmentActivityBinding
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.firebase.Timestamp
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.pelvevex.watchify.getWhereIn

class ActivityFragment : Fragment(), ItemClickListener {

    private var _binding: FragmentActivityBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding, so every helper here assumes the view
     * already exists.
     */
    private val binding get() = _binding!!
    private lateinit var userAdapter: UserAdapter
    private lateinit var mShimmerViewContainer: ShimmerFrameLayout
    private lateinit var mAuth: FirebaseAuth
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var chipGroup: ChipGroup

    /**
     * Shared by the text watcher, which empties it on every edit, and by searchUsers, which
     * appends both query results to it and hands this same list object to the callback.
     */
    val users = mutableListOf<User>()

    /**
     * Scoped to this fragment by viewModels(); loadNotification stores each loaded feed list in
     * it.
     */
    private val viewModel: NotificationViewModel by viewModels()

    /**
     * Every field has a default, which gives the class the no-argument constructor that
     * Firestore's toObject needs. Being a data class, two Users with equal fields are equal, which
     * distinct() in performSearch relies on.
     */
    data class User(
        val userId: String = "",
        val username: String = "",
        val displayName: String = "",
        val profileUrl: String = ""
    )

    class NotificationViewModel : ViewModel() {
        var notificationList: List<NotificationList>? = null
    }




    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentActivityBinding.inflate(inflater, container, false)
        val user = FirebaseAuth.getInstance().currentUser
        val uid = user?.uid

        val searchView = binding.searchView
        val notificationView = binding.notificationView
        chipGroup = binding.chipGroup

        userAdapter = UserAdapter(ArrayList())
        notificationAdapter = NotificationAdapter(ArrayList())


        searchView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        searchView.adapter = userAdapter

        notificationView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        notificationView.adapter = notificationAdapter
        notificationView.setHasFixedSize(true)
        // Keeps up to 30 off-screen rows bound instead of rebinding them as the feed scrolls.
        notificationView.setItemViewCacheSize(30)



        // shimmer
        mShimmerViewContainer = binding.shimmerViewContainer


        // Cancelling search
        binding.clear.setOnClickListener{
            // Clearing the text fires afterTextChanged with an empty query, which empties users
            // and starts no search, before the feed views below are shown again.
            binding.searchEditText.text!!.clear()
            binding.searchView.visibility = View.GONE
            binding.notificationView.visibility = View.VISIBLE
            binding.horizontalScrollView.visibility = View.VISIBLE
        }

        // Searching
        val searchEditText = binding.searchEditText
        searchEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                // This method is called when the text is changing
                users.clear()
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // This method is called when the text has changed
                users.clear()
            }

            override fun afterTextChanged(s: Editable?) {

                // Runs for every change, including a change to empty text, so the clear button
                // stays shown after a clear.
                binding.clear.visibility = View.VISIBLE
                val query = s.toString()
                users.clear()
                // Search whenever there is text
                if (query.isNotEmpty()) {
                    // An empty box starts no query, so the last search results stay in the adapter
                    // until the clear button hides them.
                    performSearch(query)
                }
            }
        })


        // get following list
        val db = FirebaseFirestore.getInstance()

        val followingList = ArrayList<String>()

        db.collection("userData").document(uid.toString())
            .collection("following")
            .get()
            .addOnSuccessListener { documents ->

                if (documents.isEmpty){
                    // With no followed users, loadNotification never runs, so the feed keeps
                    // whatever the adapter already holds.
                    binding.bannerNoNotification.visibility = View.VISIBLE

                } else {
                    for (document in documents) {
                        val documentId = document.id
                        followingList.add(documentId)
                    }

                    loadNotification(uid, followingList)
                }
            }
            .addOnFailureListener { exception ->

            }


        setupChips()

        return binding.root
    }



    /**
     * Reads activityFeed documents for the given user IDs, newest first, turns each into a
     * NotificationList and gives the result to the adapter and the view model. The uid parameter
     * is not read in this method.
     */
    private fun loadNotification(uid: String?, followingList: ArrayList<String>) {



        val notifications =  ArrayList<NotificationList>()

        val db = FirebaseFirestore.getInstance()

        db.collection("activityFeed")
            .orderBy("createdAt", Query.Direction.DESCENDING)
            .getWhereIn("userId", followingList)
            .addOnSuccessListener { documents ->
                if (documents.isEmpty()) {
                    binding.bannerNoNotification.visibility = View.VISIBLE
                    mShimmerViewContainer.visibility = View.GONE

                } else{
                    mShimmerViewContainer.visibility = View.VISIBLE
                    binding.horizontalScrollView.visibility = View.VISIBLE
                    binding.bannerNoNotification.visibility = View.GONE
                    for (document in documents) {
                        val type = document["type"].toString()
                        val contentType = document["contentType"].toString()
                        val userId = document["userId"].toString()
                        val id = document["id"].toString()
                        // The cast throws if a document's createdAt field is missing or is not a
                        // Timestamp.
                        val time = document["createdAt"] as Timestamp

                        val list = NotificationList(
                            id,
                            userId,
                            type,
                            contentType,
                            time,
                            "",
                            "")

                        notifications.add(list)
                    }
                }
                // Newest first across the groups.
                notifications.sortByDescending { it.createdAt }
                // Runs on both branches, so an empty result still stops the shimmer and gives the
                // adapter an empty list.
                viewModel.notificationList = notifications
                notificationAdapter.updateData(notifications)
                mShimmerViewContainer.stopShimmer()
                mShimmerViewContainer.visibility = View.GONE
                binding.notificationView.visibility = View.VISIBLE

            }
            .addOnFailureListener { e ->


            }


    }

    /**
     * Hides the feed and chip row before the queries return, so the search list shows at once,
     * even while it still holds the previous results.
     */
    private fun performSearch(query: String) {

        binding.searchView.visibility = View.VISIBLE
        binding.notificationView.visibility = View.GONE
        binding.horizontalScrollView.visibility = View.GONE

        // A user matched by both queries is in the list twice as equal objects. For example,
        // username "ann1" and display name "ann" with query "ann" add the same User twice, and
        // distinct() keeps one.
        searchUsers(query) { searchResults ->
            userAdapter.updateUsers(searchResults.distinct().toMutableList())
        }
    }

    override fun onItemClick(watchlistItems: WatchlistItem, position: Int) {
        Toast.makeText(requireContext(), "", Toast.LENGTH_SHORT).show()
    }


    fun searchUsers(query: String, callback: (List<User>) -> Unit) {
        val db = FirebaseFirestore.getInstance()
        val usersCollection = db.collection("users")

        usersCollection
            .whereGreaterThanOrEqualTo("username", query)
            .whereLessThanOrEqualTo("username", query + '\uf8ff')
            .get()
            .addOnSuccessListener { documents ->
                // A reply to a query the user has typed past is dropped, so its matches do not mix in.
                if (query != binding.searchEditText.text.toString()) return@addOnSuccessListener
                for (document in documents) {
                    val user = document.toObject(User::class.java)
                    users.add(user)
                }

                // This second query runs only after the username query succeeds, and its results
                // go into the same list; performSearch shows a user matched by both once.
                usersCollection
                    .whereGreaterThanOrEqualTo("displayName", query)
                    .whereLessThanOrEqualTo("displayName", query + '\uf8ff')
                    .get()
                    .addOnSuccessListener { documents ->
                        if (query != binding.searchEditText.text.toString()) return@addOnSuccessListener
                        for (document in documents) {
                            val user = document.toObject(User::class.java)
                            users.add(user)
                        }
                        // Passes the shared list itself, not a copy; the next edit's users.clear()
                        // empties it, so performSearch copies it before updating the adapter.
                        callback(users)
                    }
                    .addOnFailureListener { exception ->
                    }
            }
            .addOnFailureListener { exception ->
            }
    }


    /**
     * Each label's chip applies its filter when checked. Only one option stays checked, and the
     * Clear chip appears only while an option is checked.
     */
    private fun setupChips() {

        val chipsData = listOf("Like", "Added", "Watched")

        for (data in chipsData) {
            val chip = Chip(requireContext())
            chip.text = data
            chip.isCheckable = true
            chip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            chip.setChipBackgroundColorResource(R.color.cardBackground)
            chip.setOnCheckedChangeListener { _, isChecked ->



                if (isChecked) {
                    // Update chip background color when checked
                    chip.setChipBackgroundColorResource(R.color.yellowTextColor)
                    // The filter is applied before the other chips are unchecked, so the adapter
                    // always reflects the newly checked option.
                    handleChipSelection(data)
                    // Unchecking a previously checked option runs that option's else branch, which
                    // removes the Clear chip. The next line therefore must come after this one, so
                    // that Clear is added back.
                    uncheckOtherChips(chip)
                    updateClearChipVisibility(true)

                } else {
                    // Update chip background color back to default when unchecked
                    chip.setChipBackgroundColorResource(R.color.cardBackground)
                    // Any option being unchecked removes Clear. When one option replaces another,
                    // the call two lines up puts it back.
                    updateClearChipVisibility(false)
                }
            }

            chipGroup.addView(chip)
        }

        // Set after the chips are added, so the group itself also unchecks the previous chip when
        // another is checked.
        chipGroup.isSingleSelection = true
        updateClearChipVisibility(false)  // Hide the "Clear" chip initially
    }

    /**
     * Adds the Clear chip at the end of the group or removes it, and does nothing when it is
     * already in the requested state. Repeated calls never create a second Clear chip.
     */
    private fun updateClearChipVisibility(isVisible: Boolean) {
        // When findClearChip returns null, indexOfChild gives -1, which the checks below read as
        // "not present".
        val existingClearChipIndex = chipGroup.indexOfChild(findClearChip())

        if (isVisible && existingClearChipIndex == -1) {
            val clearChip = Chip(requireContext())
            clearChip.text = "Clear"
            clearChip.isCheckable = true
            clearChip.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            clearChip.setChipBackgroundColorResource(R.color.cardBackground)
            // Clear is checkable only so that tapping it fires this listener. It acts only on the
            // checked state.
            clearChip.setOnCheckedChangeListener { _, isChecked ->
                if (isChecked) {
                    notificationAdapter.clearFilters()
                    // Unchecking every option fires their else branches, which remove this Clear
                    // chip from the group while this listener is still running.
                    clearAllSelections()
                }
            }
            chipGroup.addView(clearChip)
        } else if (!isVisible && existingClearChipIndex != -1) {
            chipGroup.removeViewAt(existingClearChipIndex)
        }
    }

    private fun clearAllSelections() {
        // This cast assumes the group holds only Chip views, which is true because setupChips and
        // updateClearChipVisibility add nothing else. A copy of the chips, as unchecking an option
        // removes the Clear chip from the group.
        for (chip in (0 until chipGroup.childCount).map { chipGroup.getChildAt(it) as Chip }) {
            // The background is reset here too because the Clear chip's own listener does not
            // change its color.
            chip.setChipBackgroundColorResource(R.color.cardBackground)
            chip.isChecked = false
        }
    }

    /**
     * Finds the chip by its label text, so any chip whose text is "Clear" would match. The first
     * such chip in child order is returned.
     */
    private fun findClearChip(): Chip? {
        for (i in 0 until chipGroup.childCount) {
            val child = chipGroup.getChildAt(i) as Chip
            if (child.text == "Clear") {
                return child
            }
        }
        return null
    }

    /**
     * Only the option chips' listeners react to being unchecked, so unchecking the Clear chip here
     * has no side effect.
     */
    private fun uncheckOtherChips(selectedChip: Chip) {
        // A copy of the chips, as unchecking an option removes the Clear chip from the group.
        for (chip in (0 until chipGroup.childCount).map { chipGroup.getChildAt(it) as Chip }) {
            if (chip != selectedChip) {
                chip.isChecked = false
            }
        }
    }

    /**
     * Maps the three labels from setupChips to the adapter's filter methods by exact text, so a
     * renamed label must be changed in both places.
     */
    private fun handleChipSelection(selectedOption: String) {
        // Filter or perform tasks based on selected option
        when (selectedOption) {
            "Like" -> notificationAdapter.filterByLike()
            "Added" -> notificationAdapter.filterByAdded()
            "Watched" -> notificationAdapter.filterBySeen()
            else -> notificationAdapter.clearFilters()
        }
    }


}
