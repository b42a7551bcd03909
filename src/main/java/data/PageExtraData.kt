package data

/** Data that the extra view of a chapter's pages is redrawn with. */
interface PageExtraData
