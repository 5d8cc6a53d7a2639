/*
 * Robolectric tests for level progress: star thresholds, keeping the best score and stars of a
 * finished level, score clamping at zero, level unlocking in the level grid, re-seeding, the
 * binding mapper for the wide-screen row, and the no-ads start path. Before each test, progress is
 * seeded through Utils.storeToPreferences. Tests then read and write the "gamelevels" JSON through
 * progress() and save(). Gameplay runs through open(), which waits until a question is on screen.
 * tap() then clicks a right or wrong option and advances the main looper so the next question
 * appears.
 */
package com.alnonex.mathmaster;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alnonex.mathmaster.activities.DataBinderMapperImpl;
import com.alnonex.mathmaster.activities.LevelActivity;
import com.alnonex.mathmaster.activities.PlayAreaActivity;
import com.alnonex.mathmaster.activities.R;
import com.alnonex.mathmaster.activities.databinding.LevelrowBindingSw600dpImpl;
import com.alnonex.mathmaster.adapters.LevelAdapter;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.utilities.Constants;
import com.alnonex.mathmaster.utilities.Utils;
import com.gameadzone.sdk.GameADzoneInterstitial;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Classes in the activities package go through Robolectric's instrumenting class loader, in
 * addition to its defaults.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alnonex.mathmaster.activities")
public class ProgressRulesTest {

    /**
     * Robolectric gives each test a fresh application, so preferences written by one test do not
     * reach the next.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * Runs before every test so progress() finds seeded data; tests index games up to position 4
     * and levels from position 0.
     */
    @Before
    public void seedProgress() {
        Utils.storeToPreferences(app);
    }

    @Test
    public void starsStartAt1500And3000And4500() {
        // The activity is only built, not created, because getCalculatedStars needs no lifecycle.
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class).get();
        // Each pair sits just below or exactly on a boundary: 1450→0, 1500→1, 2950→1, 3000→2,
        // 4450→2, 4500→3.
        int[] scores = {1450, 1500, 2950, 3000, 4450, 4500};
        int[] stars = {0, 1, 1, 2, 2, 3};
        for (int i = 0; i < scores.length; i++) {
            assertEquals("stars for " + scores[i], stars[i], play.getCalculatedStars(scores[i]));
        }
    }

    /**
     * Level 2 lies below the stored levelcleared of 3, so finishing it must not move that counter.
     */
    @Test
    public void finishedLevelRaisesScoreAndStarsButNeverLowersThemOrLevelsCleared() {
        List<Games.GamesBean> games = progress();
        games.get(0).setLevelcleared(3);
        save(games);

        // Fifteen right answers at 500 each give the 7500 checked below, stored at level index 1
        // for level 2.
        finish(2, 0);
        Games.GamesBean game = progress().get(0);
        assertEquals(7500, game.getLevel().get(1).getLevelscore());
        assertEquals(3, game.getLevel().get(1).getLevelstars());
        assertEquals(3, game.getLevelCleared());

        // A replay with one wrong answer must leave the earlier 7500 and 3 stars in place, because
        // stored results only go up.
        finish(2, 1);
        game = progress().get(0);
        assertEquals(7500, game.getLevel().get(1).getLevelscore());
        assertEquals(3, game.getLevel().get(1).getLevelstars());
    }

    @Test
    public void wrongAnswerNeverTakesTheScoreBelowZero() {
        // A fresh level starts at score 0, so a wrong tap has nothing to subtract from.
        PlayAreaActivity play = open(1);
        tap(play, false);
        assertEquals("0", ((TextView) play.findViewById(R.id.scoreval)).getText().toString());
        // The jump from 0 to 500 shows that one right answer is worth 500.
        tap(play, true);
        assertEquals("500", ((TextView) play.findViewById(R.id.scoreval)).getText().toString());
    }

    @Test
    public void levelOpensOnlyWhenThePreviousOnesAreCleared() {
        List<Games.GamesBean> games = progress();
        // With two levels cleared, level 3 is the highest open level and level 4 is the first
        // locked one.
        games.get(0).setLevelcleared(2);
        save(games);
        LevelActivity grid = Robolectric.buildActivity(LevelActivity.class,
                new Intent(app, LevelActivity.class).putExtra("GAME_TYPE", 1)).setup().get();
        RecyclerView levels = grid.findViewById(R.id.levels_recycler_view);
        // row() takes a level number, so level 3 is adapter position 2.
        View open = row(levels, 3), locked = row(levels, 4);
        assertEquals(View.VISIBLE, open.findViewById(R.id.layout).getVisibility());
        assertEquals(View.INVISIBLE, locked.findViewById(R.id.layout).getVisibility());

        // Any start from a click may be posted, so the looper is idled before checking that
        // nothing was started.
        locked.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(grid).getNextStartedActivity());
        open.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, shadowOf(grid).getNextStartedActivity().getIntExtra("LEVEL", 0));
    }

    @Test
    public void seedingAgainKeepsStoredProgress() {
        List<Games.GamesBean> games = progress();
        // Game index 4, level index 0 gets values that the second seeding must not overwrite.
        games.get(4).setLevelcleared(5);
        games.get(4).getLevel().get(0).setLevelscore(6000);
        save(games);
        Utils.storeToPreferences(app);
        assertEquals(5, progress().get(4).getLevelCleared());
        assertEquals(6000, progress().get(4).getLevel().get(0).getLevelscore());
    }

    /**
     * The sw600dp qualifier makes levelrow inflate its wide-screen variant, whose root tag the
     * mapper must match.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    public void mapperPicksTheBindingByTheRootTag() {
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        assertTrue(mapper.getDataBinder(null, inflate(), R.layout.levelrow) instanceof LevelrowBindingSw600dpImpl);
        // A layout id with no binding gives null, even though the view passed in is a levelrow.
        assertNull(mapper.getDataBinder(null, inflate(), R.layout.exit_dialog));

        View wrongTag = inflate();
        // A tag belonging to a different layout is rejected with IllegalArgumentException.
        wrongTag.setTag("layout/gamerow_0");
        assertThrows(IllegalArgumentException.class, () -> mapper.getDataBinder(null, wrongTag, R.layout.levelrow));
        View noTag = inflate();
        noTag.setTag(null);
        // Comparing classes checks for exactly RuntimeException, not one of its subclasses such as
        // IllegalArgumentException.
        assertEquals(RuntimeException.class,
                assertThrows(RuntimeException.class, () -> mapper.getDataBinder(null, noTag, R.layout.levelrow)).getClass());
    }

    @Test
    public void noAdsFlagOpensTheLevelWithoutTheInterstitial() {
        // Stores the no-ads flag, so a level click should start the game directly.
        Utils.setAdVisibility(app, true);
        List<Integer> interstitialCalls = new ArrayList<>();
        // The listener records every load-failure code, so the test can count failures after the
        // click.
        GameADzoneInterstitial.setInterstitialListener(new GameADzoneInterstitial.InterstitialListener() {
            public void onInterstitialFailedToLoad(int errorCode) { interstitialCalls.add(errorCode); }
            public void onInterstitialAdOpened() { }
            public void onInterstitialAdLoaded() { }
            public void onInterstitialAdClosed() { }
            public void onInterstitialAdClicked() { }
        });
        LevelActivity grid = Robolectric.buildActivity(LevelActivity.class,
                new Intent(app, LevelActivity.class).putExtra("GAME_TYPE", 1)).setup().get();
        row(grid.findViewById(R.id.levels_recycler_view), 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlayAreaActivity.class.getName(),
                shadowOf(grid).getNextStartedActivity().getComponent().getClassName());

        // Showing now gives exactly one failure callback and starts nothing, so nothing was loaded
        // for the click.
        GameADzoneInterstitial.Show();
        assertEquals(1, interstitialCalls.size());
        assertNull(shadowOf(grid).getNextStartedActivity());
    }

    /**
     * Fourteen right taps, then the wrong ones, then one last right tap make fifteen correct
     * answers; the activity must finish after the fifteenth.
     */
    private void finish(int level, int wrongBeforeLast) {
        PlayAreaActivity play = open(level);
        for (int i = 0; i < 14; i++) tap(play, true);
        for (int i = 0; i < wrongBeforeLast; i++) tap(play, false);
        tap(play, true);
        assertTrue(play.isFinishing());
    }

    /**
     * Waits up to ten seconds of wall time, advancing the looper in 100 ms steps, until ans1
     * carries a tag and so holds a question; 500 ms more lets the screen settle.
     */
    private PlayAreaActivity open(int level) {
        Intent intent = new Intent(app, PlayAreaActivity.class).putExtra("GAME_TYPE", 1).putExtra("LEVEL", level);
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class, intent).setup().get();
        for (long end = System.currentTimeMillis() + 10000;
             play.findViewById(R.id.ans1).getTag() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        return play;
    }

    /**
     * Clicks the first of the three options whose tag equals Constants.CORRECT when right is true,
     * or differs from it when right is false; if none qualifies, nothing is clicked.
     */
    private static void tap(PlayAreaActivity play, boolean right) {
        for (int id : new int[]{R.id.ans1, R.id.ans2, R.id.ans3}) {
            View option = play.findViewById(id);
            if (Constants.CORRECT.equals(option.getTag()) == right) {
                option.performClick();
                break;
            }
        }
        // The 500 ms advance lets the delayed move to the next question run before the caller
        // checks the screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private static View row(RecyclerView levels, int level) {
        return ((LevelAdapter.LevelViewHolder) levels.findViewHolderForAdapterPosition(level - 1)).itemView;
    }

    private View inflate() {
        return LayoutInflater.from(app).inflate(R.layout.levelrow, null);
    }

    /**
     * Both helpers use the same key and preference store, so a save() is seen by the next
     * progress().
     */
    private ArrayList<Games.GamesBean> progress() {
        return Utils.readLevelJSON("gamelevels", app, Utils.getCustomSharedPreference(app));
    }

    private void save(List<Games.GamesBean> games) {
        // A copy is made because writeLevelJSON takes an ArrayList, while callers hold a List.
        Utils.writeLevelJSON(new ArrayList<>(games), "gamelevels", app, Utils.getCustomSharedPreference(app));
    }
}
