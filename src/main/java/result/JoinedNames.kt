package result

// Classes that the first commit names in this package and that live under another name.
typealias ChapterContentParser = parser.ChapterContentParser
