/*
 * Applies the shared light typeface in each of the three constructors. The value is read once at
 * construction, so fonts loaded later through TypeFaceUtil.initTypeFace don't reach views that
 * already exist.
 */
package com.dordaza.app.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLight extends TextView {
    public TextViewLight(Context context) {
        super(context);
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    public TextViewLight(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    public TextViewLight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().light);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
