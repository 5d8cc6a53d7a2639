/*
 * Shows one indicator cell for each item in a counter list, filling the cells up to a solved index
 * with coloured shapes and leaving the rest blank. Only the list's size is read; it sets the
 * number of cells. setmSolvedData moves the solved index and redraws every cell through
 * notifyDataSetChanged, and onBindViewHolder picks each cell's drawable from its position.
 */
package com.alnonex.mathmaster.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.fabulousfun.mastermathgames.R;
import com.alnonex.mathmaster.activities.databinding.FilledcounterBinding;

import java.util.List;

public class CounterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Integer> mCounterData;
    /**
     * Starting at -1 means no position is less than or equal to it, so every cell is blank until
     * setmSolvedData is called.
     */
    private int mSolvedData = -1;
    private Context mContext;

    public CounterAdapter(List<Integer> counterData, Context context) {
        mContext = context;
        mCounterData = counterData;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent's context is used when the adapter was built with a null context, so
        // getDrawable in onBindViewHolder has a context to work with.
        if ( mContext == null ) {
            mContext = parent.getContext();
        }
        View view = LayoutInflater.from( parent.getContext() ).inflate( R.layout.filledcounter , parent , false);
        return new FilledCounter( view );
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        FilledCounter filledHolder = (FilledCounter) holder;

        // For example, with a solved index of 6, positions 0–4 are green, 5–6 are yellow and 7
        // onward are blank.
        if ( position <= mSolvedData  ) {

            int filledResIndex = 0;

            // The colour bands are positions 0–4 green, 5–9 yellow and 10 or more orange.
            if ( position < 5 ) {
                filledResIndex = R.drawable.filledbrightgreenshape;
            }else if ( position >= 5 && position < 10 ) {
                filledResIndex = R.drawable.filledyellowshape;
            }else {
                filledResIndex = R.drawable.filledorangeshape;
            }

            filledHolder.binding.txtsolveindicator.setBackground(ContextCompat.getDrawable( mContext , filledResIndex ));

        }else {
            // The blank shape is set explicitly because a recycled holder may still carry a filled
            // background from an earlier position.
            filledHolder.binding.txtsolveindicator.setBackground(ContextCompat.getDrawable( mContext , R.drawable.blankshape ));
        }


    }

    @Override
    public int getItemCount() {
        return mCounterData.size();
    }

    public class FilledCounter extends RecyclerView.ViewHolder{

        public FilledcounterBinding binding;
        public FilledCounter(View view)  {
            super( view );
                binding = DataBindingUtil.bind(view);
        }
    }

    /**
     * Every cell is rebound, since any cell can cross the filled/blank boundary.
     */
    public void setmSolvedData(int mSolvedData) {
        this.mSolvedData = mSolvedData;
        notifyDataSetChanged();
    }
}
