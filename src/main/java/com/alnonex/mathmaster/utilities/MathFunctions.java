/*
 * Supplies the random material for a leveled arithmetic quiz: operator and comparison characters,
 * operand tuples for each game mode and level, and game records parsed from a bundled JSON asset.
 * Each operand method switches on level, and each case draws its values either from a single
 * libGDX MathUtils range or through generateRandomNumberFromDualRanges, then packs them into a
 * long array. getNumbersForDivision repeats its switch until the first value divides evenly by the
 * second, while getNumbersForTrueFalse and getNumbersForMemory shorten their arrays when trailing
 * values were never set. Apart from the random generators, the only shared state is three constant
 * character tables, so the methods need no set-up and may be called in any order. getJSONData
 * reads an asset through loadJSONFromAsset and maps it with Gson.
 */
package com.alnonex.mathmaster.utilities;

import android.content.Context;

import com.badlogic.gdx.math.MathUtils;
import com.google.gson.Gson;
import com.alnonex.mathmaster.entities.Games;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;
import java.util.Random;

/**
 * Every member is static and there is no instance data, so the methods are used without creating
 * an instance.
 */
public class MathFunctions {

    /**
     * generateRandomSign picks from these four operators, each with chance one in four per
     * character; "*" and "/" are also the two strings that getNumbersForMix tests for.
     */
    private static final char sign[] = {'+','-','*','/'};
    /**
     * Only addition and subtraction, so generateRandomSignAddSub returns each with chance one
     * half.
     */
    private static final char signAddSub[] = {'+','-'};
    /**
     * generateRandomComparatives returns one of these three symbols, each with chance one third.
     */
    private static final char comparative[] = {'>','<','='};

    /**
     * Builds a string of operator characters, one per loop pass. The loop stops when i reaches
     * count, so the length is count when 0 <= count < limit, and limit otherwise. For
     * example, limit 4 with count 2 gives two symbols, such as "*+". count 0 or limit <= 0
     * gives an empty string.
     */
    public static String generateRandomSign(int limit, int count){
        // The local name only aliases the shared table, and nothing writes into it, so the table
        // stays the same across calls.
        final char[] SYMBOLS = sign;
        StringBuilder generatedSymbol = new StringBuilder();
        // A fresh java.util.Random is built on every call and is separate from the generator
        // behind MathUtils, so seeding MathUtils does not make the operator sequence repeatable.
        Random random = new Random();
        for (int i = 0; i < limit; i++) {
            if (count == i){
                break;
            }
            // nextInt(4) yields an index from 0 to 3, so with index 2 the appended character is
            // '*'.
            char character = SYMBOLS[random.nextInt(SYMBOLS.length)];
            generatedSymbol.append(character);
        }
        return generatedSymbol.toString();
    }

    /**
     * Returns a one-character string, "+" or "-", each equally likely, drawn from a fresh Random
     * that is independent of MathUtils.
     */
    public static String generateRandomSignAddSub(){
        final char[] SYMBOLS = signAddSub;
        StringBuilder generatedSymbol = new StringBuilder();
        Random random = new Random();
        // The body runs exactly once, so the result always has length 1.
        for (int i = 0; i < 1; i++) {
            char character = SYMBOLS[random.nextInt(SYMBOLS.length)];
            generatedSymbol.append(character);
        }
        return generatedSymbol.toString();
    }

    /**
     * Returns ">", "<" or "=" as a one-character string, each equally likely, using a fresh Random
     * per call.
     */
    public static String generateRandomComparatives(){
        final char[] SYMBOLS = comparative;
        StringBuilder generatedSymbol = new StringBuilder();
        Random random = new Random();
        for (int i = 0; i < 1; i++) {
            char character = SYMBOLS[random.nextInt(SYMBOLS.length)];
            generatedSymbol.append(character);
        }
        return generatedSymbol.toString();
    }

    /**
     * Returns {a, b} for the mixed-operator mode, with ranges chosen by level and by whether sign
     * is "*", "/" or anything else; "+" and "-" share the last branch. A null sign throws
     * NullPointerException at the intern call. Division pairs are returned as drawn, so nothing
     * here makes a a multiple of b; level 5 with "/" can give a = 7 and b = 15. A level outside 1
     * to 42 returns {0, 0}.
     */
    public static long[] getNumbersForMix(int level, String sign){
        long a = 0, b = 0;
        // The cases compare sign with ==, so it must be the interned "*" or "/" literal.
        sign = sign.intern();
        // Each case fixes both operand ranges; MathUtils.random with int bounds includes both
        // ends, so MathUtils.random(0,5) can return 0 or 5.
        switch (level){
            // Level 1 ignores sign entirely; every operator gets operands from 0 to 5.
            case 1:{
                a = MathUtils.random(0,5);
                b = MathUtils.random(0,5);
                break;
            }
            case 2:{
                // At level 2 only "/" is treated apart, with a dividend up to 10; "*", "+" and "-"
                // all draw both operands from 1 to 5.
                if (sign == "/"){
                    a = MathUtils.random(1,10);
                    b = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(1,5);
                    b = MathUtils.random(1,5);
                }
                break;
            }
            case 3:{
                // At level 3 only "*" is treated apart; "/" falls into the else branch with "+"
                // and "-", so a division here draws a from 1 to 10 and b from 1 to 9.
                if (sign == "*"){
                    a = MathUtils.random(1,7);
                    b = MathUtils.random(1,7);
                }else{
                    a = MathUtils.random(1,10);
                    b = MathUtils.random(1,9);
                }
                break;
            }
            case 4:{
                // From level 4 on, each case splits three ways: "*", "/", and a last branch for
                // every other string, including "+" and "-".
                if (sign == "*"){
                    a = MathUtils.random(1,7);
                    b = MathUtils.random(1,7);
                }else if (sign == "/"){
                    a = MathUtils.random(10,15);
                    b = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(1,10);
                    b = MathUtils.random(1,15);
                }
                break;
            }
            case 5:{
                if (sign == "/"){
                    // The divisor range here starts above many of the dividends, so a pair such as
                    // a = 12 and b = 18 is possible.
                    a = MathUtils.random(5,19);
                    b = MathUtils.random(10,20);
                }else if (sign == "*") {
                    a = MathUtils.random(1, 9);
                    b = MathUtils.random(1, 9);
                }else{
                    a = MathUtils.random(11,19);
                    b = MathUtils.random(1,20);
                }
                break;
            }
            case 6:{
                if (sign == "/"){
                    a = MathUtils.random(10,19);
                    b = MathUtils.random(10,30);
                }else if (sign == "*"){
                    a = MathUtils.random(1,15);
                    b = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(11,19);
                    b = MathUtils.random(1,10);
                }
                break;
            }
            case 7:{
                if (sign == "/"){
                    a = MathUtils.random(10,39);
                    b = MathUtils.random(10,40);
                }else if (sign == "*"){
                    a = MathUtils.random(11,19);
                    b = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(1,5);
                    b = MathUtils.random(1,20);
                }
                break;
            }
            case 8:{
                if (sign == "/"){
                    a = MathUtils.random(20,30);
                    b = MathUtils.random(10,20);
                }else if (sign == "*"){
                    a = MathUtils.random(1,19);
                    b = MathUtils.random(1,9);
                }else{
                    a = MathUtils.random(1,19);
                    b = MathUtils.random(1,20);
                }
                break;
            }
            // Levels 9 and 10 fall through to one shared block, so they produce identically
            // distributed operands.
            case 9:
            case 10:
            {
                if (sign == "/"){
                    a = MathUtils.random(20,50);
                    b = MathUtils.random(10,50);
                }else if (sign == "*"){
                    a = MathUtils.random(1,30);
                    b = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(1,20);
                    b = MathUtils.random(1,25);
                }
                break;
            }
            case 11:{
                if (sign == "/"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(10,60);
                }else if (sign == "*"){
                    // For "*" and for the other operators, level 11 uses the same ranges: each
                    // value comes from -5 to -1 or from 1 to 9, so it is never 0, and the negative
                    // side is chosen half the time although it is the narrower band.
                    a = generateRandomNumberFromDualRanges(-5,-1,1,9);
                    b = generateRandomNumberFromDualRanges(-5,-1,1,9);
                }else{
                    a = generateRandomNumberFromDualRanges(-5,-1,1,9);
                    b = generateRandomNumberFromDualRanges(-5,-1,1,9);
                }
                break;
            }
            case 12:{
                if (sign == "/"){
                    a = MathUtils.random(10,20);
                    b = MathUtils.random(10,20);
                }else if (sign == "*"){
                    a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                    b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                }else{
                    a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                    b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                }
                break;
            }
            case 13:{
                if (sign == "/"){
                    // At level 13 division draws a dividend up to 999 against a divisor of only 10
                    // to 60.
                    a = MathUtils.random(50,999);
                    b = MathUtils.random(10,60);
                }else if (sign == "*"){
                    // The two multiplication operands use different bands, a with magnitude 1 to
                    // 19 and b with magnitude 10 to 50, so a product such as -19 * 50 = -950 can
                    // appear.
                    a = generateRandomNumberFromDualRanges(-19,-1,1,19);
                    b = generateRandomNumberFromDualRanges(-50,-10,10,50);
                }else{
                    // Addition and subtraction operands skip every value from -9 to 9, because
                    // both halves of the dual range start at magnitude 10.
                    a = generateRandomNumberFromDualRanges(-30,-10,10,30);
                    b = generateRandomNumberFromDualRanges(-30,-10,10,30);
                }
                break;
            }
            case 14:{
                if (sign == "/"){
                    a = MathUtils.random(20,50);
                    b = MathUtils.random(10,50);
                }else if (sign == "*"){
                    // At level 14 multiplication returns to positive operands, a from 10 to 50 and
                    // b from 1 to 10, while the last branch stays signed.
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-49,-10,10,49);
                    b = generateRandomNumberFromDualRanges(-49,-10,10,49);
                }
                break;
            }
            case 15:{
                if (sign == "/"){
                    a = MathUtils.random(50,99);
                    b = MathUtils.random(10,30);
                }else if (sign == "*"){
                    // Level 15 draws smaller numbers than level 14 for two of its branches: "*"
                    // uses 1 to 9, and the last branch uses magnitudes 1 to 9.
                    a = MathUtils.random(1,9);
                    b = MathUtils.random(1,9);
                }else{
                    a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                    b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                }
                break;
            }
            case 16:{
                if (sign == "/"){
                    a = MathUtils.random(50,70);
                    b = MathUtils.random(10,50);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,5);
                }else{
                    a = generateRandomNumberFromDualRanges(-49,-10,10,49);
                    b = generateRandomNumberFromDualRanges(-29,-10,10,29);
                }
                break;
            }
            case 17:{
                if (sign == "/"){
                    a = MathUtils.random(50,150);
                    b = MathUtils.random(10,99);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,5);
                }else{
                    a = generateRandomNumberFromDualRanges(-49,-10,10,49);
                    b = generateRandomNumberFromDualRanges(-29,-10,10,29);
                }
                break;
            }
            case 18:{
                if (sign == "/"){
                    a = MathUtils.random(50,135);
                    b = MathUtils.random(10,99);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-40,-10,10,40);
                    b = generateRandomNumberFromDualRanges(-20,-10,10,20);
                }
                break;
            }
            case 19:{
                if (sign == "/"){
                    a = MathUtils.random(50,150);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-49,-10,10,49);
                    b = generateRandomNumberFromDualRanges(-39,-10,10,39);
                }
                break;
            }
            case 20:{
                if (sign == "/"){
                    a = MathUtils.random(50,250);
                    b = MathUtils.random(10,99);
                }else if (sign == "*"){
                    a = MathUtils.random(10,40);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-99,-10,10,99);
                    b = generateRandomNumberFromDualRanges(-30,-10,10,30);
                }
                break;
            }
            case 21:{
                if (sign == "/"){
                    a = MathUtils.random(100,200);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-149,-10,10,149);
                    b = generateRandomNumberFromDualRanges(-49,-10,10,49);
                }
                break;
            }
            case 22:{
                if (sign == "/"){
                    a = MathUtils.random(110,200);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-159,-10,10,159);
                    b = generateRandomNumberFromDualRanges(-59,-10,10,59);
                }
                break;
            }
            case 23:{
                if (sign == "/"){
                    a = MathUtils.random(130,230);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    // From level 23 the first addition operand has magnitude at least 100, for
                    // example -150 or 169, while the second stays in the 10 to 69 band.
                    a = generateRandomNumberFromDualRanges(-169,-100,100,169);
                    b = generateRandomNumberFromDualRanges(-69,-10,10,69);
                }
                break;
            }
            case 24:{
                if (sign == "/"){
                    a = MathUtils.random(140,200);
                    b = MathUtils.random(10,99);
                }else if (sign == "*"){
                    a = MathUtils.random(10,60);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-199,-100,100,199);
                    b = generateRandomNumberFromDualRanges(-19,-10,10,19);
                }
                break;
            }
            case 25:{
                if (sign == "/"){
                    a = MathUtils.random(150,250);
                    b = MathUtils.random(10,130);
                }else if (sign == "*"){
                    a = MathUtils.random(10,70);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-199,-100,100,199);
                    b = generateRandomNumberFromDualRanges(-19,-10,10,19);
                }
                break;
            }
            // Levels 26 to 28 share this block through fall-through.
            case 26:
            case 27:
            case 28:
            {
                if (sign == "/"){
                    a = MathUtils.random(100,300);
                    b = MathUtils.random(10,150);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-299,-100,100,299);
                    b = generateRandomNumberFromDualRanges(-99,-10,10,99);
                }
                break;
            }
            case 29:{
                if (sign == "/"){
                    a = MathUtils.random(100,400);
                    b = MathUtils.random(10,40);
                }else if (sign == "*"){
                    a = MathUtils.random(10,70);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-349,-100,100,349);
                    // b can be any value from -199 to -10 or from 99 to 199, so 50 cannot occur
                    // while -50 can.
                    b = generateRandomNumberFromDualRanges(-199,-10,99,199);
                }
                break;
            }
            case 30:{
                if (sign == "/"){
                    a = MathUtils.random(200,500);
                    b = MathUtils.random(10,150);
                }else if (sign == "*"){
                    a = MathUtils.random(10,100);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-399,-100,100,399);
                    // From level 30 both addition operands share one band, here magnitudes 100 to
                    // 399, and the band widens at each later level.
                    b = generateRandomNumberFromDualRanges(-399,-100,100,399);
                }
                break;
            }
            case 31:{
                if (sign == "/"){
                    a = MathUtils.random(200,700);
                    b = MathUtils.random(10,150);
                }else if (sign == "*"){
                    a = MathUtils.random(10,90);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-449,-100,100,449);
                    b = generateRandomNumberFromDualRanges(-449,-100,100,449);
                }
                break;
            }
            case 32:{
                if (sign == "/"){
                    a = MathUtils.random(300,800);
                    b = MathUtils.random(10,100);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-549,-100,100,549);
                    b = generateRandomNumberFromDualRanges(-549,-100,100,549);
                }
                break;
            }
            case 33:{
                if (sign == "/"){
                    a = MathUtils.random(300,800);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,30);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-599,-100,100,599);
                    b = generateRandomNumberFromDualRanges(-599,-100,100,599);
                }
                break;
            }
            case 34:{
                if (sign == "/"){
                    a = MathUtils.random(400,900);
                    b = MathUtils.random(10,120);
                }else if (sign == "*"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-649,-100,100,649);
                    b = generateRandomNumberFromDualRanges(-649,-100,100,649);
                }
                break;
            }
            case 35:{
                if (sign == "/"){
                    a = MathUtils.random(440,949);
                    b = MathUtils.random(10,130);
                }else if (sign == "*"){
                    a = MathUtils.random(10,50);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-699,-100,100,699);
                    b = generateRandomNumberFromDualRanges(-699,-100,100,699);
                }
                break;
            }
            case 36:{
                if (sign == "/"){
                    a = MathUtils.random(499,800);
                    b = MathUtils.random(10,100);
                }else if (sign == "*"){
                    a = MathUtils.random(10,60);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-749,-100,100,749);
                    b = generateRandomNumberFromDualRanges(-749,-100,100,749);
                }
                break;
            }
            case 37:{
                if (sign == "/"){
                    a = MathUtils.random(300,900);
                    b = MathUtils.random(10,110);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    // From level 37 the excluded band around zero widens: magnitudes below 110
                    // cannot occur, rising to 120 at level 38 and 130 at levels 39 to 42.
                    a = generateRandomNumberFromDualRanges(-799,-110,110,799);
                    b = generateRandomNumberFromDualRanges(-799,-110,110,799);
                }
                break;
            }
            case 38:{
                if (sign == "/"){
                    a = MathUtils.random(300,949);
                    b = MathUtils.random(10,120);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-849,-120,120,849);
                    b = generateRandomNumberFromDualRanges(-849,-120,120,849);
                }
                break;
            }
            case 39:{
                if (sign == "/"){
                    a = MathUtils.random(300,999);
                    b = MathUtils.random(10,120);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-899,-130,130,899);
                    b = generateRandomNumberFromDualRanges(-899,-130,130,899);
                }
                break;
            }
            // Level 40 repeats level 39's ranges exactly for all three branches.
            case 40:{
                if (sign == "/"){
                    a = MathUtils.random(300,999);
                    b = MathUtils.random(10,120);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-899,-130,130,899);
                    b = generateRandomNumberFromDualRanges(-899,-130,130,899);
                }
                break;
            }
            case 41:{
                if (sign == "/"){
                    // Level 41 lifts the dividend ceiling to 1199 and the addition magnitude
                    // ceiling to 1149.
                    a = MathUtils.random(300,1199);
                    b = MathUtils.random(10,120);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-1149,-130,130,1149);
                    b = generateRandomNumberFromDualRanges(-1149,-130,130,1149);
                }
                break;
            }
            case 42:{
                if (sign == "/"){
                    a = MathUtils.random(300,1199);
                    b = MathUtils.random(10,130);
                }else if (sign == "*"){
                    a = MathUtils.random(10,80);
                    b = MathUtils.random(1,10);
                }else{
                    a = generateRandomNumberFromDualRanges(-1199,-130,130,1199);
                    b = generateRandomNumberFromDualRanges(-1199,-130,130,1199);
                }
                break;
            }
        }
        // The array has length 2 whichever branch ran, with a first and b second.
        long ans[] = {a,b};
        return ans;
    }

    /**
     * Returns {a, b} for the addition and subtraction mode, with ranges that grow with level from
     * 0 to 5 at level 1 up to 899 to 2999 at level 42. Levels 1 to 10 only produce non-negative
     * values; later levels mix in signed ranges. A level without a case returns {0, 0}.
     */
    public static long[] getNumbersForAddSub(int level){
        long a=0,b=0;
        switch (level){
            case 1:{
                // Both ends are included, so level 1 can pose 0 + 0 or 5 + 5.
                a = MathUtils.random(0,5);
                b = MathUtils.random(0,5);
                break;
            }
            case 2:{
                a = MathUtils.random(0,9);
                b = MathUtils.random(0,9);
                break;
            }
            case 3:{
                a = MathUtils.random(0,20);
                b = MathUtils.random(0,9);
                break;
            }
            case 4:{
                a = MathUtils.random(0,40);
                b = MathUtils.random(0,9);
                break;
            }
            case 5:{
                a = MathUtils.random(0,70);
                b = MathUtils.random(0,9);
                break;
            }
            case 6:{
                a = MathUtils.random(0,20);
                b = MathUtils.random(0,20);
                break;
            }
            case 7:{
                a = MathUtils.random(0,40);
                b = MathUtils.random(0,40);
                break;
            }
            case 8:{
                a = MathUtils.random(0,70);
                b = MathUtils.random(0,40);
                break;
            }
            case 9:{
                a = MathUtils.random(0,90);
                b = MathUtils.random(0,50);
                break;
            }
            case 10:{
                a = MathUtils.random(0,90);
                b = MathUtils.random(0,20);
                break;
            }
            case 11:{
                // The positive half starts at 0, so level 11 can return 0, while the negative half
                // gives -9 to -1; each value is negative half the time.
                a = generateRandomNumberFromDualRanges(-9,-1,0,9);
                b = generateRandomNumberFromDualRanges(-9,-1,0,9);
                break;
            }
            case 12:{
                a = MathUtils.random(0,50);
                b = MathUtils.random(0,9);
                break;
            }
            case 13:{
                // Single symmetric int ranges include 0; level 13 gives a from -9 to 9 and b from
                // -50 to 50, with every value in each range equally likely.
                a = MathUtils.random(-9,9);
                b = MathUtils.random(-50,50);
                break;
            }
            case 14:{
                a = MathUtils.random(0,100);
                b = MathUtils.random(0,9);
                break;
            }
            case 15:{
                a = MathUtils.random(0,100);
                b = MathUtils.random(-20,20);
                break;
            }
            case 16:{
                a = MathUtils.random(-100,100);
                b = MathUtils.random(-20,20);
                break;
            }
            case 17:{
                a = MathUtils.random(0,50);
                b = MathUtils.random(0,50);
                break;
            }
            case 18:{
                a = MathUtils.random(-50,50);
                b = MathUtils.random(-50,50);
                break;
            }
            case 19:{
                a = MathUtils.random(0,100);
                b = MathUtils.random(0,50);
                break;
            }
            case 20:{
                a = MathUtils.random(-50,50);
                b = MathUtils.random(-100,100);
                break;
            }
            case 21:{
                a = MathUtils.random(-100,100);
                b = MathUtils.random(-100,100);
                break;
            }
            case 22:{
                // Level 22 raises both minimums to 10, so no operand has fewer than two digits.
                a = MathUtils.random(10,100);
                b = MathUtils.random(10,100);
                break;
            }
            case 23:{
                a = MathUtils.random(30,120);
                b = MathUtils.random(30,150);
                break;
            }
            case 24:{
                // Levels 24 and 25 draw from the same bands; each value has magnitude 10 to 100,
                // with its sign decided by the coin flip in generateRandomNumberFromDualRanges.
                a = generateRandomNumberFromDualRanges(-100,-10,10,100);
                b = generateRandomNumberFromDualRanges(-100,-10,10,100);
                break;
            }
            case 25:{
                a = generateRandomNumberFromDualRanges(-100,-10,10,100);
                b = generateRandomNumberFromDualRanges(-100,-10,10,100);
                break;
            }
            case 26:{
                a = generateRandomNumberFromDualRanges(-150,-20,20,150);
                b = generateRandomNumberFromDualRanges(-150,-20,20,150);
                break;
            }
            case 27:{
                a = generateRandomNumberFromDualRanges(-200,-20,20,200);
                b = generateRandomNumberFromDualRanges(-150,-20,20,150);
                break;
            }
            case 28:{
                // Level 28 pairs a wide first operand, 30 to 400, with a narrow second, 20 to 50.
                a = MathUtils.random(30,400);
                b = MathUtils.random(20,50);
                break;
            }
            case 29:{
                a = generateRandomNumberFromDualRanges(-400,-50,50,400);
                b = generateRandomNumberFromDualRanges(-400,-20,20,400);
                break;
            }
            case 30:{
                a = MathUtils.random(100,700);
                b = MathUtils.random(30,70);
                break;
            }
            case 31:{
                a = generateRandomNumberFromDualRanges(-800,-100,100,800);
                b = generateRandomNumberFromDualRanges(-70,-30,30,70);
                break;
            }
            case 32:{
                a = MathUtils.random(100,900);
                b = MathUtils.random(50,100);
                break;
            }
            case 33:{
                // The bands are uneven: a is -1000 to -100 or 100 to 900, and b is -100 to -40 or
                // 100 to 1000, so b is negative half the time but then small, such as -60, and
                // otherwise large, such as 750.
                a = generateRandomNumberFromDualRanges(-1000,-100,100,900);
                b = generateRandomNumberFromDualRanges(-100,-40,100,1000);
                break;
            }
            case 34:{
                a = MathUtils.random(100,199);
                b = MathUtils.random(100,199);
                break;
            }
            case 35:{
                a = generateRandomNumberFromDualRanges(-199,-100,100,199);
                b = generateRandomNumberFromDualRanges(-199,-100,100,199);
                break;
            }
            case 36:{
                a = generateRandomNumberFromDualRanges(-499,-200,200,499);
                // Only a is signed at level 36; b always comes from 200 to 499.
                b = MathUtils.random(200,499);
                break;
            }
            case 37:{
                a = generateRandomNumberFromDualRanges(-499, -200, 200, 499);
                b = generateRandomNumberFromDualRanges(-699,-300,300,699);
                break;
            }
            case 38:{
                a = MathUtils.random(200,999);
                b = MathUtils.random(200,999);
                break;
            }
            case 39:{
                a = generateRandomNumberFromDualRanges(-999,-100,100,999);
                b = generateRandomNumberFromDualRanges(-999,-400,400,999);
                break;
            }
            case 40:{
                // Level 40 is the first to reach four digits in a, up to 4999.
                a = MathUtils.random(899,4999);
                b = MathUtils.random(200,999);
                break;
            }
            case 41:{
                // The negative half of a stops at -499 while the positive half starts at 500, so a
                // always has magnitude at least 499.
                a = generateRandomNumberFromDualRanges(-4999,-499,500,4999);
                b = generateRandomNumberFromDualRanges(-999,-700,700,999);
                break;
            }
            case 42:{
                a = MathUtils.random(899,2999);
                b = MathUtils.random(899,2999);
                break;
            }
        }
        long ans[] = {a,b};
        return ans;
    }

    /**
     * Returns {a, b, c}, three operands for the mixed addition and subtraction mode. It takes no
     * operator argument, so the ranges depend on level alone. A level without a case returns {0,
     * 0, 0}.
     */
    public static long[] getNumbersForMixAddSub(int level){
        long a=0,b=0,c=0;
        switch (level){
            case 1:{
                // Levels 1 to 10 draw only non-negative values; level 2 is the first to exclude 0,
                // with every value at least 1.
                a = MathUtils.random(0,5);
                b = MathUtils.random(0,5);
                c = MathUtils.random(0,5);
                break;
            }
            case 2:{
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,5);
                c = MathUtils.random(1,9);
                break;
            }
            case 3:{
                a = MathUtils.random(0,19);
                b = MathUtils.random(0,9);
                c = MathUtils.random(0,20);
                break;
            }
            case 4:{
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,50);
                c = MathUtils.random(1,30);
                break;
            }
            case 5:{
                a = MathUtils.random(0,50);
                b = MathUtils.random(0,9);
                c = MathUtils.random(0,20);
                break;
            }
            case 6:{
                a = MathUtils.random(0,50);
                b = MathUtils.random(1,20);
                c = MathUtils.random(1,20);
                break;
            }
            case 7:{
                a = MathUtils.random(0,100);
                b = MathUtils.random(1,20);
                c = MathUtils.random(1,20);
                break;
            }
            case 8:{
                a = MathUtils.random(0,50);
                b = MathUtils.random(0,50);
                c = MathUtils.random(0,50);
                break;
            }
            case 9:{
                a = MathUtils.random(0,90);
                b = MathUtils.random(0,90);
                c = MathUtils.random(0,50);
                break;
            }
            case 10:{
                a = MathUtils.random(0,100);
                b = MathUtils.random(0,50);
                c = MathUtils.random(0,50);
                break;
            }
            case 11:{
                // Levels 11 and 12 switch to single symmetric ranges, so 0 can land in any of the
                // three slots; each value lies from -5 to 5 at level 11 and from -9 to 9 at level
                // 12.
                a = MathUtils.random(-5,5);
                b = MathUtils.random(-5,5);
                c = MathUtils.random(-5,5);
                break;
            }
            case 12:{
                a = MathUtils.random(-9,9);
                b = MathUtils.random(-9,9);
                c = MathUtils.random(-9,9);
                break;
            }
            case 13:{
                a = MathUtils.random(10,100);
                b = MathUtils.random(10,100);
                c = MathUtils.random(10,100);
                break;
            }
            case 14:{
                a = MathUtils.random(30,120);
                b = MathUtils.random(30,150);
                c = MathUtils.random(10,100);
                break;
            }
            case 15:{
                // Levels 15 and 16 are identical: each value is from -9 to -1 or from 10 to 50, so
                // no value lies between 0 and 9, and a value is negative half the time even though
                // the negative band is much narrower.
                a = generateRandomNumberFromDualRanges(-9,-1,10,50);
                b = generateRandomNumberFromDualRanges(-9,-1,10,50);
                c = generateRandomNumberFromDualRanges(-9,-1,10,50);
                break;
            }
            case 16:{
                a = generateRandomNumberFromDualRanges(-9,-1,10,50);
                b = generateRandomNumberFromDualRanges(-9,-1,10,50);
                c = generateRandomNumberFromDualRanges(-9,-1,10,50);
                break;
            }
            case 17:{
                a = generateRandomNumberFromDualRanges(-49,-1,10,99);
                b = generateRandomNumberFromDualRanges(-49,-1,10,99);
                c = generateRandomNumberFromDualRanges(-49,-1,10,99);
                break;
            }
            case 18:{
                a = generateRandomNumberFromDualRanges(-99,-1,10,99);
                b = generateRandomNumberFromDualRanges(-99,-1,10,99);
                c = generateRandomNumberFromDualRanges(-99,-1,10,99);
                break;
            }
            case 19:{
                a = MathUtils.random(30,200);
                b = MathUtils.random(20,50);
                c = MathUtils.random(20,50);
                break;
            }
            case 20:{
                a = generateRandomNumberFromDualRanges(-199,-50,50,200);
                b = generateRandomNumberFromDualRanges(-99,-20,20,99);
                c = generateRandomNumberFromDualRanges(-99,-20,20,99);
                break;
            }
            case 21:{
                a = MathUtils.random(100,200);
                b = MathUtils.random(30,70);
                c = MathUtils.random(30,70);
                break;
            }
            case 22:{
                a = generateRandomNumberFromDualRanges(-99,-20,20,99);
                b = generateRandomNumberFromDualRanges(-70,-30,30,70);
                c = generateRandomNumberFromDualRanges(-70,-30,30,70);
                break;
            }
            case 23:{
                a = MathUtils.random(50,99);
                b = MathUtils.random(50,100);
                c = MathUtils.random(50,100);
                break;
            }
            case 24:{
                a = generateRandomNumberFromDualRanges(-100,-10,10,100);
                // b and c have narrower negative bands than positive ones: b is -100 to -40 or 10
                // to 100, and c is -50 to -40 or 10 to 50.
                b = generateRandomNumberFromDualRanges(-100,-40,10,100);
                c = generateRandomNumberFromDualRanges(-50,-40,10,50);
                break;
            }
            case 25:{
                a = MathUtils.random(100,199);
                b = MathUtils.random(100,199);
                c = MathUtils.random(100,199);
                break;
            }
            case 26:{
                a = generateRandomNumberFromDualRanges(-199,-100,100,199);
                b = generateRandomNumberFromDualRanges(-199,-100,100,199);
                c = generateRandomNumberFromDualRanges(-199,-100,100,199);
                break;
            }
            case 27:{
                a = generateRandomNumberFromDualRanges(-499,-200,200,499);
                // Only a can be negative at level 27; b and c always come from 200 to 499.
                b = MathUtils.random(200,499);
                c = MathUtils.random(200,499);
                break;
            }
            case 28:{
                a = generateRandomNumberFromDualRanges(-299,-100,100,299);
                b = generateRandomNumberFromDualRanges(-299,-100,100,299);
                // c uses a wider band than a and b here, with magnitudes 300 to 499 against 100 to
                // 299.
                c = generateRandomNumberFromDualRanges(-499,-300,300,499);
                break;
            }
            case 29:{
                a = MathUtils.random(200,499);
                b = MathUtils.random(200,499);
                c = MathUtils.random(200,499);
                break;
            }
            case 30:{
                a = generateRandomNumberFromDualRanges(-399,-100,100,399);
                b = generateRandomNumberFromDualRanges(-399,-100,100,399);
                c = generateRandomNumberFromDualRanges(-399,-100,100,399);
                break;
            }
            case 31:{
                a = MathUtils.random(199,499);
                b = MathUtils.random(200,999);
                c = MathUtils.random(200,999);
                break;
            }
            case 32:{
                a = generateRandomNumberFromDualRanges(-499,-99,99,499);
                b = generateRandomNumberFromDualRanges(-499,-99,99,499);
                c = generateRandomNumberFromDualRanges(-499,-99,99,499);
                break;
            }
            case 33:{
                a = MathUtils.random(199,599);
                b = MathUtils.random(199,599);
                c = MathUtils.random(199,599);
                break;
            }
            case 34:{
                // Level 34 jumps to magnitudes 999 to 1999 for all three values, well above the 99
                // to 499 of level 32.
                a = generateRandomNumberFromDualRanges(-1999,-999,999,1999);
                b = generateRandomNumberFromDualRanges(-1999,-999,999,1999);
                c = generateRandomNumberFromDualRanges(-1999,-999,999,1999);
                break;
            }
            case 35:{
                a = MathUtils.random(999,1999);
                b = MathUtils.random(999,1999);
                c = MathUtils.random(999,1999);
                break;
            }
            case 36:{
                // Each value has its own band at level 36: a has magnitudes 1999 to 4999 on both
                // sides, b reaches only 2999 on the positive side, and c is -2999 to -999 or 999
                // to 1999.
                a = generateRandomNumberFromDualRanges(-4999,-1999,1999,4999);
                b = generateRandomNumberFromDualRanges(-4999,-999,999,2999);
                c = generateRandomNumberFromDualRanges(-2999,-999,999,1999);
                break;
            }
            case 37:{
                // At level 37 the negative halves are small and the positive halves large, so a is
                // either -999 to -99 or 1999 to 4999.
                a = generateRandomNumberFromDualRanges(-999,-99,1999,4999);
                b = generateRandomNumberFromDualRanges(-999,-99,999,2999);
                c = generateRandomNumberFromDualRanges(-599,-99,999,2999);
                break;
            }
            case 38:{
                a = generateRandomNumberFromDualRanges(-199,-100,100,199);
                b = generateRandomNumberFromDualRanges(-199,-100,100,199);
                // From level 38 to 42, c stays in the small band of magnitude 19 to 99 while a and
                // b grow, from magnitudes 100 to 199 at level 38 up to 5000 to 9999 at level 42.
                c = generateRandomNumberFromDualRanges(-99,-19,19,99);
                break;
            }
            case 39:{
            a = generateRandomNumberFromDualRanges(-2499,-1500,1500,2499);
            b = generateRandomNumberFromDualRanges(-2499,-1500,1500,2499);
            c = generateRandomNumberFromDualRanges(-99,-19,19,99);
            break;
            }
            case 40:{
                // Levels 40 and 41 use identical, narrow bands: a and b have magnitudes from 4910
                // to 4999 only.
                a = generateRandomNumberFromDualRanges(-4999,-4910,4910,4999);
                b = generateRandomNumberFromDualRanges(-4999,-4910,4910,4999);
                c = generateRandomNumberFromDualRanges(-99,-19,19,99);
                break;
            }
            case 41:{
                a = generateRandomNumberFromDualRanges(-4999,-4910,4910,4999);
                b = generateRandomNumberFromDualRanges(-4999,-4910,4910,4999);
                c = generateRandomNumberFromDualRanges(-99,-19,19,99);
                break;
            }
            case 42:{
                a = generateRandomNumberFromDualRanges(-9999,-5000,5000,9999);
                b = generateRandomNumberFromDualRanges(-9999,-5000,5000,9999);
                c = generateRandomNumberFromDualRanges(-99,-19,19,99);
                break;
            }
        }
        long ans[] = {a,b,c};
        return ans;
    }

    /**
     * Returns {a, b} as multiplication factors for the given level. Levels 1 to 5 keep a at least
     * 1 while b may be 0; later levels bring in signed factors. A level outside 1 to 42 yields {0,
     * 0}.
     */
    public static long[] getNumbersForMultiplication(int level){
        long a=0,b=0;
        switch (level){
            case 1:{
                // Both ends are included, so level 1 can ask for 3 * 5 = 15 at most and allows 1 *
                // 0 = 0.
                a = MathUtils.random(1,3);
                b = MathUtils.random(0,5);
                break;
            }
            case 2:{
                a = MathUtils.random(1,5);
                b = MathUtils.random(0,5);
                break;
            }
            case 3:{
                a = MathUtils.random(1,7);
                b = MathUtils.random(0,9);
                break;
            }
            case 4:{
                a = MathUtils.random(1,5);
                b = MathUtils.random(0,8);
                break;
            }
            case 5:{
                a = MathUtils.random(1,9);
                b = MathUtils.random(0,9);
                break;
            }
            case 6:{
                a = MathUtils.random(1,10);
                b = MathUtils.random(2,6);
                break;
            }

            case 7:{
                a = MathUtils.random(1,10);
                b = MathUtils.random(3,8);
                break;
            }
            case 8:{
                a = MathUtils.random(1,20);
                b = MathUtils.random(2,7);
                break;
            }
            case 9:{
                a = MathUtils.random(1,20);
                b = MathUtils.random(2,9);
                break;
            }
            case 10:{
                a = MathUtils.random(1,25);
                b = MathUtils.random(1,5);
                break;
            }
            case 11:{
                a = MathUtils.random(1,30);
                b = MathUtils.random(0,5);
                break;
            }
            case 12:{
                // Level 12 gives a from -5 to 1, so six of its seven possible values are 0 or
                // negative.
                a = MathUtils.random(-5,1);
                b = MathUtils.random(0,5);
                break;
            }
            case 13:{
                a = MathUtils.random(1,9);
                b = MathUtils.random(0,9);
                break;
            }
            case 14:{
                // The two halves meet at 1 for a, so a lies in -3 to 9 and 1 can come from either
                // half; b can be 0 only through its first half.
                a = generateRandomNumberFromDualRanges(-3,1,1,9);
                b = generateRandomNumberFromDualRanges(-3,0,1,9);
                break;
            }
            case 15:{
                // At level 15 a spans -9 to 9 with 1 reachable from both halves, and b spans -9 to
                // 9 with 0 and 1 reachable from both halves.
                a = generateRandomNumberFromDualRanges(-9,1,1,9);
                b = generateRandomNumberFromDualRanges(-9,1,0,9);
                break;
            }
            case 16:{
                a = MathUtils.random(1,20);
                b = MathUtils.random(1,5);
                break;
            }
            case 17:{
                a = MathUtils.random(1,20);
                b = MathUtils.random(3,6);
                break;
            }
            case 18:{
                // Levels 18 and 19 use symmetric int ranges, so either factor can be 0 or
                // negative; level 18 gives products from -100 to 100.
                a = MathUtils.random(-20,20);
                b = MathUtils.random(-5,5);
                break;
            }
            case 19:{
                a = MathUtils.random(-30,30);
                b = MathUtils.random(-8,8);
                break;
            }
            case 20:{
                a = MathUtils.random(1,35);
                b = MathUtils.random(1,5);
                break;
            }
            case 21:{
                // At levels 21, 22 and 24 both halves of each range touch 0, so 0 is a possible
                // factor and the sign of the rest comes from the coin flip.
                a = generateRandomNumberFromDualRanges(-39,0,0,39);
                b = generateRandomNumberFromDualRanges(-5,0,0,5);
                break;
            }
            case 22:{
                a = generateRandomNumberFromDualRanges(-40,0,0,40);
                b = generateRandomNumberFromDualRanges(-12,0,0,12);
                break;
            }
            case 23:{
                a = MathUtils.random(1,59);
                b = MathUtils.random(1,5);
                break;
            }
            case 24:{
                a = generateRandomNumberFromDualRanges(-60,0,0,60);
                b = generateRandomNumberFromDualRanges(-5,0,0,5);
                break;
            }
            case 25:{
                // Level 25 starts a at 11 and b at 2, so products with 0 or 1 no longer occur.
                a = MathUtils.random(11,79);
                b = MathUtils.random(2,5);
                break;
            }
            case 26:{
                a = MathUtils.random(21,80);
                b = MathUtils.random(5,10);
                break;
            }
            case 27:{
                a = generateRandomNumberFromDualRanges(-80,-10,10,80);
                // b's band is 2 to 5 in magnitude, so no factor of 0 or ±1 appears at level 27,
                // and a keeps magnitude 10 to 80.
                b = generateRandomNumberFromDualRanges(-5,-2,2,5);
                break;
            }
            case 28:{
                a = MathUtils.random(10,49);
                b = MathUtils.random(4,9);
                break;
            }
            case 29:{
                a = generateRandomNumberFromDualRanges(-80,-10,10,80);
                b = generateRandomNumberFromDualRanges(-7,-3,3,7);
                break;
            }
            case 30:{
                // Levels 29 to 31 share identical ranges: a with magnitude 10 to 80 and b with
                // magnitude 3 to 7.
                a = generateRandomNumberFromDualRanges(-80,-10,10,80);
                b = generateRandomNumberFromDualRanges(-7,-3,3,7);
                break;
            }
            case 31:{
                a = generateRandomNumberFromDualRanges(-80,-10,10,80);
                b = generateRandomNumberFromDualRanges(-7,-3,3,7);
                break;
            }
            case 32:{
                a = generateRandomNumberFromDualRanges(-90,-11,11,90);
                b = generateRandomNumberFromDualRanges(-15,-1,1,15);
                break;
            }
            case 33:{
                a = MathUtils.random(10, 59);
                b = MathUtils.random(5, 9);
                break;
            }
            case 34:{
                a = generateRandomNumberFromDualRanges(-99,-11,11,99);
                b = generateRandomNumberFromDualRanges(-15,-1,1,15);
                break;
            }
            case 35:{
                a = MathUtils.random(10,69);
                // Level 35 is the first with two two-digit factors, b from 10 to 19.
                b = MathUtils.random(10,19);
                break;
            }
            case 36:{
                a = MathUtils.random(21,80);
                b = MathUtils.random(15,20);
                break;
            }
            case 37:{
                a = generateRandomNumberFromDualRanges(-149,-11,11,149);
                b = generateRandomNumberFromDualRanges(-20,-1,1,20);
                break;
            }
            case 38:{
                a = MathUtils.random(21,90);
                b = MathUtils.random(15,25);
                break;
            }
            case 39:{
                a = generateRandomNumberFromDualRanges(-199,-11,11,199);
                b = generateRandomNumberFromDualRanges(-20,-1,1,20);
                break;
            }
            case 40:{
                a = MathUtils.random(21,99);
                b = MathUtils.random(15,20);
                break;
            }
            case 41:{
                a = generateRandomNumberFromDualRanges(-250,-10,10,250);
                // At levels 41 and 42 b keeps magnitude 13 to 17 or 13 to 19, while a keeps
                // magnitude 10 to 250.
                b = generateRandomNumberFromDualRanges(-17,-13,13,17);
                break;
            }
            case 42:{
                a = generateRandomNumberFromDualRanges(-250,-10,10,250);
                b = generateRandomNumberFromDualRanges(-19,-13,13,19);
                break;
            }
        }
        long ans[] = {a,b};
        return ans;
    }

    /**
     * Returns {a, b} where a is a multiple of b, so the quotient a / b is exact. With the int
     * ranges of levels 1 to 25 and 41, every divisible pair within the ranges is equally likely,
     * because each pass draws a fresh pair and only the test decides. From level 26 every level
     * except 41 draws signed values from dual ranges, giving quotients of either sign.
     */
    public static long[] getNumbersForDivision(int level){
        long a=0,b=0;

        // draw again until the dividend is a multiple of the divisor
        do {
            // The switch sits inside the loop, so every retry redraws both a and b from the
            // level's ranges rather than adjusting one of them.
            switch (level) {
                case 1: {
                    // For level 1, a = 7 and b = 3 give 7 % 3 = 1 and are discarded; a = 8 and b =
                    // 4 give 0 and are returned, for a quotient of 2.
                    a = MathUtils.random(1, 10);
                    b = MathUtils.random(1, 5);
                    break;
                }
                case 2: {
                    a = MathUtils.random(1, 30);
                    b = MathUtils.random(2, 10);
                    break;
                }
                case 3: {
                    a = MathUtils.random(1, 50);
                    b = MathUtils.random(2, 11);
                    break;
                }
                case 4: {
                    a = MathUtils.random(11, 70);
                    b = MathUtils.random(2, 10);
                    break;
                }
                case 5: {
                    a = MathUtils.random(11, 80);
                    // b can be 1 here, and 1 divides every a, so such a draw always ends the loop.
                    b = MathUtils.random(1, 20);
                    break;
                }
                case 6: {
                    a = MathUtils.random(11, 90);
                    b = MathUtils.random(1, 30);
                    break;
                }
                case 7: {
                    a = MathUtils.random(11, 100);
                    b = MathUtils.random(1, 20);
                    break;
                }
                case 8: {
                    a = MathUtils.random(11, 100);
                    b = MathUtils.random(1, 40);
                    break;
                }
                case 9: {
                    a = MathUtils.random(11, 200);
                    b = MathUtils.random(1, 20);
                    break;
                }
                case 10: {
                    // Level 10 draws a three-digit a and a b of 11 to 30, so a pair like 391 / 17
                    // = 23 passes while most draws, such as 392 / 17, fail and are drawn again.
                    a = MathUtils.random(101, 399);
                    b = MathUtils.random(11, 30);
                    break;
                }
                case 11: {
                    a = MathUtils.random(1, 50);
                    b = MathUtils.random(2, 10);
                    break;
                }
                case 12: {
                    a = MathUtils.random(1, 120);
                    b = MathUtils.random(2, 11);
                    break;
                }
                case 13: {
                    a = MathUtils.random(1, 120);
                    b = MathUtils.random(2, 11);
                    break;
                }
                case 14: {
                    a = MathUtils.random(11, 189);
                    b = MathUtils.random(2, 25);
                    break;
                }
                case 15: {
                    a = MathUtils.random(11, 189);
                    b = MathUtils.random(1, 25);
                    break;
                }
                case 16: {
                    a = MathUtils.random(11, 199);
                    b = MathUtils.random(1, 40);
                    break;
                }
                case 17: {
                    a = MathUtils.random(11, 199);
                    b = MathUtils.random(1, 40);
                    break;
                }
                case 18: {
                    a = MathUtils.random(11, 300);
                    b = MathUtils.random(1, 99);
                    break;
                }
                case 19: {
                    a = MathUtils.random(11, 500);
                    b = MathUtils.random(1, 69);
                    break;
                }
                case 20: {
                    a = MathUtils.random(101, 799);
                    b = MathUtils.random(11, 69);
                    break;
                }
                // Levels 21 to 25 fall through to the same ranges as level 20.
                case 21:
                case 22:
                case 23:
                case 24:
                case 25:{
                    a = MathUtils.random(101, 799);
                    b = MathUtils.random(11, 69);
                    break;
                }

                case 26:
                case 27:
                case 28:
                case 29:
                case 30:{
                    // Java's % keeps the sign of a, and a % b is 0 exactly when b divides a, so
                    // signed pairs pass for any mix of signs: -12 % 5 is -2 and is rejected, while
                    // -15 % 5 and 15 % -5 are both 0.
                    a = generateRandomNumberFromDualRanges(-50,-1,1,50);
                    b = generateRandomNumberFromDualRanges(-10,-1,1,10);
                    break;
                }
                case 31: {
                    a = generateRandomNumberFromDualRanges(-100,-1,1,100);
                    b = generateRandomNumberFromDualRanges(-10,-1,1,10);
                    break;
                }
                case 32: {
                    a = generateRandomNumberFromDualRanges(-120,-1,1,120);
                    b = generateRandomNumberFromDualRanges(-11,-1,1,11);
                    break;
                }
                case 33: {
                    a = generateRandomNumberFromDualRanges(-120,-1,1,120);
                    b = generateRandomNumberFromDualRanges(-11,-1,1,11);
                    break;
                }
                case 34: {
                    a = generateRandomNumberFromDualRanges(-189,-11,11,189);
                    b = generateRandomNumberFromDualRanges(-25,-1,1,25);
                    break;
                }
                case 35: {
                    a = generateRandomNumberFromDualRanges(-189,-11,11,189);
                    b = generateRandomNumberFromDualRanges(-25,-1,1,25);
                    break;
                }
                case 36: {
                    a = generateRandomNumberFromDualRanges(-199,-11,11,199);
                    b = generateRandomNumberFromDualRanges(-40,-1,1,40);
                    break;
                }
                case 37: {
                    a = generateRandomNumberFromDualRanges(-199,-11,11,199);
                    b = generateRandomNumberFromDualRanges(-40,-1,1,40);
                    break;
                }
                case 38: {
                    a = generateRandomNumberFromDualRanges(-300,-11,11,300);
                    b = generateRandomNumberFromDualRanges(-99,-1,1,99);
                    break;
                }
                case 39: {
                    a = generateRandomNumberFromDualRanges(-500,-11,11,500);
                    b = generateRandomNumberFromDualRanges(-69,-1,1,69);
                    break;
                }
                case 40: {
                    a = generateRandomNumberFromDualRanges(-799,-101,101,799);
                    b = generateRandomNumberFromDualRanges(-69,-11,11,69);
                    break;
                }
                case 41:{
                    // Level 41 is the only level after 25 that draws unsigned values, a from 101
                    // to 899 and b from 11 to 79.
                    a = MathUtils.random(101,899);
                    b = MathUtils.random(11,79);
                    break;
                }
                case 42:{
                    a = generateRandomNumberFromDualRanges(-899,-101,101,899);
                    // b's negative half is the single value -11, so b is -11 half the time and
                    // otherwise comes from 11 to 79.
                    b = generateRandomNumberFromDualRanges(-11,-11,11,79);
                    break;
                }
            }
        }while (a%b!=0);
        // Because of the loop condition, a / b is an integer here, for example 96 / -12 = -8.
        long ans[] = {a,b};
        return ans;
    }

    /**
     * Returns six slots {a, b, c, d, e, f}; how many are filled depends on level, and unfilled
     * slots stay 0. Levels 1 and 2 fill a and b, 3 and 4 add c, 5 to 12 fill four, and 13 to 21
     * fill all six. The length is 6 for every level, so a 0 may be an unused slot or, where a
     * range allows it, a drawn zero.
     */
    public static long[] getNumbersForEquality(int level){
        long a=0,b=0,c=0,d=0,e=0,f=0;
        switch (level) {
            case 1: {
                // Levels 1 and 2 draw positive a and b only; c to f remain 0.
                a = MathUtils.random(1,5);
                b = MathUtils.random(1,5);
                break;
            }
            case 2: {
                a = MathUtils.random(1,20);
                b = MathUtils.random(1,20);
                break;
            }
            case 3: {
                a = MathUtils.random(2,20);
                b = MathUtils.random(2,20);
                c = MathUtils.random(1,9);
                break;
            }
            case 4: {
                a = MathUtils.random(9,19);
                b = MathUtils.random(9,19);
                c = MathUtils.random(1,9);
                break;
            }
            case 5:
            case 6:{
                // Levels 5 and 6 share this block; all four values are positive, from 1 to 29.
                a = MathUtils.random(1,29);
                b = MathUtils.random(1,29);
                c = MathUtils.random(1,29);
                d = MathUtils.random(1,29);
                break;
            }
            case 7:{
                // From level 7 signed values appear, and none is 0, because both halves of each
                // range exclude it.
                a = generateRandomNumberFromDualRanges(-5,-1,1,5);
                b = generateRandomNumberFromDualRanges(-5,-1,1,5);
                c = generateRandomNumberFromDualRanges(-5,-1,1,5);
                d = generateRandomNumberFromDualRanges(-5,-1,1,5);
                break;
            }
            case 8:
            case 9: {
                a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                d = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;
            }
            case 10: {
                a = generateRandomNumberFromDualRanges(-49,-1,1,49);
                b = generateRandomNumberFromDualRanges(-49,-1,1,49);
                c = generateRandomNumberFromDualRanges(-49,-1,1,49);
                d = generateRandomNumberFromDualRanges(-49,-1,1,49);
                break;
            }
            case 11:
            case 12: {
                a = generateRandomNumberFromDualRanges(-99,-10,10,99);
                b = generateRandomNumberFromDualRanges(-99,-10,10,99);
                c = generateRandomNumberFromDualRanges(-99,-10,10,99);
                d = generateRandomNumberFromDualRanges(-99,-10,10,99);
                break;
            }
            case 13:
            case 14:
            case 15:{
                a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                // b and f may be 0 at levels 13 to 15, since their positive half starts at 0; a,
                // c, d and e never are.
                b = generateRandomNumberFromDualRanges(-9,-1,0,9);
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                d = generateRandomNumberFromDualRanges(-9,-1,1,9);
                e = generateRandomNumberFromDualRanges(-9,-1,1,9);
                f = generateRandomNumberFromDualRanges(-9,-1,0,9);
                break;
            }
            case 16:{
                a = generateRandomNumberFromDualRanges(-49,-9,9,49);
                b = generateRandomNumberFromDualRanges(-49,-9,9,49);
                c = generateRandomNumberFromDualRanges(-49,-9,9,49);
                d = generateRandomNumberFromDualRanges(-49,-9,9,49);
                e = generateRandomNumberFromDualRanges(-49,-9,9,49);
                f = generateRandomNumberFromDualRanges(-49,-9,9,49);
                break;
            }
            case 17:{
                a = generateRandomNumberFromDualRanges(-19,-1,1,19);
                b = generateRandomNumberFromDualRanges(-19,-1,1,19);
                // c and f have magnitudes up to 5 and may be 0, while a, b, d and e range over -19
                // to 19 without 0.
                c = generateRandomNumberFromDualRanges(-5,-1,0,5);
                d = generateRandomNumberFromDualRanges(-19,-1,1,19);
                e = generateRandomNumberFromDualRanges(-19,-1,1,19);
                f = generateRandomNumberFromDualRanges(-5,-1,0,5);
                break;
            }
            case 18:
            case 19:{
                a = generateRandomNumberFromDualRanges(-49,-10,10,49);
                b = generateRandomNumberFromDualRanges(-49,-10,10,49);
                // At levels 18 and 19 c and f come from -9 to 9 without 0, smaller than the other
                // four, whose magnitudes run from 10 to 49.
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                d = generateRandomNumberFromDualRanges(-49,-10,10,49);
                e = generateRandomNumberFromDualRanges(-49,-10,10,49);
                f = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;

            }
            case 20:{
                a = generateRandomNumberFromDualRanges(-99,-1,1,99);
                b = generateRandomNumberFromDualRanges(-99,-1,1,99);
                c = generateRandomNumberFromDualRanges(-19,-1,1,19);
                d = generateRandomNumberFromDualRanges(-99,-1,1,99);
                e = generateRandomNumberFromDualRanges(-99,-1,1,99);
                f = generateRandomNumberFromDualRanges(-19,-1,1,19);
                break;
            }
            case 21:{
                // The negative halves span -199 to -101 while the positive halves span 1 to 99, so
                // a negative draw always has a larger magnitude than a positive one.
                a = generateRandomNumberFromDualRanges(-199,-101,1,99);
                b = generateRandomNumberFromDualRanges(-199,-101,1,99);
                c = generateRandomNumberFromDualRanges(-50,-30,30,50);
                d = generateRandomNumberFromDualRanges(-199,-101,1,99);
                e = generateRandomNumberFromDualRanges(-199,-101,1,99);
                f = generateRandomNumberFromDualRanges(-50,-30,30,50);
                break;
            }
        }
        long ans[] = {a,b,c,d,e,f};
        return ans;
    }

    /**
     * Returns four or six values per level: levels 1 to 10 fill only a to d, so e and f stay 0 and
     * the array is cut to four. Levels 11 to 14 and 17 to 24 draw e from ranges that exclude 0, so
     * they keep all six. A level without a case returns four zeros.
     */
    public static long[] getNumbersForTrueFalse(int level){
        long a=0,b=0,c=0,d=0,e=0,f=0;

        switch (level){
            case 1:
            case 2:
            {
                // Levels 1 and 2 keep c and d at most 5 while a and b reach 9.
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,9);
                c = MathUtils.random(1,5);
                d = MathUtils.random(1,5);
                break;
            }
            case 3:
            case 4:
            {
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,9);
                c = MathUtils.random(1,9);
                d = MathUtils.random(1,9);
                break;
            }
            case 5:
            case 6:
            {
                // Levels 5 and 6 pair two-digit a and b, from 11 to 50, with single-digit c and d.
                a = MathUtils.random(11,50);
                b = MathUtils.random(11,50);
                c = MathUtils.random(1,9);
                d = MathUtils.random(1,9);
                break;
            }
            case 7:
            case 8:
            {
                a = MathUtils.random(11,100);
                b = MathUtils.random(11,100);
                c = MathUtils.random(11,50);
                d = MathUtils.random(11,100);
                break;
            }
            case 9:
            case 10:
            {
                // The negative half of each range is the single value -9, so a, b and c are -9
                // half the time and otherwise from 9 to 99, while d's positive half stops at 49.
                a = generateRandomNumberFromDualRanges(-9,-9,9,99);
                b = generateRandomNumberFromDualRanges(-9,-9,9,99);
                c = generateRandomNumberFromDualRanges(-9,-9,9,99);
                d = generateRandomNumberFromDualRanges(-9,-9,9,49);
                break;
            }
            case 11:
            case 12:
            case 13:
            case 14:
            {
                a = generateRandomNumberFromDualRanges(-99,-9,9,99);
                b = generateRandomNumberFromDualRanges(-99,-9,9,99);
                c = generateRandomNumberFromDualRanges(-99,-9,9,99);
                d = generateRandomNumberFromDualRanges(-49,-9,9,49);
                e = generateRandomNumberFromDualRanges(-99,-9,9,99);
                f = generateRandomNumberFromDualRanges(-49,-9,9,49);
                break;
            }
            case 15:
            case 16:
            {
                a = generateRandomNumberFromDualRanges(-99,-1,500,999);
                b = generateRandomNumberFromDualRanges(-99,-10,500,999);
                c = generateRandomNumberFromDualRanges(-99,-1,500,999);
                d = generateRandomNumberFromDualRanges(-99,-1,500,999);
                e = generateRandomNumberFromDualRanges(-49,-1,500,499);
                f = generateRandomNumberFromDualRanges(-49,-1,500,499);
                break;
            }
            case 17:
            case 18:
            {
                a = generateRandomNumberFromDualRanges(-499,-100,100,499);
                b = generateRandomNumberFromDualRanges(-499,-100,100,499);
                // c and f come from symmetric int ranges and may be 0, but e is never 0 here, so
                // levels 17 and 18 still return six values.
                c = MathUtils.random(-9,9);
                d = generateRandomNumberFromDualRanges(-399,-100,100,399);
                e = generateRandomNumberFromDualRanges(-399,-100,100,399);
                f = MathUtils.random(-5,5);
                break;
            }
            case 19:
            {
                a = generateRandomNumberFromDualRanges(-999,-201,201,999);
                b = generateRandomNumberFromDualRanges(-999,-201,201,999);
                c = generateRandomNumberFromDualRanges(-19,-1,1,19);
                d = generateRandomNumberFromDualRanges(-699,-201,201,699);
                e = generateRandomNumberFromDualRanges(-799,-201,201,799);
                f = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;
            }
            case 20:
            {
                a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                d = generateRandomNumberFromDualRanges(-8,-1,1,8);
                e = generateRandomNumberFromDualRanges(-6,-1,1,6);
                f = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;
            }
            case 21:
            {
                a = generateRandomNumberFromDualRanges(-19,-1,1,19);
                b = generateRandomNumberFromDualRanges(-19,-1,1,19);
                c = generateRandomNumberFromDualRanges(-19,-1,1,19);
                d = generateRandomNumberFromDualRanges(-19,-1,1,19);
                e = generateRandomNumberFromDualRanges(-19,-1,1,19);
                f = generateRandomNumberFromDualRanges(-19,-1,1,19);
                break;
            }
            case 22:
            {
                a = generateRandomNumberFromDualRanges(-99,-11,11,99);
                b = generateRandomNumberFromDualRanges(-99,-11,11,99);
                c = generateRandomNumberFromDualRanges(-99,-11,11,99);
                d = generateRandomNumberFromDualRanges(-59,-11,11,59);
                e = generateRandomNumberFromDualRanges(-99,-11,11,99);
                f = generateRandomNumberFromDualRanges(-79,-11,11,79);
                break;

            }
            case 23:
            {
                a = generateRandomNumberFromDualRanges(-999,-101,101,999);
                b = generateRandomNumberFromDualRanges(-999,-101,101,999);
                c = generateRandomNumberFromDualRanges(-99,-11,11,99);
                d = generateRandomNumberFromDualRanges(-699,-101,101,699);
                e = generateRandomNumberFromDualRanges(-799,-101,101,799);
                f = generateRandomNumberFromDualRanges(-69,-11,11,69);
                break;
            }
            case 24:
            {
                a = generateRandomNumberFromDualRanges(-99,-11,11,99);
                b = generateRandomNumberFromDualRanges(-99,-11,11,99);
                c = generateRandomNumberFromDualRanges(-25,-1,1,25);
                d = generateRandomNumberFromDualRanges(-79,-11,11,79);
                e = generateRandomNumberFromDualRanges(-79,-11,11,79);
                f = generateRandomNumberFromDualRanges(-15,-1,1,15);
                break;
            }
        }
        long ans[] = {a,b,c,d,e,f};
        // The shorter array needs e and f both to be 0; a 0 in only one of them keeps the length
        // at six.
        if (e==0 && f==0){
            ans = new long[] {a,b,c,d};
        }
        return ans;
    }

    /**
     * Returns {a, b, c} or {a, b, c, d} for the memory mode, mixing levels with positive ranges
     * and levels with signed ranges; the fourth value is dropped when d is still 0.
     */
    public static long[] getNumbersForMemory(int level){
        long a=0,b=0,c=0,d=0;

        switch (level){
            case 1:
            {
                // Levels 1 to 4 fill only a, b and c; level 3 keeps every value at least 2.
                a = MathUtils.random(1,5);
                b = MathUtils.random(1,5);
                c = MathUtils.random(1,5);
                break;
            }
            case 2:
            {
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,9);
                c = MathUtils.random(1,9);
                break;
            }
            case 3:
            {
                a = MathUtils.random(2,5);
                b = MathUtils.random(2,7);
                c = MathUtils.random(2,9);
                break;
            }
            case 4:
            {
                a = MathUtils.random(1,9);
                b = MathUtils.random(2,8);
                c = MathUtils.random(2,6);
                break;
            }
            case 5:
            {
                a = MathUtils.random(1,5);
                b = MathUtils.random(1,5);
                c = MathUtils.random(1,5);
                d = MathUtils.random(1,5);
                break;
            }
            case 6:
            {
                a = MathUtils.random(1,7);
                b = MathUtils.random(1,7);
                c = MathUtils.random(1,7);
                d = MathUtils.random(1,7);
                break;
            }
            case 7:
            {
                a = MathUtils.random(1,9);
                b = MathUtils.random(1,9);
                c = MathUtils.random(1,9);
                d = MathUtils.random(1,9);
                break;
            }
            case 8:
            {
                // Level 8 draws from dual ranges that exclude 0, so d is never 0 and four values
                // are returned.
                a = generateRandomNumberFromDualRanges(-5,-1,1,5);
                b = generateRandomNumberFromDualRanges(-5,-1,1,5);
                c = generateRandomNumberFromDualRanges(-5,-1,1,5);
                d = generateRandomNumberFromDualRanges(-5,-1,1,5);
                break;
            }
            case 9:
            {
                a = MathUtils.random(1,19);
                b = MathUtils.random(1,19);
                c = MathUtils.random(1,19);
                break;
            }
            case 10:
            {
                // Level 10 pairs a short negative band, -5 to -1, with a longer positive one, 1 to
                // 10, yet picks each band half the time.
                a = generateRandomNumberFromDualRanges(-5,-1,1,10);
                b = generateRandomNumberFromDualRanges(-5,-1,1,10);
                c = generateRandomNumberFromDualRanges(-5,-1,1,10);
                d = generateRandomNumberFromDualRanges(-5,-1,1,10);
                break;
            }
            case 11:
            {
                a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                d = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;
            }
            case 12:
            {
                a = MathUtils.random(1,29);
                b = MathUtils.random(1,29);
                c = MathUtils.random(1,29);
                break;
            }
            case 13:
            {
                // Levels 13 and 14 are signed but set no d, so they return three values.
                a = generateRandomNumberFromDualRanges(-15,-1,1,15);
                b = generateRandomNumberFromDualRanges(-15,-1,1,15);
                c = generateRandomNumberFromDualRanges(-15,-1,1,15);
                break;
            }
            case 14:
            {
                a = generateRandomNumberFromDualRanges(-19,-1,1,19);
                b = generateRandomNumberFromDualRanges(-19,-1,1,19);
                c = generateRandomNumberFromDualRanges(-19,-1,1,19);
                break;
            }
            case 15:
            {
                a = generateRandomNumberFromDualRanges(-9,-1,1,29);
                b = generateRandomNumberFromDualRanges(-15,-1,1,29);
                c = generateRandomNumberFromDualRanges(-9,-1,1,29);
                d = generateRandomNumberFromDualRanges(-15,-1,1,19);
                break;
            }
            case 16:
            {
                a = generateRandomNumberFromDualRanges(-15,-1,1,19);
                b = generateRandomNumberFromDualRanges(-15,-1,1,19);
                c = generateRandomNumberFromDualRanges(-15,-1,1,19);
                d = generateRandomNumberFromDualRanges(-15,-1,1,19);
                break;
            }
            case 17:
            {
                a = generateRandomNumberFromDualRanges(-20,-10,10,20);
                b = generateRandomNumberFromDualRanges(-20,-10,10,20);
                c = generateRandomNumberFromDualRanges(-20,-10,10,20);
                d = generateRandomNumberFromDualRanges(-20,-10,10,20);
                break;
            }
            case 18:
            {
                a = generateRandomNumberFromDualRanges(-30,-10,10,30);
                b = generateRandomNumberFromDualRanges(-30,-10,10,30);
                c = generateRandomNumberFromDualRanges(-30,-10,10,30);
                d = generateRandomNumberFromDualRanges(-30,-10,10,30);
                break;
            }
            case 19:
            {
                a = generateRandomNumberFromDualRanges(-15,-1,1,19);
                b = generateRandomNumberFromDualRanges(-15,-1,1,19);
                c = generateRandomNumberFromDualRanges(-15,-1,1,19);
                d = generateRandomNumberFromDualRanges(-15,-1,1,19);
                break;
            }
            case 20:
            {
                // Levels 20 and 21 draw identical ranges, with magnitudes 5 to 10 only.
                a = generateRandomNumberFromDualRanges(-10,-5,5,10);
                b = generateRandomNumberFromDualRanges(-10,-5,5,10);
                c = generateRandomNumberFromDualRanges(-10,-5,5,10);
                d = generateRandomNumberFromDualRanges(-10,-5,5,10);
                break;
            }
            case 21:
            {
                a = generateRandomNumberFromDualRanges(-10,-5,5,10);
                b = generateRandomNumberFromDualRanges(-10,-5,5,10);
                c = generateRandomNumberFromDualRanges(-10,-5,5,10);
                d = generateRandomNumberFromDualRanges(-10,-5,5,10);
                break;
            }
            case 22:
            {
                // Levels 22 and 23 also match each other, with magnitudes 15 to 20 only.
                a = generateRandomNumberFromDualRanges(-20,-15,15,20);
                b = generateRandomNumberFromDualRanges(-20,-15,15,20);
                c = generateRandomNumberFromDualRanges(-20,-15,15,20);
                d = generateRandomNumberFromDualRanges(-20,-15,15,20);
                break;
            }
            case 23:
            {
                a = generateRandomNumberFromDualRanges(-20,-15,15,20);
                b = generateRandomNumberFromDualRanges(-20,-15,15,20);
                c = generateRandomNumberFromDualRanges(-20,-15,15,20);
                d = generateRandomNumberFromDualRanges(-20,-15,15,20);
                break;
            }
            case 24:
            {
                a = MathUtils.random(10,30);
                b = MathUtils.random(10,30);
                c = MathUtils.random(10,30);
                d = MathUtils.random(10,30);
                break;
            }
            case 25:
            {
                // Level 25 leaves d unset, so it returns three values from 20 to 40.
                a = MathUtils.random(20,40);
                b = MathUtils.random(20,40);
                c = MathUtils.random(20,40);
                break;
            }
            case 26:
            {
                a = MathUtils.random(20,40);
                b = MathUtils.random(10,20);
                c = MathUtils.random(10,20);
                d = MathUtils.random(10,40);
                break;
            }
            case 27:
            {
                a = generateRandomNumberFromDualRanges(-30,-15,15,30);
                b = generateRandomNumberFromDualRanges(-30,-15,15,30);
                c = generateRandomNumberFromDualRanges(-30,-15,15,30);
                d = generateRandomNumberFromDualRanges(-30,-15,15,30);
                break;
            }
            case 28:
            {
                a = generateRandomNumberFromDualRanges(-40,-20,20,40);
                b = generateRandomNumberFromDualRanges(-40,-20,20,40);
                c = generateRandomNumberFromDualRanges(-40,-20,20,40);
                d = generateRandomNumberFromDualRanges(-40,-20,20,40);
                break;
            }
            case 29:
            {
                a = MathUtils.random(20,60);
                b = MathUtils.random(20,60);
                c = MathUtils.random(20,60);
                d = MathUtils.random(20,60);
                break;
            }
            case 30:
            {
                a = generateRandomNumberFromDualRanges(-50,-20,20,50);
                b = generateRandomNumberFromDualRanges(-50,-20,20,50);
                c = generateRandomNumberFromDualRanges(-50,-20,20,50);
                d = generateRandomNumberFromDualRanges(-50,-20,20,50);
                break;
            }
            case 31:
            {
                a = MathUtils.random(20,80);
                b = MathUtils.random(20,80);
                c = MathUtils.random(20,80);
                d = MathUtils.random(20,80);
                break;
            }
            case 32:
            {
                a = generateRandomNumberFromDualRanges(-60,-20,20,60);
                b = generateRandomNumberFromDualRanges(-60,-20,20,60);
                c = generateRandomNumberFromDualRanges(-60,-20,20,60);
                d = generateRandomNumberFromDualRanges(-60,-20,20,60);
                break;
            }
            case 33:
            {
                a = MathUtils.random(50,100);
                b = MathUtils.random(50,100);
                c = MathUtils.random(50,100);
                d = MathUtils.random(50,100);
                break;
            }
            case 34:
            {
                a = generateRandomNumberFromDualRanges(-60,-50,50,60);
                b = generateRandomNumberFromDualRanges(-60,-50,50,60);
                c = generateRandomNumberFromDualRanges(-60,-50,50,60);
                d = generateRandomNumberFromDualRanges(-60,-50,50,60);
                break;
            }
            case 35:
            {
                a = generateRandomNumberFromDualRanges(-80,-30,30,80);
                b = generateRandomNumberFromDualRanges(-80,-30,30,80);
                c = generateRandomNumberFromDualRanges(-80,-30,30,80);
                d = generateRandomNumberFromDualRanges(-80,-30,30,80);
                break;
            }
            case 36:
            {
                a = MathUtils.random(50,150);
                b = MathUtils.random(50,150);
                c = MathUtils.random(50,150);
                d = MathUtils.random(50,150);
                break;
            }
            case 37:
            {
                a = generateRandomNumberFromDualRanges(-90,-50,50,90);
                // b's band at level 37 reaches down to magnitude 20, wider than the 50 to 90 of a,
                // c and d.
                b = generateRandomNumberFromDualRanges(-90,-20,20,90);
                c = generateRandomNumberFromDualRanges(-90,-50,50,90);
                d = generateRandomNumberFromDualRanges(-90,-50,50,90);
                break;
            }
            case 38:
            {
                a = generateRandomNumberFromDualRanges(-99,-50,50,99);
                b = generateRandomNumberFromDualRanges(-99,-50,50,99);
                c = generateRandomNumberFromDualRanges(-99,-50,50,99);
                d = generateRandomNumberFromDualRanges(-99,-50,50,99);
                break;
            }
            case 39:
            {
                // Level 39 is the highest level handled here, with four positive values from 50 to
                // 200.
                a = MathUtils.random(50,200);
                b = MathUtils.random(50,200);
                c = MathUtils.random(50,200);
                d = MathUtils.random(50,200);
                break;
            }
        }
        long ans[] = {a, b, c, d};
        // Levels whose case never assigns d (1 to 4, 9, 12 to 14 and 25) always return three
        // values. Levels 24, 26, 29, 31, 33, 36 and 39 draw d from ranges starting at 10 or more,
        // so they return four. A level with no case returns {0, 0, 0}.
        if (d == 0){
            ans = new long[]{a, b, c};
        }
        return ans;
    }

    /**
     * Returns {a, b, c} as three factors for the associative multiplication mode: levels 1 to 4
     * use positive ranges, and levels 5 to 10 use signed ranges that exclude 0. A level without a
     * case returns {0, 0, 0}.
     */
    public static long[] getNumberForAssociateMultiplication(int level){
        long a=0,b=0,c=0;
        switch (level){
            case 1:{
                a = MathUtils.random(1,5);
                b = MathUtils.random(1,5);
                c = MathUtils.random(1,5);
                break;
            }
            case 2:{
                a = MathUtils.random(1,8);
                b = MathUtils.random(1,8);
                c = MathUtils.random(1,8);
                break;
            }
            case 3:{
                a = MathUtils.random(1,19);
                b = MathUtils.random(1,19);
                c = MathUtils.random(1,19);
                break;
            }
            case 4:{
                a = MathUtils.random(1,29);
                b = MathUtils.random(1,29);
                c = MathUtils.random(1,29);
                break;
            }
            case 5:{
                // At level 5 the flips for a and c choose between identical calls, so only b's
                // flip changes the range: half the time b comes from -9 to 9, otherwise from -5 to
                // 5, never 0 either way.
                a = MathUtils.randomBoolean() ? generateRandomNumberFromDualRanges(-5,-1,1,5) : generateRandomNumberFromDualRanges(-5,-1,1,5);
                b = MathUtils.randomBoolean() ? generateRandomNumberFromDualRanges(-9,-1,1,9) : generateRandomNumberFromDualRanges(-5,-1,1,5);
                c = MathUtils.randomBoolean() ? generateRandomNumberFromDualRanges(-5,-1,1,5) : generateRandomNumberFromDualRanges(-5,-1,1,5);
                break;
            }
            case 6:{
                a = generateRandomNumberFromDualRanges(-9,-1,1,9);
                b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                c = generateRandomNumberFromDualRanges(-9,-1,1,9);
                break;
            }
            case 7:{
                a = generateRandomNumberFromDualRanges(-19,-1,1,19);
                b = generateRandomNumberFromDualRanges(-19,-1,1,19);
                c = generateRandomNumberFromDualRanges(-19,-1,1,19);
                break;
            }
            case 8:{
                a = generateRandomNumberFromDualRanges(-49,-1,1,49);
                // Both branches make the same calls at level 8, so b and c always come from -49 to
                // -1 or 1 to 49.
                if (MathUtils.randomBoolean()){
                    b = generateRandomNumberFromDualRanges(-49,-1,1,49);
                    c = generateRandomNumberFromDualRanges(-49,-1,1,49);
                }else{
                    b = generateRandomNumberFromDualRanges(-49,-1,1,49);
                    c = generateRandomNumberFromDualRanges(-49,-1,1,49);
                }
                break;
            }
            case 9:{
                a = generateRandomNumberFromDualRanges(-99,-1,1,99);
                // At level 9 the flip decides whether b is a small factor with magnitude 1 to 9 or
                // as large as a and c, up to 99.
                if (MathUtils.randomBoolean()){
                    b = generateRandomNumberFromDualRanges(-9,-1,1,9);
                    c = generateRandomNumberFromDualRanges(-99,-1,1,99);
                }else{
                    b = generateRandomNumberFromDualRanges(-99,-1,1,99);
                    c = generateRandomNumberFromDualRanges(-99,-1,1,99);
                }
                break;
            }
            case 10:{
                // Level 10 excludes magnitudes below 10 for all three factors, which range up to
                // 299.
                a = generateRandomNumberFromDualRanges(-299,-10,10,299);
                if (MathUtils.randomBoolean()){
                    b = generateRandomNumberFromDualRanges(-299,-10,10,299);
                    c = generateRandomNumberFromDualRanges(-299,-10,10,299);
                }else{
                    b = generateRandomNumberFromDualRanges(-299,-10,10,299);
                    c = generateRandomNumberFromDualRanges(-299,-10,10,299);
                }
                break;
            }
        }
        long ans[] = {a,b,c};
        return ans;
    }

    /**
     * Returns {a, b, c} for the associative division mode; at every level one coin flip decides
     * the ranges of a and b, and c comes from its own narrower range. Values are returned as
     * drawn, with no divisibility check, and a level outside 1 to 10 returns {0, 0, 0}.
     */
    public static long[] getNumberForAssociateDivision(int level) {
        long a=0,b=0,c=0;
        switch (level){
            case 1:{
                // one coin flip decides the ranges of both a and b
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(1,5);
                }else{
                    a = MathUtils.random(1,10);
                }
                // The flip swaps the ranges between a and b: true gives a 1 to 5 and b 1 to 10,
                // false gives a 1 to 10 and b 1 to 5.
                if (firstRange){
                    b = MathUtils.random(1,10);
                    // Clearing the flag means c always uses the second range: after true it was
                    // just cleared, and after false it was never set, so c comes from 1 to 5 in
                    // both cases.
                    firstRange = false;
                }else{
                    b = MathUtils.random(1,5);
                }
                c = (firstRange ? MathUtils.random(1, 10) : MathUtils.random(1, 5));
                break;
            }
            case 2:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(1,50);
                }else{
                    a = MathUtils.random(5,20);
                }
                // Level 2 keeps a and b in the same range: both from 1 to 50, or both from 5 to
                // 20.
                b = (firstRange ? MathUtils.random(1, 50) : MathUtils.random(5, 20));
                c = MathUtils.random(5,20);
                break;
            }
            case 3:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(1,50);
                }else{
                    a = MathUtils.random(5,10);
                }
                if (firstRange){
                    b = MathUtils.random(1,50);
                    firstRange = false;
                }else{
                    b = MathUtils.random(5,10);
                }
                // firstRange is false on both paths by now, so c always comes from 5 to 10, while
                // a and b share either 1 to 50 or 5 to 10.
                c = (firstRange ? MathUtils.random(1, 50) : MathUtils.random(5, 10));
                break;
            }
            case 4:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(50,100);
                }else{
                    a = MathUtils.random(5,50);
                }
                // At level 4 a true flip gives a from 50 to 100 but b from 1 to 100, so b may be
                // above or below a; a false flip puts both in 5 to 50.
                b = (firstRange ? MathUtils.random(1, 100) : MathUtils.random(5, 50));
                c = MathUtils.random(5,10);
                break;
            }
            case 5:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(10,100);
                }else{
                    a = MathUtils.random(5,100);
                }
                b = (firstRange ? MathUtils.random(10, 100) : MathUtils.random(5, 100));
                c = MathUtils.random(5,10);
                break;
            }
            case 6:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(10,150);
                }else{
                    a = MathUtils.random(5,10);
                }
                // On a false flip a comes from 5 to 10 but b from 5 to 20; on a true flip both
                // come from 10 to 150.
                b = (firstRange ? MathUtils.random(10, 150) : MathUtils.random(5, 20));
                c = MathUtils.random(5,10);
                break;
            }
            case 7:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(50,250);
                }else{
                    a = MathUtils.random(5,30);
                }
                b = (firstRange ? MathUtils.random(50, 250) : MathUtils.random(5, 30));
                c = MathUtils.random(5,15);
                break;
            }
            case 8:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(50,399);
                }else{
                    a = MathUtils.random(5,50);
                }
                b = (firstRange ? MathUtils.random(50, 399) : MathUtils.random(5, 50));
                c = MathUtils.random(5,20);
                break;
            }
            case 9:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(50,499);
                }else{
                    a = MathUtils.random(5,50);
                }
                b = (firstRange ? MathUtils.random(50, 499) : MathUtils.random(5, 50));
                // Levels 9 and 10 differ only in the ceiling of the wide range, 499 and 599; c
                // stays from 5 to 30.
                c = MathUtils.random(5,30);
                break;
            }
            case 10:{
                boolean firstRange = MathUtils.randomBoolean();
                if (firstRange){
                    a = MathUtils.random(50,599);
                }else{
                    a = MathUtils.random(5,50);
                }
                b = (firstRange ? MathUtils.random(50, 599) : MathUtils.random(5, 50));
                c = MathUtils.random(5,30);
                break;
            }
        }
        long ans[] = {a,b,c};
        return ans;
    }


    // picks one of the two ranges at random, then a number inside it
    public static long generateRandomNumberFromDualRanges(long min1, long max1, long min2, long max2){
        // The coin flip weights both ranges equally whatever their size: with (-9, -1, 10, 50) a
        // negative number comes back half the time although the negative band is much narrower. If
        // one range has equal bounds, as in (-11, -11, 11, 79), that half always returns the
        // single value.
        return (MathUtils.randomBoolean() ? MathUtils.random(min1, max1) : MathUtils.random(min2, max2));
    }

    /**
     * Reads a whole asset file into a String decoded as UTF-8, or prints the stack trace and
     * returns null if opening or reading throws IOException.
     */
    public static String loadJSONFromAsset(Context context, String filename) {
        String json = new String();
        try {
            InputStream is = context.getAssets().open(filename);
            // The buffer is sized from available() and filled by a single read call, so the
            // returned text holds at most that many bytes.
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
     * Parses an asset with Gson into Games and returns its games list; any exception during
     * loading, parsing or reading the list is printed and turned into a null result.
     */
    public static List<Games.GamesBean> getJSONData(Context context, String filename) {
        try {
            String jsonFileString = MathFunctions.loadJSONFromAsset(context, filename);
            Gson gson = new Gson();
            // If loadJSONFromAsset returned null, Gson returns null for the null text, and the
            // getGames call then throws NullPointerException, which the catch below turns into a
            // null result.
            Games game = gson.fromJson(jsonFileString, Games.class);
            List<Games.GamesBean> games = game.getGames();
            return games;
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }
    }
}
