/*
 * Signs a user in with Google, trades the account's ID token for a Firebase credential, and then
 * picks the next screen from Firestore. onCreate builds the Google client and routes at once if
 * Firebase already holds a user. Otherwise the login button opens Google's sign-in screen, whose
 * result comes back to onActivityResult under RC_SIGN_IN. route saves the uid to the shared
 * USER_ID, reads the profile document and, if that exists, the genre preference document, and open
 * replaces this screen with the one chosen.
 */
package com.pelvevex.watchify

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.firestore.FirebaseFirestore
import com.pelvevex.watchify.Activities.UserDetails.FavouriteGenre
import com.pelvevex.watchify.DashboardActivity.DashboardActivity
import com.pelvevex.watchify.TMDB.data.api.USER_ID
import com.pelvevex.watchify.UserOnboarding.UserDetailsStartup
import com.pelvevex.watchify.databinding.ActivityMainBinding

/**
 * The login screen. Google sign-in is exchanged for a Firebase user, who is then routed: a user
 * with no profile goes to onboarding, one with no genre preferences to FavouriteGenre, and anyone
 * else to the dashboard. The onboarding screens come back here when they are saved.
 */
class MainActivity : AppCompatActivity() {
    private lateinit var binding: ActivityMainBinding
    private lateinit var mAuth: FirebaseAuth
    private lateinit var mGoogleSignInClient: GoogleSignInClient
    /**
     * Request code that onActivityResult matches to recognise the Google sign-in result; results
     * with any other code are passed over.
     */
    private val RC_SIGN_IN = 9001

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        mAuth = FirebaseAuth.getInstance()
        // requestIdToken is what makes account.idToken available for the Firebase credential in
        // onActivityResult.
        val gso = GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestIdToken(getString(R.string.default_web_client_id))
            .requestEmail()
            .build()
        mGoogleSignInClient = GoogleSignIn.getClient(this, gso)

        if (mAuth.currentUser != null) {
            route()
        }

        binding.loginBtn.setOnClickListener {
            startActivityForResult(mGoogleSignInClient.signInIntent, RC_SIGN_IN)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == RC_SIGN_IN) {
            // There are two steps, each with its own failure toast: first the Google account is
            // read from the result, then its token is used to sign in to Firebase, and route runs
            // only after both succeed.
            GoogleSignIn.getSignedInAccountFromIntent(data)
                .addOnSuccessListener { account ->
                    val credential = GoogleAuthProvider.getCredential(account.idToken, null)
                    mAuth.signInWithCredential(credential)
                        .addOnSuccessListener { route() }
                        .addOnFailureListener { signInFailed() }
                }
                .addOnFailureListener { signInFailed() }
        }
    }

    private fun signInFailed() {
        Toast.makeText(applicationContext, "Sign in failed", Toast.LENGTH_SHORT).show()
    }

    private fun route() {
        // Both callers reach this point only when Firebase holds a signed-in user, so currentUser
        // is set here.
        val uid = mAuth.currentUser!!.uid
        // USER_ID is set before any other screen opens, because later screens build Firestore
        // paths from it (TrackingActivity reads userData/{USER_ID}).
        USER_ID = uid
        val userRef = FirebaseFirestore.getInstance().collection("userData").document(uid)
        // Only successes are handled, so if either Firestore read fails no screen opens and the
        // login screen stays.
        userRef.get().addOnSuccessListener { user ->
            if (!user.exists()) {
                open(UserDetailsStartup::class.java)
            } else {
                userRef.collection("userPref").document("genrePref").get()
                    .addOnSuccessListener { genres ->
                        open(if (genres.exists()) DashboardActivity::class.java else FavouriteGenre::class.java)
                    }
            }
        }
    }

    private fun open(screen: Class<*>) {
        startActivity(Intent(this, screen))
        // finish takes the login screen off the back stack, so pressing back on the next screen
        // does not return here.
        finish()
    }
}
