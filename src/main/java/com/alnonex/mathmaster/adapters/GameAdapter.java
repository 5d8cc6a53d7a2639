/*
 * Lists the game types read from a level JSON file, showing a label and an icon for each row and
 * passing the chosen game to a ViewLevelClickListener. The constructor loads the game list through
 * Utils.readLevelJSON, using the app's shared preferences, and reads the label array from
 * resources. Labels, icons and games are all matched by the same row position. A single last-click
 * timestamp is shared by every row, so taps on different rows debounce each other.
 */
package com.alnonex.mathmaster.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fabulousfun.mastermathgames.R;
import com.alnonex.mathmaster.activities.databinding.GamerowBinding;
import com.alnonex.mathmaster.entities.Games;
import com.alnonex.mathmaster.interfaces.ViewLevelClickListener;
import com.alnonex.mathmaster.utilities.Utils;

import java.util.List;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Games.GamesBean> mGameData;
    private Context mContext;
    private String mLevelFileName;
    private ViewLevelClickListener listener;
    // time interval
    private static final long CLICK_TIME_INTERVAL = 500;
    /**
     * Because the timestamp starts at construction time, taps in the first 500 ms after the
     * adapter is created are also ignored.
     */
    private long mLastClickTime = System.currentTimeMillis();
    private String[] strGameTypes;

    /**
     * Icons are looked up by row position, so this array and the strgametypes resource must have
     * at least as many entries as there are games.
     */
    int [] gameIcons = {R.drawable.addition,R.drawable.subtraction,R.drawable.multiplication,
            R.drawable.division,R.drawable.mix,R.drawable.add_sub,R.drawable.ass_mul,R.drawable.ass_div,
            R.drawable.equality,R.drawable.true_false,R.drawable.memory};


    public GameAdapter( String strLevelFileName, Context context, ViewLevelClickListener listener ) {
        mLevelFileName = strLevelFileName;
        mContext = context;
        this.listener = listener;
        mGameData = Utils.readLevelJSON( mLevelFileName, mContext, Utils.getCustomSharedPreference( mContext ));
        strGameTypes = mContext.getResources().getStringArray(R.array.strgametypes);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if ( mContext == null ) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.gamerow , parent , false);
        return new GameViewHolder( view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        GameViewHolder gameHolder = (GameViewHolder) holder;

        // When a position has no game entry, or the entry is null, the row keeps whatever text and
        // icon it had before, but the click listener below is still attached.
        if ( position < mGameData.size() && mGameData.get( position ) != null  ) {
            // The label, icon and game all come from the same index; for example, position 2 gets
            // the third label and the multiplication icon.
            gameHolder.binding.gametype.setText(strGameTypes[position]);
            gameHolder.binding.icon.setImageResource(gameIcons[position]);
        }

        gameHolder.binding.gamelayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                long currentClickTime = System.currentTimeMillis();
                // For example, if the last accepted tap was at 1000 ms, a tap at 1300 ms (300 ms
                // later) is dropped and the timestamp stays at 1000, while a tap at 1600 ms (600
                // ms later) is accepted.
                long elapsedTime = currentClickTime - mLastClickTime;

                // ignore clicks that come too fast after the last accepted one
                if (elapsedTime < CLICK_TIME_INTERVAL) {
                    return;
                }
                mLastClickTime = currentClickTime;

                // The listener receives the game value stored in the entry, not the row position,
                // and the position is the one captured when the row was bound.
                listener.onLevelClick(mGameData.get(position).getGame());
            }
        });

    }

    @Override
    public int getItemCount() {
        return mGameData.size();
    }

    public class GameViewHolder extends RecyclerView.ViewHolder{

        public GamerowBinding binding;
        public GameViewHolder(View view) {
            super( view );
                binding = DataBindingUtil.bind(view);
        }
    }
}
