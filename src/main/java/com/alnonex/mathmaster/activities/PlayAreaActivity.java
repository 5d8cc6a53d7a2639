/*
 * Runs one level of an arithmetic quiz for the game type and level passed in the launching Intent.
 * A background AsyncTaskRunner fills parallel lists with formulas, their answers and wrong
 * options, 15 at a time. The screen shows the question at totalProgress, with its shuffled choices
 * on buttons tagged correct or incorrect. Each answer click scores it with points that fall as the
 * countdown runs down, or a clamped penalty, then moves on and loads more questions once half are
 * used. After 15 correct answers the best score and stars are written to the level JSON and
 * ScoreActivity opens; memory mode flashes the formula piece by piece instead of timing.
 */
package com.alnonex.mathmaster.activities;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;

import com.badlogic.gdx.math.MathUtils;
import com.alnonex.mathmaster.activities.databinding.ActivityPlayareaBinding;
import com.alnonex.mathmaster.adapters.CounterAdapter;
import com.alnonex.mathmaster.customviews.AutoResizeTextView;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.interfaces.OnDataLoadedListener;
import com.alnonex.mathmaster.utilities.Constants;
import com.alnonex.mathmaster.utilities.MathOperations;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class PlayAreaActivity extends BaseActivity implements Animation.AnimationListener, View.OnClickListener {

    /**
     * mTotal is both the batch size each load generates and the number of counter slots.
     * totalProgress indexes the current question in every parallel list. mCorrectProgress starts
     * at -1, so it reaches mTotal - 1 (14) on the 15th correct answer, which ends the level.
     */
    private int mTotal = 15, mLevel, totalProgress = 0, mGameType, mCorrectProgress = -1;
    /**
     * Formulas and answers are appended together by the loader, so index i of each list belongs to
     * the same question.
     */
    private ArrayList<String> mFormulaList = new ArrayList<>();
    private ArrayList<Long> mAnswerList = new ArrayList<>();

    /**
     * Wrong choices per question, indexed like mFormulaList; mOption3 is only filled for EQUALITY,
     * which is the only mode that reads it.
     */
    private ArrayList<String> mOption1 = new ArrayList<>();
    private ArrayList<String> mOption2 = new ArrayList<>();
    private ArrayList<String> mOption3 = new ArrayList<>();

    private ActivityPlayareaBinding binding;
    private CountDownTimer mCountDownTimer;
    private int numberOfSeconds = Constants.START_TIME_IN_MILLIS / 1000;
    private int factor = 100 / numberOfSeconds;
    /**
     * Points a correct answer earns right now: lowered by the timer ticks and reset to
     * Constants.SCORE for each new question. mFinalScoreVal is the running level score.
     */
    private int scoreToBeDisplayed = Constants.SCORE, mFinalScoreVal = 0;
    /**
     * Hints left for the whole level; isHintAvail allows at most one hint request per question and
     * is set again by setNextFormula.
     */
    private int mTempHint = Constants.TOTAL_HINT;
    private CounterAdapter mCounterAdapter;
    private ArrayList<Integer> mCounters;
    private boolean isHintAvail = true;
    private MathOperations mathOperations;
    private ArrayList<Games.GamesBean> mGameData;
    /**
     * Answer of the question currently on screen, set by setAnswersValues and read by performHint.
     */
    private long mAnswer;
    /**
     * Answer clicks closer than CLICK_TIME_INTERVAL (500 ms) to the last accepted one are ignored,
     * so a double tap cannot score two questions.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private final long CLICK_TIME_INTERVAL = 500;
    /**
     * True from onPreExecute to onPostExecute of the runner; setNextFormula checks it so two loads
     * never run at once.
     */
    private boolean isLoading = false;
    private AsyncTaskRunner runner;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The game type and level must be read before init, which uses both to pick the UI, the
        // timer and the text sizes.
        getBundle();
        binding = DataBindingUtil.setContentView(this, R.layout.activity_playarea);
        binding.btnhelp.setText(getString(R.string.strhelpme, Constants.TOTAL_HINT));
        binding.levelnum.setText(mLevel + "");
        init();

    }

    /**
     * Sets up loading, listeners, counters and the timer. The first question is shown by whichever
     * comes first: the end of the first load or a 500 ms delayed setListValues.
     */
    void init() {
        mCounters = new ArrayList<>();
        // One zero entry per question slot; CounterAdapter later marks solved ones via
        // setmSolvedData.
        for(int i = 0 ; i< mTotal; i++){
            mCounters.add(0);
        }

        runner = new AsyncTaskRunner();
        // Runs on the UI thread once a load finishes, and fills the screen only if nothing is
        // shown yet.
        runner.setOnDataLoaded(new OnDataLoadedListener() {
            @Override
            public void onDataLoaded() {
                // ans1 being empty means no question has been displayed; later loads just append
                // to the lists and leave the current question alone. Memory mode skips the formula
                // text because it is revealed by setAnimatedUI.
                if (totalProgress < mFormulaList.size() && binding.ans1.length() == 0) {
                    String formula = mFormulaList.get(totalProgress);
                    if (mGameType != Constants.MEMORY) {
                        setTextFormula(formula);
                    }
                    setAnswersValues(-1);
                }
            }
        });
        executeRunner(false);


        setGameType(mGameType, binding.gameicon);

        // If the load is already done after 500 ms, setListValues shows question 0; its own empty
        // check keeps it from overwriting what onDataLoaded already set.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            public void run() {
                setListValues();
            }
        }, 500);

        binding.ans1.setOnClickListener(this);
        binding.ans2.setOnClickListener(this);
        binding.ans3.setOnClickListener(this);
        binding.submit.setOnClickListener(this);
        binding.btnplay.setOnClickListener(this);
        binding.btnhelp.setOnClickListener(this);
        binding.back.setOnClickListener(this);
        binding.scoregame.setText("+500");

        mCounterAdapter = new CounterAdapter(mCounters, getBaseContext());
        binding.countRecyclerView.setAdapter(mCounterAdapter);

        // Ticks once per second from Constants.START_TIME_IN_MILLIS; onFinish does nothing, so
        // running out of time only leaves the lowest score step in place.
        mCountDownTimer = new CountDownTimer(Constants.START_TIME_IN_MILLIS, 1000) {

            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, which drive both the bar and the score steps.
                int frmtdTime = (int) (millisUntilFinished / 1000);

                // The bar max is 29 * 100, so 10 seconds left animates the bar to 1000.
                setProgressAnimate(binding.progressTimer, frmtdTime);

                // Drops the bar to empty on the last tick, since no tick reports 0 seconds.
                if(frmtdTime == 1){
                    setProgressAnimate(binding.progressTimer, 0);
                }
                // The score for a correct answer drops as time runs out
                if(frmtdTime == 25){
                    scoreToBeDisplayed= 400;
                }
                else if(frmtdTime == 20){
                    scoreToBeDisplayed= 300;
                }
                else if(frmtdTime == 15){
                    scoreToBeDisplayed= 250;
                }
                else if(frmtdTime == 1){
                    scoreToBeDisplayed= 100;
                }
                // The value keeps its last step until setNextFormula resets it; starting above 25
                // seconds, an answer given with 18 seconds left scores 300.
                binding.scoregame.setText("+" + scoreToBeDisplayed);
            }

            @Override
            public void onFinish() {

            }
        };

        // Memory mode has no countdown, so its score stays at the starting value for every
        // question.
        if(mGameType != Constants.MEMORY) {
            mCountDownTimer.start();
            setProgressMax(binding.progressTimer, 29);
        }


        // True/false has no hint; memory hides the formula, the choices, the hint and the timer
        // until the play button is pressed.
        if (mGameType == Constants.TRUEFALSE) {
            binding.btnhelp.setVisibility(View.INVISIBLE);
        } else if (mGameType == Constants.MEMORY) {
            binding.txtFirstTerm.setVisibility(View.GONE);
            doInvisibleAnsButtons();
            binding.btnhelp.setVisibility(View.INVISIBLE);
            binding.timelayout.setVisibility(View.GONE);
            binding.btnplay.setVisibility(View.VISIBLE);
        }

        setTextSize();

    }

    /**
     * Generates one batch of mTotal formulas off the UI thread, appending to the activity's lists,
     * and tells the registered listener when done. Each instance can run only once, so
     * executeRunner(true) makes a new one for each later batch.
     */
    public class AsyncTaskRunner extends AsyncTask<String, String, String> {

        private String resp;
        private OnDataLoadedListener mListener;
        public void setOnDataLoaded(OnDataLoadedListener event) {
            mListener = event;
        }

        @Override
        protected void onCancelled() {
            super.onCancelled();
        }

        @Override
        protected void onCancelled(String s) {
            super.onCancelled(s);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                int j = 0;
                // j advances only when a formula and its answer were both appended, so the loop
                // ends with exactly mTotal new entries.
                while (j < mTotal) {

                    MathOperations mathOperations = new MathOperations();
                    // A formula is skipped when it, or its form from Utils.reverse, is already in
                    // the list, so a batch adds no repeats of earlier questions.
                    if (!mFormulaList.contains(mathOperations.buildStringFormula(mLevel, mGameType)) && !mFormulaList.contains(Utils.reverse(mathOperations.buildStringFormula(mLevel, mGameType)))) {
                        String formula = mathOperations.buildStringFormula(mLevel, mGameType);

                        // An empty formula is retried without calling setAnswers, so the option
                        // lists do not get an entry without a formula.
                        if(formula.isEmpty()){
                            continue;
                        }
                        else {
                            // setAnswers appends the options before the formula and answer are
                            // added, keeping all lists the same length.
                            long answer = setAnswers(mathOperations, mLevel);
                            mFormulaList.add(formula);
                            mAnswerList.add(answer);
                        }
                        j++;
                    }
                }
                // Logs every question loaded so far, not only this batch.
                for (int i = 0; i < mFormulaList.size(); i++) {
                    Log.i("System out", "mFormulaList :" + System.lineSeparator() + mFormulaList.get(i));
                    Log.i("System out", "Answers :" + mAnswerList.get(i));
                }
            } catch (Exception e) {
                e.printStackTrace();
                resp = e.getMessage();
            }
            return resp;
        }

        @Override
        protected void onPostExecute(String result) {
            if (mListener != null)
                mListener.onDataLoaded();
            isLoading= false;
        }

        @Override
        protected void onPreExecute() {
            isLoading= true;
        }

        @Override
        protected void onProgressUpdate(String... values) {
        }
    }


    /**
     * Missing extras give 0 for both the game type and the level.
     */
    public void getBundle() {
        Intent i = getIntent();
        mGameType = i.getIntExtra("GAME_TYPE", 0);
        mLevel = i.getIntExtra("LEVEL", 0);
    }


    /**
     * The formula holds its terms on separate lines. Three parts show as first term, sign and
     * second term; two parts show both terms without a sign; anything else shows only the first
     * part.
     */
    private void setTextFormula(String formula) {
        if (arrangeFormula(formula).length == 3) {
            binding.txtFirstTerm.setText(arrangeFormula(formula)[0]);

            // "/" and "*" are shown as the ÷ and × signs; other signs are shown as they are.
            if (arrangeFormula(formula)[1].equalsIgnoreCase("/")) {
                binding.txtSign.setText("\u00f7");
            } else if (arrangeFormula(formula)[1].equalsIgnoreCase("*")) {
                binding.txtSign.setText("\u00d7");
            } else {
                binding.txtSign.setText(arrangeFormula(formula)[1]);
            }

            binding.txtSecTerm.setText(arrangeFormula(formula)[2]);
        } else if (arrangeFormula(formula).length == 2) {
            binding.txtFirstTerm.setText(arrangeFormula(formula)[0]);
            binding.txtSecTerm.setText(arrangeFormula(formula)[1]);
            binding.txtSign.setVisibility(View.INVISIBLE);
        } else {
            binding.txtFirstTerm.setText(arrangeFormula(formula)[0]);
            binding.txtSecTerm.setVisibility(View.GONE);
            binding.txtSign.setVisibility(View.GONE);
        }
    }


    /**
     * Scales the max by 100 so progress moves in hundredths and the 200 ms animation can glide
     * between whole seconds.
     */
    private void setProgressMax(ProgressBar pb, int max) {
        pb.setMax(max * 100);
    }

    /**
     * Animates from the current progress to progressTo seconds in the same ×100 units as
     * setProgressMax.
     */
    private void setProgressAnimate(ProgressBar pb, int progressTo)
    {
        ObjectAnimator animation = ObjectAnimator.ofInt(pb, "progress", pb.getProgress(), progressTo*100);
        animation.setDuration(200);
        animation.setInterpolator(new DecelerateInterpolator());
        animation.start();
    }

    /**
     * An AsyncTask instance can only be executed once, so a later load needs a new runner. Each
     * call builds its own pool (60 core threads, up to 80, with a queue of 80) instead of using
     * the shared default executor, and shuts it down once the load is handed over, so that its
     * thread ends with the load.
     */
    public void executeRunner(boolean shouldCreateNew)
    {
        // init passes false because it has just built the runner; setNextFormula passes true
        // because a finished AsyncTask cannot run again.
        if(shouldCreateNew)
            runner = new AsyncTaskRunner();

        LinkedBlockingQueue<Runnable> queue = new LinkedBlockingQueue<Runnable>(80);
        ThreadPoolExecutor executor = new ThreadPoolExecutor(60, 80,
                10, TimeUnit.SECONDS, queue);
        runner.executeOnExecutor(executor);
        // shutdown lets the task already handed to the pool run to the end and only stops the pool
        // from taking new work.
        executor.shutdown();
    }

    /**
     * Shows question 0 with its choices, only if a formula is loaded and nothing is displayed yet;
     * exceptions are printed and the screen stays as it was.
     */
    public void setListValues() {
        try {
            if (mFormulaList.size() > 0 && binding.ans1.length() == 0) {
                setTextFormula(mFormulaList.get(0));
                setAnswersValues(0);
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    @Override
    public void onBackPressed() {
        if(runner !=null) {
            runner.cancel(true);
            runner = null;
        }
        if(mCountDownTimer!=null)mCountDownTimer.cancel();
        finish();
    }

    @Override
    public void onClick(View v) {
        if (Utils.getSound(getBaseContext()))
            SoundPlayer.playSound(getBaseContext(), R.raw.click);
        if (Utils.getVibrate(getBaseContext()))
            vibe.vibrate(100);
        // Returns Constants.PLAYAREA_ACTIVITY_REQUESTCODE as the result code with an empty Intent.
        if (v.getId() == R.id.back) {
            mCountDownTimer.cancel();
            Intent intent = new Intent();
            setResult(Constants.PLAYAREA_ACTIVITY_REQUESTCODE, intent);
            finish();
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
        else if (v.getId() == R.id.btnhelp) {
            if (isHintAvail) {
                if (mTempHint > 0) {
                    --mTempHint;
                    binding.btnhelp.setText(getString(R.string.strhelpme, mTempHint));
                    performHint();
                }
                isHintAvail = false;
            }
        } else if (v.getId() == R.id.btnplay) {
            binding.btnplay.setVisibility(View.GONE);
            binding.txtFirstTerm.setVisibility(View.VISIBLE);
            count= 0;
            setAnimatedUI();
        } else {
            // Ignores answers while the question at totalProgress is not loaded yet.
            if(totalProgress >= mAnswerList.size()) return;
            AutoResizeTextView ans = (AutoResizeTextView) v;

            long now = System.currentTimeMillis();
            if (now - mLastClickTime < CLICK_TIME_INTERVAL) {
                return;
            }
            mLastClickTime = now;

            // The tag set by setAnswersValues decides the colouring; a wrong pick also shows the
            // correct button in green, except in true/false.
            String newAnswer = (String) v.getTag();
            if (newAnswer.equalsIgnoreCase(Constants.CORRECT)) {
                v.setBackgroundResource(R.drawable.ans_green);
            } else if (newAnswer.equalsIgnoreCase(Constants.INCORRECT)) {
                if(mGameType != Constants.TRUEFALSE) {
                    // These compare by reference, which matches because setCorrectTag stores the
                    // Constants.CORRECT object itself.
                    if (binding.ans1.getTag() == Constants.CORRECT) {
                        binding.ans1.setBackgroundResource(R.drawable.ans_green);
                    } else if (binding.ans2.getTag() == Constants.CORRECT) {
                        binding.ans2.setBackgroundResource(R.drawable.ans_green);
                    } else if (binding.ans3.getTag() == Constants.CORRECT) {
                        binding.ans3.setBackgroundResource(R.drawable.ans_green);
                    }
                }
                v.setBackgroundResource(R.drawable.ans_red);
            } else {
                v.setBackgroundResource(R.drawable.ans_gray);
            }

            // Every branch advances totalProgress whether the answer was right or wrong; only a
            // right answer raises mCorrectProgress.
            switch (mGameType) {
                case Constants.ADDITION:
                case Constants.SUBTRACTION:
                case Constants.MULTIPLICATION:
                case Constants.DIVISION:
                case Constants.MIX:
                case Constants.MIX_ADD_SUB:
                case Constants.ASSOCIATIVE_MULTIPLICATION:
                case Constants.ASSOCIATIVE_DIVISION:
                case Constants.MEMORY: {
                    // The button text is parsed as an int and compared with the stored long
                    // answer.
                    if (Integer.parseInt(ans.getText()+"") == mAnswerList.get(totalProgress)) {
                        mCorrectProgress++;
                        mFinalScoreVal=mFinalScoreVal + scoreToBeDisplayed;
                    } else {

                        // A wrong answer subtracts Constants.NEGATIVE_SCORE but never takes the
                        // score below 0.
                        if(mFinalScoreVal - Constants.NEGATIVE_SCORE<0){
                            mFinalScoreVal=0;
                        }else {
                            mFinalScoreVal=mFinalScoreVal-Constants.NEGATIVE_SCORE;
                        }
                    }
                    totalProgress = totalProgress + 1;
                    break;
                }
                case Constants.EQUALITY: {
                    String testAns = ans.getText().toString();
                    String rightAns = new String();
                    // The stored answer is the comparison result: -1 means "A<B", 0 means "A=B"
                    // and 1 means "A>B", the same texts the buttons show.
                    switch ((int) mAnswerList.get(totalProgress).longValue()) {
                        case -1: {
                            rightAns = "A<B";
                            break;
                        }
                        case 0: {
                            rightAns = "A=B";
                            break;
                        }
                        case 1: {
                            rightAns = "A>B";
                            break;
                        }
                    }
                    if (testAns.equals(rightAns)) {
                        mCorrectProgress++;
                        mFinalScoreVal=mFinalScoreVal + scoreToBeDisplayed;
                    } else {
                        if(mFinalScoreVal - Constants.NEGATIVE_SCORE<0){
                            mFinalScoreVal=0;
                        }else {
                            mFinalScoreVal=mFinalScoreVal-Constants.NEGATIVE_SCORE;
                        }
                    }
                    totalProgress = totalProgress + 1;
                    break;
                }
                case Constants.TRUEFALSE: {
                    String testAns = ans.getText().toString();
                    String rightAns = new String();
                    // The stored answer is 1 for TRUE and 0 for FALSE; the comparison ignores
                    // case.
                    switch ((int) mAnswerList.get(totalProgress).longValue()) {
                        case 0: {
                            rightAns = "FALSE";
                            break;
                        }
                        case 1: {
                            rightAns = "TRUE";
                            break;
                        }
                    }
                    if (rightAns.equalsIgnoreCase(testAns)) {
                        mCorrectProgress++;
                        mFinalScoreVal=mFinalScoreVal + scoreToBeDisplayed;
                    } else {
                        if(mFinalScoreVal - Constants.NEGATIVE_SCORE<0){
                            mFinalScoreVal=0;
                        }else {

                            mFinalScoreVal=mFinalScoreVal-Constants.NEGATIVE_SCORE;
                        }
                    }
                    totalProgress = totalProgress + 1;
                    break;
                }
            }

            // mTotal - 1 is reached on the 15th correct answer (starting from -1); wrong answers
            // never count toward it.
            if (mCorrectProgress ==  (mTotal -1)) {
                mGameData = Utils.readLevelJSON("gamelevels", this, Utils.getCustomSharedPreference(this));
                // Game types and levels are 1-based, so each is reduced by one to index the stored
                // lists.
                Games.GamesBean gamesBean= mGameData.get(mGameType -1);
                List<Games.GamesBean.LevelBean> mListLevels= gamesBean.getLevel();
                Games.GamesBean.LevelBean levelBean = mListLevels.get(mLevel-1);


                int lscore = levelBean.getLevelscore();
                // Only a new best score is saved. Stars are raised, never lowered, and any star
                // marks this level as cleared unless a higher level is already recorded.
                if(lscore<mFinalScoreVal){
                    levelBean.setLevelscore(mFinalScoreVal);
                    int lstars = levelBean.getLevelstars();
                    int starsCalc = getCalculatedStars(mFinalScoreVal);
                    if(starsCalc > lstars)
                        levelBean.setLevelstars(getCalculatedStars(mFinalScoreVal));

                    if(starsCalc>0){
                        int levelcleared = gamesBean.getLevelCleared();
                        if(levelcleared<=mLevel)
                            gamesBean.setLevelcleared(mLevel);
                    }
                }

                mListLevels.set(mLevel-1, levelBean);
                gamesBean.setLevel(mListLevels);
                mGameData.set(mGameType -1, gamesBean);
                // The whole game list is written back to the same JSON that was read, with this
                // game's entry replaced.
                Utils.writeLevelJSON(mGameData, "gamelevels", getBaseContext(), Utils.getCustomSharedPreference(getBaseContext()));

                mathOperations = null;
                System.gc();
                mCountDownTimer.cancel();
                // Passes the level, the game type, this run's score and its stars to
                // ScoreActivity, then closes this screen.
                Intent intent = new Intent(this, ScoreActivity.class);
                intent.putExtra("LEVEL_BEAN", levelBean);
                intent.putExtra("GAME_TYPE", mGameType);
                intent.putExtra("LEVEL_SCORE", mFinalScoreVal);
                intent.putExtra("LEVEL_STARS", getCalculatedStars(mFinalScoreVal));
                startActivity(intent);
                finish();
            } else if (mCorrectProgress < mTotal) {
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        setNextFormula();
                    }
                }, 200);
            }
        }
    }


    /**
     * Prepares the question at totalProgress: opens hints, resets buttons and points, shows the
     * formula (or the play layout in memory mode), fills the choices, loads another batch if
     * needed and restarts the timer or the memory animation.
     */
    public void setNextFormula() {
        try {
            isHintAvail = true;
            resetAnswerButtons();
            // Each question starts at the full Constants.SCORE again.
            scoreToBeDisplayed = Constants.SCORE;
            if (mTempHint != 0) {
                binding.btnhelp.setVisibility(View.VISIBLE);
            }

            if (mGameType == Constants.TRUEFALSE) {
                binding.btnhelp.setVisibility(View.INVISIBLE);
            }

            mathOperations = null;
            System.gc();
            mathOperations = new MathOperations();
            String formula = new String();

            // If the next question is not loaded yet the formula stays empty, and setAnswersValues
            // leaves the buttons as they are.
            if (totalProgress < mFormulaList.size()) {
                formula = mFormulaList.get(totalProgress);
            }

            // Memory mode hides the choices and clears the term, which setAnimatedUI then fills
            // piece by piece.
            if (mGameType == Constants.MEMORY) {
                doInvisibleAnsButtons();
                binding.btnhelp.setVisibility(View.INVISIBLE);
                binding.playLayout.setVisibility(View.VISIBLE);
                binding.txtFirstTerm.setVisibility(View.VISIBLE);
                binding.txtFirstTerm.setText("");
            } else {
                setTextFormula(formula);
            }
            binding.scoreval.setText(mFinalScoreVal + "");
            setAnswersValues(-1);

            // Load more questions once half of the loaded ones are used
            if(totalProgress>mAnswerList.size()/2){
                // With 15 loaded, answering the 8th question makes totalProgress 8, above 15 / 2 =
                // 7, and a new runner appends 15 more.
                if(runner.getStatus() == AsyncTask.Status.FINISHED && !isLoading)
                executeRunner(true);
            }

            // The countdown restarts from full time for each new question.
            if(mGameType != Constants.MEMORY) mCountDownTimer.start();
            if (mGameType == Constants.MEMORY) {
                count = 0;
                setAnimatedUI();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs after the try block, so the counter display updates even when preparing the
        // question failed.
        mCounterAdapter.setmSolvedData(mCorrectProgress);
        mCounterAdapter.notifyDataSetChanged();
    }

    /**
     * Shows all three choices in gray again after a hint hid one or an answer coloured them.
     */
    public void resetAnswerButtons() {
        binding.ans1.setVisibility(View.VISIBLE);
        binding.ans2.setVisibility(View.VISIBLE);
        binding.ans3.setVisibility(View.VISIBLE);
        binding.ans1.setBackgroundResource(R.drawable.ans_gray);
        binding.ans2.setBackgroundResource(R.drawable.ans_gray);
        binding.ans3.setBackgroundResource(R.drawable.ans_gray);
    }

    public void doInvisibleAnsButtons() {
        binding.ans1.setVisibility(View.INVISIBLE);
        binding.ans2.setVisibility(View.INVISIBLE);
        binding.ans3.setVisibility(View.INVISIBLE);
    }


    /**
     * This returns the answer and appends this question's wrong options to the option lists. It
     * runs on the loader thread, so the answer is kept in a local that hides the field mAnswer,
     * which the hint reads for the question on screen.
     */
    public long setAnswers(MathOperations mathOperations, int level) {
        // getFormulaAnswer is read from the same MathOperations object that just built the
        // formula.
        long mAnswer= mathOperations.getFormulaAnswer(mGameType, level);

        switch (mGameType) {
            case Constants.ADDITION:
            case Constants.SUBTRACTION:
            case Constants.MULTIPLICATION:
            case Constants.DIVISION:
            case Constants.MIX:
            case Constants.MIX_ADD_SUB:
            case Constants.ASSOCIATIVE_MULTIPLICATION:
            case Constants.ASSOCIATIVE_DIVISION:
            case Constants.MEMORY:
                long minVal= mAnswer;
                // With an answer of 12, opt1 comes from 12 up to a random bound in 13..22 or
                // 13..27, and opt2 from 12 up to a bound in 13..17 or 13..22.
                long maxVal= (MathUtils.randomBoolean()) ? mAnswer+10 : mAnswer+15;
                long opt1 = MathUtils.random(minVal, MathUtils.random(minVal+1, maxVal));

                long minVal1= mAnswer;
                long maxVal1= MathUtils.randomBoolean() ? mAnswer+5 : mAnswer+10;
                long opt2 = MathUtils.random(minVal1, MathUtils.random(minVal1+1, maxVal1));

                // Wrong options must differ from the answer and from each other
                do {
                    // Any option equal to the answer is redrawn; the inner loop redraws both while
                    // they are equal, and the outer loop repeats until neither equals the answer.
                    if (mAnswer == opt1) {
                        opt1 = MathUtils.random(mAnswer, MathUtils.random(mAnswer + 1, (MathUtils.randomBoolean()) ? mAnswer+10 : mAnswer+15));
                    }
                    if (mAnswer == opt2) {
                        opt2 = MathUtils.random(mAnswer, MathUtils.random(mAnswer + 1, (MathUtils.randomBoolean()) ? mAnswer+5 : mAnswer+10));
                    }
                    while (opt1 == opt2) {
                        opt1 = MathUtils.random(mAnswer, MathUtils.random(mAnswer + 1, (MathUtils.randomBoolean()) ? mAnswer+10 : mAnswer+15));
                        opt2 = MathUtils.random(mAnswer, MathUtils.random(mAnswer + 1, (MathUtils.randomBoolean()) ? mAnswer+5 : mAnswer+10));
                    }
                } while (mAnswer == opt1 || mAnswer == opt2);
                // On exit the answer and both options are all different, and each option lies
                // above the answer, by at most 15 for opt1 and 10 for opt2.
                mOption1.add(opt1+"");
                mOption2.add(opt2+"");
                break;

            // The three comparison choices are the same for every question; setAnswersValues
            // shuffles them.
            case Constants.EQUALITY:
                mOption1.add("A<B");
                mOption2.add("A>B");
                mOption3.add("A=B");
                break;

            // True/false always lists TRUE first and FALSE second, and setAnswersValues shows them
            // in that order.
            case Constants.TRUEFALSE:
                mOption1.add("TRUE");
                mOption2.add("FALSE");
                break;

            default:
                break;
        }
        return mAnswer;
    }

    /**
     * Any index other than 0 is replaced by totalProgress, so -1 means the current question.
     * Nothing is filled when that question is not loaded.
     */
    public void setAnswersValues(int index) {
        if (index != 0) index = totalProgress;
        if(index < mAnswerList.size()) {
            mAnswer = mAnswerList.get(index);
            switch (mGameType) {
                case Constants.ADDITION:
                case Constants.SUBTRACTION:
                case Constants.MULTIPLICATION:
                case Constants.DIVISION:
                case Constants.MIX:
                case Constants.MIX_ADD_SUB:
                case Constants.ASSOCIATIVE_MULTIPLICATION:
                case Constants.ASSOCIATIVE_DIVISION:
                case Constants.MEMORY:
                    // The answer and its two wrong options are shuffled by Utils.shuffleArray onto
                    // the three buttons.
                    long[] answerSheet = new long[3];
                    answerSheet[0] = mAnswer;
                    answerSheet[1] = Long.parseLong(mOption1.get(index));
                    answerSheet[2] = Long.parseLong(mOption2.get(index));
                    answerSheet = Utils.shuffleArray(answerSheet);
                    setIncorrectTags();
                    // All tags are reset to incorrect first; each button whose shuffled value
                    // equals the answer is then tagged correct.
                    if (answerSheet[0] == mAnswerList.get(index)) {
                        setCorrectTag(binding.ans1);
                    } else if (answerSheet[1] == mAnswerList.get(index)) {
                        setCorrectTag(binding.ans2);
                    } else if (answerSheet[2] == mAnswerList.get(index)) {
                        setCorrectTag(binding.ans3);
                    }
                    binding.ans1.setText(answerSheet[0] + "");
                    binding.ans2.setText(answerSheet[1] + "");
                    binding.ans3.setText(answerSheet[2] + "");
                    setTextSizeForAns(answerSheet);
                    break;

                // The texts are set before the array is converted to -1/0/1 codes, since the
                // conversion overwrites the array in place.
                case Constants.EQUALITY:
                    String[] answerSheetOperator = new String[3];
                    answerSheetOperator[0] = mOption1.get(index);
                    answerSheetOperator[1] = mOption2.get(index);
                    answerSheetOperator[2] = mOption3.get(index);
                    answerSheetOperator = Utils.shuffleStrArray(answerSheetOperator);
                    binding.ans1.setText(answerSheetOperator[0] + "");
                    binding.ans2.setText(answerSheetOperator[1] + "");
                    binding.ans3.setText(answerSheetOperator[2] + "");

                    setIncorrectTags();

                    // The codes are compared with the stored answer's text, for example "A>B"
                    // becomes "1" and matches an answer of 1.
                    answerSheetOperator = setValueofCompartiveOperators(answerSheetOperator);

                    if (answerSheetOperator[0].equalsIgnoreCase(mAnswer + "")) {
                        setCorrectTag(binding.ans1);
                    }
                    if (answerSheetOperator[1].equalsIgnoreCase(mAnswer + "")) {
                        setCorrectTag(binding.ans2);
                    }
                    if (answerSheetOperator[2].equalsIgnoreCase(mAnswer + "")) {
                        setCorrectTag(binding.ans3);
                    }
                    break;

                // Only two buttons are used; ans3 is removed from the layout for this question.
                case Constants.TRUEFALSE:
                    String[] answerSheetTrue = new String[2];
                    answerSheetTrue[0] = mOption1.get(index);
                    answerSheetTrue[1] = mOption2.get(index);

                    binding.ans1.setText(answerSheetTrue[0] + "");
                    binding.ans2.setText(answerSheetTrue[1] + "");
                    binding.ans3.setVisibility(View.GONE);

                    setIncorrectTags();
                    String ansTrue = new String();

                    switch ((int) mAnswer) {
                        case 0: {
                            ansTrue = "FALSE";
                            break;
                        }
                        case 1: {
                            ansTrue = "TRUE";
                            break;
                        }
                    }

                    if (answerSheetTrue[0].equalsIgnoreCase(ansTrue)) {
                        setCorrectTag(binding.ans1);
                    }
                    if (answerSheetTrue[1].equalsIgnoreCase(ansTrue)) {
                        setCorrectTag(binding.ans2);
                    }
                    break;
            }
        }
    }


    /**
     * Every button starts as incorrect so the previous question's correct tag cannot stay on a
     * button.
     */
    public void setIncorrectTags()
    {
        binding.ans1.setTag(Constants.INCORRECT);
        binding.ans2.setTag(Constants.INCORRECT);
        binding.ans3.setTag(Constants.INCORRECT);
    }

    public void setCorrectTag(AutoResizeTextView view)
    {
        view.setTag(Constants.CORRECT);
    }


    /**
     * Replaces each comparison text with its code in the given array and returns that same array;
     * other strings are left unchanged.
     */
    public String[] setValueofCompartiveOperators(String array[]) {
        for (int i = 0; i < array.length; i++) {
            if (array[i].equalsIgnoreCase("A<B")) {
                array[i] = "-1";
            } else if (array[i].equalsIgnoreCase("A>B")) {
                array[i] = "1";
            } else if (array[i].equalsIgnoreCase("A=B")) {
                array[i] = "0";
            }
        }
        return array;
    }

    /**
     * Counts repeats of the memory fade animation; callers set it to 0 before each setAnimatedUI.
     */
    int count = 0;
    /**
     * Flashes the current formula one piece at a time on txtFirstTerm, then shows the choices.
     */
    public void setAnimatedUI() {

        // The lookahead split keeps each operator on the term after it: "12+5-3" gives "12", "+5",
        // "-3".
        ArrayList<String> formulaMatrix = arrangeArrayElements(mFormulaList.get(totalProgress).split("(?=[-+*/])"));
        final String[] memoryFormula = new String[formulaMatrix.size()];

        for (int i = 0; i < memoryFormula.length; i++) {
            memoryFormula[i] = formulaMatrix.get(i);
        }

        binding.txtFirstTerm.setVisibility(View.VISIBLE);
        final Animation in_out = AnimationUtils.loadAnimation(this, R.anim.fadinout);
        in_out.setRepeatMode(Animation.REVERSE);
        // With REVERSE mode there are repeatCount + 1 runs; 3 pieces give repeat count 5, so 6
        // runs, two per piece.
        in_out.setRepeatCount(((memoryFormula.length - 1) * 2) + 1);
        binding.txtFirstTerm.startAnimation(in_out);

        in_out.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                binding.playLayout.setVisibility(View.VISIBLE);
                binding.txtFirstTerm.setVisibility(View.VISIBLE);
                // The first piece is shown when the animation starts; the rest are set from
                // onAnimationRepeat.
                binding.txtFirstTerm.setText(memoryFormula[0]);
                binding.txtFirstTerm.setTextSize(100);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // At the end the term and play layout are hidden and the choices appear, with the
                // hint only if one is left.
                binding.txtFirstTerm.setVisibility(View.INVISIBLE);
                binding.playLayout.setVisibility(View.INVISIBLE);
                resetAnswerButtons();
                if (mTempHint != 0) {
                    binding.btnhelp.setVisibility(View.VISIBLE);
                }
                binding.txtFirstTerm.setAnimation(null);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
                // Every fade-in/fade-out cycle shows the next formula part
                count++;
                // Each even repeat shows the next piece: with 3 pieces, count 2 shows piece 1 and
                // count 4 shows piece 2.
                if (count % 2 == 0) {
                    binding.txtFirstTerm.setText(memoryFormula[(count / 2)]);
                }
            }
        });
    }


    /**
     * This joins a bracketed group split by the operator lookahead into one piece. "2+(-3)"
     * splits into "2", "+(", "-3)" and comes out as "2", "+(-3)".
     */
    public ArrayList<String> arrangeArrayElements(String[] split) {
        ArrayList<String> formulaMatrix = new ArrayList<>();
        StringBuilder sb = new StringBuilder();

        for (int i = 0; i < split.length; i++) {
            if (split[i].endsWith("(")) {
                sb = new StringBuilder();
                sb.append(split[i]);
            } else if (split[i].endsWith(")")) {
                sb.append(split[i]);
                formulaMatrix.add(sb.toString());
            } else {
                formulaMatrix.add(split[i]);
            }
        }
        return formulaMatrix;
    }

    /**
     * Splits on the platform line separator, the same separator setTextFormula expects between
     * terms.
     */
    public String[] arrangeFormula(String s) {
        return s.split(System.getProperty("line.separator"));
    }


    /**
     * The activity's own animation callbacks do nothing; setAnimatedUI registers a separate
     * listener.
     */
    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    /**
     * Hides one wrong choice so the correct one and one wrong one stay visible. True/false does
     * nothing here, since its hint button is never shown.
     */
    public void performHint() {
        isHintAvail = false;
        binding.btnhelp.setVisibility(View.INVISIBLE);
        switch (mGameType) {
            case Constants.ADDITION:
            case Constants.SUBTRACTION:
            case Constants.MULTIPLICATION:
            case Constants.DIVISION:
            case Constants.MIX:
            case Constants.MIX_ADD_SUB:
            case Constants.ASSOCIATIVE_MULTIPLICATION:
            case Constants.ASSOCIATIVE_DIVISION:
            case Constants.MEMORY:
                // Reads the values back from the button texts, because the shuffled order exists
                // only on screen.
                Long opt1 = Long.parseLong(binding.ans1.getText().toString().trim());
                Long opt2 = Long.parseLong(binding.ans2.getText().toString().trim());
                Long opt3 = Long.parseLong(binding.ans3.getText().toString().trim());

                // The correct button at ans1 hides ans3, at ans2 hides ans1 and at ans3 hides
                // ans2.
                if(mAnswer == opt1){
                    binding.ans1.setVisibility(View.VISIBLE);
                    binding.ans2.setVisibility(View.VISIBLE);
                    binding.ans3.setVisibility(View.INVISIBLE);
                }
                else if(mAnswer == opt2){
                    binding.ans1.setVisibility(View.INVISIBLE);
                    binding.ans2.setVisibility(View.VISIBLE);
                    binding.ans3.setVisibility(View.VISIBLE);
                }
                else if(mAnswer == opt3){
                    binding.ans1.setVisibility(View.VISIBLE);
                    binding.ans2.setVisibility(View.INVISIBLE);
                    binding.ans3.setVisibility(View.VISIBLE);
                }
                break;

            // The texts are copied into a new array before conversion, so the buttons keep showing
            // the operators.
            case Constants.EQUALITY:{
                    String[] operatorOpt = new String[3];
                    operatorOpt[0] = binding.ans1.getText().toString();
                    operatorOpt[1] = binding.ans2.getText().toString();
                    operatorOpt[2] = binding.ans3.getText().toString();

                    operatorOpt = setValueofCompartiveOperators(operatorOpt);

                    // As in the numeric case, the hidden button is always one that is not tagged
                    // correct.
                    if (operatorOpt[0].equalsIgnoreCase(mAnswer + "")) {
                        binding.ans2.setVisibility(View.INVISIBLE);
                        binding.ans1.setVisibility(View.VISIBLE);
                        binding.ans3.setVisibility(View.VISIBLE);
                    }else if (operatorOpt[1].equalsIgnoreCase(mAnswer + "")) {
                        binding.ans1.setVisibility(View.INVISIBLE);
                        binding.ans2.setVisibility(View.VISIBLE);
                        binding.ans3.setVisibility(View.VISIBLE);
                    }else if (operatorOpt[2].equalsIgnoreCase(mAnswer + "")) {
                        binding.ans2.setVisibility(View.INVISIBLE);
                        binding.ans3.setVisibility(View.VISIBLE);
                        binding.ans1.setVisibility(View.VISIBLE);
                    }
                }
               break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        adViewToLayout(binding.adlayout);
    }

    /**
     * Adjusts the score and progress label sizes for some languages, then the formula text by game
     * type, level range and device size. Levels outside the listed ranges keep the sizes from the
     * layout.
     */
    public void setTextSize() {
        // The stored language code defaults to "en", which has no case here and keeps the layout
        // sizes.
        String code = Utils.getStringValue(this, "lang_Key", "en");
        switch (code) {
            case "es":
                if (isSmallDevice) {
                    binding.playscore.setTextSize(11);
                    binding.playprogress.setTextSize(12);
                } else {
                    binding.playscore.setTextSize(11);
                }
                break;

            case "fr":
                if (isSmallDevice) {
                    binding.playprogress.setTextSize(12);
                }
                break;

            case "pt":
                if (isSmallDevice) {
                    binding.playprogress.setTextSize(12);
                }
                break;

            case "it":
                if (isSmallDevice) {
                    binding.playprogress.setTextSize(12);
                }
                break;

            case "de":
                if (isSmallDevice) {
                    binding.playscore.setTextSize(15);
                    binding.playprogress.setTextSize(12);
                } else {
                    binding.playscore.setTextSize(15);
                }
                break;
        }

        // Small devices get smaller formula text for the longer formulas of higher levels.
        if (isSmallDevice) {
            if (mGameType == Constants.MIX_ADD_SUB) {
                if (mLevel > 7 && mLevel <= 20)
                    binding.txtFirstTerm.setTextSize(35);
                else if (mLevel > 20 && mLevel <= 30)
                    binding.txtFirstTerm.setTextSize(33);
                else if (mLevel > 30 && mLevel <= 42)
                    binding.txtFirstTerm.setTextSize(28);
            } else if (mGameType == Constants.ASSOCIATIVE_MULTIPLICATION) {
                if (mLevel >= 6) {
                    binding.txtFirstTerm.setTextSize(40);
                    binding.txtSecTerm.setTextSize(40);
                    binding.txtSign.setTextSize(40);
                }
            } else if (mGameType == Constants.EQUALITY) {
                if (mLevel >= 7 && mLevel <= 13) {
                    binding.txtFirstTerm.setTextSize(40);
                    binding.txtSecTerm.setTextSize(40);
                } else if (mLevel > 13) {
                    binding.txtFirstTerm.setTextSize(30);
                    binding.txtSecTerm.setTextSize(30);
                }
            } else if (mGameType == Constants.TRUEFALSE) {
                if (mLevel >= 9 && mLevel <= 24) {
                    binding.txtFirstTerm.setTextSize(40);
                    binding.txtSecTerm.setTextSize(40);
                    binding.txtSign.setTextSize(40);
                }
            }
        } else {
            if (mGameType == Constants.MIX_ADD_SUB) {
                if (mLevel > 7 && mLevel <= 20)
                    binding.txtFirstTerm.setTextSize(25);
                else if (mLevel > 20 && mLevel <= 30)
                    binding.txtFirstTerm.setTextSize(23);
                else if (mLevel > 30 && mLevel <= 35)
                    binding.txtFirstTerm.setTextSize(20);
                else if (mLevel > 36 && mLevel <= 42)
                    binding.txtFirstTerm.setTextSize(60);
            } else if (mGameType == Constants.ASSOCIATIVE_MULTIPLICATION) {
                if (mLevel >= 6) {
                    binding.txtFirstTerm.setTextSize(70);
                    binding.txtSecTerm.setTextSize(80);
                    binding.txtSign.setTextSize(70);
                }
            } else if (mGameType == Constants.EQUALITY) {
                if (mLevel >= 7 && mLevel <= 13) {
                    binding.txtFirstTerm.setTextSize(70);
                    binding.txtSecTerm.setTextSize(70);
                } else if (mLevel > 13) {
                    binding.txtFirstTerm.setTextSize(60);
                    binding.txtSecTerm.setTextSize(60);
                }
            } else if (mGameType == Constants.TRUEFALSE) {
                if (mLevel >= 9 && mLevel <= 24) {
                    binding.txtFirstTerm.setTextSize(75);
                    binding.txtSecTerm.setTextSize(75);
                    binding.txtSign.setTextSize(75);
                }
            }
        }
    }

    /**
     * Each answer button gets a smaller size when its value has 6 or more digits: 123456 shows at
     * 55 on a small device and 45 otherwise.
     */
    public void setTextSizeForAns(long ansArr[]) {
        if (isSmallDevice) {
            if (Utils.countNoDigits(ansArr[0]) < 6) {
                binding.ans1.setTextSize(70);
            } else {
                binding.ans1.setTextSize(55);
            }

            if (Utils.countNoDigits(ansArr[1]) < 6) {
                binding.ans2.setTextSize(70);
            } else {
                binding.ans2.setTextSize(55);
            }

            if (Utils.countNoDigits(ansArr[2]) < 6) {
                binding.ans3.setTextSize(70);
            } else {
                binding.ans3.setTextSize(55);
            }
        } else {
            if (Utils.countNoDigits(ansArr[0]) < 6) {
                binding.ans1.setTextSize(65);
            } else {
                binding.ans1.setTextSize(45);
            }

            if (Utils.countNoDigits(ansArr[1]) < 6) {
                binding.ans2.setTextSize(65);
            } else {
                binding.ans2.setTextSize(45);
            }

            if (Utils.countNoDigits(ansArr[2]) < 6) {
                binding.ans3.setTextSize(65);
            } else {
                binding.ans3.setTextSize(45);
            }
        }
    }

    /**
     * Maps a level score to 0-3 stars: 4500 or more gives 3, 3000 gives 2, 1500 gives 1, and 1400
     * gives 0.
     */
    public int getCalculatedStars(int levelScore){

        int stars=0;

        if(levelScore >= 4500){

            stars = 3;
        }else if(levelScore >= 3000 && levelScore < 4500){

            stars = 2;
        }else if(levelScore >= 1500 && levelScore < 3000){

            stars = 1;
        }

        return stars;
    }
}
