/*
 * Shows the result of a finished level: it reads the level, game type, score and star count from
 * the launching Intent, counts the score up from zero over two seconds, and then lights stars or
 * swaps in the failed button row, depending on the star count. getBundle runs before the layout is
 * bound because onCreate and the animation read the fields it fills. All buttons share one click
 * handler. That handler plays the click sound and vibrates when those settings are on, then either
 * returns to GameActivity or relaunches PlayAreaActivity, and it finishes this screen in each of
 * these cases.
 */
package com.alnonex.mathmaster.activities;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.alnonex.mathmaster.activities.databinding.ActivityScoreBinding;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

public class ScoreActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Taken from the "LEVEL_SCORE" extra, 0 when absent; it is the end value of the count-up
     * animation.
     */
    private int mScores;
    /**
     * Taken from "LEVEL_STARS", 0 when absent; 3, 2 and 1 pick star images, and any other value
     * shows the failed row.
     */
    private int mStars;
    /**
     * Null when no "LEVEL_BEAN" extra was passed; the level title and the Next and Retry buttons
     * then do nothing.
     */
    private Games.GamesBean.LevelBean mBean;
    /**
     * Taken from "GAME_TYPE", 1 when absent; it is passed on unchanged to PlayAreaActivity.
     */
    private int mGameType;
    ActivityScoreBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getBundle();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_score);
        // The success row starts visible and the failed row starts hidden; the animation swaps
        // them only when the star count is not 1 to 3.
        binding.gridBottom.setVisibility(View.VISIBLE);
        binding.btnmenu.setOnClickListener(this);

        binding.btnNext.setOnClickListener(this);
        binding.btnretry.setOnClickListener(this);

        binding.gridBottomFailed.setVisibility(View.GONE);
        binding.btnmenufailed.setOnClickListener(this);

        binding.btnretryfailed.setOnClickListener(this);

        if (mBean != null) {
            binding.txtlevel.setText(getString(R.string.strlevelscore, mBean.getLevelnum()));
        }
        startCountAnimation(mScores);
        setGameType(mGameType, binding.gametype);
    }


    /**
     * Counts from 0 to score over 2000 ms, writing each animated value into the score text, so a
     * score of 40 ends showing "40". The star branch runs on every animation frame, not once at
     * the end.
     */
    private void startCountAnimation(int score) {
        ValueAnimator animator = ValueAnimator.ofInt(0, score);
        animator.setDuration(2000);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                binding.txtscore.setText(animation.getAnimatedValue().toString());
                // Each frame posts three more delayed tasks at 1000, 1500 and 2000 ms. Since they
                // all set the same images, the stars light one after another, starting about a
                // second after the first frame.
                if (mStars == 3) {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.starone.setImageResource(R.drawable.starenabled);

                        }
                    }, 1000);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.startwo.setImageResource(R.drawable.starenabled);
                        }
                    }, 1500);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            binding.starthree.setImageResource(R.drawable.starenabled);
                        }
                    }, 2000);

                } else if (mStars == 2) {
                    binding.starone.setImageResource(R.drawable.starenabled);
                    binding.startwo.setImageResource(R.drawable.starenabled);
                    binding.starthree.setImageResource(R.drawable.stardisabled);

                } else if (mStars == 1) {

                    binding.starone.setImageResource(R.drawable.starenabled);
                    binding.startwo.setImageResource(R.drawable.stardisabled);
                    binding.starthree.setImageResource(R.drawable.stardisabled);
                } else {
                    // Covers 0 stars and any value outside 1 to 3: the menu and retry buttons of
                    // the failed row replace the success row.
                    binding.gridBottomFailed.setVisibility(View.VISIBLE);
                    binding.gridBottom.setVisibility(View.GONE);
                }
            }
        });
        animator.start();
    }


    @Override
    public void onClick(View view) {
        // Feedback comes before any navigation, so the click sound is requested before this screen
        // finishes.
        if (Utils.getSound(getBaseContext())) {
            SoundPlayer.playSound(getBaseContext(), R.raw.click);
        }

        if (Utils.getVibrate(getBaseContext())) {
            vibe.vibrate(100);
        }

        // Next starts the following level, e.g. level 4 leads to LEVEL 5. Retry below passes the
        // same number. Without a "LEVEL_BEAN" extra there is no level, so neither does anything.
        if (view.getId() == R.id.btn_next && mBean != null) {
            Intent intent = new Intent(this, PlayAreaActivity.class);
            intent.putExtra("GAME_TYPE", mGameType);
            intent.putExtra("LEVEL", mBean.getLevelnum() + 1);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else if (view.getId() == R.id.btnmenu || view.getId() == R.id.btnmenufailed) {
            Intent intent = new Intent(this, GameActivity.class);
            // With CLEAR_TOP, an existing GameActivity in the task is brought forward and the
            // screens above it are removed, instead of a new copy being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        } else if ((view.getId() == R.id.btnretry || view.getId() == R.id.btnretryfailed) && mBean != null) {
            Intent intent = new Intent(this, PlayAreaActivity.class);
            intent.putExtra("GAME_TYPE", mGameType);
            intent.putExtra("LEVEL", mBean.getLevelnum());
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
            finish();
        }
    }

    /**
     * Must run before anything reads the fields; every missing extra falls back to the default
     * shown.
     */
    public void getBundle() {
        mBean = (Games.GamesBean.LevelBean) getIntent().getSerializableExtra("LEVEL_BEAN");
        mGameType = getIntent().getIntExtra("GAME_TYPE", 1);
        mScores = getIntent().getIntExtra("LEVEL_SCORE", 0);
        mStars = getIntent().getIntExtra("LEVEL_STARS", 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the ad container in this layout is handed to adViewToLayout
        // each time the screen returns to the foreground.
        adViewToLayout(binding.adlayout);
    }

    @Override
    public void onBackPressed() {

        // Back only closes this screen and does not open the menu the way the menu button does.
        finish();
    }

}
