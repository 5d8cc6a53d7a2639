/*
 * Shared keys and fixed values: intent extra names, keys into the preferences that Utils manages,
 * the numeric game type ids, and timer, hint and scoring numbers.
 */
package com.alnonex.mathmaster.utilities;

public class Constants {
    public static final String DEFAULT_LANGUAGE="en";
    public static final String INTENT_GAMETYPE="GAME_TYPE";
    public static final String INTENT_LEVEL="LEVEL";
    public static final String INTENT_LEVELBEAN="LEVEL_BEAN";
    public static final String INTENT_STARS="LEVEL_STARS";
    public static final String INTENT_SCORE="LEVEL_SCORE";
    /**
     * Unlike the intent keys above, this is not final, so it can be reassigned at run time.
     */
    public static int PLAYAREA_ACTIVITY_REQUESTCODE =2;

    /**
     * These keys name entries in the LEVEL_VALUES preferences. Utils.setSound/getSound,
     * setVibrate/getVibrate, setAppLaunchCount/getAppLaunchCount and
     * setAdVisibility/getAdVisibility read and write them.
     */
    public static String SOUND="SOUND";
    public static String APP_LAUNCH="APP_LAUNCH";
    public static String VIBRATE="VIBRATE";
    public static int TOTAL_HINT =3;
    /**
     * 30000 milliseconds, that is 30 seconds.
     */
    public static int START_TIME_IN_MILLIS=30000;
    public static String NO_ADS="NO_ADS";
    public static String moreAppsLink="https://play.google.com/store/apps/developer?id=Example%20Developer";
    /**
     * Serves as the preference key for stored levels and, with ".json" appended, as the asset name
     * "gamelevels.json" that storeToPreferences parses.
     */
    public static final String GAMEDATA_PREFERENCE="gamelevels";

    /**
     * Game type ids matched against GamesBean.game; storeToPreferences has one case for each id
     * from 1 to 11.
     */
    public static final int ADDITION=1;
    public static final int SUBTRACTION=2;
    public static final int MULTIPLICATION=3;
    public static final int DIVISION=4;
    public static final int MIX =5;
    public static final int MIX_ADD_SUB =6;
    public static final int ASSOCIATIVE_MULTIPLICATION =7;
    public static final int ASSOCIATIVE_DIVISION =8;
    public static final int EQUALITY =9;
    public static final int TRUEFALSE =10;
    public static final int MEMORY =11;

    public static String CORRECT="correct";
    public static String INCORRECT="incorrect";

    /**
     * Key strings for a stored version value and for acceptance of the privacy terms.
     */
    public static final String VERSION="version";

    public static final String ACCEPTPRIVACY="privacy_accept";


    public static final String TRUE="TRUE";
    public static final String FALSE="FALSE";

    public static final int SCORE=500;
    public static final int NEGATIVE_SCORE=250;

}
