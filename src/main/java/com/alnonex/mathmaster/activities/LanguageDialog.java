/*
 * Shows a popup that lists languages and lets the player pick one, marking the saved choice with a
 * filled circle. onCreate wires every RelativeLayout row under the list layout to onClick, resets
 * each row's marker image, then setSelectedLanguage marks the row whose view id name equals the
 * saved "lang_Key" value (default "en"). A click first plays the click sound and vibrates if those
 * settings are on. The close image dismisses the dialog; a row click clears the old marker, fills
 * the clicked one, hands the row's id name to the listener and dismisses. Row ids in the layout
 * must therefore be spelled exactly like the stored language keys.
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
import android.widget.RelativeLayout;

import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

public class LanguageDialog extends Dialog implements View.OnClickListener {
    private Context context;
    private ImageView imgClose;
    private Resources resources;
    /**
     * Set from outside through setLangugeSelectionListener; while null, a row click still updates
     * the marker and closes the dialog without reporting anything.
     */
    private LanguageSelectionListener listener;
    private Vibrator vibe;

    /**
     * The context is kept for preference reads, resource id lookups and the vibrator service used
     * later in onClick.
     */
    public LanguageDialog(Context context, Resources resources) {
        super(context);
        this.context = context;
        this.resources = resources;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform requires window features to be requested before content is set, so this
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.language_dialog);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        imgClose = findViewById(R.id.b_close);
        imgClose.setOnClickListener(this);

        LinearLayout layout = findViewById(R.id.list);

        // Each direct child is made visible, but only RelativeLayout children are treated as
        // selectable language rows.
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            child.setVisibility(View.VISIBLE);
            if (child instanceof RelativeLayout) {
                child.setOnClickListener(this);

                RelativeLayout row = (RelativeLayout) child;

                for (int j = 0; j < row.getChildCount(); j++) {
                    if (row.getChildAt(j) instanceof RelativeLayout) {
                        RelativeLayout imageLayout = (RelativeLayout) row.getChildAt(j);
                        // The first child of each nested RelativeLayout is cast to ImageView as
                        // the row's marker, so a different child order in the layout throws
                        // ClassCastException here.
                        ImageView imageView = (ImageView) imageLayout.getChildAt(0);
                        imageView.setImageResource(R.drawable.circle_border);

                    }
                }

            }
        }
        // Runs after the reset loop so the saved language's marker is the one left filled.
        setSelectedLanguage();
        // onClick vibrates through this field, so it has to be assigned during creation.
        vibe = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);

    }

    @Override
    public void onClick(View view) {
        if (Utils.getSound(context)) {
            SoundPlayer.playSound(context, R.raw.click);
        }
        if (Utils.getVibrate(context)) {
            vibe.vibrate(100);
        }
        if (view == imgClose) {
            dismiss();
        } else {

            // The saved key doubles as a view id name, so "de" resolves to the row with id de in
            // this layout.
            String langKey = Utils.getStringValue(context, "lang_Key", "en");
            RelativeLayout parentLayout = findViewById(context.getResources().getIdentifier(langKey, "id", context.getPackageName()));

            // Reset the marker of the currently selected language
            for (int i = 0; i < parentLayout.getChildCount(); i++) {

                if (parentLayout.getChildAt(i) instanceof RelativeLayout) {

                    RelativeLayout imageLayout = (RelativeLayout) parentLayout.getChildAt(i);
                    imageLayout.getChildAt(0).setBackgroundResource(R.drawable.circle_border);
                }

            }

            // Anything other than the close image reaching this branch is a row, because only rows
            // were given this listener.
            RelativeLayout layout = (RelativeLayout) view;
            for (int i = 0; i < parentLayout.getChildCount(); i++) {

                if (layout.getChildAt(i) instanceof RelativeLayout) {

                    RelativeLayout imageLayout = (RelativeLayout) layout.getChildAt(i);
                    imageLayout.getChildAt(0).setVisibility(View.VISIBLE);

                    imageLayout.getChildAt(0).setBackgroundResource(R.drawable.circle);

                    if (listener != null) {
                        // The clicked row's id entry name is the language key itself, so the row
                        // with id fr reports "fr", the same form stored under "lang_Key".
                        listener.selected(context.getResources().getResourceEntryName(view.getId()));
                    }

                    dismiss();
                }

            }
        }

    }

    public void setLangugeSelectionListener(LanguageSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the chosen language key after a row is tapped.
     */
    public interface LanguageSelectionListener {
        public void selected(String language);

    }

    /**
     * Looks up the saved language's row by id name and gives the marker inside each nested
     * RelativeLayout the filled circle background.
     */
    private void setSelectedLanguage() {

        String langKey = Utils.getStringValue(context, "lang_Key", "en");
        RelativeLayout parentLayout = findViewById(context.getResources().getIdentifier(langKey, "id", context.getPackageName()));

        for (int i = 0; i < parentLayout.getChildCount(); i++) {

            if (parentLayout.getChildAt(i) instanceof RelativeLayout) {
                RelativeLayout imageLayout = (RelativeLayout) parentLayout.getChildAt(i);
                imageLayout.getChildAt(0).setVisibility(View.VISIBLE);

                imageLayout.getChildAt(0).setBackgroundResource(R.drawable.circle);
            }

        }
    }

    @Override
    public void onBackPressed() {
        dismiss();

    }

}
