// Stand-in for Material Components: ShapeableImageView.
package com.google.android.material.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Plain ImageView with no shape clipping.
 */
public class ShapeableImageView extends android.widget.ImageView {
    public ShapeableImageView(Context context) {
        super(context);
    }

    public ShapeableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
