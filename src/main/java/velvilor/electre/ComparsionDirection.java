/*
 * Two-valued flag for comparison direction: inverse or direct.
 */
package velvilor.electre;

public enum ComparsionDirection {
	INVERSE, 
	DIRECT
}
