/*
 * Shows the levels of one game type as a three-column grid and opens PlayAreaActivity for a level
 * that is unlocked. The game type arrives as the "GAME_TYPE" extra and is used 1-based to pick one
 * entry from the list that Utils.readLevelJSON builds from the "gamelevels" data and saved
 * preferences. A tapped level opens at once when the ad visibility flag is true; otherwise an
 * interstitial is shown first and the level starts from its close or failure callback. The tapped
 * position is kept in mLevel because those callbacks, and onAdClose, fire later. When
 * PlayAreaActivity returns, the data is read again so newly cleared levels show as open.
 */
package com.alnonex.mathmaster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.gameadzone.sdk.GameADzoneInterstitial;
import com.alnonex.mathmaster.activities.databinding.ActivityLevellistBinding;
import com.alnonex.mathmaster.adapters.LevelAdapter;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.interfaces.ViewLevelClickListener;
import com.alnonex.mathmaster.interfaces.onFullAdClick;
import com.alnonex.mathmaster.utilities.Constants;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.List;

public class LevelActivity extends BaseActivity implements View.OnClickListener, onFullAdClick {
    private int mGameType;
    private ActivityLevellistBinding binding;
    private List<Games.GamesBean> mGameData;
    private LevelAdapter mLevelAdapter;
    private List<Games.GamesBean.LevelBean> mLevelBeans;
    private Games.GamesBean mGameBean;
    /**
     * Holds the last tapped position for the delayed ad callbacks; stays -1 until the first tap.
     */
    private int mLevel = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The list below is read at mGameType - 1, so the caller must pass a 1-based type: type 1
        // reads element 0.
        mGameType = getIntent().getIntExtra("GAME_TYPE", 0);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_levellist);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        binding.levelsRecyclerView.setLayoutManager(gridLayoutManager);


        // Registers this screen for the app-level ad close event, which onAdClose turns into
        // starting the level held in mLevel.
        appClass.setAdCloseCallback(this);

        mGameData = Utils.readLevelJSON("gamelevels", this, Utils.getCustomSharedPreference(this));
        if (mGameData.size() > 0) {
            mLevelBeans = mGameData.get(mGameType - 1).getLevel();
            mGameBean = mGameData.get(mGameType - 1);
        }

        if (mLevelBeans.size() > 0) {
            // The adapter receives the level list, the game type and how many levels of this type
            // are cleared; the click listener below decides what a tap does.
            mLevelAdapter = new LevelAdapter(mLevelBeans, mGameType, mGameBean.getLevelCleared(), this, new ViewLevelClickListener() {

                @Override
                public void onLevelClick(int position) {
                    // Stored in a field rather than used directly, because the ad callbacks below
                    // run after this method returns and read mLevel.
                    mLevel = position;
                    SoundPlayer.playSound(getBaseContext(), R.raw.click);
                    if (Utils.getVibrate(getBaseContext())) {
                        vibe.vibrate(100);
                    }

                    // Only levels up to the next uncleared one can be opened
                    if (position - 1 <= mGameBean.getLevelCleared()) {


                        // Reached only when position - 1 does not exceed the cleared count: with 3
                        // cleared, position 4 opens and position 5 does nothing. A true flag, the
                        // one MainActivity sets after a purchase, skips the interstitial.
                        if (Utils.getAdVisibility(getBaseContext())) {

                            Intent intent = new Intent(LevelActivity.this, PlayAreaActivity.class);
                            intent.putExtra("GAME_TYPE", mGameType);
                            intent.putExtra("LEVEL", position);
                            startActivityForResult(intent, Constants.PLAYAREA_ACTIVITY_REQUESTCODE);
                        } else {

                            // Both a load failure and closing the ad start the level, so the
                            // player gets to the level whether or not the ad appears.
                            GameADzoneInterstitial.setInterstitialListener(new GameADzoneInterstitial.InterstitialListener() {
                                @Override
                                public void onInterstitialFailedToLoad(int i) {
                                    Intent intent = new Intent(LevelActivity.this, PlayAreaActivity.class);
                                    intent.putExtra("GAME_TYPE", mGameType);
                                    intent.putExtra("LEVEL", mLevel);
                                    startActivityForResult(intent, Constants.PLAYAREA_ACTIVITY_REQUESTCODE);
                                }

                                @Override
                                public void onInterstitialAdOpened() {

                                }

                                @Override
                                public void onInterstitialAdLoaded() {

                                }

                                @Override
                                public void onInterstitialAdClosed() {

                                    Intent intent = new Intent(LevelActivity.this, PlayAreaActivity.class);
                                    intent.putExtra("GAME_TYPE", mGameType);
                                    intent.putExtra("LEVEL", mLevel);
                                    startActivityForResult(intent, Constants.PLAYAREA_ACTIVITY_REQUESTCODE);


                                }

                                @Override
                                public void onInterstitialAdClicked() {

                                }
                            });
                            // The level starts from the listener callbacks above, not from this
                            // call.
                            appClass.showInterstitialAd(activity);
                        }


                    }

                }
            });
            binding.levelsRecyclerView.setAdapter(mLevelAdapter);

        }

        // The title text is markup from Utils.setTitle and is rendered through Html.fromHtml.
        binding.title.setText(Html.fromHtml(Utils.setTitle(getBaseContext()).toString()));
        binding.back.setOnClickListener(this);
        setTextSize();
        setGameType(mGameType, binding.gametype);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code is, since playing may have raised the cleared count.
        if (requestCode == Constants.PLAYAREA_ACTIVITY_REQUESTCODE) {
            updateRecyclerView();
        }

    }

    @Override
    public void onBackPressed() {
        finish();
    }

    /**
     * Re-reads level data and pushes the new cleared count to the adapter. The list instance given
     * to LevelAdapter at creation is cleared and refilled rather than replaced, and
     * notifyDataSetChanged then redraws the grid.
     */
    public void updateRecyclerView() {
        mGameData = Utils.readLevelJSON("gamelevels", this, Utils.getCustomSharedPreference(this));
        mGameBean = mGameData.get(mGameType - 1);
        mLevelAdapter.setmLevelCleared(mGameBean.getLevelCleared());
        mLevelBeans.clear();
        mLevelBeans.addAll(mGameData.get(mGameType - 1).getLevel());
        mLevelAdapter.notifyDataSetChanged();
        binding.levelsRecyclerView.invalidate();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Attaches the banner ad layout again each time the screen returns to the foreground.
        adViewToLayout(binding.adlayout);
    }

    /**
     * Adjusts the title size for languages whose text needs it, in sp, with the smaller value on
     * small devices: German shrinks it to 20 or 30. Other keys, including en, ja, zh, ko and it,
     * keep the size from the layout.
     */
    public void setTextSize() {

        switch (Utils.getStringValue(this, "lang_Key", "en")) {
            case "en":
                break;
            case "de":

                if (isSmallDevice) {
                    binding.title.setTextSize(20);
                } else {
                    binding.title.setTextSize(30);
                }

                break;

            case "es":
                if (isSmallDevice) {
                    binding.title.setTextSize(15);
                } else {
                    binding.title.setTextSize(30);
                }

                break;
            case "ja":

                break;
            case "zh":

                break;
            case "ko":
                break;
            case "fr":
                if (isSmallDevice) {
                    binding.title.setTextSize(20);
                } else {
                    binding.title.setTextSize(30);
                }

                break;
            case "pt":
                if (isSmallDevice) {
                    binding.title.setTextSize(15);
                } else {
                    binding.title.setTextSize(30);
                }

                break;
            case "it":
                break;

        }
    }

    @Override
    public void onClick(View view) {
        if (Utils.getSound(getBaseContext())) {
            SoundPlayer.playSound(getBaseContext(), R.raw.click);
        }
        if (Utils.getVibrate(getBaseContext())) {
            vibe.vibrate(100);
        }

        // Sound and vibration feedback run for any click before the view is checked.
        if (view == binding.back) {
            finish();
        }
    }


    /**
     * Called through the callback registered in onCreate; opens the level recorded in mLevel.
     */
    @Override
    public void onAdClose() {
        Intent intent = new Intent(LevelActivity.this, PlayAreaActivity.class);
        intent.putExtra("GAME_TYPE", mGameType);
        intent.putExtra("LEVEL", mLevel);
        startActivityForResult(intent, Constants.PLAYAREA_ACTIVITY_REQUESTCODE);

    }

    @Override
    public void onVideoAdsCloseWithoutReward() {

    }
}
