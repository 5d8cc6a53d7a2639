/*
 * Lists the game types in a one-column grid and opens LevelActivity for the tapped one, passing
 * its index as the GAME_TYPE extra. BaseActivity.onCreate runs first, so locale, vibrator and
 * isSmallDevice are ready before the layout is inflated. The back button and the back key both
 * just finish the screen. The ad banner is attached again on every resume, and the title size is
 * adjusted for language and screen size.
 */
package com.alnonex.mathmaster.activities;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.alnonex.mathmaster.activities.databinding.ActivityGamelistBinding;
import com.alnonex.mathmaster.adapters.GameAdapter;
import com.alnonex.mathmaster.interfaces.ViewLevelClickListener;
import com.alnonex.mathmaster.utilities.SoundPlayer;
import com.alnonex.mathmaster.utilities.Utils;

public class GameActivity extends BaseActivity implements View.OnClickListener{
    ActivityGamelistBinding binding;
    private GameAdapter gameAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated after super.onCreate so the locale set there applies to the layout's strings.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_gamelist);

        int numberOfColoumns = 1;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,numberOfColoumns);

        Utils.storeToPreferences(this);
        binding.levelsRecyclerView.setLayoutManager(gridLayoutManager);
        // The index from the adapter goes unchanged into the GAME_TYPE extra that LevelActivity
        // receives.
        gameAdapter = new GameAdapter("gamelevels", this, new ViewLevelClickListener() {
            @Override
            public void onLevelClick(int index) {
                SoundPlayer.playSound(GameActivity.this.getBaseContext(), R.raw.click);
                if (Utils.getVibrate(GameActivity.this.getBaseContext())) {
                    vibe.vibrate(100);
                }
                Intent intent;
                    intent = new Intent(GameActivity.this, LevelActivity.class);
                intent.putExtra("GAME_TYPE", index);
                startActivity(intent);
            }
        });
        binding.levelsRecyclerView.setAdapter(gameAdapter);
        // Html.fromHtml renders any markup in the title text from Utils.setTitle.
        binding.title.setText(Html.fromHtml(Utils.setTitle(getBaseContext()).toString()));
        binding.back.setOnClickListener(this);

        setTextSize();
    }

    @Override
    public void onClick(View view) {
        if(Utils.getSound(this.getBaseContext())){
            SoundPlayer.playSound(this.getBaseContext(), R.raw.click);
        }
        if(Utils.getVibrate(this.getBaseContext())){
            vibe.vibrate(100);
        }
        // Only the back button is registered with this listener, so any other click just gives the
        // feedback above.
        if(view == binding.back){
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Done in onResume, not onCreate, because adViewToLayout detaches the banner from its
        // current parent. Returning from a screen that took the banner moves it back here.
        adViewToLayout(binding.adlayout);
    }

    /**
     * Only "de", "es", "fr" and "pt" change the title size; any other code, including the default
     * "en", keeps the size from the layout. Sizes are in sp. Example: "es" on a device with a
     * 360dp smallest width gives 15, and on a 600dp one gives 30.
     */
    public void setTextSize(){
        String code = Utils.getStringValue(this, "lang_Key", "en");
        switch (code){
            case "de":
                if(isSmallDevice){
                    binding.title.setTextSize(20f);
                }else {
                    binding.title.setTextSize(30f);
                }
                break;
            case "es":
                if(isSmallDevice){
                    binding.title.setTextSize(15f);
                }else {
                    binding.title.setTextSize(30f);
                }
                break;
            case "fr":
                if(isSmallDevice){
                    binding.title.setTextSize(20f);
                }else {
                    binding.title.setTextSize(30f);
                }
                break;
            case "pt":
                if(isSmallDevice){
                    binding.title.setTextSize(15f);
                }else {
                    binding.title.setTextSize(30f);
                }
                break;
        }
    }

    @Override
    public void onBackPressed() {
        finish();
    }
}
