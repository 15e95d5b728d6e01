// Stand-in for Material Components: CircularRevealLinearLayout.
package com.google.android.material.circularreveal;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain LinearLayout with no circular reveal drawing.
 */
public class CircularRevealLinearLayout extends android.widget.LinearLayout {
    public CircularRevealLinearLayout(Context context) {
        super(context);
    }

    public CircularRevealLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
