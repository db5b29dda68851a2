/*
 * Sets the bold typeface from the shared TypeFaceUtil in all three constructors, so it applies
 * whether the view is made in code or inflated from XML. TypeFaceUtil.initTypeFace must already
 * have run, or the field it reads is still null.
 */
package com.dordaza.app.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class TextViewBold extends AppCompatTextView {
    public TextViewBold(Context context) {
        super(context);
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    public TextViewBold(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    public TextViewBold(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().bold);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
