/*
 * Stand-in for AndroidX's ViewPager (no registry here serves it). The project only inflates it in
 * frag_gallery and binds it; no page adapter of the project's reaches it.
 */
package androidx.viewpager.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ViewPager extends FrameLayout {

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
