/*
 * Gson model of the game-progress JSON: an object holding a "games" array, where each game has a
 * numeric type, a level count, a cleared-level counter and a list of per-level number, score and
 * stars. Utils.getJSONData parses the bundled asset into Games and keeps only its list.
 * Utils.writeLevelJSON and readLevelJSON then store and reload that list by itself as a JSON
 * array. Fields bind by their @SerializedName keys, so renaming a Java field keeps the format,
 * while changing a key string stops stored data from mapping.
 */
package com.alnonex.mathmaster.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class Games implements Serializable{

    /**
     * Bound to the top-level "games" key; Gson leaves it null when the key is absent.
     */
    @SerializedName("games")
    private ArrayList<GamesBean> games;

    public ArrayList<GamesBean> getGames() {
        return games;
    }

    public void setGames(ArrayList<GamesBean> games) {
        this.games = games;
    }

    public static class GamesBean {

        /**
         * Game type id, which Utils.storeToPreferences compares with the Constants ids 1 to 11.
         */
        @SerializedName("game")
        private int game;

        /**
         * storeToPreferences builds exactly this many LevelBean entries, or none when it is zero
         * or negative.
         */
        @SerializedName("levels")
        private int levels;

        @SerializedName("levelcleared")
        private int levelcleared;

        @SerializedName("level")
        private List<LevelBean> level;

        public int getGame() {
            return game;
        }

        public void setGame(int game) {
            this.game = game;
        }

        public int getLevels() {
            return levels;
        }

        public void setLevels(int levels) {
            this.levels = levels;
        }

        public List<LevelBean> getLevel() {
            return level;
        }

        public void setLevel(List<LevelBean> level) {
            this.level = level;
        }

        public int getLevelCleared() {
            return levelcleared;
        }

        public void setLevelcleared(int levelcleared) {
            this.levelcleared = levelcleared;
        }

        public static class LevelBean implements Serializable {

            /**
             * Numbered from 1: storeToPreferences assigns 1 through levels.
             */
            @SerializedName("levelnum")
            private int levelnum;
            @SerializedName("levelscore")
            private int levelscore;
            @SerializedName("levelstars")
            private int levelstars;

            public int getLevelnum() {
                return levelnum;
            }

            public void setLevelnum(int levelnum) {
                this.levelnum = levelnum;
            }

            public int getLevelscore() {
                return levelscore;
            }

            public void setLevelscore(int levelscore) {
                this.levelscore = levelscore;
            }

            public int getLevelstars() {
                return levelstars;
            }

            public void setLevelstars(int levelstars) {
                this.levelstars = levelstars;
            }
        }
    }
}
