/*
 * Dialog that switches the stored sound and vibration settings on and off through Utils and shows
 * their current state with on/off icons. onCreate reads both settings to pick the starting icons.
 * Each click first gives feedback under the settings as they were before the click, then flips the
 * tapped setting and its icon, or closes the dialog.
 */
package com.alnonex.mathmaster.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

public class SettingsDialog extends Dialog implements android.view.View.OnClickListener {
    private ImageView imgClose, imgVolume, imgVibrate;
    private Context context;
    private Resources resources;

    LinearLayout layoutVibrate, layoutSound;
    /**
     * Obtained at the end of onCreate and used in onClick to give vibration feedback on each tap.
     */
    private Vibrator vibe;

    public SettingsDialog(Context context, Resources resources) {
        super(context);
        this.context = context;
        this.resources = resources;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature is requested before setContentView, as the platform requires it to be
        // set before content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.settings_dialog);
        // A transparent window background leaves only the layout's own drawing visible around the
        // dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        imgClose = findViewById(R.id.b_close);

        layoutSound = findViewById(R.id.b_volume);
        layoutVibrate = findViewById(R.id.b_vibrate);

        imgVolume = findViewById(R.id.volume);
        imgVibrate = findViewById(R.id.vibrate);

        imgClose.setOnClickListener(this);
        layoutSound.setOnClickListener(this);
        layoutVibrate.setOnClickListener(this);

        if (Utils.getSound(context)) {
            imgVolume.setImageResource(R.drawable.volume_on);
        } else {
            imgVolume.setImageResource(R.drawable.volume_off);
        }

        if (Utils.getVibrate(context)) {
            imgVibrate.setImageResource(R.drawable.vibrate_on);
        } else {
            imgVibrate.setImageResource(R.drawable.vibrate_off);
        }
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }


    @Override
    public void onClick(View view) {

        // Feedback reads the setting before it is toggled: switching sound off still plays a
        // click, while switching it on is silent.
        if (Utils.getSound(context)) {
            SoundPlayer.playSound(context, R.raw.click);
        }

        if (Utils.getVibrate(context)) {
            vibe.vibrate(100);
        }

        // The views are matched by reference against those found in onCreate, not by id.
        if (view == imgClose) {
            dismiss();
        } else if (view == layoutSound) {
            // Each tap writes the opposite of the stored value and swaps the icon to match, so the
            // icon always reflects what was just saved.
            if (Utils.getSound(context)) {
                Utils.setSound(context, false);
                imgVolume.setImageResource(R.drawable.volume_off);
            } else {
                Utils.setSound(context, true);
                imgVolume.setImageResource(R.drawable.volume_on);
            }
        } else if (view == layoutVibrate) {
            if (Utils.getVibrate(context)) {
                Utils.setVibrate(context, false);
                imgVibrate.setImageResource(R.drawable.vibrate_off);
            } else {
                Utils.setVibrate(context, true);
                imgVibrate.setImageResource(R.drawable.vibrate_on);
            }
        }
    }

    /**
     * Back closes the dialog exactly as the close button does.
     */
    public void onBackPressed() {
        dismiss();
    }

}
