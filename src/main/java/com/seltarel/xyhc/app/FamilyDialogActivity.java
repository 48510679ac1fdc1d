/*
 * Binds its layout and the message and button views once, in the constructor, and shows them in a
 * window with no title. Callers then set the message and give each button a label and a callback.
 * The dialog itself never reacts to a tap beyond calling that callback.
 */
package com.seltarel.xyhc.app;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.seltarel.xyhc.R;

/**
 * A dialog (despite the name) with a message, a yes and a no button. The buttons only call their
 * listeners; the listeners dismiss the dialog.
 */
public class FamilyDialogActivity extends Dialog {

    private TextView messageTv;
    private Button yes;
    private Button no;

    public FamilyDialogActivity(Context context) {
        super(context);
        // Window features must be requested before content is added, so this has to come before
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_family);
        messageTv = (TextView) findViewById(R.id.family_message);
        yes = (Button) findViewById(R.id.family_yes);
        no = (Button) findViewById(R.id.family_no);
    }

    public void setMessage(String msg) {
        messageTv.setText(msg);
    }

    /**
     * Each call replaces the button's previous label and listener. The listener must not be null,
     * because each tap calls it without a check.
     */
    public void setYesOnClickListener(String text, final onYesOnClickListener listener) {
        yes.setText(text);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onYesClick();
            }
        });
    }

    /**
     * Works the same way as setYesOnClickListener, but for the no button.
     */
    public void setNoOnClickListener(String text, final onNoClickListener listener) {
        no.setText(text);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onNoClick();
            }
        });
    }

    public interface onYesOnClickListener {
        void onYesClick();
    }

    public interface onNoClickListener {
        void onNoClick();
    }
}
