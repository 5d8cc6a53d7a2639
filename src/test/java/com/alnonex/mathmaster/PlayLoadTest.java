/*
 * Checks two properties of the play screen's background question loading. The first test queues
 * the load work instead of running it. It lets more than half a second pass, runs the load, and
 * expects the question and all three options to appear, with one tagged correct. The second test
 * checks that any new default-named pool thread started for the load has ended.
 */
package com.alnonex.mathmaster;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.alnonex.mathmaster.activities.PlayAreaActivity;
import com.alnonex.mathmaster.activities.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class PlayLoadTest {

    @Test
    public void questionsLoadedAfterTheFirstHalfSecondStillShow() {
        List<Runnable> loads = new ArrayList<>();
        // Loads are only queued here, so nothing is built until the test runs the queued work
        // itself.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayAreaActivity.class)
                        .putExtra("GAME_TYPE", 1).putExtra("LEVEL", 1)).setup().get();
        // 600 ms of looper time passes with no questions loaded.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(600));
        // The first queued load runs on the test thread, and idle then delivers its result to the
        // views.
        loads.remove(0).run();
        shadowOf(getMainLooper()).idle();

        assertTrue(((TextView) play.findViewById(R.id.txt_first_term)).length() > 0);
        int tagged = 0;
        for (int id : new int[] {R.id.ans1, R.id.ans2, R.id.ans3}) {
            TextView option = play.findViewById(id);
            assertTrue(option.length() > 0);
            tagged += "correct".equals(option.getTag()) ? 1 : 0;
        }
        assertEquals(1, tagged);
    }

    @Test
    public void theLoadersPoolThreadEndsWithItsLoad() throws InterruptedException {
        // Snapshot of the live threads, so only threads started afterwards are checked.
        Set<Thread> before = Thread.getAllStackTraces().keySet();
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PlayAreaActivity.class)
                        .putExtra("GAME_TYPE", 1).putExtra("LEVEL", 1)).setup().get();
        // Polls in 100 ms looper steps until ans1 carries a tag, which marks that a question is
        // shown; the poll is capped at 10 s of wall-clock time.
        for (long end = System.currentTimeMillis() + 10000; play.findViewById(R.id.ans1).getTag() == null
                && System.currentTimeMillis() < end; ) {
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            // Only new threads named like those from the default Executors thread factory,
            // pool-N-thread-M, are checked, and each must end within 5 s.
            if (!before.contains(thread) && thread.getName().matches("pool-\\d+-thread-\\d+")) {
                thread.join(5000);
                assertFalse(thread.getName(), thread.isAlive());
            }
        }
    }
}
