// Stand-in for androidx.viewbinding:viewbinding (the Android Gradle plugin's view-binding
// runtime), which the Maven registry here does not serve: the interface the bindings implement.
package androidx.viewbinding;

import android.view.View;

import androidx.annotation.NonNull;

public interface ViewBinding {
    @NonNull
    View getRoot();
}
