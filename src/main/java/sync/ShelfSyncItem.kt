package sync

/** One entry of the shelf sync list (BookShelfSyncListModel.list): a folder or a book. */
abstract class ShelfSyncItem
