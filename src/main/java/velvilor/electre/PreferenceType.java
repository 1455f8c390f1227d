/*
 * Direction of a criterion: GAIN favours higher values, COST favours lower ones.
 */
package velvilor.electre;

public enum PreferenceType {
    COST, GAIN
}
