// Stand-in for SwipeBackLayout: the activity's swipe-back frame; here it only keeps whether the gesture is on
// (no edge swipe is handled).
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {
    private boolean mEnableGesture = true;

    public SwipeBackLayout(Context context) {
        super(context);
    }

    public void setEnableGesture(boolean enable) {
        mEnableGesture = enable;
    }
}
