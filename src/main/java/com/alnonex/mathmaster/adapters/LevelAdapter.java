/*
 * Lists the levels of one game as rows that show the level number, the score and a three-star
 * rating, and locks the rows beyond the player's cleared progress. onBindViewHolder works
 * everything out from the level bean and mLevelCleared. A level numbered above mLevelCleared + 1
 * shows a lock image, hides its details and ignores taps, while an unlocked row passes its level
 * number to the ViewLevelClickListener. The score text size depends on the screen's smallest width
 * and on the language stored under lang_Key. setmLevelCleared only stores the new progress, so
 * rows change when they are next bound.
 */
package com.alnonex.mathmaster.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fabulousfun.mastermathgames.R;
import com.alnonex.mathmaster.activities.databinding.LevelrowBinding;
import com.alnonex.mathmaster.customviews.CustomTextView;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.interfaces.ViewLevelClickListener;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.List;

public class LevelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

   private List<Games.GamesBean.LevelBean> mListLevelBeans;
   private Context mContext;
   private int mGameType;
   private int mLevelCleared;
   private ViewLevelClickListener listener;

    public LevelAdapter(List<Games.GamesBean.LevelBean> levelBeans, int type, int levelCleared, Context mContext, ViewLevelClickListener listener) {

        this.mContext = mContext;
        this.listener = listener;
        this.mListLevelBeans = levelBeans;
        this.mGameType = type;
        this.mLevelCleared = levelCleared;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ( mContext == null ) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.levelrow , parent , false);
        return new LevelViewHolder( view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        LevelViewHolder levelHolder = (LevelViewHolder) holder;

        final Games.GamesBean.LevelBean levelBean = mListLevelBeans.get( position );

        // Joining with an empty string turns the int level number into text for setText.
        levelHolder.binding.txtlevel.setText( "" +levelBean.getLevelnum() );

        int smallestWidthDp = mContext.getResources().getConfiguration().smallestScreenWidthDp;

        // Screens at least 600dp wide get the larger score sizes, and narrower screens get the
        // smaller ones.
        if (smallestWidthDp >= 600) {
            setTextSize(levelHolder.binding.levelscore, levelHolder.binding.txtscore);
        } else {
            setTextSizeSmall(levelHolder.binding.levelscore, levelHolder.binding.txtscore);
        }

        // Level numbers start at 1, so with mLevelCleared = 2, levels 1–3 are open (3 - 1 = 2 is
        // not greater than 2) and level 4 is locked (4 - 1 = 3 > 2).
        if ( levelBean.getLevelnum() -1 > mLevelCleared ) {
            levelHolder.binding.layout.setVisibility(View.INVISIBLE);
            levelHolder.binding.bgimg.setImageResource( R.drawable.level_lock );
        }else {
            levelHolder.binding.layout.setVisibility(View.VISIBLE);
            levelHolder.binding.bgimg.setImageResource(R.drawable.white_round_rect);
        }

        // The real score is shown only when it is non-zero and at least one star was earned;
        // otherwise the row shows the placeholder 0000.
        if ( levelBean.getLevelscore() != 0 && levelBean.getLevelstars() > 0 ) {
            levelHolder.binding.txtscore.setText( "" +levelBean.getLevelscore() );
        }else {
            levelHolder.binding.txtscore.setText( "0000");
        }

        // If Score is empty
        if ( levelBean.getLevelscore() == 0 ) {

            // A zero score disables all three stars whatever the stored star count is, so a star
            // value on an unscored level is never shown.
            levelHolder.binding.startone.setBackgroundResource( R.drawable.stardisabled );
            levelHolder.binding.starttwo.setBackgroundResource( R.drawable.stardisabled );
            levelHolder.binding.starthree.setBackgroundResource( R.drawable.stardisabled );

        }else {

            // Values outside 0-3 match no case, and the stars keep the backgrounds they last had.
            switch ( levelBean.getLevelstars() ) {

                case 1:
                    levelHolder.binding.startone.setBackgroundResource( R.drawable.starenabled );
                    levelHolder.binding.starttwo.setBackgroundResource( R.drawable.stardisabled );
                    levelHolder.binding.starthree.setBackgroundResource( R.drawable.stardisabled );
                    break;

                case 2:
                    levelHolder.binding.startone.setBackgroundResource( R.drawable.starenabled );
                    levelHolder.binding.starttwo.setBackgroundResource( R.drawable.starenabled );
                    levelHolder.binding.starthree.setBackgroundResource( R.drawable.stardisabled );
                    break;

                case 3:
                    levelHolder.binding.startone.setBackgroundResource( R.drawable.starenabled );
                    levelHolder.binding.starttwo.setBackgroundResource( R.drawable.starenabled );
                    levelHolder.binding.starthree.setBackgroundResource( R.drawable.starenabled );
                    break;

                case 0:
                    levelHolder.binding.startone.setBackgroundResource( R.drawable.stardisabled );
                    levelHolder.binding.starttwo.setBackgroundResource( R.drawable.stardisabled );
                    levelHolder.binding.starthree.setBackgroundResource( R.drawable.stardisabled );
                    break;



            }

        }

        // A new listener is set on every bind, replacing the old one, so a recycled row always
        // reports the bean it currently shows.
        levelHolder.binding.levelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                    // The lock is checked again at tap time against the current mLevelCleared,
                    // which setmLevelCleared may have raised since the row was bound.
                    if ( levelBean.getLevelnum() -1 <= mLevelCleared ) {

                        listener.onLevelClick(levelBean.getLevelnum());

                    }

            }
        });

    }

    public void setTextSizeSmall(CustomTextView levelscore, CustomTextView txtscore) {

        // When no language is stored, "en" is used; "en" and any other unlisted language match no
        // case, so the sizes from the layout stay as they are.
        switch (Utils.getStringValue(mContext, "lang_Key", "en")) {

            case "es":
            case "ja":
                // Spanish and Japanese get 11 on narrow screens, one step below the 12 used for
                // the other listed languages.
                levelscore.setTextSize(11);
                txtscore.setTextSize(11);
                break;

            case "it":
            case "de":
            case "fr":
            case "ko":
            case "pt":
            case "zh":
                levelscore.setTextSize(12);
                txtscore.setTextSize(12);
                break;

        }

    }

    public void setTextSize(CustomTextView levelscore, CustomTextView txtscore) {

        // On wide screens every listed language gets 15, and unlisted languages keep the layout's
        // size.
        switch (Utils.getStringValue(mContext, "lang_Key", "en")) {

            case "it":
            case "de":
            case "fr":
            case "ko":
            case "pt":
            case "zh":
                levelscore.setTextSize(15);
                txtscore.setTextSize(15);
                break;


            case "es":
            case "ja":
                levelscore.setTextSize(15);
                txtscore.setTextSize(15);
                break;

        }


    }

    @Override
    public long getItemId(int position) {
        // Item IDs are just positions, so an ID follows the slot rather than a particular level.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Returning the position as the view type gives each position its own type, so
        // RecyclerView reuses a holder only for that same position.
        return position;
    }

    @Override
    public int getItemCount() {
        return mListLevelBeans.size();
    }


    public class LevelViewHolder extends RecyclerView.ViewHolder{

        public LevelrowBinding binding;

        public LevelViewHolder(View view) {
            super( view );
            binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * No notify call is made here, so the rows on screen keep their old lock state until the
     * caller refreshes the adapter.
     */
    public void setmLevelCleared(int mLevelCleared) {
        this.mLevelCleared = mLevelCleared;
    }
}
