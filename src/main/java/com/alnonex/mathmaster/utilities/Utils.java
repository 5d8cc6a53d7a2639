/*
 * Static helpers built around one private SharedPreferences file: typed getters and setters for
 * settings and counters, and seeding and caching of per-game level progress. storeToPreferences
 * parses the bundled gamelevels.json asset, resets every game's progress, and stores the list as a
 * JSON string through writeLevelJSON. It writes only when no list is stored yet. readLevelJSON
 * parses that string back, so it returns null until the seeding has run once. Gson with custom Uri
 * adapters does the conversion. The remaining helpers build HTML-coloured title text, reverse
 * strings, count decimal digits and shuffle arrays in place.
 */
package com.alnonex.mathmaster.utilities;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.fabulousfun.mastermathgames.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.reflect.TypeToken;
import com.alnonex.mathmaster.entities.Games;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class Utils {

    /**
     * Every helper here reads and writes this single preferences file, opened in MODE_PRIVATE so
     * only this app can access it.
     */
    public static final String SHARED_PREFERENCE_NAME = "LEVEL_VALUES";

    public static SharedPreferences getCustomSharedPreference(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static void saveBooleanValue(Context context, String key, boolean value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(key, value);
        // apply() updates memory at once and writes to disk in the background; it does not report
        // failure.
        editor.apply();
    }
    public static boolean getBooleanValue(Context context, String key, boolean defaultValue){
        return getCustomSharedPreference(context).getBoolean(key, defaultValue);
    }
    public static int getIntValue(Context context, String key, int defaultValue){
        return getCustomSharedPreference(context).getInt(key, defaultValue);
    }
    public static void saveIntValue(Context context, String key, int value){
        // Unlike the other setters, commit() writes synchronously and blocks the caller until the
        // disk write finishes.
        getCustomSharedPreference(context).edit().putInt(key, value).commit();
    }

    public static void saveStringValue(Context context, String key, String value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public static String getStringValue(Context context, String key, String defaultValue){
        return getCustomSharedPreference(context).getString(key, defaultValue);
    }

    /**
     * Wraps text in a font tag with an unquoted colour and no escaping; for example ("Math",
     * "#FFFFFF") gives <font color=#FFFFFF>Math</font>.
     */
    public static String getColoredSpanned(String text, String color) {
        return "<font color=" + color + ">" + text + "</font>";
    }

    /**
     * Splits the R.string.strtitle text on single spaces. The second word is coloured white and
     * every other word black, and the words are rejoined with single spaces. For example "A B C"
     * becomes black A, white B, black C. A one-word title is all black. A double space yields an
     * empty word that still gets wrapped in font tags.
     */
    public static StringBuilder setTitle(Context context) {

        String[] strtitle = context.getString(R.string.strtitle).split(" ");
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < strtitle.length; i++) {
            if (i == 1) {
                strtitle[i] = getColoredSpanned(strtitle[i], "#FFFFFF");
            } else {
                strtitle[i] = getColoredSpanned(strtitle[i], "#000000");
            }
            sb.append(strtitle[i]);
            // This check adds a space only between words, never after the last.
            if (i != strtitle.length - 1) {
                sb.append(" ");
            }
        }
        return sb;
    }


    public static void setSound(Context context, boolean value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.SOUND, value);
        editor.apply();
    }

    public static boolean getSound(Context context) {
        // Sound and vibration default to off until they have been saved once.
        return getCustomSharedPreference(context).getBoolean(Constants.SOUND, false);
    }

    public static void setVibrate(Context context, boolean value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.VIBRATE, value);
        editor.apply();
    }

    public static boolean getVibrate(Context context) {
        return getCustomSharedPreference(context).getBoolean(Constants.VIBRATE, false);
    }

    public static void setAppLaunchCount(Context context, int value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putInt(Constants.APP_LAUNCH, value);
        editor.apply();
    }

    public static int getAppLaunchCount(Context context) {
        // The launch count starts at 0 when nothing has been saved.
        return getCustomSharedPreference(context).getInt(Constants.APP_LAUNCH, 0);
    }
    public static void setAdVisibility(Context context, boolean value) {
        SharedPreferences pref = getCustomSharedPreference(context);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean(Constants.NO_ADS, value);
        editor.apply();
    }

    public static boolean getAdVisibility(Context context) {
        // Stored under the NO_ADS key and false by default.
        return getCustomSharedPreference(context).getBoolean(Constants.NO_ADS, false);
    }
    /**
     * Rebuilds a clean progress list from the asset on every call. Each game's levelcleared is set
     * to 0, and its level list is replaced by `levels` new entries numbered 1 to levels, each with
     * score 0 and stars 0. The rebuilt list is saved only if nothing is stored yet, so existing
     * progress is kept even though the asset is still parsed each time.
     */
    public static void storeToPreferences(Context context) {
        SharedPreferences pref = getCustomSharedPreference(context);
        // getJSONData returns null when the asset can't be read or parsed. Copying null into the
        // ArrayList here throws a NullPointerException.
        List<Games.GamesBean> list = new ArrayList<>(getJSONData(context, Constants.GAMEDATA_PREFERENCE + ".json"));
        for (int i = 0; i < list.size(); i++) {
            Games.GamesBean objGame = list.get(i);
            //set levelcleared=0 for each game
            objGame.setLevelcleared(0);
            // Every case runs the same loop. A game id outside 1 to 11 matches no case and keeps
            // whatever level list the asset supplied.
            switch (list.get(i).getGame()) {
                case Constants.ADDITION:
                    ArrayList<Games.GamesBean.LevelBean> listAddition = new ArrayList<>();
                    // With levels = 3, this loop creates entries numbered 1, 2 and 3, since the
                    // number is j + 1.
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listAddition.add(objLevel);
                    }
                    list.get(i).setLevel(listAddition);
                    break;
                case Constants.SUBTRACTION:
                    ArrayList<Games.GamesBean.LevelBean> listSubtraction = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listSubtraction.add(objLevel);
                    }
                    list.get(i).setLevel(listSubtraction);
                    break;
                case Constants.DIVISION:
                    ArrayList<Games.GamesBean.LevelBean> listDivision = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listDivision.add(objLevel);
                    }
                    list.get(i).setLevel(listDivision);
                    break;
                case Constants.MULTIPLICATION:
                    ArrayList<Games.GamesBean.LevelBean> listMultiplication = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listMultiplication.add(objLevel);
                    }
                    list.get(i).setLevel(listMultiplication);
                    break;
                case Constants.MIX:
                    ArrayList<Games.GamesBean.LevelBean> listMix = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listMix.add(objLevel);
                    }
                    list.get(i).setLevel(listMix);
                    break;
                case Constants.MIX_ADD_SUB:
                    ArrayList<Games.GamesBean.LevelBean> listMixAddSub = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listMixAddSub.add(objLevel);
                    }
                    list.get(i).setLevel(listMixAddSub);
                    break;
                case Constants.ASSOCIATIVE_DIVISION:
                    ArrayList<Games.GamesBean.LevelBean> listAssociativeDivision = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listAssociativeDivision.add(objLevel);
                    }
                    list.get(i).setLevel(listAssociativeDivision);
                    break;

                case Constants.ASSOCIATIVE_MULTIPLICATION:
                    ArrayList<Games.GamesBean.LevelBean> listAssociativeMultiplication = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listAssociativeMultiplication.add(objLevel);
                    }
                    list.get(i).setLevel(listAssociativeMultiplication);
                    break;
                case Constants.EQUALITY:
                    ArrayList<Games.GamesBean.LevelBean> listEquality = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listEquality.add(objLevel);
                    }
                    list.get(i).setLevel(listEquality);
                    break;
                case Constants.TRUEFALSE:
                    ArrayList<Games.GamesBean.LevelBean> listTrueFalse = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listTrueFalse.add(objLevel);
                    }
                    list.get(i).setLevel(listTrueFalse);
                    break;
                case Constants.MEMORY:
                    ArrayList<Games.GamesBean.LevelBean> listMemory = new ArrayList<>();
                    for (int j = 0; j < objGame.getLevels(); j++) {
                        Games.GamesBean.LevelBean objLevel = new Games.GamesBean.LevelBean();
                        objLevel.setLevelnum(j + 1);
                        objLevel.setLevelscore(0);
                        objLevel.setLevelstars(0);
                        listMemory.add(objLevel);
                    }
                    list.get(i).setLevel(listMemory);
                    break;
            }
        }
        //write the fresh level data only if none is stored yet
        if(!pref.contains(Constants.GAMEDATA_PREFERENCE)) {
            // list was created as an ArrayList above, so the cast succeeds. A second instance of
            // the same preferences file is passed in.
            writeLevelJSON((ArrayList<Games.GamesBean>) list, Constants.GAMEDATA_PREFERENCE, context, getCustomSharedPreference(context));
        }
    }

    public static void updateScore(Context context, List<Games.GamesBean> listForScore) {
        SharedPreferences prefForScore = getCustomSharedPreference(context);
        List<Games.GamesBean> listForFinalSave = new ArrayList<>(getJSONData(context, Constants.GAMEDATA_PREFERENCE + ".json"));
    }

    /**
     * Reads the asset text, parses it as Games and returns its games list. Any exception is
     * printed and turns into a null result. For example, a missing asset gives null text, Gson
     * returns null for that, and calling getGames() on it throws; that exception is caught here. A
     * JSON object without a "games" key also gives null.
     */
    public static List<Games.GamesBean> getJSONData(Context context, String fileName) {

        List<Games.GamesBean> listOfGames = null;
        try {
            String jsonLocation = loadJSONFromAsset(context, fileName);
            listOfGames = new Gson().fromJson(jsonLocation, Games.class).getGames();

        } catch (Exception e) {
            e.printStackTrace();
        }
        return listOfGames;
    }

    /**
     * The path is lowercased first, so asset file names must be lowercase. The bytes are read in
     * one call sized by available() and decoded as UTF-8. On IOException the stack trace is
     * printed and null is returned.
     */
    public static String loadJSONFromAsset(Context context, String path) {
        String json = null;
        try {
            InputStream is = context.getAssets().open(path.toLowerCase());
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }


    /**
     * Serializes the list to a JSON array string and stores it under key with apply(). It returns
     * false only if serialization or the editor call throws. A true result does not mean the disk
     * write has finished, since apply() runs in the background.
     */
    public static boolean writeLevelJSON(ArrayList<Games.GamesBean> mergedCategories, String key, Context context, SharedPreferences sp) {
        try {
            //Convert Object to JSON String for Storage
            Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriSerializer()).create();
            // The anonymous TypeToken subclass keeps the generic element type, so Gson serializes
            // elements as GamesBean.
            Type type = new TypeToken<ArrayList<Games.GamesBean>>() {
            }.getType();
            String mergedListAsJson = gson.toJson(mergedCategories, type);

            //Save JSON String to Shared Preferences for Caching
            SharedPreferences.Editor spe = sp.edit();
            spe.putString(key, mergedListAsJson);
            spe.apply();
        } catch (Exception e) {
            return false;
        }
        return true;
    }


    /**
     * Writes a Uri as a JSON string holding its toString() form.
     */
    public static class UriSerializer implements JsonSerializer<Uri> {
        @Override
        public JsonElement serialize(Uri src, Type typeOfSrc, JsonSerializationContext context) {
            return new JsonPrimitive(src.toString());
        }
    }

    public static class UriDeserializer implements JsonDeserializer<Uri> {
        @Override
        public Uri deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
            return Uri.parse(json.toString().replace("\"", ""));
        }
    }

    /**
     * With nothing stored, the default empty string reaches Gson, which returns null rather than
     * an empty list. Callers therefore need storeToPreferences to have run first.
     */
    public static ArrayList<Games.GamesBean> readLevelJSON(String key, Context context, SharedPreferences sp) {
        //Retrieve and parse the JSON String
        String mergedListAsJson = sp.getString(key, "");
        Type type = new TypeToken<ArrayList<Games.GamesBean>>() {
        }.getType();
        Gson gson = new GsonBuilder().registerTypeAdapter(Uri.class, new UriDeserializer()).create();
        return gson.fromJson(mergedListAsJson, type);
    }

    /**
     * Swaps characters from both ends inward until the indices meet. "abcd" becomes "dcba", and in
     * "abc" the middle character stays put. An empty string gives end = -1, so the loop never runs
     * and "" is returned.
     */
    public static String reverse(String input){
        char[] in = input.toCharArray();
        int begin=0;
        int end= in.length-1;
        char temp='0';
        while (end>begin) {
            temp = in[begin];
            in[begin]=in[end];
            in[end] = temp;
            end--;
            begin++;
        }
        return new String(in);
    }
    /**
     * A negative input is negated first, and any value from 0 to 9 counts as 1 digit, which is how
     * 0 gets its single digit. Other values are divided by 10 until they reach 0: 345 goes to 34,
     * 3, 0, giving 3. Long.MIN_VALUE stays negative when negated, so neither branch applies and
     * the result is 0.
     */
    public static int countNoDigits(long no){
        int count = 0;
        if(no<0) no*=-1;
        if(no<10 && no>=0)
            return 1;
        while (no > 0){
            no/=10;
            count++;
        }
        return count ;
    }
    /**
     * Shuffles the array in place, Fisher-Yates style, and returns the same array. Each pass swaps
     * position i with a random position from 0 to i, for i counting down from the end. Empty and
     * one-element arrays are returned unchanged. A new Random is created on each call.
     */
    public static long[] shuffleArray(long ar[]) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--){
            // The upper bound i + 1 includes i, so an element can stay in place; that keeps every
            // ordering reachable.
            int index = rnd.nextInt(i + 1);
            // Simple swap
            long a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
        return ar;
    }
    /**
     * The same in-place Fisher-Yates shuffle as shuffleArray, applied to a String array.
     */
    public static String[] shuffleStrArray(String ar[]) {
        Random rnd = new Random();
        for (int i = ar.length - 1; i > 0; i--)
        {
            int index = rnd.nextInt(i + 1);
            // Simple swap
            String a = ar[index];
            ar[index] = ar[i];
            ar[i] = a;
        }
        return ar;
    }
}
