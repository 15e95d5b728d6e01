// Stand-in for Material Components: CircularRevealRelativeLayout.
package com.google.android.material.circularreveal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain RelativeLayout with no circular reveal drawing.
 */
public class CircularRevealRelativeLayout extends android.widget.RelativeLayout {
    public CircularRevealRelativeLayout(Context context) {
        super(context);
    }

    public CircularRevealRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
