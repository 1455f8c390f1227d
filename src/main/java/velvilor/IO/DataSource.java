package velvilor.IO;

/**
 * Kind of source that a project's data were read from.
 */
public enum DataSource {

    XMCDA
}
