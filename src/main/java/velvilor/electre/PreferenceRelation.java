/*
 * Enumerates four constants for how two compared items relate.
 */
package velvilor.electre;

public enum PreferenceRelation {

    INDIFFERENCE, PREFERENCEAB, PREFERENCEBA, INCOMPARABILITY
}
