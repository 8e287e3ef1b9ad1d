package com.zalrovik.notes.Utils.extension

import android.content.Context
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.android.gms.common.Scopes
import com.google.android.gms.common.api.Scope
import com.google.api.client.googleapis.extensions.android.gms.auth.GoogleAccountCredential
import com.google.api.client.http.javanet.NetHttpTransport
import com.google.api.client.json.jackson2.JacksonFactory
import com.google.api.services.drive.Drive
import com.zalrovik.notes.R

/**
 * True only if an account is cached on the device; it does not check whether the token is still
 * valid.
 */
val Context.isUserSignedIn: Boolean
    get() {
        return GoogleSignIn.getLastSignedInAccount(this) != null
    }

val Context.user: GoogleSignInAccount?
    get() {
        return GoogleSignIn.getLastSignedInAccount(this)
    }

/**
 * Requests both the per-file and full Drive scopes, so sign-in asks the user for full Drive
 * access.
 */
fun googleSignInOptions(): GoogleSignInOptions {
    return GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
            .requestEmail()
            .requestProfile()
            .requestScopes(Scope(Scopes.DRIVE_FILE), Scope(Scopes.DRIVE_FULL))
            .build()
}

val Context.driveInstance: Drive?
    get() {
        // Returns null when nobody is signed in, so callers must handle a missing Drive client.
        val account = GoogleSignIn.getLastSignedInAccount(this)
        if (account != null) {
            val credential = GoogleAccountCredential.usingOAuth2(this, listOf(Scopes.DRIVE_FULL, Scopes.DRIVE_FILE))
            // The non-null assertion throws if the signed-in account has no Android Account
            // attached.
            credential.selectedAccount = account.account!!
            // Builds a new client on each read; cache it if it is used repeatedly.
            return Drive.Builder(NetHttpTransport(), JacksonFactory.getDefaultInstance(), credential).setApplicationName(getString(R.string.app_name)).build()
        }
        return null
    }
