package app.util;

import app.model.BookCover2;
import app.model.Message2;

import com.elritix.common.network.model.ImageModel;
import com.elritix.common.network.model.MessageModel;

import java.util.Calendar;

/**
 * Shared mappers and day helpers of the repositories and screens: the server image model to the
 * book cover, the server message model to Message2, and local calendar days of epoch millis.
 */
public final class ImageMapper {

    private ImageMapper() {
    }

    /** The cover keeps both image urls, vertical and horizontal. */
    public static BookCover2 mapImage(ImageModel model) {
        return new BookCover2(model.getVert(), model.getHorz());
    }

    public static BookCover2 toBookCover(ImageModel model) {
        return mapImage(model);
    }

    /** Copies all four fields of the server message. */
    public static Message2 mapMessage(MessageModel model) {
        return new Message2(model.getCode(), model.getDesc(), model.getMessage(), model.getRewardValue());
    }

    public static Message2 map(MessageModel model) {
        return mapMessage(model);
    }

    /** Local midnight of the day that holds millis. */
    public static long startOfDay(long millis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(millis);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTimeInMillis();
    }

    /** True when both times fall on the same local calendar day. */
    public static boolean isSameDay(long first, long second) {
        return startOfDay(first) == startOfDay(second);
    }

    /** A fetched page as the domain page, its items built by the given supplier (PageMapper's mapPage). */
    public static app.model.BookPageSingle mapPage(com.elritix.common.network.model.PaginationModel page, kotlin.jvm.functions.Function0 items) {
        return PageMapperKt.mapPage(page, items);
    }

    /** mapPage under the name the proofread list mapper calls. */
    public static app.model.BookPageSingle mapPagination(com.elritix.common.network.model.PaginationModel page, kotlin.jvm.functions.Function0 items) {
        return mapPage(page, items);
    }

    /**
     * The shelf pull's fetch of the cloud shelf's books by id: saved locally on the shelf (the
     * history pull fetches its missing books the same way, with addToShelf false).
     */
    public static io.reactivex.Single pullBookshelf(repository.BookRepository repository, int[] bookIds) {
        return (io.reactivex.Single) repository.getBookBatchShelf(bookIds, true);
    }
}
