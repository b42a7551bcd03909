package entity

/**
 * The row TaggedHolder's database kind inserts: a subscription record (a whole book, or one
 * chapter of it, for a user), the same entity LocalProvider hands to insertRecord.
 */
typealias CachedRecord = ChapterRecord
