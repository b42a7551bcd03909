package entity

/**
 * A reward mission offered while reading. status 0 means finished; duration is the reading time
 * in seconds that completes it.
 */
class Mission(val status: Int, val duration: Int)
