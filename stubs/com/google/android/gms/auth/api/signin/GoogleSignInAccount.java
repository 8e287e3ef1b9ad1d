// Stand-in for GoogleSignInAccount of Google Play services' sign-in (play-services-auth), which
// cannot run here: the account named by the stand-in sign-in; it has no photo.
package com.google.android.gms.auth.api.signin;

import android.accounts.Account;
import android.net.Uri;

public class GoogleSignInAccount {

    static final String ACCOUNT_TYPE = "com.google";

    private final Account account;

    GoogleSignInAccount(String name) {
        account = new Account(name, ACCOUNT_TYPE);
    }

    public Account getAccount() {
        return account;
    }

    public String getEmail() {
        return account.name;
    }

    /**
     * Taken from the email here, not from a profile.
     */
    public String getDisplayName() {
        int at = account.name.indexOf('@');
        return at < 0 ? account.name : account.name.substring(0, at);
    }

    public Uri getPhotoUrl() {
        return null;
    }
}
