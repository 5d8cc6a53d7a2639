/*
 * Shared base for the app's screens. onCreate makes the support action bar transparent around a
 * custom view, applies the stored language to the resources, fetches the vibrator and marks
 * devices narrower than 600dp as small. Subclasses call super.onCreate before inflating their
 * layouts, then read the public fields it fills: appClass, vibe, isSmallDevice and language.
 * adViewToLayout moves the banner view into a given container. setGameType maps game type
 * constants to their icons.
 */
package com.alnonex.mathmaster.activities;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.gameadzone.sdk.GameADzoneBanner;
import com.alnonex.mathmaster.application.MathMasterApp;
import com.alnonex.mathmaster.utilities.Constants;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.Locale;

public class BaseActivity extends AppCompatActivity {
    /**
     * The action bar's custom view; stays null if the try block below fails before it is assigned.
     */
    public View view;
    public MathMasterApp appClass;
    public Activity activity;
    public String language;
    /**
     * True when the smallest screen width is under 600dp, the same cut-off as the sw600dp layout
     * variants.
     */
    public boolean isSmallDevice = false;
    public Vibrator vibe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        appClass = (MathMasterApp) getApplication();

        // A missing action bar or custom view throws here; catching it lets the locale and
        // vibrator setup below still run.
        try {
            // An ARGB colour with zero alpha, so the bar is fully transparent.
            getSupportActionBar().setBackgroundDrawable(new ColorDrawable(Color.parseColor("#00000000")));
            getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
            getSupportActionBar().setDisplayShowCustomEnabled(true);
            getSupportActionBar().setElevation(0);
            view = getSupportActionBar().getCustomView();

            // All of these make the Toolbar fill its parent
            Toolbar parent = (Toolbar) view.getParent();
            // Removes the Toolbar's default start and end insets so the custom view reaches both
            // edges.
            parent.setContentInsetsAbsolute(0,0);
            parent.setPadding(0,0,0,0);

        }
        catch (Exception e) {
            e.printStackTrace();
        }
        // Reads the language code saved under "lang_Key", defaulting to "en". It becomes the
        // default Locale and is written into the resource configuration. This must finish before a
        // subclass inflates its layout, so that strings resolve in that language.
        language = Utils.getStringValue(this, "lang_Key", "en");
        java.util.Locale locale = new java.util.Locale(language);
        java.util.Locale.setDefault(locale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = locale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());

        vibe = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        Configuration configuration = getResources().getConfiguration();
        // Example: a phone with a 360dp smallest width gives true, while a 600dp tablet leaves the
        // flag false.
        if (configuration.smallestScreenWidthDp < 600){
            isSmallDevice = true;
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Makes the toolbar's Up arrow act exactly like the back key.
        onBackPressed();
        return true;
    }

    /**
     * Always empties the container first. The banner is added only when Utils.getAdVisibility
     * returns false. Any exception from the banner SDK is printed and swallowed, so the screen
     * keeps working without an ad.
     */
    public void adViewToLayout(RelativeLayout layout){
        layout.removeAllViews();
        if (!Utils.getAdVisibility(layout.getContext())) {
            try {
                if (GameADzoneBanner.loadView() != null) {
                    // A view can have only one parent, and addView throws if it is still attached
                    // elsewhere. So the view from loadView is first removed from its current
                    // parent.
                    if (GameADzoneBanner.loadView().getParent() != null) {
                        ((ViewGroup) GameADzoneBanner.loadView().getParent()).removeView(GameADzoneBanner.loadView());
                    }
                    layout.addView(GameADzoneBanner.loadView());
                }
            }catch (Exception ex){
                ex.printStackTrace();
            }
        }
    }

    /**
     * Picks the icon for a game type constant; a value matching no case leaves the ImageView
     * unchanged.
     */
    public void setGameType(int gameType, ImageView imgView){
        switch (gameType){
            case Constants.ADDITION:
                imgView.setImageResource(R.drawable.addition);
                break;
            case Constants.SUBTRACTION:
                imgView.setImageResource(R.drawable.subtraction);
                break;
            case Constants.MULTIPLICATION:
                imgView.setImageResource(R.drawable.multiplication);
                break;
            case Constants.DIVISION:
                imgView.setImageResource(R.drawable.division);
                break;
            case Constants.MIX:
                imgView.setImageResource(R.drawable.mix);
                break;
            case Constants.MIX_ADD_SUB:
                imgView.setImageResource(R.drawable.add_sub);
                break;
            case Constants.ASSOCIATIVE_MULTIPLICATION:
                imgView.setImageResource(R.drawable.ass_mul);
                break;
            case Constants.ASSOCIATIVE_DIVISION:
                imgView.setImageResource(R.drawable.ass_div);
                break;
            case Constants.EQUALITY:
                imgView.setImageResource(R.drawable.equality);
                break;
            case Constants.TRUEFALSE:
                imgView.setImageResource(R.drawable.true_false);
                break;
            case Constants.MEMORY:
                imgView.setImageResource(R.drawable.memory);
                break;
        }
    }

}
