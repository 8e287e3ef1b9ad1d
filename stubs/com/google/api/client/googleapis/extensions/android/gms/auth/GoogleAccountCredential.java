// Stand-in for GoogleAccountCredential of google-api-client-android, which signs requests with an
// OAuth token from Google Play services and cannot run here. As the Drive client's request
// initializer it sends each request to the Drive stand-in, whose address (e.g.
// http://127.0.0.1:PORT) the system property drive.standin.url gives, and names the selected
// account in the X-Account header.
package com.google.api.client.googleapis.extensions.android.gms.auth;

import android.accounts.Account;
import android.content.Context;
import com.google.api.client.http.GenericUrl;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import java.io.IOException;
import java.util.Collection;

public class GoogleAccountCredential implements HttpRequestInitializer {

    public static final String URL_PROPERTY = "drive.standin.url";
    public static final String ACCOUNT_HEADER = "X-Account";

    private Account selectedAccount;

    /**
     * Context and scopes are ignored here; the real credential asks for a token with those scopes.
     */
    public static GoogleAccountCredential usingOAuth2(Context context, Collection<String> scopes) {
        return new GoogleAccountCredential();
    }

    public Account getSelectedAccount() {
        return selectedAccount;
    }

    public void setSelectedAccount(Account selectedAccount) {
        this.selectedAccount = selectedAccount;
    }

    @Override
    public void initialize(HttpRequest request) throws IOException {
        String address = System.getProperty(URL_PROPERTY);
        if (address == null) {
            throw new IOException("The Drive stand-in is not started (" + URL_PROPERTY + " is not set)");
        }
        GenericUrl target = new GenericUrl(address);
        GenericUrl url = request.getUrl().clone();
        url.setScheme(target.getScheme());
        url.setHost(target.getHost());
        url.setPort(target.getPort());
        request.setUrl(url);
        request.getHeaders().set(ACCOUNT_HEADER, selectedAccount.name);
    }
}
