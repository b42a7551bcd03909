package entity;

/** Whether a user has a book as a favourite. id is null until stored. */
public class FavoriteRecord {
    public Long id;
    public int userId;
    public int bookId;
    public int favorite;
}
