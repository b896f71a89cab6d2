/* Stand-in for AndroidX's ContextCompat (no registry here serves it): the one member the project calls. */
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    private ContextCompat() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }
}
