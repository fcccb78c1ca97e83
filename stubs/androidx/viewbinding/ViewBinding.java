// Stand-in for androidx.viewbinding.ViewBinding (androidx.databinding:viewbinding), which is served
// only by Google's Maven repository, not by Maven Central: the hand-written bindings implement it
// so the binding fragment bases can reach their root view.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
