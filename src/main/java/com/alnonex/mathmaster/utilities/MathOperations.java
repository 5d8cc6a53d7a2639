/*
 * Builds the text of arithmetic questions for a topic and difficulty, and works out the expected
 * answer for the question last built. buildStringFormula picks signs for the topic, fetches
 * operands from MathFunctions into the shared numbers array, and passes control to a builder for
 * that topic's layout. getFormulaAnswer later reads the same numbers, sign fields, comparative and
 * isFirstSubFormula flag, so on any instance it must follow a build for the same topic and
 * difficulty. Some builders reject a random draw, such as a division that does not come out even,
 * by returning an empty string instead of a formula. Answers are plain values for arithmetic
 * topics, -1, 0 or 1 for equality questions comparing A with B, and 1 or 0 for whether a
 * true/false statement holds.
 */
package com.alnonex.mathmaster.utilities;

import com.badlogic.gdx.math.MathUtils;

public class MathOperations {

    /**
     * These fields are only overwritten between questions. The true/false builder alone checks
     * them for the empty string, so it clears the extra ones first, or it would see an operator
     * left by an earlier question on this instance.
     */
    private String operator = new String();
    /**
     * Second sign in multi-term formulas. In the associative builders it ends up holding the
     * bracket's sign when the bracket is on the second line, which is where the answer methods
     * look for it.
     */
    private String secondOperator = new String();
    /**
     * Third sign. It gets a real sign only from the equality setup in buildStringFormula, for
     * difficulties 16 to 21, and is reset to empty by the true/false builder.
     */
    private String thirdOperator = new String();
    /**
     * Fourth sign, printed in the last gap of the B line for equality difficulties 16 and 19.
     */
    private String fourthOperator = new String();
    /**
     * Relation drawn for a true/false question. getTrueFalseFormulaAnswer reads its first
     * character and accepts only >, < or =.
     */
    private String comparative = new String();
    /**
     * Operands of the question last built. Each MathFunctions call replaces the whole array, and
     * several builders pick their layout from its length, so the answer methods must read the same
     * array the builder printed.
     */
    private long[] numbers = new long[3];
    /**
     * Set by the associative builders. True means the bracket (numbers[0] and numbers[1]) is on
     * the first line and numbers[2] stands alone. False means numbers[0] stands alone and the
     * bracket holds numbers[1] and numbers[2].
     */
    private boolean isFirstSubFormula = false;

    /**
     * Sets the sign fields and operands for the topic, then returns the chosen builder's text. A
     * topic with no case returns an empty string and changes no state. Sign fields that a case
     * does not set keep their earlier values; for example, EQUALITY difficulties 1 and 2 set no
     * sign, and their layout prints none.
     */
    public String buildStringFormula(int difficulty, int topic) {

        StringBuilder formula = new StringBuilder();

        switch (topic) {
            case Constants.ADDITION:
                operator = "+";
                // Addition and subtraction draw operands from the same source; only the printed
                // sign differs.
                numbers = MathFunctions.getNumbersForAddSub(difficulty);
                formula.append(buildSimpleFormula());
                break;
            case Constants.SUBTRACTION:
                operator = "-";
                numbers = MathFunctions.getNumbersForAddSub(difficulty);
                formula.append(buildSimpleFormula());
                break;
            case Constants.MULTIPLICATION:
                operator = "*";
                numbers = MathFunctions.getNumbersForMultiplication(difficulty);
                formula.append(buildSimpleFormula());
                break;
            case Constants.DIVISION:
                operator = "/";
                numbers = MathFunctions.getNumbersForDivision(difficulty);
                formula.append(buildSimpleFormula());
                break;
            case Constants.MIX:
                // The sign is drawn before the operands because getNumbersForMix takes it as an
                // argument.
                operator = MathFunctions.generateRandomSign(4, 1);
                numbers = MathFunctions.getNumbersForMix(difficulty, operator);
                formula.append(buildSimpleFormula());
                break;
            case Constants.MIX_ADD_SUB:
                // The two signs are drawn independently. The builder puts operator between the
                // first two operands and secondOperator before the third.
                operator = MathFunctions.generateRandomSignAddSub();
                secondOperator = MathFunctions.generateRandomSignAddSub();
                numbers = MathFunctions.getNumbersForMixAddSub(difficulty);
                formula.append(buildMixaddSubFormula());
                break;
            case Constants.ASSOCIATIVE_MULTIPLICATION:
                // No sign is set here. The associative builders draw the bracket's sign themselves
                // and leave it in the fields that the answer code reads.
                numbers = MathFunctions.getNumberForAssociateMultiplication(difficulty);
                formula.append(buildAssociativeMulFormula());
                break;
            case Constants.ASSOCIATIVE_DIVISION:
                numbers = MathFunctions.getNumberForAssociateDivision(difficulty);
                // The builder returns an empty string when checkTempAssDivAns rejects the drawn
                // operands.
                formula.append(buildAssociativeDivisionFormula(numbers, difficulty));
                break;
            case Constants.EQUALITY:
                // Odd difficulties 3 to 13 print +, and even ones 4 to 14 print -. The signs must
                // be set before buildEqualityFormula prints them, and getEqualityFormulaAnswer
                // reads most of them again when scoring.
                switch (difficulty) {
                    case 3:
                    case 5:
                    case 7:
                    case 9:
                    case 11:
                    case 13:
                        operator = "+";
                        break;
                    case 4:
                    case 6:
                    case 8:
                    case 10:
                    case 12:
                    case 14:
                        operator = "-";
                        break;
                    // Difficulty 15 prints A as a+b-c and B as d+e-f.
                    case 15:
                        operator = "+";
                        secondOperator = "-";
                        break;
                    // Difficulty 16 uses four random signs: operator and secondOperator on A,
                    // thirdOperator and fourthOperator on B.
                    case 16:
                        operator = MathFunctions.generateRandomSignAddSub();
                        secondOperator = MathFunctions.generateRandomSignAddSub();
                        thirdOperator = MathFunctions.generateRandomSignAddSub();
                        fourthOperator = MathFunctions.generateRandomSignAddSub();
                        break;
                    // Difficulties 17 and 18 print A as a+b*c and B as d-e*f. Multiplication
                    // appears on both lines through secondOperator.
                    case 17:
                        operator = "+";
                        secondOperator = "*";
                        thirdOperator = "-";
                        break;
                    case 18:
                        operator = "+";
                        secondOperator = "*";
                        thirdOperator = "-";
                        break;
                    // Difficulty 19 prints A as a+b/c and B as d-e*f.
                    case 19:
                        operator = "+";
                        secondOperator = "/";
                        thirdOperator = "-";
                        fourthOperator = "*";
                        break;
                    // Difficulties 20 and 21 print A as a op b/c and B as d op2 e/f. The single
                    // "/" in thirdOperator serves both lines.
                    case 20:
                    case 21:
                        operator = MathFunctions.generateRandomSignAddSub();
                        secondOperator = MathFunctions.generateRandomSignAddSub();
                        thirdOperator = "/";
                        break;
                }
                numbers = MathFunctions.getNumbersForEquality(difficulty);
                formula.append(buildEqualityFormula(difficulty));
                break;
            case Constants.TRUEFALSE:
                // The true/false builder chooses its own signs, operands and comparative, so
                // nothing is set here.
                formula.append(buildTrueFalseFormula(difficulty));
                break;
            case Constants.MEMORY:
                // Memory questions reuse the add/subtract layout, which can take up to four
                // operands. getMemoryAnswer computes the result.
                operator = MathFunctions.generateRandomSignAddSub();
                secondOperator = MathFunctions.generateRandomSignAddSub();
                numbers = MathFunctions.getNumbersForMemory(difficulty);
                formula.append(buildMixaddSubFormula());
                break;
        }
        return formula.toString();

    }

    /**
     * Writes the operands on one line and wraps negative ones in parentheses. A third operand
     * follows secondOperator, and a fourth follows operator again. Example: numbers {5, -3, 2}
     * with + and - give "5+(-3)-2". At least two operands are required.
     */
    public String buildMixaddSubFormula() {

        StringBuilder formula = new StringBuilder();

        if (numbers[0] < 0) {
            formula.append(encloseNegativeNumber(numbers[0]));
        } else {
            formula.append(numbers[0]);
        }

        formula.append(operator);

        if (numbers[1] < 0) {
            formula.append(encloseNegativeNumber(numbers[1]));
        } else {
            formula.append(numbers[1]);
        }

        // The length checks let this one builder serve two-, three- and four-operand draws.
        if (numbers.length > 2) {
            formula.append(secondOperator);
            if (numbers[2] < 0) {
                formula.append(encloseNegativeNumber(numbers[2]));
            } else {
                formula.append(numbers[2]);
            }
        }

        // The fourth operand reuses operator rather than a new sign; getMemoryAnswer applies
        // operator to numbers[3] to match.
        if (numbers.length > 3) {
            formula.append(operator);
            if (numbers[3] < 0) {
                formula.append(encloseNegativeNumber(numbers[3]));
            } else {
                formula.append(numbers[3]);
            }
        }

        return formula.toString();

    }

    /**
     * Builds a statement on three lines: left side, comparative, right side. Signs are chosen by
     * difficulty before the operands are fetched. Difficulties with no case keep whatever operator
     * was left by an earlier question.
     */
    public String buildTrueFalseFormula(int difficulty) {

        StringBuilder formula = new StringBuilder();
        secondOperator = thirdOperator = fourthOperator = "";

        switch (difficulty) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 9:
            case 11:
            case 15:
                // Odd difficulties up to 11, and also 15, use a single + for every gap.
                operator = "+";
                break;
            case 2:
            case 4:
            case 6:
            case 8:
            case 10:
            case 12:
                operator = "-";
                break;
            // Difficulties 13 and 14 use fixed pairs of signs in opposite order.
            case 13:
                operator = "+";
                secondOperator = "-";
                break;
            case 14:
                operator = "-";
                secondOperator = "+";
                break;
            // Both signs are drawn from + and -.
            case 16:
                operator = MathFunctions.generateRandomSignAddSub();
                secondOperator = MathFunctions.generateRandomSignAddSub();
                break;
            case 17:
                operator = "+";
                secondOperator = "*";
                break;
            case 18:
                operator = "-";
                secondOperator = "*";
                break;
            case 19:
                operator = MathFunctions.generateRandomSignAddSub();
                secondOperator = "*";
                break;
            // Difficulties 20 to 22 multiply throughout.
            case 20:
            case 21:
            case 22:
                operator = "*";
                break;
            // Difficulty 23 adds or subtracts first and then divides. Difficulty 24 multiplies and
            // then divides.
            case 23:
                operator = MathFunctions.generateRandomSignAddSub();
                secondOperator = "/";
                break;
            case 24:
                operator = "*";
                secondOperator = "/";
                break;
        }
        // The operand count decides the layout. Up to four operands give two per side; otherwise
        // six are read, three per side.
        numbers = MathFunctions.getNumbersForTrueFalse(difficulty);
        comparative = MathFunctions.generateRandomComparatives();

        // Every operand, the first included, is wrapped in parentheses when negative.
        formula.append(encloseNegativeNumber(numbers[0]));
        formula.append(operator);
        if(numbers.length <= 4) {
            // The left side and the comparative each end with the platform line separator, so the
            // statement shows as three lines.
            formula.append(encloseNegativeNumber(numbers[1]) + System.getProperty("line.separator"));
            formula.append(comparative + System.getProperty("line.separator"));
            formula.append(encloseNegativeNumber(numbers[2]));
            // With no second sign, the right side repeats operator; otherwise it uses
            // secondOperator. Example with four operands: difficulty 2 and {9, 4, 7, 3} give
            // "9-4", the comparative, then "7-3".
            if (secondOperator.length() == 0)
                formula.append(operator);
            else
                formula.append(secondOperator);
            formula.append(encloseNegativeNumber(numbers[3]));
        } else {
            formula.append(encloseNegativeNumber(numbers[1]));
            if (secondOperator.length() == 0)
                formula.append(operator);
            else
                formula.append(secondOperator);
            formula.append(encloseNegativeNumber(numbers[2]) + System.getProperty("line.separator"));
            formula.append(comparative + System.getProperty("line.separator"));
            formula.append(encloseNegativeNumber(numbers[3]));
            // This method sets only operator and secondOperator, so the third gap falls back to
            // operator and the fourth to secondOperator. The right side therefore repeats the
            // left's signs; for example, difficulty 17 prints a+b*c and d+e*f.
            if (secondOperator.length() == 0 && thirdOperator.length() == 0 && fourthOperator.length() == 0)
                formula.append(operator);
            else {
                if (thirdOperator.length() == 0)
                    formula.append(operator);
                else
                    formula.append(thirdOperator);
            }
            formula.append(encloseNegativeNumber(numbers[4]));
            if (secondOperator.length() == 0 && thirdOperator.length() == 0 && fourthOperator.length() == 0)
                formula.append(operator);
            else {
                if (fourthOperator.length() == 0)
                    formula.append(secondOperator);
                else
                    formula.append(fourthOperator);
            }
            formula.append(encloseNegativeNumber(numbers[5]));
        }

        return formula.toString();
    }

    /**
     * Wraps a negative value in parentheses so that it reads apart from a sign before it. For
     * example, -4 gives "(-4)" and 7 gives "7". Zero is not negative and stays bare.
     */
    public String encloseNegativeNumber(long number) {

        return number < 0 ? "(" + number + ")" : "" + number;

    }

    /**
     * Writes an "A : ..." line and a "B : ..." line from numbers and the signs set in
     * buildStringFormula. The difficulty picks the branch, which fixes how many operands each line
     * takes. A difficulty above 21 matches no branch and gives an empty string.
     */
    public String buildEqualityFormula(int difficulty) {

        StringBuilder equalityFormula = new StringBuilder();

        // Difficulty 2 or below prints two bare numbers, without parentheses even when they are
        // negative.
        if (difficulty <= 2) {

            equalityFormula.append("A : " + numbers[0] + System.getProperty("line.separator"));

            equalityFormula.append("B : " + numbers[1]);

        } else if (difficulty > 2 && difficulty <= 4) {

            // For 3 and 4, A is a two-operand expression and B is a single number.
            equalityFormula.append("A : ");

            equalityFormula.append(encloseNegativeNumber(numbers[0]));

            equalityFormula.append(operator);

            if (numbers[1] < 0) {
                equalityFormula.append("(" + numbers[1] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[1] + System.getProperty("line.separator"));
            }
            if (numbers[2] < 0) {
                equalityFormula.append("B : (" + numbers[2] + ")");
            } else {
                equalityFormula.append("B : " + numbers[2]);
            }

        } else if (difficulty == 5 || difficulty == 6 || difficulty == 7 || difficulty == 8 ||
                difficulty == 9 || difficulty == 10 || difficulty == 11 || difficulty == 12) {

            // For 5 to 12, both lines have two operands joined by the same operator.
            equalityFormula.append("A : ");
            equalityFormula.append(encloseNegativeNumber(numbers[0]));
            equalityFormula.append(operator);
            if (numbers[1] < 0) {
                equalityFormula.append("(" + numbers[1] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[1] + System.getProperty("line.separator"));
            }

            equalityFormula.append("B : ");
            equalityFormula.append(encloseNegativeNumber(numbers[2]));
            equalityFormula.append(operator);
            if (numbers[3] < 0) {
                equalityFormula.append("(" + numbers[3] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[3] + System.getProperty("line.separator"));
            }

        } else if (difficulty == 13 || difficulty == 14 || difficulty == 15 ||
                difficulty == 17 || difficulty == 18 || difficulty == 20 ||
                difficulty == 21 || difficulty == 19) {

            // For these difficulties each line has three operands; the checks below choose which
            // sign field fills each of the four gaps.
            equalityFormula.append("A : ");
            equalityFormula.append(encloseNegativeNumber(numbers[0]));
            equalityFormula.append(operator);
            if (numbers[1] < 0) {
                equalityFormula.append("(" + numbers[1] + ")");
            } else {
                equalityFormula.append(numbers[1] + "");
            }

            // Second gap of A: 13 and 14 reuse operator; 15, 17, 18 and 19 take secondOperator; 20
            // and 21 take thirdOperator, which buildStringFormula set to "/".
            if (difficulty == 14 || difficulty == 13) {
                equalityFormula.append(operator);
            } else if (difficulty == 15 || difficulty == 17 ||
                    difficulty == 18 || difficulty == 19) {
                equalityFormula.append(secondOperator);
            } else if (difficulty == 20 || difficulty == 21) {
                equalityFormula.append(thirdOperator);
            }
            if (numbers[2] < 0) {
                equalityFormula.append("(" + numbers[2] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[2] + System.getProperty("line.separator"));
            }

            equalityFormula.append("B : ");
            equalityFormula.append(encloseNegativeNumber(numbers[3]));
            // First gap of B: 20 and 21 take secondOperator, 17 to 19 take thirdOperator, and 13
            // to 15 take operator.
            if (difficulty == 20 || difficulty == 21) {
                equalityFormula.append(secondOperator);
            } else if (difficulty == 19 || difficulty == 18 || difficulty == 17) {
                equalityFormula.append(thirdOperator);
            } else {
                equalityFormula.append(operator);
            }
            equalityFormula.append(encloseNegativeNumber(numbers[4]));

            // Second gap of B: 19 takes fourthOperator, and the other difficulties repeat the
            // choice made for A's second gap. Example: difficulty 19 prints "A : a+b/c" and "B :
            // d-e*f".
            if (difficulty == 14 || difficulty == 13) {
                equalityFormula.append(operator);
            } else if (difficulty == 15 || difficulty == 17 || difficulty == 18) {
                equalityFormula.append(secondOperator);
            } else if (difficulty == 20 || difficulty == 21) {
                equalityFormula.append(thirdOperator);
            } else if (difficulty == 19) {
                equalityFormula.append(fourthOperator);
            }

            if (numbers[5] < 0) {
                equalityFormula.append("(" + numbers[5] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[5] + System.getProperty("line.separator"));
            }

        } else if (difficulty == 16) {

            // Difficulty 16 prints four separate signs: two on A and two on B, in field order.
            equalityFormula.append("A : ");
            equalityFormula.append(encloseNegativeNumber(numbers[0]));
            equalityFormula.append(operator);
            equalityFormula.append(encloseNegativeNumber(numbers[1]));
            equalityFormula.append(secondOperator);
            if (numbers[2] < 0) {
                equalityFormula.append("(" + numbers[2] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[2] + System.getProperty("line.separator"));
            }

            equalityFormula.append("B : ");
            equalityFormula.append(encloseNegativeNumber(numbers[3]));
            equalityFormula.append(thirdOperator);
            equalityFormula.append(encloseNegativeNumber(numbers[4]));
            equalityFormula.append(fourthOperator);
            if (numbers[5] < 0) {
                equalityFormula.append("(" + numbers[5] + ")" + System.getProperty("line.separator"));
            } else {
                equalityFormula.append(numbers[5] + System.getProperty("line.separator"));
            }
        }
        return equalityFormula.toString();

    }

    /**
     * Writes a product on three lines with one factor in brackets. A coin flip picks which factor
     * is bracketed and the result is recorded in isFirstSubFormula. Example with {3, 4, 5}: one
     * outcome prints "3", "*", "(4+5)"; the other prints "(3-4)", "*", "5", with the sign drawn at
     * random. The lone operand is printed bare.
     */
    public String buildAssociativeMulFormula() {

        StringBuilder formula = new StringBuilder();

        if (MathUtils.randomBoolean()) {
            formula.append(numbers[0] + System.getProperty("line.separator"));
            isFirstSubFormula = false;
        } else {
            isFirstSubFormula = true;
            formula.append("(");
            formula.append(encloseNegativeNumber(numbers[0]));
            // The bracket's sign is drawn here and left in operator, which getFormulaAnswer reads
            // when the bracket comes first.
            operator = MathFunctions.generateRandomSignAddSub();
            formula.append(operator);
            formula.append(encloseNegativeNumber(numbers[1]));
            formula.append(")" + System.getProperty("line.separator"));
        }

        // secondOperator holds "*" only for printing. It is reassigned below when the bracket is
        // on the second line.
        secondOperator = "*";
        formula.append(secondOperator + System.getProperty("line.separator"));

        if (isFirstSubFormula) {
            formula.append(numbers[2]);
        } else {
            formula.append("(");
            formula.append(encloseNegativeNumber(numbers[1]));
            operator = MathFunctions.generateRandomSignAddSub();
            formula.append(operator);
            formula.append(encloseNegativeNumber(numbers[2]));
            formula.append(")");
        }
        // Moves the bracket's sign into secondOperator, where getFormulaAnswer looks when
        // isFirstSubFormula is false, and stores "*" in operator. Without the swap, the answer
        // code would read "*", match neither case, and leave the answer at 0.
        if (!isFirstSubFormula) {
            secondOperator = operator;
            operator = "*";
        }
        return formula.toString();

    }

    /**
     * Uses the multiplication layout with "/" in place of "*", but reads the coin the other way
     * round and checks the draw before returning text. The operands are printed from the parameter
     * while checkTempAssDivAns reads the field; buildStringFormula passes the field, so the two
     * agree.
     */
    public String buildAssociativeDivisionFormula(long[] numbers, int difficulty) {

        StringBuilder formula = new StringBuilder();

        if (!MathUtils.randomBoolean()) {
            formula.append(numbers[0] + System.getProperty("line.separator"));
            isFirstSubFormula = false;
        } else {
            isFirstSubFormula = true;
            formula.append("(");
            formula.append(encloseNegativeNumber(numbers[0]));
            operator = MathFunctions.generateRandomSignAddSub();
            formula.append(operator);
            formula.append(encloseNegativeNumber(numbers[1]));
            formula.append(")" + System.getProperty("line.separator"));
        }

        secondOperator = "/";
        formula.append(secondOperator + System.getProperty("line.separator"));

        if (isFirstSubFormula) {
            formula.append(numbers[2]);
        } else {
            formula.append("(");
            formula.append(encloseNegativeNumber(numbers[1]));
            operator = MathFunctions.generateRandomSignAddSub();
            formula.append(operator);
            formula.append(encloseNegativeNumber(numbers[2]));
            formula.append(")");
        }

        // Same sign swap as in the multiplication builder, so that checkTempAssDivAns and
        // getAssociativeDivisionAnswer find the bracket's sign in secondOperator.
        if (!isFirstSubFormula) {
            secondOperator = operator;
            operator = "/";
        }

        // Only -999 discards the draw; a 0 from the check keeps the text. Example: (12+5) over 3
        // leaves 17 % 3 = 2, so the result is an empty string. 12 over (5+1) gives 12 % 6 = 0, so
        // the text is kept.
        if (checkTempAssDivAns() == -999) {
            return "";
        }

        return formula.toString();

    }

    /**
     * Checks the validity of the random generated formula.
     *
     * @return the quotient of [(A +- B) / C] if C > 0 and (A +- B) % C = 0,
     * <p/>
     * or the quotient of [C / (D +- E)] if (D +- E) > 0 and C % (D +- E) = 0.
     * <p/>
     * Otherwise -999, or 0 when the divisor C of the first form is not positive.
     */
    public long checkTempAssDivAns() {

        // Starts at -999 so that the early return below reports a rejected draw.
        long answer = -999;
        long numeratorBuff = 0;
        // When the bracket is on the first line its sign is in operator; otherwise the builder has
        // moved it to secondOperator.
        if (isFirstSubFormula) {
            switch (operator.charAt(0)) {
                case '+':
                    numeratorBuff = numbers[0] + numbers[1];
                    break;
                case '-':
                    numeratorBuff = numbers[0] - numbers[1];
                    break;
            }
        } else {
            switch (secondOperator.charAt(0)) {
                case '+':
                    numeratorBuff = numbers[1] + numbers[2];
                    break;
                case '-':
                    numeratorBuff = numbers[1] - numbers[2];
                    break;
            }
            // A bracketed divisor of zero or less is rejected at once, before any modulo by it.
            if (numeratorBuff <= 0) {
                return answer;
            }
        }

        if (isFirstSubFormula) {
            if (numbers[2] > 0) {
                answer = (numeratorBuff % numbers[2] == 0) ? numeratorBuff / numbers[2] : -999;
            } else {
                answer = 0;
            }
        } else {

            if (numeratorBuff > 0) {
                answer = ((numbers[0] % numeratorBuff) == 0) ? numbers[0] / numeratorBuff : -999;
            } else {
                answer = 0;
            }
        }
        return answer;
    }

    /**
     * Writes the first operand, the sign and the second operand on three lines, with operands
     * printed bare. For division it returns an empty string when the divisor is 0 or a remainder
     * is left: 7 over 2 is rejected and 8 over 2 is kept, so every accepted quotient is exact.
     * Other signs are not checked.
     */
    public String buildSimpleFormula() {

        StringBuilder builder = new StringBuilder();

        builder.append(numbers[0] + System.getProperty("line.separator"));
        builder.append(operator + System.getProperty("line.separator"));
        builder.append(numbers[1]);

        if (operator.equalsIgnoreCase("/")) {
            if (numbers[1] == 0) {
                return "";
            }

            if (numbers[0] % numbers[1] != 0) {
                return "";
            }
            return builder.toString();
        }
        return builder.toString();

    }

    /**
     * Computes the answer to the question last built from the fields that build left behind, so it
     * must follow buildStringFormula with the same topic and difficulty. An unknown topic returns
     * 0.
     */
    public long getFormulaAnswer(int topic, int difficulty) {

        long answer = 0;
        switch (topic) {
            case Constants.ADDITION:
            case Constants.SUBTRACTION:
            case Constants.MULTIPLICATION:
            case Constants.DIVISION:
            case Constants.MIX:

                // Uses long arithmetic. Division truncates, and a zero divisor leaves the answer
                // at 0 instead of throwing.
                switch (operator.charAt(0)) {
                    case '*':
                        answer = numbers[0] * numbers[1];
                        break;
                    case '+':
                        answer = numbers[0] + numbers[1];
                        break;
                    case '-':
                        answer = numbers[0] - numbers[1];
                        break;
                    case '/':
                        if (numbers[1] == 0) {
                            break;
                        }
                        answer = numbers[0] / numbers[1];
                        break;
                }
                break;

            // Works left to right: numbers[0] and numbers[1] are combined with operator, then
            // secondOperator applies numbers[2]. For example, 8-3+2 gives 5 and then 7. Only the
            // first three operands are read.
            case Constants.MIX_ADD_SUB:
                long numbBuff1 = 0;
                switch (operator.charAt(0)) {
                    case '+':
                        numbBuff1 = numbers[0] + numbers[1];
                        break;
                    case '-':
                        numbBuff1 = numbers[0] - numbers[1];
                        break;
                }

                switch (secondOperator.charAt(0)) {
                    case '+':
                        answer = numbBuff1 + numbers[2];
                        break;
                    case '-':
                        answer = numbBuff1 - numbers[2];
                        break;
                }

                break;

            // The bracket is summed first and then multiplied by the lone operand. Example {3, 4,
            // 5}: "3 * (4+5)" reads + from secondOperator and gives 9 * 3 = 27; "(3-4) * 5" reads
            // - from operator and gives -1 * 5 = -5.
            case Constants.ASSOCIATIVE_MULTIPLICATION:
                long num1 = 0;
                long num2 = 1;

                if (isFirstSubFormula) {
                    switch (operator.charAt(0)) {
                        case '+':
                            num1 = numbers[0];
                            num2 = numbers[1];
                            answer = num1 + num2;
                            break;
                        case '-':
                            num1 = numbers[0];
                            num2 = numbers[1];
                            answer = num1 - num2;
                            break;
                    }
                } else {
                    switch (secondOperator.charAt(0)) {
                        case '+':
                            num1 = numbers[1];
                            num2 = numbers[2];
                            answer = num1 + num2;
                            break;
                        case '-':
                            num1 = numbers[1];
                            num2 = numbers[2];
                            answer = num1 - num2;
                            break;
                    }
                }
                if (isFirstSubFormula) {
                    answer *= numbers[2];
                } else {
                    answer *= numbers[0];
                }
                break;

            case Constants.ASSOCIATIVE_DIVISION:

                // Division is scored by its own method, which follows the same split by
                // isFirstSubFormula.
                answer = getAssociativeDivisionAnswer();

                break;

            case Constants.EQUALITY:
                answer = getEqualityFormulaAnswer(difficulty);
                break;

            case Constants.TRUEFALSE:
                answer = getTrueFalseFormulaAnswer(difficulty);
                break;
            case Constants.MEMORY:
                answer = getMemoryAnswer(difficulty);
                break;

        }

        return answer;
    }

    /**
     * Evaluates both sides of the statement last built and returns 1 when the comparative holds
     * and 0 when it does not. The case groups follow the sign patterns set in
     * buildTrueFalseFormula. Example: difficulty 2 with {9, 4, 7, 3} and ">" gives 9-4 = 5 against
     * 7-3 = 4, so 1.
     */
    public long getTrueFalseFormulaAnswer(int difficulty) {

        long rightSide = 0, leftSide = 0;

        switch (difficulty) {

            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 15:
            case 20:
            case 21:
            case 22:

                // These difficulties use one sign for every gap, so each side applies operator
                // alone to its two or three operands; the operand count decides which.
                try {
                    if (operator.charAt(0) == '+') {
                        if (numbers.length <= 4) {
                            rightSide = numbers[2] + numbers[3];
                            leftSide = numbers[0] + numbers[1];
                        } else {
                            leftSide = numbers[0] + numbers[1] + numbers[2];
                            rightSide = numbers[3] + numbers[4] + numbers[5];
                        }
                    } else if (operator.charAt(0) == '-') {
                        if (numbers.length <= 4) {
                            leftSide = numbers[0] - numbers[1];
                            rightSide = numbers[2] - numbers[3];
                        } else {
                            leftSide = numbers[0] - numbers[1] - numbers[2];
                            rightSide = numbers[3] - numbers[4] - numbers[5];
                        }
                    } else if (operator.charAt(0) == '*') {
                        if (numbers.length <= 4) {
                            leftSide = numbers[0] * numbers[1];
                            rightSide = numbers[2] * numbers[3];
                        } else {
                            leftSide = numbers[0] * numbers[1] * numbers[2];
                            rightSide = numbers[3] * numbers[4] * numbers[5];
                        }
                    }
                } catch (Exception e) {
                    // An exception, such as too few numbers for the branch taken, resets rightSide to
                    // 0. The comparison below still runs.
                    e.printStackTrace();
                    rightSide = 0;

                }
                break;

            case 13:
            case 14:
            case 16:

                // Both signs are + or -, worked out from left to right as shown.
                switch (operator.charAt(0)) {
                    case '+':
                        leftSide = numbers[0] + numbers[1];
                        rightSide = numbers[3] + numbers[4];
                        break;
                    case '-':
                        leftSide = numbers[0] - numbers[1];
                        rightSide = numbers[3] - numbers[4];
                        break;
                }
                switch (secondOperator.charAt(0)) {
                    case '+':
                        leftSide += numbers[2];
                        rightSide += numbers[5];
                        break;
                    case '-':
                        leftSide -= numbers[2];
                        rightSide -= numbers[5];
                        break;
                }
                break;

            case 17:
            case 18:
            case 19:
            case 23:

                // The second sign, "*" or "/", binds before the first. Division truncates.
                if (secondOperator.charAt(0) == '*') {
                    leftSide = numbers[1] * numbers[2];
                    rightSide = numbers[4] * numbers[5];
                } else {
                    leftSide = numbers[1] / numbers[2];
                    rightSide = numbers[4] / numbers[5];
                }
                switch (operator.charAt(0)) {
                    case '+':
                        leftSide = numbers[0] + leftSide;
                        rightSide = numbers[3] + rightSide;
                        break;
                    case '-':
                        leftSide = numbers[0] - leftSide;
                        rightSide = numbers[3] - rightSide;
                        break;
                }
                break;

            case 24:

                // "*" and "/" rank alike, so they go from left to right. Division truncates.
                leftSide = numbers[0] * numbers[1] / numbers[2];
                rightSide = numbers[3] * numbers[4] / numbers[5];
                break;

        }

        // Returns 1 when the shown comparative holds between the two side values computed above,
        // and 0 otherwise. A difficulty not listed in the switch leaves both sides 0, so only "="
        // can return 1 for it.
        switch (comparative.charAt(0)) {
            case '>':
                if (leftSide > rightSide) {
                    return 1;
                }
                break;
            case '<':
                if (leftSide < rightSide) {
                    return 1;
                }
                break;
            case '=':
                if (leftSide == rightSide) {
                    return 1;
                }
                break;
        }
        return 0;

    }

    /**
     * Evaluates A and B as printed and returns -1 when A is smaller, 0 when they are equal and 1
     * when A is larger. Example: difficulty 5 with + and {3, 4, 2, 6} gives A = 7 and B = 8, so
     * -1. A difficulty with no case returns 0, the same as equal.
     */
    public long getEqualityFormulaAnswer(int difficulty) {

        long temp1 = 0, temp2 = 0;

        switch (difficulty) {

            case 1:
            case 2:

                // Difficulties 1 and 2 compare the two bare numbers directly.
                if (numbers[0] < numbers[1]) {
                    return -1;
                } else if (numbers[0] == numbers[1]) {
                    return 0;
                } else if (numbers[0] > numbers[1]) {
                    return 1;
                } else {
                    return 0;
                }

            case 3:
            case 4:

                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + numbers[1];
                        break;
                    case '-':
                        temp1 = numbers[0] - numbers[1];
                        break;
                }
                // B is the lone third operand.
                temp2 = numbers[2];

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:

                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + numbers[1];
                        temp2 = numbers[2] + numbers[3];
                        break;
                    case '-':
                        temp1 = numbers[0] - numbers[1];
                        temp2 = numbers[2] - numbers[3];
                        break;
                }

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 13:
            case 14:

                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + numbers[1] + numbers[2];
                        temp2 = numbers[3] + numbers[4] + numbers[5];
                        break;
                    case '-':
                        temp1 = numbers[0] - numbers[1] - numbers[2];
                        temp2 = numbers[3] - numbers[4] - numbers[5];
                        break;
                }
                // falls through: compared the same way as case 15, whose sums apply to 15 only

            case 15:

                if (difficulty == 15) {
                    temp1 = numbers[0] + numbers[1] - numbers[2];
                    temp2 = numbers[3] + numbers[4] - numbers[5];
                }

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 16:

                // Difficulty 16 works each side left to right with its own pair of signs. A second
                // sign other than + or - sets that side to 0.
                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + numbers[1];
                        break;
                    case '-':
                        temp1 = numbers[0] - numbers[1];
                        break;
                }
                switch (secondOperator.charAt(0)) {
                    case '+':
                        temp1 += numbers[2];
                        break;
                    case '-':
                        temp1 -= numbers[2];
                        break;
                    default:
                        temp1 = 0;
                        break;
                }


                switch (thirdOperator.charAt(0)) {
                    case '+':
                        temp2 = numbers[3] + numbers[4];
                        break;
                    case '-':
                        temp2 = numbers[3] - numbers[4];
                        break;
                }

                switch (fourthOperator.charAt(0)) {
                    case '+':
                        temp2 += numbers[5];
                        break;
                    case '-':
                        temp2 -= numbers[5];
                        break;
                    default:
                        temp2 = 0;
                        break;
                }

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 17:
            case 18:

                // For 17 and 18, multiplication binds first, so b*c and e*f are formed before the
                // + or - is applied. Example: 2+3*4 = 14 against 20-1*5 = 15 gives -1.
                if (secondOperator.charAt(0) == '*') {
                    temp1 = numbers[1] * numbers[2];
                    temp2 = numbers[4] * numbers[5];
                }

                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + temp1;
                        break;
                    case '-':
                        temp1 = numbers[0] - temp1;
                        break;
                    default:
                        temp1 = 0;
                        break;
                }

                switch (thirdOperator.charAt(0)) {
                    case '+':
                        temp2 += numbers[3];
                        break;
                    case '-':
                        temp2 = numbers[3] - temp2;
                        break;
                    default:
                        temp2 = 0;
                        break;
                }

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 19:

                // Difficulty 19 uses fixed signs rather than the fields: a + b/c, with b/c
                // truncated, against d - e*f.
                temp1 = numbers[0] + numbers[1] / numbers[2];
                temp2 = numbers[4] * numbers[5];
                temp2 = numbers[3] - temp2;

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

            case 20:
            case 21:

                // For 20 and 21, the divisions bind first and truncate; for example, 7/2 gives 3.
                // Each side's own sign then joins its first operand.
                temp1 = numbers[1] / numbers[2];
                temp2 = numbers[4] / numbers[5];

                switch (operator.charAt(0)) {
                    case '+':
                        temp1 = numbers[0] + temp1;
                        break;
                    case '-':
                        temp1 = numbers[0] - temp1;
                        break;
                    default:
                        temp1 = 0;
                        break;
                }

                switch (secondOperator.charAt(0)) {
                    case '+':
                        temp2 = numbers[3] + temp2;
                        break;
                    case '-':
                        temp2 = numbers[3] - temp2;
                        break;
                    default:
                        temp2 = 0;
                        break;
                }

                if (temp1 < temp2) {
                    return -1;
                } else if (temp1 == temp2) {
                    return 0;
                } else if (temp1 > temp2) {
                    return 1;
                } else {
                    return 0;
                }

        }
        return 0;

    }

    //this method is used only for topic-11
    public long getMemoryAnswer(int difficulty) {

        // Works left to right like the printed formula: operator joins the first two operands,
        // secondOperator applies a third, and operator applies a fourth. Example: {5, -3, 2} with
        // + and - gives 2 and then 0.
        long answer = 0;



        if (operator.charAt(0) == '+') {
            answer =  numbers[0] + numbers[1];
        } else if (operator.charAt(0) == '-') {
            answer =  numbers[0] - numbers[1];
        }

        if (numbers.length == 3 || numbers.length == 4) {

            if (secondOperator.charAt(0) == '+') {
                answer +=  numbers[2];
            } else if (secondOperator.charAt(0) == '-') {
                answer -=  numbers[2];
            } else {
                // A second sign other than + or - sets the running total to 0.
                answer = 0;
            }

        }

        // The fourth operand reuses operator, matching the sign buildMixaddSubFormula prints
        // before it.
        if (numbers.length == 4) {

            if (operator.charAt(0) == '+') {
                answer += numbers[3];
            } else if (operator.charAt(0) == '-') {
                answer -= numbers[3];
            } else {
                answer = 0;
            }

        }


        return answer;

    }

    /**
     * Uses the same split by isFirstSubFormula as checkTempAssDivAns but skips its sign and
     * divisibility tests, and integer division truncates. A zero bracket on the second line, or a
     * zero lone divisor on the first, gives 0 instead of throwing.
     */
    public long getAssociativeDivisionAnswer() {

        long numerator = 0;

        long answer = 0;

        if (isFirstSubFormula) {
            switch (operator.charAt(0)) {
                case '+':
                    numerator = numbers[0] + numbers[1];
                    break;
                case '-':
                    numerator = numbers[0] - numbers[1];
                    break;
            }
        } else {
            switch (secondOperator.charAt(0)) {
                case '+':
                    numerator = numbers[1] + numbers[2];
                    break;
                case '-':
                    numerator = numbers[1] - numbers[2];
                    break;
            }
            if (numerator == 0) {
                return 0;
            }
        }

        if (isFirstSubFormula) {
            if (numbers[2] != 0) {
                answer = numerator / numbers[2];
            }
        } else {

            if (numerator != 0) {
                answer = numbers[0] / numerator;
            }
        }


        return answer;

    }

}
