/*
 * Seeds Firestore from a JSON file, then drives App with commands read from stdin until input ends
 * or quit is given. After each command it prints any new toast, any intents sent outside the app
 * since the last command, and the screen. The toast and the count of outside intents are kept
 * between turns, so each is reported only once.
 */
package com.pelvevex.watchify

import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The README's start: runs the app from MainActivity in Robolectric with the stand-ins, prints what
 * the screen shows, then takes one command a line from stdin and prints the screen again.
 */
@RunWith(RobolectricTestRunner::class)
class Start {
    /**
     * Printed for any unknown command.
     */
    private val help = "commands: click <id|text>, hold <id|text>, type <id> <text>, swipe <id> <pages>, " +
        "signin <name> <email>, back, start, quit"

    /** Puts what the app's editors write (stubs/firestore/start.json) into the Firestore stand-in. */
    private fun seed() {
        val docs = JSONObject(File("stubs/firestore/start.json").readText())
        // Top-level keys starting with _ are skipped; every other key is a document path mapping
        // to its fields.
        for (path in docs.keys().asSequence().filter { !it.startsWith("_") }) {
            val fields = docs.getJSONObject(path)
            // A field whose value is a JSON object becomes a Timestamp of its seconds with zero
            // nanoseconds; other values are stored as parsed.
            FirebaseFirestore.getInstance().document(path).set(fields.keys().asSequence().associateWith { key ->
                fields.get(key).let { if (it is JSONObject) Timestamp(it.getLong("seconds"), 0) else it }
            })
        }
    }

    @Test
    fun run() = App().use { app ->
        seed()
        app.start()
        println(app.screen())
        var toast = ShadowToast.getLatestToast()
        var opened = 0
        val input = System.`in`.bufferedReader()
        while (true) {
            print("> ")
            System.out.flush()
            // readLine gives null at end of input, which ends the loop.
            val line = input.readLine()?.trim() ?: break
            // Splits off the first word as the command; the rest of the line, or an empty string,
            // is its argument.
            val (command, rest) = line.split(" ", limit = 2).let { it[0] to it.getOrElse(1) { "" } }
            try {
                // signin takes the last word as the email and the rest as the name, so names may
                // contain spaces; swipe defaults to 1 page; an unknown command prints help and
                // skips the screen.
                when (command) {
                    "click" -> app.click(rest)
                    "hold" -> app.longClick(rest)
                    "type" -> rest.split(" ", limit = 2).let { app.type(it[0], it.getOrElse(1) { "" }) }
                    "swipe" -> rest.split(" ").let { app.swipe(it[0], it.getOrElse(1) { "1" }.toInt()) }
                    "signin" -> rest.substringBeforeLast(" ").let { app.signIn(it, rest.substringAfterLast(" ")) }
                    "back" -> app.back()
                    "start" -> app.start()
                    "quit" -> break
                    else -> { println(help); continue }
                }
            } catch (e: Exception) {
                // A failing command prints its message and the loop continues.
                println("! ${e.message}")
            }
            // Compared by identity, so a new toast with the same text is still reported.
            if (ShadowToast.getLatestToast() !== toast) {
                toast = ShadowToast.getLatestToast()
                println("toast: ${ShadowToast.getTextOfLatestToast()}")
            }
            // Prints only the intents added since the last turn, then remembers the new count.
            app.external.drop(opened).forEach { println("opened outside the app: $it") }
            opened = app.external.size
            println(app.screen())
        }
    }
}
