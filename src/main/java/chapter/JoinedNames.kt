package chapter

// Classes that this package's callers name here and that live under another name.
typealias ChapterContentParser = parser.ChapterContentParser
