package com.pelvevex.watchify.DetailPageActivity

import android.content.Intent
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.App
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DetailPageTest {
    private val db get() = FirebaseFirestore.getInstance()

    /** Signs Ann in and opens the page of [cls] for the title [id]; returns her uid. */
    private fun App.open(cls: Class<*>, id: Int): String {
        start().click("loginBtn").signIn("Ann Lee", "ann@example.com")
        launch(Intent(RuntimeEnvironment.getApplication(), cls).putExtra("id", id))
        return FirebaseAuth.getInstance().currentUser!!.uid
    }

    @Test
    fun aMovieShowsItsDetailsFromTmdbAndPlaysItsTrailer() = App().use { app ->
        app.open(DetailActivity::class.java, 1101)
        println(app.screen())
        val texts = app.texts()
        assertTrue(texts.containsAll(listOf("The Lantern Keeper's Daughter", "2019", "118 min", "7.4", "2019-10-04",
            "Drama", "Mystery", "Marisol Quenby", "Ines Carrow", "Netflix")))
        app.click("playTrailer")
        assertEquals("https://www.youtube.com/watch?v=TqISBD5vhvQ", app.external.last().dataString)
    }
}
