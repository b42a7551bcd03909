package content

/**
 * A chapter's content as the reader's view model passes it on from the chapter request to
 * preparing and preloading pages.
 */
interface ChapterContent
