/*
 * One shared Room statement class serving eight SQL strings on the library table, picked by the
 * kind given at construction. Callers bind placeholders in the order the question marks appear in
 * the returned SQL.
 */
package app.book.db;

public final class LibraryStatement extends androidx.room.SharedSQLiteStatement {

    // Selects which library statement this instance provides
    public final int kind;

    public LibraryStatement(androidx.room.RoomDatabase database, int i) {

        super(database);
        this.kind = i;
    }

    @Override
    public final String createQuery() {
        // Kinds 0 through 6 each have their own SQL. Kind 7 and any other value, such as 9 or -1,
        // all fall to the default and get the firstChapterId update.
        switch (this.kind) {
            case 0:
                return "update library set chapterPosition=?, readTime=? where bookId = ? and uid=? and chapterId=?";
            case 1:
                return "update library set chapterId=0, chapterTitle='',chapterPosition=0,indexPosition=0 where bookId = ? and uid=?";
            case 2:
                return "update library set favorite = 1, favTime=? where bookId = ? and uid=?";
            case 3:
                return "update library set favorite=0, favTime=0 where bookId=? and uid=?";
            case 4:
                return "update library set autoSubscribe=? where bookId=? and uid=?";
            case 5:
                // "or ignore" skips rows whose new uid would break a constraint, so those rows
                // keep a uid of 0 or below.
                return "update or ignore library set uid=? where uid<=0";
            case 6:
                return "delete from library where uid<=0";
            default:
                return "update library set firstChapterId=? where bookId=?";
        }
    }
}
