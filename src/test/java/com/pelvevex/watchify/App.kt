package com.pelvevex.watchify

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.pelvevex.watchify.TMDB.data.api.BASE_URL
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import tmdb.TmdbServer
import java.time.Duration

/**
 * Runs the app as Android would: starts MainActivity, launches each activity that the app starts,
 * drops the finished ones, answers Google sign-in with an account, and lets the main looper and
 * the TMDB stand-in settle between steps. Tests and the README's start drive it.
 */
class App : AutoCloseable {
    val tmdb: TmdbServer = TmdbServer.start()
    private val stack = ArrayList<ActivityController<out Activity>>()
    private var signInRequest: Pair<Activity, Intent>? = null
    /** Intents the app started for other apps (browser, share sheet, video player...). */
    val external = ArrayList<Intent>()

    init {
        BASE_URL = tmdb.baseUrl()
    }

    val activity: Activity get() = (stack.lastOrNull() ?: error("the app is closed")).get()

    fun start(): App = launch(Intent(RuntimeEnvironment.getApplication(), MainActivity::class.java))

    fun launch(intent: Intent): App {
        open(intent)
        return settle()
    }

    private fun open(intent: Intent) {
        stack.lastOrNull()?.pause()?.stop()
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        stack.add(Robolectric.buildActivity(type, intent).setup())
    }

    /** Runs the main looper until neither it nor the TMDB stand-in has anything left to do. */
    fun settle(): App {
        val looper = shadowOf(Looper.getMainLooper())
        var quiet = 0
        val deadline = System.currentTimeMillis() + 15_000
        while (quiet < 4 && System.currentTimeMillis() < deadline) {
            val busy = !looper.isIdle || tmdb.busy()
            looper.idleFor(Duration.ofMillis(50))
            val moved = follow()
            quiet = if (busy || moved) 0 else quiet + 1
            Thread.sleep(25)
        }
        return this
    }

    private fun follow(): Boolean {
        var moved = false
        while (true) {
            val started = stack.lastOrNull()?.let { shadowOf(it.get()).nextStartedActivityForResult } ?: break
            val intent = started.intent
            moved = true
            when {
                intent.action == GoogleSignInClient.ACTION_SIGN_IN -> signInRequest = activity to intent
                intent.component?.packageName == activity.packageName -> open(intent)
                else -> external.add(intent)
            }
        }
        for (c in stack.filter { it.get().isFinishing }) {
            val top = c == stack.last()
            c.pause().stop().destroy()
            stack.remove(c)
            if (top && stack.isNotEmpty()) stack.last().restart().resume()
            moved = true
        }
        return moved
    }

    /** Answers the pending Google sign-in with this account. */
    fun signIn(name: String, email: String, photo: String? = null): App {
        val (requester, request) = signInRequest ?: error("no sign-in was asked for")
        signInRequest = null
        shadowOf(requester).receiveResult(request, Activity.RESULT_OK,
            Intent().putExtra("name", name).putExtra("email", email).putExtra("photo", photo))
        return settle()
    }

    /** Starts the app and takes a new user through sign-in and onboarding (one genre of each) to the dashboard. */
    fun signedIn(name: String, email: String): App =
        start().click("loginBtn").signIn(name, email).click("saveBtn").click("Drama").click("Soap").click("saveBtn")

    private fun owner(context: Context): Context =
        if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

    /** The roots on screen, the top-most first: the activity's showing dialogs, then the activity. */
    private fun dialogs() = ShadowDialog.getShownDialogs().filter { it.isShowing && owner(it.context) === activity }.reversed()

    private fun roots(): List<View> = dialogs().map { it.window!!.decorView } + activity.window.decorView

    private fun views(root: View): List<View> =
        if (!root.isShown) emptyList()
        else listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The app's id names only: Android's own (its content frame is "content") would shadow them. */
    private fun idName(v: View): String? =
        if (v.id ushr 24 != 0x7f) null else runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull()

    /** The shown view with this id name, or else with this text. */
    fun view(key: String): View {
        val all = roots().flatMap(::views)
        return all.firstOrNull { idName(it) == key }
            ?: all.firstOrNull { it is TextView && it.text.toString().equals(key, ignoreCase = true) }
            ?: error("no view '$key' on ${activity.javaClass.simpleName}: ${texts()}")
    }

    /** As a touch does, a tap on a view that takes no clicks goes to the nearest ancestor that does. */
    private fun target(key: String, long: Boolean): View = generateSequence(view(key)) { it.parent as? View }
        .firstOrNull { if (long) it.isLongClickable else it.isClickable } ?: view(key)

    fun click(key: String): App { target(key, false).performClick(); return settle() }

    fun longClick(key: String): App { target(key, true).performLongClick(); return settle() }

    fun type(key: String, text: String): App { (view(key) as TextView).text = text; return settle() }

    /** Drags a ViewPager2 by a finger's swipe per page (negative pages go back). */
    fun swipe(key: String, pages: Int): App {
        val pager = view(key) as ViewPager2
        repeat(Math.abs(pages)) {
            pager.beginFakeDrag()
            pager.fakeDragBy(-Math.signum(pages.toFloat()) * pager.width * 0.6f)
            pager.endFakeDrag()
            settle()
        }
        return this
    }

    /** Recreates the top activity, as a rotation does. */
    fun recreate(): App { stack.last().recreate(); return settle() }

    /** Back closes the top-most dialog, else goes back from the activity. */
    fun back(): App {
        dialogs().firstOrNull()?.onBackPressed() ?: activity.onBackPressed()
        return settle()
    }

    /** The texts (or hints) of the shown views, top-most first. */
    fun texts(): List<String> = roots().flatMap(::views).filterIsInstance<TextView>()
        .map { if (it.text.isNullOrEmpty()) it.hint?.toString() ?: "" else it.text.toString() }
        .filter { it.isNotBlank() }

    fun toast(): String? = ShadowToast.getTextOfLatestToast()

    fun screen(): String =
        if (stack.isEmpty()) "[the app is closed]" else "[${activity.javaClass.name}]\n" + texts().joinToString("\n") { "  $it" }

    override fun close() {
        for (c in stack.reversed()) runCatching { c.pause().stop().destroy() }
        stack.clear()
        tmdb.stop()
    }
}
