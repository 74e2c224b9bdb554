// Stand-in for androidx.viewbinding (part of the Android Gradle plugin's data-binding runtime, which no
// Maven registry here serves): the interface that the app's generated binding classes implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
