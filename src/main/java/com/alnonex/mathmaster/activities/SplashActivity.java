/*
 * Start screen that initializes the ad SDK, picks a title image for the stored language and resets
 * the stored "count" value to -1 on each launch. It opens MainActivity only after the privacy
 * policy has been accepted for the current app version. A delayed runnable and the isshowed flag
 * gate the timed path: when the runnable fires, it opens MainActivity only if the flag is already
 * true, and otherwise it only sets the flag. On a first launch or after a version change, a dialog
 * appears instead; its agree button saves acceptance, cancels the runnable and opens MainActivity
 * itself, while exit just finishes.
 */
package com.alnonex.mathmaster.activities;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.gameadzone.sdk.gameadzonesdk;
import com.alnonex.mathmaster.activities.databinding.ActivitySplashBinding;
import com.alnonex.mathmaster.utilities.Utils;

public class SplashActivity extends BaseActivity{
    /**
     * Delay in milliseconds before the runnable fires.
     */
    private final int SPLASH_DISPLAY_LENGTH = 2000;
    /**
     * True once the policy counts as accepted; the runnable reads it to decide whether to leave
     * the splash.
     */
    private boolean isshowed = false;
    ActivitySplashBinding binding;
    private String appVersion;
    private String version;

    private Handler handler = new Handler();
    private Runnable runnable = new Runnable() {
        public void run() {
            if (isshowed) {
                // NEW_TASK with CLEAR_TASK starts MainActivity in a fresh task, so Back from there
                // cannot return to the splash.
                startActivity(new Intent(SplashActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                finish();
            } else {
                isshowed = true;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_splash);

        gameadzonesdk.InitializeSDK(activity, getString(R.string.gameadzonekey));

        setTitle();
        // Overwritten on every launch, whatever value was stored before.
        Utils.saveIntValue(SplashActivity.this, "count", -1);

        // Privacy policy
        version = Utils.getStringValue(this, "version", "");
        try {
            // appVersion stays null if the lookup fails; the check in showPrivacyPolicy then never
            // matches, and the dialog is shown.
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException nameEx) {
            nameEx.printStackTrace();
        }
        showPrivacyPolicy();

        handler.postDelayed(runnable, SPLASH_DISPLAY_LENGTH);

    }

    @Override
    protected void onDestroy() {
        // A splash left before its time must not open MainActivity later.
        handler.removeCallbacks(runnable);
        super.onDestroy();
    }

    void showPrivacyPolicy() {
        // Acceptance counts only when the stored version equals the current versionName, so an app
        // update with a new versionName asks again.
        if (Utils.getBooleanValue(SplashActivity.this, "privacy_accept", false) &&
                version != null && version.equals(appVersion)) {
            isshowed = true;
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this);
            builder.setTitle(R.string.privacy_policy);
            builder.setMessage(Html.fromHtml(getString(R.string.privacyacceptterms)))
                    .setPositiveButton(R.string.agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int id) {
                            // User clicked OK button
                            Utils.saveBooleanValue(SplashActivity.this, "privacy_accept", true);
                            Utils.saveStringValue(SplashActivity.this, "version", appVersion);
                            // Cancelling here keeps the pending runnable from acting after this
                            // screen has already moved on.
                            handler.removeCallbacks(runnable);
                            startActivity(new Intent(SplashActivity.this, MainActivity.class));
                            finish();
                        }
                    })
                    .setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            finish();
                        }
                    });
            AlertDialog dialog = builder.create();
            // With both settings off, the dialog can be closed only through its two buttons.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
            // The message view exists only after show(), so it is looked up here to make the links
            // in the HTML text tappable.
            TextView textView = dialog.findViewById(android.R.id.message);
            textView.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }


    /**
     * Reads "lang_Key", defaulting to "en"; a code that no case matches leaves the title image set
     * by the layout.
     */
    public void setTitle(){
        String nLanguege = Utils.getStringValue(this, "lang_Key", "en");
        switch (nLanguege) {


            case "de":
                binding.title.setImageResource(R.drawable.german);
                break;


            case "pt":
                binding.title.setImageResource(R.drawable.portugulll);
                break;


            // "en" falls through to "es", so both show the same title image.
            case "en":

            case "es":
                binding.title.setImageResource(R.drawable.master_math);
                break;

            case "fr":
                binding.title.setImageResource(R.drawable.french);
                 break;


            case "it":
                binding.title.setImageResource(R.drawable.italian);
                 break;

            case "ja":
                binding.title.setImageResource(R.drawable.japanese);
                 break;

            case "ko":
                binding.title.setImageResource(R.drawable.korean);
                 break;


            case "zh":
                binding.title.setImageResource(R.drawable.chinese);
                break;

        }
    }

}
