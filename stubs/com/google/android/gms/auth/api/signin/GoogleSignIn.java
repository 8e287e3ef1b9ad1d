// Stand-in for GoogleSignIn of Google Play services' sign-in (play-services-auth), which cannot
// run here. The sign-in intent asks the host to choose an account; its result carries the chosen
// account's name under AccountManager.KEY_ACCOUNT_NAME, and that account stays signed in (in a
// private SharedPreferences of the app) until GoogleSignInClient.signOut().
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    static final String KEY_ACCOUNT = "account_name";

    // Status code Google sign-in reports when no account was chosen (SIGN_IN_CANCELLED).
    private static final int SIGN_IN_CANCELLED = 12501;

    // The app whose sign-in getSignedInAccountFromIntent records (it is given no Context).
    private static Context appContext;

    private GoogleSignIn() {
    }

    static SharedPreferences prefs(Context context) {
        appContext = context.getApplicationContext();
        return appContext.getSharedPreferences("google_sign_in_stand_in", Context.MODE_PRIVATE);
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        String name = prefs(context).getString(KEY_ACCOUNT, null);
        return name == null ? null : new GoogleSignInAccount(name);
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        appContext = context.getApplicationContext();
        return new GoogleSignInClient(appContext);
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        String name = data == null ? null : data.getStringExtra(AccountManager.KEY_ACCOUNT_NAME);
        // Unlike play-services-auth, this reports a cancelled sign-in unless getClient or
        // getLastSignedInAccount has already run in this process.
        if (TextUtils.isEmpty(name) || appContext == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED, "No account was chosen")));
        }
        prefs(appContext).edit().putString(KEY_ACCOUNT, name).commit();
        return Tasks.forResult(new GoogleSignInAccount(name));
    }
}
