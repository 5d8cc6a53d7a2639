/*
 * Robolectric tests for the app's entry flow and main menu: privacy consent on the splash, delayed
 * start of the main screen, first-launch defaults, settings and language dialogs, the exit dialog,
 * the no-ads purchase, push notifications, and tap sound and vibration. Flags are read straight
 * from the "LEVEL_VALUES" preferences through prefs(). Main-menu tests go through openMain(). It
 * stores consent for the current version, runs the splash for two seconds, then builds
 * MainActivity from the intent the splash started. Timed behaviour is driven by advancing the main
 * looper with idle() instead of waiting in real time.
 */
package com.alnonex.mathmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.SoundPool;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.alnonex.mathmaster.activities.ExitDialog;
import com.alnonex.mathmaster.activities.GameActivity;
import com.alnonex.mathmaster.activities.LanguageDialog;
import com.alnonex.mathmaster.activities.MainActivity;
import com.alnonex.mathmaster.activities.R;
import com.alnonex.mathmaster.activities.SettingsDialog;
import com.alnonex.mathmaster.activities.SplashActivity;
import com.alnonex.mathmaster.billing.BillingManager;
import com.alnonex.mathmaster.service.MyFirebaseMessagingService;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class StartAndMenuTest {

    /**
     * A fresh application per test means every test starts with empty preferences unless it writes
     * them itself.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstLaunchWaitsForAgreeThenStoresConsentAndOpensMain() {
        // The package's launch intent must resolve to the splash, so the app starts at the consent
        // check.
        Intent launch = launchIntent();
        assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
        assertTrue(Utils.getBooleanValue(app, "privacy_accept", true));
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Three seconds is longer than the two-second start delay seen with stored consent, so the
        // dialog must be holding the start back.
        idle(3000);
        assertNull(shadowOf(splash).getNextStartedActivity());

        // Accepting stores the flag and the installed version name together, then moves on to the
        // main screen.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);

        assertTrue(prefs().getBoolean("privacy_accept", false));
        assertEquals(versionName(), prefs().getString("version", null));
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void consentForAnotherVersionAsksAgainAndExitFinishes() {
        // Consent stored under another version string must not count, so the dialog shows again.
        prefs().edit().putBoolean("privacy_accept", true).putString("version", "0.9").commit();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // Declining finishes the splash and leaves the app without starting anything.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle(0);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void storedConsentOpensMainAfterTwoSeconds() {
        // With consent stored for the installed version, no dialog appears.
        storeConsent();
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launchIntent()).setup().get();
        assertNull(ShadowDialog.getLatestDialog());
        // 1900 ms starts nothing and 100 ms more starts the main screen, which places the start at
        // 2000 ms.
        idle(1900);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(100);
        assertStarted(MainActivity.class, shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainMenuFirstLaunchTurnsFeedbackOnShowsTitleAndBannerAndPlayOpensGameList() {
        // No APP_LAUNCH is stored before this, so the main screen runs its first-launch path.
        MainActivity main = openMain().get();

        // First launch stores sound and vibration as on and counts one launch.
        assertTrue(prefs().getBoolean("SOUND", false));
        assertTrue(prefs().getBoolean("VIBRATE", false));
        assertEquals(1, prefs().getInt("APP_LAUNCH", 0));
        TextView title = main.findViewById(R.id.title);
        assertEquals("Math Quiz Game", title.getText().toString());
        // Characters 5 to 8 of "Math Quiz Game" spell "Quiz", and the first span found there must
        // be opaque white.
        ForegroundColorSpan[] quiz = ((Spanned) title.getText()).getSpans(5, 9, ForegroundColorSpan.class);
        assertEquals(0xFFFFFFFF, quiz[0].getForegroundColor());
        // One child in the ad container stands for the banner shown while no purchase is stored.
        assertEquals(1, ((ViewGroup) main.findViewById(R.id.adlayout)).getChildCount());
        // performClick returns true only when a click listener ran, so this checks that the button
        // is wired.
        assertTrue(main.findViewById(R.id.moreapps).performClick());

        main.findViewById(R.id.play).performClick();
        assertStarted(GameActivity.class, shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void settingsDialogTogglesStoredSoundAndVibrateAndTheirIcons() {
        MainActivity main = openMain().get();
        main.findViewById(R.id.settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof SettingsDialog);
        ImageView volume = dialog.findViewById(R.id.volume);
        ImageView vibrate = dialog.findViewById(R.id.vibrate);
        // Icons are compared through the resource id the drawable was created from, since
        // drawables have no simple equality.
        assertEquals(R.drawable.volume_on, imageRes(volume));

        // Each press flips the stored flag and swaps the icon; vibrate is pressed twice to show it
        // turns back on.
        dialog.findViewById(R.id.b_volume).performClick();
        assertFalse(prefs().getBoolean("SOUND", true));
        assertEquals(R.drawable.volume_off, imageRes(volume));

        dialog.findViewById(R.id.b_vibrate).performClick();
        assertFalse(prefs().getBoolean("VIBRATE", true));
        assertEquals(R.drawable.vibrate_off, imageRes(vibrate));

        dialog.findViewById(R.id.b_vibrate).performClick();
        assertTrue(prefs().getBoolean("VIBRATE", false));
        assertEquals(R.drawable.vibrate_on, imageRes(vibrate));

        dialog.findViewById(R.id.b_close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void pickingGermanStoresItRestartsAndTheAppComesBackInGerman() {
        MainActivity main = openMain().get();
        main.findViewById(R.id.language).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LanguageDialog);

        // Picking German stores the language code, closes the dialog, and restarts through the
        // splash.
        dialog.findViewById(R.id.de).performClick();

        assertEquals("de", prefs().getString("lang_Key", null));
        assertFalse(dialog.isShowing());
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertStarted(SplashActivity.class, restart);
        assertTrue(main.isFinishing());
        // Passing the restart intent through the splash again shows the new locale on the rebuilt
        // main screen.
        MainActivity again = throughSplash(restart).get();
        assertEquals("Spielen", ((TextView) again.findViewById(R.id.play)).getText().toString());
    }

    @Test
    public void exitDialogClosesOnNoAndOnBack() {
        MainActivity main = openMain().get();
        // Back on the main screen opens the exit dialog instead of finishing.
        main.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ExitDialog);
        dialog.findViewById(R.id.b_no).performClick();
        assertFalse(dialog.isShowing());

        // A second back press must open a new dialog, which the test picks up as the latest
        // dialog.
        main.onBackPressed();
        Dialog second = ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        // Back inside the dialog closes only the dialog, so the main screen stays open.
        second.onBackPressed();
        assertFalse(second.isShowing());
        assertFalse(main.isFinishing());
    }

    @Test
    public void noAdsKeepsAdsWhileUnpaidAndABoughtItemLeavesTheBannerOut() throws Exception {
        ActivityController<MainActivity> controller = openMain();
        MainActivity main = controller.get();
        ViewGroup adlayout = main.findViewById(R.id.adlayout);

        // Tapping no-ads with no purchase made must leave the flag unset and the banner in place.
        main.findViewById(R.id.noadss).performClick();
        idle(100);
        assertFalse(prefs().getBoolean("NO_ADS", false));
        assertEquals(1, adlayout.getChildCount());

        // Purchase is built from its JSON form with a signature string, the same shape the billing
        // library hands to its listener.
        Purchase bought = new Purchase("{\"orderId\":\"o1\",\"packageName\":\"" + app.getPackageName()
                + "\",\"productId\":\"no_ads\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"purchaseToken\":\"t1\",\"acknowledged\":true}", "sig");
        // The purchase is fed straight to onPurchasesUpdated with an OK result, as if billing had
        // just reported it.
        new BillingManager(main).onPurchasesUpdated(BillingResult.newBuilder()
                .setResponseCode(BillingClient.BillingResponseCode.OK).build(), Collections.singletonList(bought));
        idle(100);
        assertTrue(prefs().getBoolean("NO_ADS", false));

        // The banner count is checked only after pause and resume; the empty container then shows
        // the new flag took effect.
        controller.pause().resume();
        assertEquals(0, adlayout.getChildCount());
    }

    @Test
    public void pushWithDataPostsNotificationThatOpensSplash() throws Exception {
        // The service is created through Robolectric so it has a context for posting
        // notifications.
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A message with one data entry, "k" to "v", should become a notification whose text is
        // the value "v".
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").addData("k", "v").build());

        List<Notification> posted = shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications();
        assertEquals(1, posted.size());
        assertEquals(app.getString(R.string.default_notification_channel_id), posted.get(0).getChannelId());
        assertNotNull(posted.get(0).getSmallIcon());
        assertEquals("v", String.valueOf(posted.get(0).extras.getCharSequence(Notification.EXTRA_TEXT)));
        // Sending the content intent must open the splash, so a tap on the notification goes
        // through the consent check.
        posted.get(0).contentIntent.send();
        assertStarted(SplashActivity.class, shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushWithoutDataPostsNothing() {
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        // A message with no data entries must post no notification at all.
        service.onMessageReceived(new RemoteMessage.Builder("x@fcm.googleapis.com").build());

        assertEquals(0, shadowOf(app.getSystemService(NotificationManager.class)).size());
    }

    @Test
    public void tapClicksAndVibratesWhenSoundAndVibrationAreOn() {
        MainActivity main = openMain().get();
        // Clears the sounds recorded during startup so that only the tap below counts.
        clickPool().clearPlayed();

        main.findViewById(R.id.moreapps).performClick();

        assertTrue(clickPool().wasResourcePlayed(R.raw.click));
        // Vibration of 100 ms comes from the VIBRATE flag that first launch turned on.
        assertEquals(100, shadowOf(app.getSystemService(Vibrator.class)).getMilliseconds());
    }

    @Test
    public void tapIsSilentAndStillWhenSoundAndVibrationAreOff() {
        // With APP_LAUNCH already 1, the first-launch defaults are not applied; with SOUND and
        // VIBRATE unset, a tap neither plays nor vibrates.
        prefs().edit().putInt("APP_LAUNCH", 1).commit();
        MainActivity main = openMain().get();
        clickPool().clearPlayed();

        main.findViewById(R.id.moreapps).performClick();

        assertFalse(clickPool().wasResourcePlayed(R.raw.click));
        assertFalse(shadowOf(app.getSystemService(Vibrator.class)).isVibrating());
    }

    /**
     * Consent must be stored before the splash runs, or the splash would wait on its dialog
     * instead of starting the main screen.
     */
    private ActivityController<MainActivity> openMain() {
        storeConsent();
        return throughSplash(launchIntent());
    }

    private ActivityController<MainActivity> throughSplash(Intent launch) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        // Two seconds covers the splash delay, so the next started intent is the one for the main
        // screen.
        idle(2000);
        return Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    }

    private void storeConsent() {
        prefs().edit().putBoolean("privacy_accept", true).putString("version", versionName()).commit();
    }

    private Intent launchIntent() {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /**
     * Wraps the checked lookup failure so helpers and tests can call this without declaring
     * exceptions.
     */
    private String versionName() {
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * The same preference file holds the consent, feedback, language, launch-count and no-ads keys
     * that the tests check.
     */
    private SharedPreferences prefs() {
        return app.getSharedPreferences("LEVEL_VALUES", Context.MODE_PRIVATE);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void assertStarted(Class<?> activity, Intent intent) {
        assertEquals(activity.getName(), intent.getComponent().getClassName());
    }

    private static int imageRes(ImageView view) {
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    /**
     * Reads the SoundPool that SoundPlayer keeps in its static soundPool field, so the test sees
     * the sounds it played.
     */
    private static ShadowSoundPool clickPool() {
        SoundPool pool = ReflectionHelpers.getStaticField(SoundPlayer.class, "soundPool");
        return shadowOf(pool);
    }
}
