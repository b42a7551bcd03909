package chapter

/**
 * What the reader's chapter-action subject carries: the state of the auto-unlock switch
 * (WelvaNoReceiver pushes the checkbox's isChecked).
 */
typealias ChapterActionRequest = Boolean
