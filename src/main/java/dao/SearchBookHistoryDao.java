package dao;

/** The search database's book-history DAO, as its required type converters name it. */
public final class SearchBookHistoryDao {
}
