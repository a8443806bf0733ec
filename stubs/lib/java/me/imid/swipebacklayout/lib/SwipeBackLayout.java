// Stand-in for SwipeBackLayout: the activity's swipe-back frame; no edge swipe is handled here, so there is
// no gesture to switch.
package me.imid.swipebacklayout.lib;

public class SwipeBackLayout {

    public void setEnableGesture(boolean enable) {
        // no swipe gesture here
    }
}
