/*
 * Sets the shared italic typeface in each constructor, so both code-built and XML-inflated
 * instances get it. The typeface is read when the view is built, so TypeFaceUtil.initTypeFace has
 * to run earlier or null is passed.
 */
package com.dordaza.app.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewItalic extends TextView {
    public TextViewItalic(Context context) {
        super(context);
        setTypeface(TypeFaceUtil.getInstant().italic);
    }

    public TextViewItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().italic);
    }

    public TextViewItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().italic);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
