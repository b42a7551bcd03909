@file:Suppress("FunctionName")

package preference

// The Java preference classes built with their parameters' names, as the Kotlin mappers call them.

private typealias JavaPreference = Preference
private typealias JavaBookLabel = BookLabel
private typealias JavaItem = Item

/** The reading preferences: the labels in the server's order. */
fun Preference(list: List<BookLabel>): Preference = JavaPreference(ArrayList(list))

/** One label of the preferences: its items, in order, under its title. */
fun BookLabel(items: List<Item>, title: String): BookLabel = JavaBookLabel(ArrayList(items), title)

/** One choosable tag of a label (the title taken as any text). */
fun Item(isSelect: Int, sectionId: Int, tagTitle: CharSequence, tagType: Int, tagValue: String): Item =
    JavaItem(isSelect, sectionId, tagTitle.toString(), tagType, tagValue)
