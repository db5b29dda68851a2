/*
 * A download's progress, 0 to 100, with a cancel button that closes the dialog and tells the
 * caller.
 */
package com.dordaza.app.widgets.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;

import com.dordaza.app.R;

public class ProgressBarDialog extends Dialog {

    private final ProgressBar progressBar;

    public ProgressBarDialog(Context context, final IOnClickCancel onClickCancel) {
        super(context);
        // The no-title feature has to be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_progress);
        progressBar = findViewById(R.id.pb_progress);
        findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing first means the dialog is already closed when onCancel runs; the
                // listener passed in must not be null.
                dismiss();
                onClickCancel.onCancel();
            }
        });
    }

    public void setProgress(int progress) {
        progressBar.setProgress(progress);
    }

    /**
     * Callback for the cancel button; it runs after the dialog has been dismissed.
     */
    public interface IOnClickCancel {
        void onCancel();
    }
}
