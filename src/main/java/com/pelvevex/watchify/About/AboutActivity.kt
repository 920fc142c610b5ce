package com.pelvevex.watchify.About

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.pelvevex.watchify.R

/**
 * About the app, opened from the Profile tab's settings sheet.
 */
class AboutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about)
    }
}
