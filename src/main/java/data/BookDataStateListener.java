package data;

import com.elritix.data.BookDataRepository;

/**
 * Follows a book data repository: told when its state changes (progress true while it works)
 * and asked whether it takes the repository's data.
 */
public interface BookDataStateListener {
    void onStateChanged(BookDataRepository repository, boolean progress);

    boolean accept(BookDataRepository repository);
}
