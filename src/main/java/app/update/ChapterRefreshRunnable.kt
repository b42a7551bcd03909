package app.update

/**
 * The install-state callbacks of an in-app update; UpdateManager keeps the one it was made with.
 * Nothing is read from it yet.
 */
class ChapterRefreshRunnable
