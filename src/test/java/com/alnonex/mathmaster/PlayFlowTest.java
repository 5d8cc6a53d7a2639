/*
 * Drives the game list, level grid, play screen and score screen through real activities and views
 * under Robolectric. Started activities are read from their shadows, and stored progress is read
 * with Utils.readLevelJSON under the "gamelevels" key. The @Before hook replaces the AsyncTask
 * executor, so each question load runs on a new thread that the test records. After that,
 * awaitLoads joins every recorded load and idles the main looper. Time moves only through idle on
 * the paused looper. Tests that read stored progress set up GameActivity first; after that, the
 * first test expects 11 games, the first of which has 42 levels.
 */
package com.alnonex.mathmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alnonex.mathmaster.activities.GameActivity;
import com.alnonex.mathmaster.activities.LevelActivity;
import com.alnonex.mathmaster.activities.PlayAreaActivity;
import com.alnonex.mathmaster.activities.R;
import com.alnonex.mathmaster.activities.ScoreActivity;
import com.alnonex.mathmaster.activities.SplashActivity;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.utilities.Utils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

// The app's tap debounce reads System.currentTimeMillis; instrumenting its classes puts that on the looper clock.
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alnonex.mathmaster")
public class PlayFlowTest {
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * Every load thread started in the current test, in start order; the list is never cleared, so
     * awaitLoads joins ones that have already ended again (join returns at once), and its size
     * counts all loads since the test began.
     */
    private final List<Thread> loads = new ArrayList<>();

    // Questions are still built off the main thread; the test joins those threads instead of racing the app's 500 ms post.
    @Before
    public void runQuestionLoadsOnThreadsTheTestCanJoin() {
        // Each task's background work gets its own Thread; the result is still handed back on the
        // main looper, so it appears only once the test idles.
        ShadowPausedAsyncTask.overrideExecutor(task -> {
            Thread load = new Thread(task);
            loads.add(load);
            load.start();
        });
    }

    @Test
    public void gameListShowsElevenGamesAndOpensTheTappedOnesLevels() {
        GameActivity games = Robolectric.buildActivity(GameActivity.class).setup().get();
        assertEquals(11, stored().size());
        assertEquals(42, stored().get(0).getLevel().size());

        RecyclerView list = games.findViewById(R.id.levels_recycler_view);
        String[] names = app.getResources().getStringArray(R.array.strgametypes);
        // Expected icons follow the same order as the names array, so row i must show names[i] and
        // icons[i].
        int[] icons = {R.drawable.addition, R.drawable.subtraction, R.drawable.multiplication, R.drawable.division,
                R.drawable.mix, R.drawable.add_sub, R.drawable.ass_mul, R.drawable.ass_div, R.drawable.equality,
                R.drawable.true_false, R.drawable.memory};
        assertEquals(11, list.getAdapter().getItemCount());
        for (int i = 0; i < 11; i++) {
            View row = row(list, i);
            assertEquals(names[i], ((TextView) row.findViewById(R.id.gametype)).getText().toString());
            assertEquals(icons[i], resId(((ImageView) row.findViewById(R.id.icon)).getDrawable()));
        }

        // Row 4 is the fifth game, and its intent carries GAME_TYPE 5: game types are the row
        // position plus one.
        row(list, 4).performClick();
        Intent next = shadowOf(games).getNextStartedActivity();
        assertEquals(LevelActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(5, next.getIntExtra("GAME_TYPE", 0));

        games.findViewById(R.id.back).performClick();
        assertTrue(games.isFinishing());
    }

    @Test
    public void levelGridOpensTheFirstLevelThroughTheInterstitialAndKeepsTheSecondLocked() {
        // Game 7's grid has 3 columns and 10 levels; only level 1 is unlocked, and level 2's
        // content layout is invisible behind the lock image.
        LevelActivity grid = levelGrid(7);
        RecyclerView levels = grid.findViewById(R.id.levels_recycler_view);
        assertEquals(3, ((GridLayoutManager) levels.getLayoutManager()).getSpanCount());
        assertEquals(10, levels.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, row(levels, 0).findViewById(R.id.layout).getVisibility());
        assertEquals(View.INVISIBLE, row(levels, 1).findViewById(R.id.layout).getVisibility());
        assertEquals(R.drawable.level_lock, resId(((ImageView) row(levels, 1).findViewById(R.id.bgimg)).getDrawable()));

        ShadowActivity shadow = shadowOf(grid);
        row(levels, 1).performClick();
        // Tapping a locked level starts nothing.
        assertNull(shadow.getNextStartedActivity());

        row(levels, 0).performClick();
        // Play is started for a result, which lets the grid reread progress when play returns (see
        // levelGridRereadsProgressWhenPlayReturns).
        ShadowActivity.IntentForResult started = shadow.getNextStartedActivityForResult();
        assertEquals(PlayAreaActivity.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(7, started.intent.getIntExtra("GAME_TYPE", 0));
        assertEquals(1, started.intent.getIntExtra("LEVEL", 0));
    }

    @Test
    public void everyGameTypeShowsAQuestionAndScoresRightAndWrongTaps() throws InterruptedException {
        // Each of the 11 game types is played at level 1 in its own PlayAreaActivity, which is
        // left with onBackPressed at the end of the pass.
        for (int type = 1; type <= 11; type++) {
            PlayAreaActivity play = play(type, 1);
            TextView[] options = {play.findViewById(R.id.ans1), play.findViewById(R.id.ans2), play.findViewById(R.id.ans3)};
            TextView formula = play.findViewById(R.id.txt_first_term);
            TextView hint = play.findViewById(R.id.btnhelp);
            TextView score = play.findViewById(R.id.scoreval);
            List<String> flashed = new ArrayList<>();
            if (type == 11) {
                assertEquals(View.INVISIBLE, options[0].getVisibility());
                assertEquals(View.INVISIBLE, hint.getVisibility());
                // In type 11 the formula view flashes one term after another once play is tapped;
                // the watcher records each text it is given.
                formula.addTextChangedListener(new TextWatcher() {
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}
                    public void afterTextChanged(Editable s) { flashed.add(s.toString()); }
                });
                play.findViewById(R.id.btnplay).performClick();
                idle(5000);
                assertTrue(flashed.size() > 1);
                assertEquals(View.INVISIBLE, formula.getVisibility());
                // After 5 s the formula is hidden and the correct option must equal the sum of the
                // flashed terms.
                assertEquals(valueOf(flashed), Long.parseLong(correct(options).getText().toString()));
            } else {
                assertTrue(formula.length() > 0);
            }
            // Type 10 offers two options and every other type offers three.
            assertEquals("type " + type, type == 10 ? 2 : 3, shown(options).length);
            // The right option is taken before the hint, so the next assertions prove that the
            // hint hid a wrong option and not this one.
            TextView right = correct(options);

            if (type == 10) {
                assertEquals(View.INVISIBLE, hint.getVisibility());
            } else {
                hint.performClick();
                assertEquals("type " + type, 2, shown(options).length);
                assertEquals(View.VISIBLE, right.getVisibility());
                // After one use, the hint label shows the strhelpme string formatted with 2.
                assertEquals(app.getString(R.string.strhelpme, 2), hint.getText().toString());
            }

            right.performClick();
            assertEquals(R.drawable.ans_green, resId(right.getBackground()));
            idle(300);
            // A right answer scores 500; a wrong answer on the next question brings the shown
            // score to 250.
            assertEquals("500", score.getText().toString());
            // Lets the delayed move to the next question run; correct(options) is then read again
            // so the wrong option is chosen against the new question's tag.
            idle(5000);

            TextView wrong = options[correct(options) == options[0] ? 1 : 0];
            wrong.performClick();
            assertEquals("type " + type, R.drawable.ans_red, resId(wrong.getBackground()));
            idle(300);
            assertEquals("250", score.getText().toString());
            play.onBackPressed();
        }
    }

    @Test
    public void fifteenRightAnswersSaveTheLevelAndTheResultOpensTheNextLevel() throws InterruptedException {
        Robolectric.buildActivity(GameActivity.class).setup();
        PlayAreaActivity play = play(1, 1);
        TextView[] options = {play.findViewById(R.id.ans1), play.findViewById(R.id.ans2), play.findViewById(R.id.ans3)};
        // Fifteen right answers at 500 each give the 7500 asserted below; each turn waits for any
        // load and lets the 300 ms answer delay pass.
        for (int i = 0; i < 15; i++) {
            awaitLoads();
            correct(options).performClick();
            idle(300);
        }
        assertTrue(play.isFinishing());
        Games.GamesBean game = stored().get(0);
        assertEquals(1, game.getLevelCleared());
        // Level 1 of game 1 is stored with score 7500 and 3 stars, and levelCleared becomes 1.
        assertEquals(7500, game.getLevel().get(0).getLevelscore());
        assertEquals(3, game.getLevel().get(0).getLevelstars());

        Intent result = shadowOf(play).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(7500, result.getIntExtra("LEVEL_SCORE", 0));
        assertEquals(3, result.getIntExtra("LEVEL_STARS", 0));
        assertEquals(1, ((Games.GamesBean.LevelBean) result.getSerializableExtra("LEVEL_BEAN")).getLevelnum());

        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, result).setup().get();
        // The score screen is given 5 s before it is read.
        idle(5000);
        assertEquals("7500", ((TextView) score.findViewById(R.id.txtscore)).getText().toString());
        for (int star : new int[] {R.id.starone, R.id.startwo, R.id.starthree}) {
            assertEquals(R.drawable.starenabled, resId(((ImageView) score.findViewById(star)).getDrawable()));
        }
        assertEquals(View.GONE, score.findViewById(R.id.grid_bottom_failed).getVisibility());
        score.findViewById(R.id.btn_next).performClick();
        Intent next = shadowOf(score).getNextStartedActivity();
        assertEquals(PlayAreaActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("GAME_TYPE", 0));
        // Next opens the same game at the following level, 1 to 2.
        assertEquals(2, next.getIntExtra("LEVEL", 0));
    }

    @Test
    public void eachQuestionsWrongOptionsDifferAndLieWithinFifteenAboveItsAnswer() throws InterruptedException {
        Robolectric.buildActivity(GameActivity.class).setup();
        // Game 8 at level 10: across all 15 questions, each option must lie between the answer and
        // the answer plus 15, and the three must differ.
        PlayAreaActivity play = play(8, 10);
        TextView[] options = {play.findViewById(R.id.ans1), play.findViewById(R.id.ans2), play.findViewById(R.id.ans3)};
        for (int i = 0; i < 15; i++) {
            awaitLoads();
            long answer = Long.parseLong(correct(options).getText().toString());
            Set<Long> values = new HashSet<>();
            for (TextView option : options) {
                long value = Long.parseLong(option.getText().toString());
                // The failure message shows the answer and the offending value.
                assertTrue(answer + " / " + value, value >= answer && value <= answer + 15);
                values.add(value);
            }
            assertEquals(3, values.size());
            correct(options).performClick();
            idle(300);
        }
    }

    @Test
    public void aHintAfterMoreQuestionsLoadedKeepsTheRightOption() throws InterruptedException {
        // Level 42 of game 1 is played for 8 right answers; loads.size() of 2 then shows that a
        // second load has run before the hint is used.
        PlayAreaActivity play = play(1, 42);
        TextView[] options = {play.findViewById(R.id.ans1), play.findViewById(R.id.ans2), play.findViewById(R.id.ans3)};
        for (int i = 0; i < 8; i++) {
            awaitLoads();
            correct(options).performClick();
            idle(300);
        }
        awaitLoads();
        assertEquals(2, loads.size());
        TextView right = correct(options);
        play.findViewById(R.id.btnhelp).performClick();
        assertEquals(2, shown(options).length);
        assertEquals(View.VISIBLE, right.getVisibility());
    }

    @Test
    public void aFailedResultOffersRetryOfTheSameLevelAndTheMenu() {
        Robolectric.buildActivity(GameActivity.class).setup();
        // A failed result is built by hand from game 2's fourth stored level (index 3), with score
        // 1000 and 0 stars.
        Intent failed = new Intent(app, ScoreActivity.class).putExtra("LEVEL_BEAN", stored().get(1).getLevel().get(3))
                .putExtra("GAME_TYPE", 2).putExtra("LEVEL_SCORE", 1000).putExtra("LEVEL_STARS", 0);
        ScoreActivity score = Robolectric.buildActivity(ScoreActivity.class, failed).setup().get();
        idle(3000);
        assertEquals(View.VISIBLE, score.findViewById(R.id.grid_bottom_failed).getVisibility());
        assertEquals(View.GONE, score.findViewById(R.id.grid_bottom).getVisibility());
        assertEquals("1000", ((TextView) score.findViewById(R.id.txtscore)).getText().toString());

        score.findViewById(R.id.btnretryfailed).performClick();
        Intent retry = shadowOf(score).getNextStartedActivity();
        assertEquals(PlayAreaActivity.class.getName(), retry.getComponent().getClassName());
        assertEquals(2, retry.getIntExtra("GAME_TYPE", 0));
        // Retry replays the same game at level 4, the level of the bean that was passed in.
        assertEquals(4, retry.getIntExtra("LEVEL", 0));

        // A new score screen is built, because the first one has already started the retry.
        score = Robolectric.buildActivity(ScoreActivity.class, failed).setup().get();
        idle(3000);
        score.findViewById(R.id.btnmenufailed).performClick();
        assertEquals(GameActivity.class.getName(), shadowOf(score).getNextStartedActivity().getComponent().getClassName());
        assertTrue(score.isFinishing());

        // With no extras, neither Next nor Retry starts anything.
        score = Robolectric.buildActivity(ScoreActivity.class, new Intent(app, ScoreActivity.class)).setup().get();
        score.findViewById(R.id.btn_next).performClick();
        score.findViewById(R.id.btnretry).performClick();
        assertNull(shadowOf(score).getNextStartedActivity());
    }

    @Test
    public void levelGridRereadsProgressWhenPlayReturns() {
        LevelActivity grid = levelGrid(1);
        RecyclerView levels = grid.findViewById(R.id.levels_recycler_view);
        row(levels, 0).performClick();
        ShadowActivity.IntentForResult played = shadowOf(grid).getNextStartedActivityForResult();

        // Progress is edited and written back, as a finished play would leave it: game 1 cleared
        // 1, and level 1 has score 3200 and 2 stars.
        ArrayList<Games.GamesBean> progress = stored();
        progress.get(0).setLevelcleared(1);
        progress.get(0).getLevel().get(0).setLevelscore(3200);
        progress.get(0).getLevel().get(0).setLevelstars(2);
        Utils.writeLevelJSON(progress, "gamelevels", app, Utils.getCustomSharedPreference(app));
        // Even a cancelled result makes the grid reread progress: level 1 then shows 3200 with the
        // second star lit and the third not, and level 2 unlocks.
        shadowOf(grid).receiveResult(played.intent, Activity.RESULT_CANCELED, null);

        View first = row(levels, 0);
        assertEquals("3200", ((TextView) first.findViewById(R.id.txtscore)).getText().toString());
        assertEquals(R.drawable.starenabled, resId(first.findViewById(R.id.starttwo).getBackground()));
        assertEquals(R.drawable.stardisabled, resId(first.findViewById(R.id.starthree).getBackground()));
        assertEquals(View.VISIBLE, row(levels, 1).findViewById(R.id.layout).getVisibility());
        row(levels, 1).performClick();
        assertEquals(2, shadowOf(grid).getNextStartedActivityForResult().intent.getIntExtra("LEVEL", 0));
    }

    private LevelActivity levelGrid(int game) {
        // Splash and game list are set up first, as in a real launch, before the grid for the
        // given game is opened.
        Robolectric.buildActivity(SplashActivity.class).setup();
        Robolectric.buildActivity(GameActivity.class).setup();
        return Robolectric.buildActivity(LevelActivity.class,
                new Intent(app, LevelActivity.class).putExtra("GAME_TYPE", game)).setup().get();
    }

    private ArrayList<Games.GamesBean> stored() {
        return Utils.readLevelJSON("gamelevels", app, Utils.getCustomSharedPreference(app));
    }

    private PlayAreaActivity play(int game, int level) throws InterruptedException {
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class, new Intent(app, PlayAreaActivity.class)
                .putExtra("GAME_TYPE", game).putExtra("LEVEL", level)).setup().get();
        // Waiting for the loads ensures a question is on screen before the caller reads the
        // options.
        awaitLoads();
        return play;
    }

    /**
     * Sums the flashed terms: parentheses are stripped, a leading "-" negates and "+" is dropped,
     * so "5", "(+3)" and "(-2)" give 5 + 3 - 2 = 6.
     */
    private static long valueOf(List<String> pieces) {
        long value = 0;
        for (String piece : pieces) {
            String term = piece.replaceAll("[()]", "");
            value += term.startsWith("-") ? -Long.parseLong(term.substring(1)) : Long.parseLong(term.replace("+", ""));
        }
        return value;
    }

    private static TextView[] shown(TextView[] options) {
        // An option counts as shown only if it is visible and has text, so one that a hint has
        // hidden or emptied is ignored.
        return Arrays.stream(options).filter(o -> o.getVisibility() == View.VISIBLE && o.length() > 0)
                .toArray(TextView[]::new);
    }

    private static TextView correct(TextView[] options) {
        TextView[] tagged = Arrays.stream(shown(options)).filter(o -> "correct".equals(o.getTag()))
                .toArray(TextView[]::new);
        // Exactly one shown option must carry the "correct" tag, or the test fails here.
        assertEquals(1, tagged.length);
        return tagged[0];
    }

    private void awaitLoads() throws InterruptedException {
        for (Thread load : loads) {
            // Each join is capped at 10 s, and the assertion fails the test if a load is still
            // running.
            load.join(10_000);
            assertFalse(load.isAlive());
        }
        // The 500 ms idle lets the finished loads' results and their follow-up posts reach the
        // views.
        idle(500);
    }

    private static View row(RecyclerView list, int position) {
        // Scrolling first makes sure a holder is bound for the position, and the 100 ms idle lets
        // layout run before the holder is looked up.
        list.scrollToPosition(position);
        idle(100);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static int resId(Drawable drawable) {
        // The drawable's shadow gives the resource id it was created from, so backgrounds and
        // images are compared by resource.
        return shadowOf(drawable).getCreatedFromResId();
    }

    private static void idle(long millis) {
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
