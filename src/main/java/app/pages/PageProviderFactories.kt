package app.pages

// The reader's Kotlin handlers build these Java pages with named arguments, which Java
// constructors don't take; each function passes its arguments on in the constructor's order.
// One flag is a boxed Boolean/Int here so the function differs from the constructor, which
// positional calls still reach.

private typealias JavaContentItem = ContentItem
private typealias JavaContentPageProvider = ContentPageProvider
private typealias JavaErrorPageProvider = ErrorPageProvider

/** One page change for the reader view: the chapter, the paragraph to open at, the direction. */
fun ContentItem(
    chapterIndex: Int,
    paragraphIndex: Int,
    direction: Int,
    resetPage: Boolean?,
    content: PageProvider?
): ContentItem = JavaContentItem(chapterIndex, paragraphIndex, direction, resetPage == true, content)

/** A chapter's text pages; paragraphMap holds the bookmarked paragraphs. */
fun ContentPageProvider(
    chapterId: Int,
    chapterTitle: String,
    contentSegment: String,
    preChapterId: Int?,
    nextChapterId: Int?,
    paragraphMap: List<Int?>,
    lastChapterIndex: Int,
    bottomPadding: Float
): ContentPageProvider = JavaContentPageProvider(
    chapterId, chapterTitle, contentSegment, preChapterId, nextChapterId, ArrayList(paragraphMap),
    lastChapterIndex, bottomPadding
)

/** A chapter's error page. */
fun ErrorPageProvider(
    chapterId: Int,
    preChapterId: Int?,
    nextChapterId: Int?,
    chapterTitle: String,
    desc: String,
    lastChapterIndex: Int?
): ErrorPageProvider = JavaErrorPageProvider(chapterId, preChapterId, nextChapterId, chapterTitle, desc, lastChapterIndex ?: 0)
