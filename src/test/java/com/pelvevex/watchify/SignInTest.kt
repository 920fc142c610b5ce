/*
 * Robolectric tests of sign-in and onboarding. A new user goes from UserDetailsStartup to
 * FavouriteGenre to DashboardActivity, and a later app.start skips the steps already done. The
 * tests check the screen reached, the toasts shown and the userData documents written. Username
 * clashes are checked against the users collection, which aUsernameInUseIsRefused seeds directly.
 */
package com.pelvevex.watchify

import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.Activities.UserDetails.FavouriteGenre
import com.pelvevex.watchify.DashboardActivity.DashboardActivity
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserOnboarding.UserDetailsStartup
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInTest {
    /**
     * Reads one document synchronously from the task's result.
     */
    private fun doc(path: String) = FirebaseFirestore.getInstance().document(path).get().result

    @Test
    fun newUserIsOnboardedThenALaterStartGoesStraightToTheDashboard() = App().use { app ->
        app.start().click("loginBtn").signIn("Ann Lee", "ann@example.com", "https://example.com/ann.png")
        val uid = FirebaseAuth.getInstance().currentUser!!.uid
        // The global USER_ID must equal the signed-in uid once sign-in completes.
        assertEquals(uid, USER_ID)
        assertTrue(app.activity is UserDetailsStartup)

        app.type("nameTxt", "Ann").type("bioTxt", "Films").click("saveBtn")
        assertEquals("Saved", app.toast())
        assertTrue(app.activity is FavouriteGenre)
        // The saved profile holds the typed display name, the username ann and the photo URL given
        // at sign-in.
        val user = doc("userData/$uid")
        assertEquals("Ann", user.getString("displayName"))
        assertEquals("ann", user.getString("username"))
        assertEquals("https://example.com/ann.png", user.getString("profileUrl"))

        // One movie genre and one TV genre are picked; saving with both groups chosen leads to the
        // dashboard.
        app.click("Drama").click("Soap").click("saveBtn")
        assertTrue(app.activity is DashboardActivity)
        // Each group is stored as a list under genrePref, one field per group.
        assertEquals(listOf("Drama"), doc("userData/$uid/userPref/genrePref").get("movie_genre_pref"))
        assertEquals(listOf("Soap"), doc("userData/$uid/userPref/genrePref").get("tv_genre_pref"))

        // A restart with profile and genres both saved goes straight to the dashboard.
        app.start()
        assertTrue(app.activity is DashboardActivity)
    }

    @Test
    fun aProfileWithoutGenresIsSentToPickThem() = App().use { app ->
        app.start().click("loginBtn").signIn("Bo", "bo@example.com").click("saveBtn")
        assertTrue(app.activity is FavouriteGenre)
        app.start()
        assertTrue(app.activity is FavouriteGenre)
    }

    @Test
    fun aUsernameInUseIsRefused() = App().use { app ->
        FirebaseFirestore.getInstance().collection("users").document("other").set(mapOf("username" to "taken"))
        app.start().click("loginBtn").signIn("Cy", "cy@example.com")
        app.type("usernameTxt", "taken").click("saveBtn")
        assertEquals("Username already in use", app.toast())
        assertTrue(app.activity is UserDetailsStartup)
    }

    @Test
    fun aDefaultUsernameAnotherUserHoldsIsRefused() = App().use { app ->
        app.start().click("loginBtn").signIn("Ann Lee", "ann@example.com").click("saveBtn")
        // After signing out, a second account whose default username is the same as the first
        // one's is refused.
        FirebaseAuth.getInstance().signOut()
        app.start().click("loginBtn").signIn("Ann Ray", "ann@example.org").click("saveBtn")
        assertEquals("Username already in use", app.toast())
        assertTrue(app.activity is UserDetailsStartup)
    }

    @Test
    fun genresAreSavedOnlyOnceBothGroupsChanged() = App().use { app ->
        app.start().click("loginBtn").signIn("Di", "di@example.com").click("saveBtn")
        // Choosing a genre in only one group is refused with a toast, and nothing moves on.
        app.click("Comedy").click("saveBtn")
        assertEquals("Please select your favourite genres from Tv and Movie", app.toast())
        assertTrue(app.activity is FavouriteGenre)
    }
}
