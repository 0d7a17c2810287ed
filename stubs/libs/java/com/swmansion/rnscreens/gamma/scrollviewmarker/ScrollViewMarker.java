// Stand-in for react-native-screens' ScrollViewMarker (com.swmansion.rnscreens.gamma.scrollviewmarker): a container
// view that marks the scroll view a screen's header follows. React Native's runtime can't run here; the project uses
// only the type.
package com.swmansion.rnscreens.gamma.scrollviewmarker;

import android.content.Context;
import android.widget.FrameLayout;

public class ScrollViewMarker extends FrameLayout {
    public ScrollViewMarker(Context context) {
        super(context);
    }
}
