/*
 * Home screen that routes to play, language choice, settings, more apps and the purchase that
 * turns off ads. Creation counts app launches and switches sound and vibration on for the very
 * first one. It also builds a two-colour title and picks a title image and text sizes for the
 * saved language. A language picked in LanguageDialog is saved, applied to the resources' locale,
 * and the app is relaunched so every string is reloaded. Purchase results arrive in
 * onPurchasesUpdated, which sets the ad visibility flag that LevelActivity checks before showing
 * interstitials.
 */
package com.alnonex.mathmaster.activities;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.gameadzone.sdk.GameADzoneMoreApp;
import com.alnonex.mathmaster.activities.databinding.ActivityMainBinding;
import com.alnonex.mathmaster.billing.BillingManager;
import com.alnonex.mathmaster.billing.BillingUpdatesListener;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.Locale;

public class MainActivity extends BaseActivity implements View.OnClickListener, BillingUpdatesListener {
    ActivityMainBinding binding;
    BillingManager billingManager;
    /**
     * Language key read once in onCreate to drive setTextSize, and reassigned when a new language
     * is chosen.
     */
    private String mLanguage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_main);


        binding.play.setOnClickListener(this);
        binding.moreapps.setOnClickListener(this);
        binding.language.setOnClickListener(this);
        binding.noadss.setOnClickListener(this);
        binding.settings.setOnClickListener(this);


        int count = Utils.getAppLaunchCount(this);
        // Sounds are prepared here, before any button click can play the click sound.
        SoundPlayer.initSounds(getBaseContext());

        // Enable sound and vibration on first launch
        if (count == 0) {
            Utils.setSound(getBaseContext(), true);
            Utils.setVibrate(getBaseContext(), true);
        }

        // The check above reads the old count, so the first launch sees 0 and then stores 1.
        Utils.setAppLaunchCount(this, (count + 1));


        Utils.saveIntValue(this, "count", -1);


        setTitle();
        mLanguage = Utils.getStringValue(this, "lang_Key", "en");
        // Receives this activity, which implements BillingUpdatesListener, so purchase results
        // come back to onPurchasesUpdated.
        billingManager = new BillingManager(this);

        setTextSize();


    }


    /**
     * Splits the title string on single spaces, colours the second word white and all others
     * black, then rejoins with spaces. "Math Master Game" gives black Math, white Master, black
     * Game.
     */
    public void setTitle() {
        String[] arr = getString(R.string.strtitle).split(" ");
        StringBuilder title = new StringBuilder();
        for (int i = 0; i < arr.length; i++) {
            if (i == 1) {
                arr[i] = Utils.getColoredSpanned(arr[i], "#FFFFFF");
            } else {
                arr[i] = Utils.getColoredSpanned(arr[i], "#000000");
            }
            title.append(arr[i]);
            if (i != arr.length - 1) {
                title.append(" ");
            }
        }

        // The joined pieces are markup strings, so they are parsed with Html.fromHtml before
        // display.
        binding.title.setText(Html.fromHtml(title.toString()));
    }


    @Override
    public void onClick(View view) {
        if (Utils.getSound(getBaseContext())) {
            SoundPlayer.playSound(getBaseContext(), R.raw.click);
        }
        if (Utils.getVibrate(getBaseContext())) {
            vibe.vibrate(100);
        }

        if (view == binding.play) {
            Intent intent = new Intent(this, GameActivity.class);
            startActivity(intent);
        } else if (view == binding.language) {
            openLangDialog();
        } else if (view == binding.settings) {
            openSettingsDialog();

        } else if (view == binding.noadss) {

            // The purchase flow opens only while the ad flag is still false; after a purchase the
            // button gives just the click feedback.
            if (!Utils.getAdVisibility(getBaseContext())) {
                billingManager.launchPurchaseFlow();
            }

        } else if (view == binding.moreapps) {
            GameADzoneMoreApp.Show();
        }
    }

    /**
     * Builds a Locale from the language key, makes it the default and applies it to a copy of the
     * current resource configuration.
     */
    private void setLanguageCode(String locale) {
        Locale myLocale = new Locale(locale);
        Locale.setDefault(myLocale);
        Configuration config = new Configuration(getResources().getConfiguration());
        config.locale = myLocale;
        getResources().updateConfiguration(config, getResources().getDisplayMetrics());
    }

    /**
     * Chooses the title image and the title and more-apps text sizes for the language in
     * mLanguage, in sp, with smaller values on small devices. For example, "ko" shows the korean
     * image with more-apps text at 9 or 20. A key not listed leaves the layout unchanged.
     */
    public void setTextSize() {

        switch (mLanguage) {
            case "en":
                binding.titleimg.setImageResource(R.drawable.master_math);

                break;
            case "de":
                binding.titleimg.setImageResource(R.drawable.german);
                if (isSmallDevice) {
                    binding.title.setTextSize(20);
                } else {
                    binding.title.setTextSize(30);
                }

                break;

            case "es":
                binding.titleimg.setImageResource(R.drawable.master_math);

                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(10);
                    binding.title.setTextSize(15);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                    binding.title.setTextSize(30);
                }

                break;
            case "ja":
                binding.titleimg.setImageResource(R.drawable.japanese);
                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(7.5f);
                } else {
                    binding.txtmoreapps.setTextSize(14);

                }

                break;
            case "zh":
                binding.titleimg.setImageResource(R.drawable.chinese);
                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(10);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                }

                break;
            case "ko":
                binding.titleimg.setImageResource(R.drawable.korean);

                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(9);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                }

                break;
            case "fr":

                binding.titleimg.setImageResource(R.drawable.french);

                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(9);
                    binding.title.setTextSize(20);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                    binding.title.setTextSize(30);
                }

                break;
            case "pt":

                binding.titleimg.setImageResource(R.drawable.portugulll);

                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(10);
                    binding.title.setTextSize(15);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                    binding.title.setTextSize(30);
                }

                break;
            case "it":

                binding.titleimg.setImageResource(R.drawable.italian);

                if (isSmallDevice) {
                    binding.txtmoreapps.setTextSize(10);
                } else {
                    binding.txtmoreapps.setTextSize(20);
                }

                break;
        }
    }

    private void openLangDialog() {
        LanguageDialog dialog = new LanguageDialog(this, getResources());
        dialog.setLangugeSelectionListener(new LanguageDialog.LanguageSelectionListener() {
            @Override
            public void selected(String language) {

                // On a new language, apply it and restart through the launch intent
                if (!Utils.getStringValue(activity, "lang_Key", "en").equalsIgnoreCase(language)) {
                    Utils.saveStringValue(activity, "lang_Key", language);
                    // Saves first and then reads the key back, so mLanguage and the applied locale
                    // both match the stored value.
                    setLanguageCode(mLanguage = Utils.getStringValue(activity, "lang_Key", "en"));

                    // The launch intent starts the app's entry screen again so its strings load
                    // under the new locale; this screen, still in the old language, closes.
                    Intent i = getBaseContext().getPackageManager()
                            .getLaunchIntentForPackage(getBaseContext().getPackageName());
                    startActivity(i);
                    finish();
                }
            }
        });
        dialog.show();
    }

    private void openExitDialog() {
        new ExitDialog(this, getResources()).show();
    }

    private void openSettingsDialog() {
        new SettingsDialog(this, getResources()).show();
    }

    /**
     * Back opens a confirmation dialog instead of closing the screen.
     */
    @Override
    public void onBackPressed() {
        openExitDialog();

    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adlayout);
    }

    @Override
    public void onBillingClientSetupFinished() {

    }

    @Override
    public void onPurchasesUpdated(int value) {

        // Any value except -1 counts as a completed purchase: 0 sets the flag that removes ads,
        // while -1 leaves it as it was.
        if (value != -1) {
            Utils.setAdVisibility(getBaseContext(), true);

        }

    }
}
