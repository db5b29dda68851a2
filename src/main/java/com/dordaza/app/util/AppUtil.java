/*
 * Small view helpers: toasts, the soft keyboard, images (through Picasso) and HTML text.
 */
package com.dordaza.app.util;

import android.app.Activity;
import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dordaza.app.R;
import com.squareup.picasso.Picasso;

public class AppUtil {

    public static void showToast(Context context, int resId) {
        Toast.makeText(context, resId, Toast.LENGTH_SHORT).show();
    }

    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void hideSoftKeyboard(Activity activity) {
        View view = activity.getCurrentFocus();
        // With no focused view there is no window token to hide the keyboard from, so nothing
        // happens.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setImage(ImageView imageView, String url) {
        // A null or blank URL clears the image instead of handing Picasso an empty path.
        if (!StringUtil.isEmpty(url))
            Picasso.with(imageView.getContext()).load(url).into(imageView);
        else
            imageView.setImageDrawable(null);
    }

    public static void setImage(ImageView imageView, int resId) {
        imageView.setImageResource(resId);
    }

    /**
     * A book cover: the placeholder shows while it loads, and stays when there is none.
     */
    public static void setImageBook(ImageView imageView, String url) {
        // The error drawable is the same ic_book, so a failed load looks the same as a book with
        // no cover.
        if (!StringUtil.isEmpty(url))
            Picasso.with(imageView.getContext()).load(url).placeholder(R.drawable.ic_book).error(R.drawable.ic_book).into(imageView);
        else
            imageView.setImageResource(R.drawable.ic_book);
    }

    public static void setTextHtlm(TextView textView, String html) {
        // A null html becomes empty text rather than being passed to Html.fromHtml.
        textView.setText(html == null ? "" : Html.fromHtml(html));
    }
}
