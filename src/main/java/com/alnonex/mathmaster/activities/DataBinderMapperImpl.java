/*
 * Maps layout resources to their data binding classes. Each of nine layouts comes in a default and
 * an sw600dp variant. getDataBinder turns the layout id into an internal number, then reads the
 * root view's tag to pick the variant's binding class. getLayoutId does the reverse lookup from
 * tag string to layout id. convertBrIdToString names binding variable ids. collectDependencies
 * adds the androidx base adapters mapper.
 */
package com.alnonex.mathmaster.activities;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.alnonex.mathmaster.activities.databinding.ActivityGamelistBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityGamelistBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityLevellistBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityLevellistBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityMainBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityMainBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityPlayareaBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityPlayareaBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityScoreBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivityScoreBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.ActivitySplashBindingImpl;
import com.alnonex.mathmaster.activities.databinding.ActivitySplashBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.FilledcounterBindingImpl;
import com.alnonex.mathmaster.activities.databinding.FilledcounterBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.GamerowBindingImpl;
import com.alnonex.mathmaster.activities.databinding.GamerowBindingSw600dpImpl;
import com.alnonex.mathmaster.activities.databinding.LevelrowBindingImpl;
import com.alnonex.mathmaster.activities.databinding.LevelrowBindingSw600dpImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal numbers start at 1, because SparseIntArray.get returns 0 for a missing key and 0 has
   * to mean "layout not handled here".
   */
  private static final int LAYOUT_ACTIVITYGAMELIST = 1;

  private static final int LAYOUT_ACTIVITYLEVELLIST = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYPLAYAREA = 4;

  private static final int LAYOUT_ACTIVITYSCORE = 5;

  private static final int LAYOUT_ACTIVITYSPLASH = 6;

  private static final int LAYOUT_FILLEDCOUNTER = 7;

  private static final int LAYOUT_GAMEROW = 8;

  private static final int LAYOUT_LEVELROW = 9;

  /**
   * Key is the R.layout id and value is one of the internal numbers above; sized for the nine
   * entries.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(9);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_gamelist, LAYOUT_ACTIVITYGAMELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_levellist, LAYOUT_ACTIVITYLEVELLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_playarea, LAYOUT_ACTIVITYPLAYAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_score, LAYOUT_ACTIVITYSCORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filledcounter, LAYOUT_FILLEDCOUNTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gamerow, LAYOUT_GAMEROW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.levelrow, LAYOUT_LEVELROW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Example: R.layout.activity_main gives 3. A layout id outside the table gives 0, which skips
    // the switch and returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root view's tag records which resource folder was inflated, e.g. "layout/gamerow_0" or
      // "layout-sw600dp/gamerow_0". It decides between the default and the Sw600dp binding class.
      final Object tag = view.getTag();
      if(tag == null) {
        // Without the tag the variant cannot be told apart, so a missing tag on a known layout is
        // an error rather than a null result.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYGAMELIST: {
          if ("layout/activity_gamelist_0".equals(tag)) {
            return new ActivityGamelistBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_gamelist_0".equals(tag)) {
            return new ActivityGamelistBindingSw600dpImpl(component, view);
          }
          // The layout is known but the tag matches neither variant. This raises an error instead
          // of returning a binding for the wrong view tree.
          throw new IllegalArgumentException("The tag for activity_gamelist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLEVELLIST: {
          if ("layout-sw600dp/activity_levellist_0".equals(tag)) {
            return new ActivityLevellistBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_levellist_0".equals(tag)) {
            return new ActivityLevellistBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_levellist is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_main_0".equals(tag)) {
            return new ActivityMainBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYAREA: {
          if ("layout/activity_playarea_0".equals(tag)) {
            return new ActivityPlayareaBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_playarea_0".equals(tag)) {
            return new ActivityPlayareaBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_playarea is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCORE: {
          if ("layout-sw600dp/activity_score_0".equals(tag)) {
            return new ActivityScoreBindingSw600dpImpl(component, view);
          }
          if ("layout/activity_score_0".equals(tag)) {
            return new ActivityScoreBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_score is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          if ("layout-sw600dp/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FILLEDCOUNTER: {
          if ("layout-sw600dp/filledcounter_0".equals(tag)) {
            return new FilledcounterBindingSw600dpImpl(component, view);
          }
          if ("layout/filledcounter_0".equals(tag)) {
            return new FilledcounterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filledcounter is invalid. Received: " + tag);
        }
        case  LAYOUT_GAMEROW: {
          if ("layout-sw600dp/gamerow_0".equals(tag)) {
            return new GamerowBindingSw600dpImpl(component, view);
          }
          if ("layout/gamerow_0".equals(tag)) {
            return new GamerowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gamerow is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELROW: {
          if ("layout/levelrow_0".equals(tag)) {
            return new LevelrowBindingImpl(component, view);
          }
          if ("layout-sw600dp/levelrow_0".equals(tag)) {
            return new LevelrowBindingSw600dpImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for levelrow is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layouts missing from INTERNAL_LAYOUT_ID_LOOKUP.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any tag lookup, so views[0] is never read out of
    // range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 is registered and returns "_all"; SparseArray.get returns null for any other id.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Holds the androidx base adapters mapper, so layouts not in this class's table can be looked
    // up there.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Binding variable id to name; only BR._all is stored.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(BR._all, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Eighteen entries: nine layouts times two variants, each pair sharing one R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/activity_gamelist_0", R.layout.activity_gamelist);
      sKeys.put("layout-sw600dp/activity_gamelist_0", R.layout.activity_gamelist);
      sKeys.put("layout-sw600dp/activity_levellist_0", R.layout.activity_levellist);
      sKeys.put("layout/activity_levellist_0", R.layout.activity_levellist);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout-sw600dp/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_playarea_0", R.layout.activity_playarea);
      sKeys.put("layout-sw600dp/activity_playarea_0", R.layout.activity_playarea);
      sKeys.put("layout-sw600dp/activity_score_0", R.layout.activity_score);
      sKeys.put("layout/activity_score_0", R.layout.activity_score);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-sw600dp/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout-sw600dp/filledcounter_0", R.layout.filledcounter);
      sKeys.put("layout/filledcounter_0", R.layout.filledcounter);
      sKeys.put("layout-sw600dp/gamerow_0", R.layout.gamerow);
      sKeys.put("layout/gamerow_0", R.layout.gamerow);
      sKeys.put("layout/levelrow_0", R.layout.levelrow);
      sKeys.put("layout-sw600dp/levelrow_0", R.layout.levelrow);
    }
  }
}
