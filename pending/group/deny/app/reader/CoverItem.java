package group.deny.app.reader;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextPaint;

import androidx.core.content.ContextCompat;

import app.model.Book;
import kotlin.jvm.internal.Intrinsics;

import com.google.android.gms.measurement.internal.n1_2;
import com.velnolor.app.R;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class CoverItem {
    public final Context appContext;
    public final Lazy backgroundImage;

    public CoverItem(Book book, Context context) {
        // Kotlin's checks throw NullPointerException naming the parameter, before anything is read
        // from book or context.
        Intrinsics.checkNotNullParameter(book, "book");
        Intrinsics.checkNotNullParameter(context, "context");
        // appContext is assigned before any lazy is created, so initializers that read it see the
        // context.
        this.appContext = context;
        new TextPaint();
        String string = context.getString(R.string.copyright_reader);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = context.getString(R.string.age_warning_one);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        String string3 = context.getString(R.string.age_warning_two);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        ContextCompat.getDrawable(context, n1_2.z(book.coverType));
        // LazyKt.lazy defaults to synchronized mode, so the image is built at most once, on first
        // access, even if threads race.
        this.backgroundImage = LazyKt.lazy(new CoverItem$mBackgroundImage$2(this));
        LazyKt.lazy(new CoverItem$mNightBackgroundImage$2(this));
        LazyKt.lazy(new CoverItem$mEmptyCover$2(this));
        LazyKt.lazy(new CoverItem$mCoverShader$2(this));
        LazyKt.lazy(new CoverItem$mNightCoverShader$2(this));
        new ArrayList<>();
        new Canvas();
        new Rect();
        new Paint(1);
    }
}
