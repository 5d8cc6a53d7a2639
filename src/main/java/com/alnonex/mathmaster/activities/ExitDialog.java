/*
 * Borderless yes/no dialog for leaving the app. Yes ends the process with System.exit(0), while No
 * and the back key only dismiss it. Every button click first plays the click sound and vibrates
 * for 100 ms, each only when its setting is on.
 */
package com.alnonex.mathmaster.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;

import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

public class ExitDialog extends Dialog implements View.OnClickListener{

    LinearLayout imgYes;
    LinearLayout imgNo;
    private Resources resources;
    private Context context;
    /**
     * Assigned in onCreate rather than the constructor, so onClick depends on the dialog having
     * been shown.
     */
    private Vibrator vibe;

    public ExitDialog(Context context, Resources resources) {
        super(context);
        this.context = context;
        this.resources  = resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.exit_dialog);
        // ColorDrawable(0) is fully transparent, so only the shape drawn by exit_dialog shows, not
        // the default dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        imgYes = findViewById(R.id.b_yes);
        imgNo = findViewById(R.id.b_no);

        imgYes.setOnClickListener(this);
        imgNo.setOnClickListener(this);

        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
    }

    @Override
    public void onClick(View view) {
        if(Utils.getSound(context)){
            SoundPlayer.playSound(context, R.raw.click);
        }
        if(Utils.getVibrate(context)){
            vibe.vibrate(100);
        }
        if(view == imgYes){
            System.exit(0);
        }
        else if(view == imgNo){
            dismiss();
        }
    }

    @Override
    public void onBackPressed() {
       dismiss();
    }
}
