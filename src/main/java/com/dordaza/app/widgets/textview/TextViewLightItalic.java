/*
 * Sets the shared light-italic typeface in every constructor, covering code and XML creation. The
 * field is read once at construction and is null until TypeFaceUtil.initTypeFace runs, so loading
 * order matters.
 */
package com.dordaza.app.widgets.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewLightItalic extends TextView {
    public TextViewLightItalic(Context context) {
        super(context);
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    public TextViewLightItalic(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    public TextViewLightItalic(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setTypeface(TypeFaceUtil.getInstant().lightItalic);
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
