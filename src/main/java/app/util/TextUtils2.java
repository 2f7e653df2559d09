/*
 * String helpers for title-casing names, case-insensitive search, emptiness checks and rewriting
 * French phone numbers, metropolitan and overseas, into spaced international form. Each method is
 * static and independent; formatPhone relies on isNotEmpty.
 */
package app.util;

import kotlin.collections.ArraysKt;

import java.util.Locale;

public abstract class TextUtils2 {

    /**
     * Only the first character changes; null, empty input or a first character already in title
     * case return the same string.
     */
    public static String capitalizeFirst(String value) {
        if (value != null && !value.isEmpty()) {
            final int strLength = value.length();
            final char firstChar = value.charAt(0);
            final char newFirstChar = Character.toTitleCase(firstChar);
            if (firstChar != newFirstChar) {
                char[] chars = new char[strLength];
                chars[0] = newFirstChar;
                value.getChars(1, strLength, chars, 1);
                return String.valueOf(chars);
            }
        }
        return value;
    }

    /**
     * Whole lowercased words that toTitleCase keeps lowercase, unless one opens the text.
     */
    private static final String[] NAME_PARTICLES = {
            "de", "des", "du", "le", "la", "les",
            "st", "en", "sous", "sur"
    };

    /**
     * Particles stay lowercase, a letter after an apostrophe is capitalized, words of one or two
     * letters go fully uppercase, and others get a capital first letter: "JEAN DE LA FONTAINE"
     * gives "Jean de la Fontaine".
     */
    public static String toTitleCase(String text) {
        StringBuilder titleCased = new StringBuilder("");

        if (text != null && text.trim().length() != 0) {

            // Splitting on each single whitespace character turns consecutive spaces into empty
            // words, which survive as extra spaces inside the result.
            String[] splittedText = text.toLowerCase().split("\\s");

            for (String word : splittedText) {

                String toAppend = word;

                int apostropheIndex = word.indexOf("'");
                // Particles are tested before the length rule, so "le" stays lowercase instead of
                // becoming "LE".
                if (ArraysKt.contains(NAME_PARTICLES, word)) { // nom particule

                    toAppend = word;

                } else if (apostropheIndex != -1) { // Apostrophe

                    toAppend = word.substring(0, apostropheIndex + 1);

                    if (apostropheIndex + 1 < word.length()) { // Eviter l'indexOfBound
                        toAppend += word.substring(apostropheIndex + 1, apostropheIndex + 2).toUpperCase()
                                + word.substring(apostropheIndex + 2);
                    }

                } else if (word.length() <= 2) { // Acronyme

                    toAppend = word.toUpperCase();

                } else { // Mot normal

                    toAppend = word.substring(0, 1).toUpperCase()
                            + word.substring(1);
                }

                titleCased.append(toAppend).append(" ");

            }

            // "de gaulle" ends as "De Gaulle" and "d'artagnan" as "D'Artagnan".
            titleCased.replace(0, 1, titleCased.substring(0, 1).toUpperCase());
        }

        return titleCased.toString().trim();
    }

    /**
     * A null on either side gives false.
     */
    public static boolean containsIgnoreCase(String value, String constraint) {
        if (value != null && constraint != null) {
            return value.toLowerCase(Locale.getDefault()).contains(constraint.toLowerCase(Locale.getDefault()));
        } else {
            return false;
        }
    }

    /**
     * Only null and "" count as blank; a string of spaces does not.
     */
    public static boolean isBlank(String value) {
        return !isNotEmpty(value);
    }

    public static boolean isNotEmpty(String value) {
        return value != null && value.length() > 0;
    }

    /**
     * Unrecognized input, including null, is returned unchanged and untrimmed.
     */
    public static String formatPhone(String phone) {

        if (isNotEmpty(phone)) {

            String p = phone.trim();

            if (p.matches("^\\+(262|590|594|596)[0-9]{9}$")) { // DOM
                // Example: "+262692123456" gives "+262 692 12 34 56".
                phone = p.substring(0, 4)
                        + " " + p.substring(4, 7)
                        + " " + p.substring(7, 9)
                        + " " + p.substring(9, 11)
                        + " " + p.substring(11, 13);

            } else if (p.matches("^\\+(33)[0-9]{9}$")) { // +33 Metro
                phone = p.substring(0, 3)
                        + " " + p.substring(3, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10)
                        + " " + p.substring(10, 12);

            } else if (p.matches("^(0262|0692|0693|0269)[0-9]{6}$")) { // +262 DOM
                // The leading zero is replaced by the country code, the three prefix digits are
                // kept, and the last six digits are paired.
                phone = "+262"
                        + " " + p.substring(1, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10);

            } else if (p.matches("^(0590)[0-9]{6}$")) { // +590 DOM
                phone = "+590"
                        + " " + p.substring(1, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10);

            } else if (p.matches("^(0594)[0-9]{6}$")) { // +594 DOM
                phone = "+594"
                        + " " + p.substring(1, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10);

            } else if (p.matches("^(0596|0597)[0-9]{6}$")) { // +596 DOM
                phone = "+596"
                        + " " + p.substring(1, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10);

            } else if (p.matches("^(0)[0-9]{9}$")) { // +33 Metro
                // Tested last because the overseas prefixes above also match this ten-digit
                // pattern; "0612345678" gives "+33 6 12 34 56 78".
                phone = "+33"
                        + " " + p.substring(1, 2)
                        + " " + p.substring(2, 4)
                        + " " + p.substring(4, 6)
                        + " " + p.substring(6, 8)
                        + " " + p.substring(8, 10);

            }
        }

        return phone;

    }

}
