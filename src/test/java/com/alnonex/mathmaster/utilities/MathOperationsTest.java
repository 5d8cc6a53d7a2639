/*
 * Tests question generation in MathOperations and MathFunctions against an evaluator written here.
 * Each test seeds MathUtils.random first, so every run sees the same sequence. A formula is a
 * string whose lines are split on the platform line separator. shownAnswer turns the displayed
 * formula into the expected answer for each game type. eval, sum, product and factor form a
 * recursive-descent parser that applies * and / before + and -.
 */
package com.alnonex.mathmaster.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.alnonex.mathmaster.activities.PlayAreaActivity;
import com.alnonex.mathmaster.activities.R;
import com.alnonex.mathmaster.entities.Games;
import com.badlogic.gdx.math.MathUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.alnonex.mathmaster.activities")
public class MathOperationsTest {

    /**
     * Formulas put their terms and signs on lines separated by the system line separator, so
     * splitting must use the same string.
     */
    private static final String LS = System.getProperty("line.separator");

    @Test
    public void everyLevelGivesFifteenQuestionsWhoseAnswersMatchTheShownFormula() {
        Context context = RuntimeEnvironment.getApplication();
        // Built only for arrangeArrayElements, which shownAnswer needs for type 11.
        PlayAreaActivity play = Robolectric.buildActivity(PlayAreaActivity.class).get();
        for (Games.GamesBean game : Utils.getJSONData(context, "gamelevels.json")) {
            int type = game.getGame();
            for (int level = 1; level <= game.getLevels(); level++) {
                // A seed per game and level keeps results repeatable, e.g. type 3, level 7 uses
                // 307.
                MathUtils.random.setSeed(type * 100 + level);
                List<String> formulas = new ArrayList<>();
                // Up to 2000 attempts are allowed to collect fifteen distinct formulas, so a
                // narrow level still has room to find them.
                for (int tries = 0; formulas.size() < 15 && tries < 2000; tries++) {
                    MathOperations ops = new MathOperations();
                    // A formula counts as a repeat if it, or its Utils.reverse form, is already
                    // collected.
                    if (!formulas.contains(ops.buildStringFormula(level, type))
                            && !formulas.contains(Utils.reverse(ops.buildStringFormula(level, type)))) {
                        String formula = ops.buildStringFormula(level, type);
                        long answer = ops.getFormulaAnswer(type, level);
                        // An empty formula is skipped without being collected, but the attempt
                        // still counts toward the limit.
                        if (formula.isEmpty()) continue;
                        assertEquals("type " + type + " level " + level + ": " + formula.replace(LS, " "),
                                shownAnswer(type, formula, play), answer);
                        formulas.add(formula);
                    }
                }
                assertEquals("distinct questions, type " + type + " level " + level, 15, formulas.size());
            }
        }
    }

    @Test
    public void mixDrawsMultiplicationAndDivisionFromTheirOwnRanges() {
        // Level 4 of type 5 mixes operations; over 300 draws both * and / must appear, each within
        // its own operand range.
        MathUtils.random.setSeed(5);
        Set<String> signs = new HashSet<>();
        for (int i = 0; i < 300; i++) {
            String[] parts = new MathOperations().buildStringFormula(4, 5).split(LS);
            // A formula with fewer than three lines has no term-sign-term shape to check, so it is
            // skipped.
            if (parts.length < 3) continue;
            long a = Long.parseLong(parts[0]), b = Long.parseLong(parts[2]);
            signs.add(parts[1]);
            if (parts[1].equals("*")) {
                // Multiplication uses factors from 1 to 7; division uses a dividend from 10 to 15
                // and a divisor from 1 to 5.
                assertTrue(a + "*" + b, a >= 1 && a <= 7 && b >= 1 && b <= 7);
            } else if (parts[1].equals("/")) {
                assertTrue(a + "/" + b, a >= 10 && a <= 15 && b >= 1 && b <= 5);
            }
        }
        assertTrue(signs.containsAll(Arrays.asList("*", "/")));
    }

    @Test
    public void optionsDifferFromTheAnswerAndFromEachOther() {
        MathUtils.random.setSeed(11);
        // Seeds the level progress that PlayAreaActivity reads when it opens game type 1, level 1.
        Utils.storeToPreferences(RuntimeEnvironment.getApplication());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayAreaActivity.class)
                .putExtra("GAME_TYPE", 1).putExtra("LEVEL", 1);
        PlayAreaActivity activity = Robolectric.buildActivity(PlayAreaActivity.class, intent).setup().get();
        TextView[] options = {activity.findViewById(R.id.ans1), activity.findViewById(R.id.ans2), activity.findViewById(R.id.ans3)};
        // Waits up to ten seconds of wall time for ans1 to be tagged, which shows the first
        // question has loaded.
        for (long end = System.currentTimeMillis() + 10000; options[0].getTag() == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        for (int question = 0; question < 15; question++) {
            // Game type 1 adds its two terms, so the expected answer is rebuilt as first + second.
            String shown = ((TextView) activity.findViewById(R.id.txt_first_term)).getText() + "+"
                    + ((TextView) activity.findViewById(R.id.txt_sec_term)).getText();
            Set<String> texts = new HashSet<>();
            TextView right = null;
            for (TextView option : options) {
                texts.add(option.getText().toString());
                if (Constants.CORRECT.equals(option.getTag())) right = option;
            }
            // A set of three texts proves that no two options show the same number.
            assertEquals(texts.toString(), 3, texts.size());
            assertEquals(shown, String.valueOf(eval(shown, true)), right.getText().toString());
            // A right tap moves on; after fifteen of them the level must finish.
            right.performClick();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        assertTrue(activity.isFinishing());
    }

    @Test
    public void addSubLevel30DrawsItsSecondAndThirdTermsFromWholeRanges() {
        // Over 100 draws, more than ten distinct values for the second and for the third number
        // show those terms are not stuck on a few values.
        MathUtils.random.setSeed(30);
        Set<Long> second = new HashSet<>(), third = new HashSet<>();
        for (int i = 0; i < 100; i++) {
            long[] numbers = MathFunctions.getNumbersForMixAddSub(30);
            second.add(numbers[1]);
            third.add(numbers[2]);
        }
        assertTrue(second.toString(), second.size() > 10);
        assertTrue(third.toString(), third.size() > 10);
    }

    @Test
    public void trueFalseShowsOnlyItsOwnSignsOnAnInstanceThatBuiltAnotherLevelBefore() {
        MathUtils.random.setSeed(17);
        MathOperations ops = new MathOperations();
        for (int i = 0; i < 20; i++) {
            ops.buildStringFormula(17, 10);
            String formula = ops.buildStringFormula(5, 10);
            assertEquals(formula.replace(LS, " "), shownAnswer(10, formula, null), ops.getFormulaAnswer(10, 5));
        }
    }

    private static long shownAnswer(int type, String formula, PlayAreaActivity play) {
        String[] lines = formula.split(LS);
        switch (type) {
            case 9:
                // Type 9 drops the first four characters of each line and gives the sign of the
                // difference, e.g. 7 against 4 gives 1, equal gives 0.
                return Long.signum(eval(lines[0].substring(4), false) - eval(lines[1].substring(4), false));
            case 10: {
                long left = eval(lines[0], false), right = eval(lines[2], false);
                boolean holds = lines[1].equals(">") ? left > right : lines[1].equals("<") ? left < right : left == right;
                return holds ? 1 : 0;
            }
            case 11: {
                // The lookahead splits before each operator and keeps it, e.g. "12+3*4" becomes
                // "12", "+3", "*4".
                List<String> pieces = play.arrangeArrayElements(formula.split("(?=[-+*/])"));
                assertTrue(formula, pieces.size() == 3 || pieces.size() == 4);
                for (int i = 0; i < pieces.size(); i++) {
                    // After arranging, the first piece is a plain number or a bracketed negative
                    // like (-4), and every later piece starts with + or -.
                    assertTrue(formula + " piece " + pieces.get(i),
                            pieces.get(i).matches((i == 0 ? "" : "[-+]") + "(\\d+|\\(-\\d+\\))"));
                }
                return eval(String.join("", pieces), false);
            }
            default:
                // Other types join their lines into one expression and require every division to
                // come out exact.
                return eval(String.join("", lines), true);
        }
    }

    /** x and / before + and -, left to right, Java integer division; exact demands no remainder. */
    private static long eval(String s, boolean exact) {
        // A one-element array acts as a cursor that all the parser methods share and move forward.
        int[] pos = {0};
        long value = sum(s.replace(" ", ""), pos, exact);
        // The cursor must reach the end, so trailing text that the grammar does not accept fails
        // the test.
        assertEquals("unparsed: " + s, s.replace(" ", "").length(), pos[0]);
        return value;
    }

    /**
     * Applies + and - left to right, e.g. 2-3-4 gives (2-3)-4 = -5.
     */
    private static long sum(String s, int[] pos, boolean exact) {
        long value = product(s, pos, exact);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '+' || s.charAt(pos[0]) == '-')) {
            char op = s.charAt(pos[0]++);
            long next = product(s, pos, exact);
            value = op == '+' ? value + next : value - next;
        }
        return value;
    }

    private static long product(String s, int[] pos, boolean exact) {
        long value = factor(s, pos, exact);
        while (pos[0] < s.length() && (s.charAt(pos[0]) == '*' || s.charAt(pos[0]) == '/')) {
            char op = s.charAt(pos[0]++);
            long next = factor(s, pos, exact);
            // Java division truncates toward zero, e.g. 7/2*2 gives 3*2 = 6; in exact mode, 7%2
            // being nonzero fails the test first.
            if (op == '/') {
                assertNotEquals("division by 0 in " + s, 0, next);
                if (exact) assertEquals("inexact division in " + s, 0, value % next);
                value = value / next;
            } else {
                value = value * next;
            }
        }
        return value;
    }

    private static long factor(String s, int[] pos, boolean exact) {
        char c = s.charAt(pos[0]);
        // A leading minus negates the factor after it and can repeat, e.g. --3 gives 3.
        if (c == '-') {
            pos[0]++;
            return -factor(s, pos, exact);
        }
        // A parenthesis parses a full sum inside it, so (-4) gives -4, and the next character must
        // be the closing bracket.
        if (c == '(') {
            pos[0]++;
            long value = sum(s, pos, exact);
            assertEquals(s, ')', s.charAt(pos[0]++));
            return value;
        }
        // Reads a run of digits; if there are none, the empty substring makes parseLong throw.
        int start = pos[0];
        while (pos[0] < s.length() && Character.isDigit(s.charAt(pos[0]))) pos[0]++;
        return Long.parseLong(s.substring(start, pos[0]));
    }
}
