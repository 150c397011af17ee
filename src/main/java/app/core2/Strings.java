/*
 * Joins a string, an int and a char: ("ab", 3, 'x') gives "ab3x".
 */
package app.core2;

public final class Strings {

    public static String concat(String value, int length, char sign) {
        return value + length + sign;
    }
}
