package cloudbook

/**
 * One entry of the cloud shelf: a book (CloudBookShelfModel) or a folder of books
 * (CloudBookShelfFolderModel).
 */
interface CloudBookModel
