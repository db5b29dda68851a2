/*
 * A lazily created single instance holds six typefaces loaded from the app's assets. The text view
 * classes read them when they are constructed. initTypeFace writes into the static instance rather
 * than this object, so the fonts land on the object getInstant returns. It has to run before any
 * of those views are built.
 */
package com.dordaza.app.widgets.textview;

import android.content.Context;
import android.graphics.Typeface;

public class TypeFaceUtil {
    /**
     * All six stay null until initTypeFace is called.
     */
    public Typeface bold, normal, italic, boldItalic, light, lightItalic;

    private static TypeFaceUtil instance;

    public static TypeFaceUtil getInstant() {
        if (instance == null) instance = new TypeFaceUtil();
        return instance;
    }

    /**
     * Loads each font file from assets under "fonts/"; calling it again reloads all six.
     */
    public void initTypeFace(Context context) {
        instance.bold = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Bold.ttf");
        instance.normal = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Regular.ttf");
        instance.italic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Italic.ttf");
        instance.boldItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-BoldItalic.ttf");
        instance.light = Typeface.createFromAsset(context.getAssets(), "fonts/Font-Light.ttf");
        instance.lightItalic = Typeface.createFromAsset(context.getAssets(), "fonts/Font-LightItalic.ttf");

    }

}
