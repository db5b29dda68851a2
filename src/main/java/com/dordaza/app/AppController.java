/*
 * The application: it starts the request layer (and with it the Volley queue), the app fonts and pdfbox's
 * resource loader, and hands itself out as the app-wide context.
 */
package com.dordaza.app;

import android.app.Application;

import com.dordaza.app.network.BaseRequest;
import com.dordaza.app.widgets.textview.TypeFaceUtil;
import com.google.firebase.iid.FirebaseInstanceId;
import com.tom_roush.pdfbox.android.PDFBoxResourceLoader;

public class AppController extends Application {

    private static AppController instance;

    public static AppController getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        BaseRequest.init(this);
        TypeFaceUtil.getInstant().initTypeFace(this);
        PDFBoxResourceLoader.init(this);
    }

    public String getToken() {
        return FirebaseInstanceId.getInstance().getToken();
    }
}
