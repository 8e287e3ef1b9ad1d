// Stand-in for GoogleSignInClient of Google Play services' sign-in (play-services-auth), which
// cannot run here: its sign-in intent is the platform's account chooser for Google accounts.
package com.google.android.gms.auth.api.signin;

import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class GoogleSignInClient {

    private final Context context;

    GoogleSignInClient(Context context) {
        this.context = context;
    }

    public Intent getSignInIntent() {
        return AccountManager.newChooseAccountIntent(null, null,
                new String[]{GoogleSignInAccount.ACCOUNT_TYPE}, null, null, null, null);
    }

    /**
     * Already complete here; the real sign-out finishes asynchronously.
     */
    public Task<Void> signOut() {
        GoogleSignIn.prefs(context).edit().remove(GoogleSignIn.KEY_ACCOUNT).commit();
        return Tasks.forResult(null);
    }
}
