/*
 * Moshi adapter that reads one JSON object as either a bookshelf folder or a single shelf book.
 * fromJson takes a peeked copy of the reader, scans the original object's keys only to see whether
 * "items" is present, and then parses the copy with the option table for the chosen type. Fields
 * go into locals with defaults, and an int mask records which keys were read. The mask and the
 * locals are passed to a constructor found by reflection, which is cached in a volatile field per
 * type and reused by later calls. The value adapters are obtained once from Moshi in the
 * constructor and shared by both branches.
 */
package com.elritix.data.network.adapter;

import com.squareup.moshi.Types;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.elritix.common.network.model.ImageModel;
import com.elritix.data.network.model.CloudBookShelfFolderModel;
import com.elritix.data.network.model.CloudBookShelfModel;

import java.lang.reflect.Constructor;
import java.util.List;

import kotlin.collections.EmptySet;

import kotlin.jvm.internal.Intrinsics;

import cloudbook.CloudBookModel;

import reflect.impl.JsonUtil;
import app.framework.common.ui.reader_group.WelvaNoHelpers;

public final class CloudBookModelJsonAdapter extends JsonAdapter<CloudBookModel> {
    /**
     * Filled on the first folder parse and reused afterwards. Being volatile, a lookup by one
     * thread is visible to others, and a race only repeats the same lookup.
     */
    private volatile Constructor<CloudBookShelfFolderModel> constructorRef;
    private volatile Constructor<CloudBookShelfModel> constructorRefBook;
    private final JsonAdapter<Float> floatAdapter;
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<List<CloudBookShelfModel>> listOfCloudBookShelfModelAdapter;
    private final JsonAdapter<Long> longAdapter;
    /**
     * The position of each name is the selectName result handled by the matching case in the
     * folder branch, and also its mask bit.
     */
    private final JsonReader.Options options;
    /**
     * Holds twenty names: index i is case i in the book branch and bit i of the mask. The
     * constructor's parameter types follow this same order.
     */
    private final JsonReader.Options optionsBook;
    private final JsonAdapter<String> stringAdapter;

    private final JsonAdapter<ImageModel> nullableImageModelAdapter;

    public CloudBookModelJsonAdapter(Moshi moshi) {
        super();
        // An empty annotation set asks Moshi for plain adapters with no qualifiers.
        EmptySet direction = EmptySet.INSTANCE;

        JsonReader.Options options2 = JsonReader.Options.of("tid", "name", "order", "top", "items");
        this.options = options2;

        this.optionsBook = JsonReader.Options.of("tid", "name", "section_id", "book_status", "book_update", "book_chapters", "last_chapter_id", "last_chapter_title", "isGive", "book_cover", "book_score", "badge_text", "badge_color", "order", "order_file", "top", "vip_book_label", "total_pv", "class_name", "subclass_name");

        // The third argument only names the field for Moshi, and one adapter per value type serves
        // every field of that type.
        this.stringAdapter = moshi.adapter(String.class, direction, "tid");
        this.floatAdapter = moshi.adapter(Float.TYPE, direction, "order");
        this.intAdapter = moshi.adapter(Integer.TYPE, direction, "top");

        this.listOfCloudBookShelfModelAdapter = moshi.adapter(Types.newParameterizedType(List.class, CloudBookShelfModel.class), direction, "books");
        this.nullableImageModelAdapter = moshi.adapter(ImageModel.class, direction, "cover");

        this.longAdapter = moshi.adapter(Long.TYPE, direction, "bookUpdate");
    }

    @Override
    public final CloudBookModel fromJson(JsonReader reader) {
        CloudBookModel result;

        try {
            // The copy is taken before beginObject so that it starts at this same object. It is
            // read independently of the original.
            JsonReader peekJson = reader.peekJson();
            // Input that is not a JSON object fails here and reaches the caller through the catch
            // below.
            reader.beginObject();

            // A folder carries an "items" list, a single book does not; the peeked copy is then parsed.
            int isItem = 1;
            // Only key names decide the type, and every value is skipped. The scan reads the
            // whole object, noting any "items" key.
            while (true) {
                if (!reader.hasNext()) {
                    break;
                } else if (Intrinsics.areEqual(reader.nextName(), "items")) {
                    reader.skipValue();
                    // Only the key matters, so "items": null still selects the folder branch,
                    // whose parse then throws unexpectedNull for items.
                    isItem = 0;
                    continue;
                } else {
                    reader.skipValue();
                }
            }

            // Closing the original consumes the whole object in both branches, so the caller's
            // reader ends up just past it.
            reader.endObject();

            Integer connected;
            Long jobCount;
            if (isItem != 0) {
                // These defaults stand when a key is absent: 0 for the ints, 0L for book_update,
                // and 0.0 for the floats. The mask tells the constructor which fields were absent.
                connected = 0;
                jobCount = 0L;

                Float orderFile = 0.0F;

                peekJson.beginObject();

                Integer top = connected;
                Integer bookChapters = connected;
                Integer lastChapterId = connected;
                Integer sectionId = connected;
                Float order = orderFile;
                Integer vipBookLabel = connected;
                Integer bookStatus = connected;

                Integer isGive = connected;

                String tId = null;
                String name = null;
                String lastChapterTitle = null;
                String bookScore = null;
                String badgeText = null;
                String badgeColor = null;
                String totalPv = null;
                String className = null;
                String subclassName = null;
                ImageModel imageModel = null;

                // Bit mask of the fields read, handed to the defaults constructor.
                int mask = -1;
                while (peekJson.hasNext()) {
                    // selectName returns the index in optionsBook, or -1 for a key not in the
                    // table.
                    switch (peekJson.selectName(optionsBook)) {
                        case -1:
                            // An unknown key is skipped with its value and leaves the mask
                            // unchanged.
                            peekJson.skipName();
                            peekJson.skipValue();
                            break;
                        case 0:
                            // A JSON null for any field except book_cover throws unexpectedNull
                            // instead of keeping the default. If a key repeats, the later value
                            // overwrites the earlier one.
                            tId = (String) stringAdapter.fromJson(peekJson);
                            if (tId == null) {
                                Throwable tId2 = JsonUtil.unexpectedNull("tId", "tid", peekJson);
                                throw tId2;
                            }
                            // Field i clears bit i, as in mask &= ~(1 << i). With only tid and
                            // name present, -1 & -2 & -3 = -4, so bits 2 to 31 stay set.
                            mask &= -2;
                            break;
                        case 1:
                            String bookName = (String) stringAdapter.fromJson(peekJson);
                            if (bookName == null) {
                                Throwable bookName2 = JsonUtil.unexpectedNull("bookName", "name", peekJson);
                                throw bookName2;
                            }
                            name = bookName;
                            // -3 is ~(1 << 1), the bit for name, position 1 in optionsBook.
                            mask &= -3;
                            break;
                        case 2:
                            Integer sectionIdLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (sectionIdLocal == null) {
                                Throwable sectionId2 = JsonUtil.unexpectedNull("sectionId", "section_id", peekJson);
                                throw sectionId2;
                            }
                            sectionId = sectionIdLocal;
                            mask &= -5;
                            break;
                        case 3:
                            Integer bookStatusLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (bookStatusLocal == null) {
                                Throwable bookStatus2 = JsonUtil.unexpectedNull("bookStatus", "book_status", peekJson);
                                throw bookStatus2;
                            }
                            bookStatus = bookStatusLocal;
                            mask &= -9;
                            break;
                        case 4:
                            // book_update is the only long field, and its value is stored in
                            // jobCount.
                            Long bookUpdate = (Long) longAdapter.fromJson(peekJson);
                            if (bookUpdate == null) {
                                Throwable bookUpdate2 = JsonUtil.unexpectedNull("bookUpdate", "book_update", peekJson);
                                throw bookUpdate2;
                            }
                            jobCount = bookUpdate;
                            mask &= -17;
                            break;
                        case 5:
                            Integer bookChaptersLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (bookChaptersLocal == null) {
                                Throwable bookChapters2 = JsonUtil.unexpectedNull("bookChapters", "book_chapters", peekJson);
                                throw bookChapters2;
                            }
                            bookChapters = bookChaptersLocal;
                            mask &= -33;
                            break;
                        case 6:
                            Integer lastChapterIdLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (lastChapterIdLocal == null) {
                                Throwable lastChapterId2 = JsonUtil.unexpectedNull("lastChapterId", "last_chapter_id", peekJson);
                                throw lastChapterId2;
                            }
                            lastChapterId = lastChapterIdLocal;
                            mask &= -65;
                            break;
                        case 7:
                            String lastChapterTitleLocal = (String) stringAdapter.fromJson(peekJson);
                            if (lastChapterTitleLocal == null) {
                                Throwable lastChapterTitle2 = JsonUtil.unexpectedNull("lastChapterTitle", "last_chapter_title", peekJson);
                                throw lastChapterTitle2;
                            }
                            lastChapterTitle = lastChapterTitleLocal;
                            mask &= -129;
                            break;
                        case 8:
                            Integer isGiveLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (isGiveLocal == null) {
                                Throwable isGive2 = JsonUtil.unexpectedNull("isGive", "isGive", peekJson);
                                throw isGive2;
                            }
                            isGive = isGiveLocal;
                            mask &= -257;
                            break;
                        case 9:

                            // book_cover is the one field whose JSON null is kept, and its bit is
                            // cleared anyway. So an explicit null passes null with bit 9 clear,
                            // while an absent key leaves bit 9 set.
                            imageModel = (ImageModel) nullableImageModelAdapter.fromJson(peekJson);
                            mask &= -513;
                            break;
                        case 10:
                            String bookScoreLocal = (String) stringAdapter.fromJson(peekJson);
                            if (bookScoreLocal == null) {
                                Throwable bookScore2 = JsonUtil.unexpectedNull("bookScore", "book_score", peekJson);
                                throw bookScore2;
                            }
                            bookScore = bookScoreLocal;
                            mask &= -1025;
                            break;
                        case 11:
                            String badgeTextLocal = (String) stringAdapter.fromJson(peekJson);
                            if (badgeTextLocal == null) {
                                Throwable badgeText2 = JsonUtil.unexpectedNull("badgeText", "badge_text", peekJson);
                                throw badgeText2;
                            }
                            badgeText = badgeTextLocal;
                            mask &= -2049;
                            break;
                        case 12:
                            String badgeColorLocal = (String) stringAdapter.fromJson(peekJson);
                            if (badgeColorLocal == null) {
                                Throwable badgeColor2 = JsonUtil.unexpectedNull("badgeColor", "badge_color", peekJson);
                                throw badgeColor2;
                            }
                            badgeColor = badgeColorLocal;
                            mask &= -4097;
                            break;
                        case 13:
                            // order and order_file are both floats and are separate fields in this
                            // branch, bits 13 and 14.
                            Float orderLocal = (Float) floatAdapter.fromJson(peekJson);
                            if (orderLocal == null) {
                                Throwable order2 = JsonUtil.unexpectedNull("order", "order", peekJson);
                                throw order2;
                            }
                            order = orderLocal;
                            mask &= -8193;
                            break;
                        case 14:
                            Float orderFileLocal = (Float) floatAdapter.fromJson(peekJson);
                            if (orderFileLocal == null) {
                                Throwable orderFile2 = JsonUtil.unexpectedNull("orderFile", "order_file", peekJson);
                                throw orderFile2;
                            }
                            orderFile = orderFileLocal;
                            mask &= -16385;
                            break;
                        case 15:
                            Integer topLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (topLocal == null) {
                                Throwable throwable = JsonUtil.unexpectedNull("top", "top", peekJson);
                                throw throwable;
                            }
                            top = topLocal;
                            mask &= -32769;
                            break;
                        case 16:
                            Integer vipBookLabelLocal = (Integer) intAdapter.fromJson(peekJson);
                            if (vipBookLabelLocal == null) {
                                Throwable vipBookLabel2 = JsonUtil.unexpectedNull("vipBookLabel", "vip_book_label", peekJson);
                                throw vipBookLabel2;
                            }
                            vipBookLabel = vipBookLabelLocal;
                            mask &= -65537;
                            break;
                        case 17:
                            String totalPvLocal = (String) stringAdapter.fromJson(peekJson);
                            if (totalPvLocal == null) {
                                Throwable totalPv2 = JsonUtil.unexpectedNull("totalPv", "total_pv", peekJson);
                                throw totalPv2;
                            }
                            totalPv = totalPvLocal;
                            mask &= -131073;
                            break;
                        case 18:
                            String classNameLocal = (String) stringAdapter.fromJson(peekJson);
                            if (classNameLocal == null) {
                                Throwable className2 = JsonUtil.unexpectedNull("className", "class_name", peekJson);
                                throw className2;
                            }
                            className = classNameLocal;
                            mask &= -262145;
                            break;
                        case 19:
                            String subclassNameLocal = (String) stringAdapter.fromJson(peekJson);
                            if (subclassNameLocal == null) {
                                Throwable subclassName2 = JsonUtil.unexpectedNull("subclassName", "subclass_name", peekJson);
                                throw subclassName2;
                            }
                            subclassName = subclassNameLocal;
                            // Bit 19 is the highest one cleared, so bits 20 to 31 always stay set.
                            // With every field present the mask ends as -1 << 20, which is
                            // -1048576.
                            mask &= -524289;
                            break;
                    }
                }
                peekJson.endObject();
                // Every book parse after the first one reuses this cached constructor.
                Constructor constructor = constructorRefBook;

                if (constructor == null) {
                    // The parameter types follow optionsBook order, then the int mask and the
                    // JsonUtil.flag type. Adding a field means changing the names, the switch,
                    // this list and the newInstance arguments together.
                    Constructor declaredConstructor = CloudBookShelfModel.class.getDeclaredConstructor(String.class, String.class, Integer.TYPE, Integer.TYPE, Long.TYPE, Integer.TYPE, Integer.TYPE, String.class, Integer.TYPE, ImageModel.class, String.class, String.class, String.class, Float.TYPE, Float.TYPE, Integer.TYPE, Integer.TYPE, String.class, String.class, String.class, Integer.TYPE, JsonUtil.flag);
                    constructorRefBook = declaredConstructor;
                    constructor = declaredConstructor;
                }
                // The arguments follow the same order as the parameter types. The final null fills
                // the JsonUtil.flag parameter.
                CloudBookShelfModel newInstance = (CloudBookShelfModel) constructor.newInstance(tId, name, sectionId, bookStatus, jobCount, bookChapters, lastChapterId, lastChapterTitle, isGive, imageModel, bookScore, badgeText, badgeColor, order, orderFile, top, vipBookLabel, totalPv, className, subclassName, mask, null);
                CloudBookShelfModel cloudBookShelfModel = newInstance;

                result = cloudBookShelfModel;
                cloudBookShelfModel.toString();

            } else {
                // The folder defaults are top 0 and order 0.0. Here "order" is read into orderFile
                // and "top" into connected.
                connected = 0;
                Float orderFile = 0.0F;

                peekJson.beginObject();
                int mask = -1;

                String tId = null;
                String folderName = null;
                List booksFolder = null;
                while (peekJson.hasNext()) {
                    // The index follows the folder table: 0 for tid, 1 for name, 2 for order, 3
                    // for top, 4 for items, and -1 for any other key.
                    int value = peekJson.selectName(this.options);
                    switch (value) {
                        case -1:
                            peekJson.skipName();
                            peekJson.skipValue();
                            break;
                        case 0:
                            tId = (String) this.stringAdapter.fromJson(peekJson);
                            if (tId == null) {
                                Throwable tId2 = JsonUtil.unexpectedNull("tid", "tid", peekJson);
                                throw tId2;
                            }
                            mask &= -2;
                            break;
                        case 1:
                            folderName = (String) this.stringAdapter.fromJson(peekJson);
                            if (folderName == null) {
                                Throwable folderName2 = JsonUtil.unexpectedNull("folderName", "name", peekJson);
                                throw folderName2;
                            }
                            mask &= -3;
                            break;
                        case 2:
                            Float orderLocal = (Float) this.floatAdapter.fromJson(peekJson);
                            if (orderLocal == null) {
                                Throwable order = JsonUtil.unexpectedNull("order", "order", peekJson);
                                throw order;
                            }
                            orderFile = orderLocal;
                            mask &= -5;
                            break;
                        case 3:
                            Integer topLocal = (Integer) this.intAdapter.fromJson(peekJson);
                            if (topLocal == null) {
                                Throwable top = JsonUtil.unexpectedNull("top", "top", peekJson);
                                throw top;
                            }
                            connected = topLocal;
                            mask &= -9;
                            break;
                        case 4:
                            // Each list element is parsed by the adapter Moshi supplies for
                            // CloudBookShelfModel, not by this adapter.
                            List booksFolderLocal = (List) this.listOfCloudBookShelfModelAdapter.fromJson(peekJson);
                            if (booksFolderLocal == null) {
                                Throwable books = JsonUtil.unexpectedNull("books", "items", peekJson);
                                throw books;
                            }
                            booksFolder = booksFolderLocal;
                            mask &= -17;
                            break;
                    }
                }
                peekJson.endObject();
                // This cache is separate from the book constructor cache, so each type is looked
                // up at most once under normal use.
                Constructor constructor = constructorRef;
                if (constructor == null) {
                    // Parameters are tid, name, order, top, items, then the int mask and the
                    // JsonUtil.flag type.
                    Constructor declaredConstructor2 = CloudBookShelfFolderModel.class.getDeclaredConstructor(String.class, String.class, Float.TYPE, Integer.TYPE, List.class, Integer.TYPE, JsonUtil.flag);
                    constructorRef = declaredConstructor2;
                    constructor = declaredConstructor2;
                }
                // The scan found "items", and a null list throws above, so booksFolder is never
                // null here. tid and name may still be null if their keys are absent.
                Object newInstance2 = constructor.newInstance(tId, folderName, orderFile, connected, booksFolder, mask, null);
                result = (CloudBookShelfFolderModel) newInstance2;
            }
            // The result is a CloudBookShelfModel for a single book, or a
            // CloudBookShelfFolderModel when the object has "items".
            return result;

        } catch (Throwable err) {
            // Every throwable reaches the caller as the same object, unwrapped. That includes
            // unexpectedNull errors and the checked reflection exceptions. The throw keyword only
            // satisfies the compiler, since rethrowUnchecked never returns.
            throw rethrowUnchecked(err);
        }
    }

    @Override
    public final void toJson(JsonWriter writer, CloudBookModel value) throws java.io.IOException {
        CloudBookModel cloudBookModel = (CloudBookModel) value;
        // A null value is rejected with Moshi's usual message, which points callers to nullSafe().
        if (cloudBookModel == null) {
            throw new NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.endObject();
    }


    @Override
    public final String toString() {
        String sb = WelvaNoHelpers.buildCheckedString(36, "GeneratedJsonAdapter(CloudBookModel)", "toString(...)");
        return sb;
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // At the call site Java infers T as RuntimeException, so fromJson needs no throws clause.
        // The cast is erased and has no effect at run time.
        throw (T) thrown;
    }
}
