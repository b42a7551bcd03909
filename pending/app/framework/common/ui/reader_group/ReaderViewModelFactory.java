package app.framework.common.ui.reader_group;

import androidx.lifecycle.q1_2;
import androidx.lifecycle.t1_2;

import app.framework.common.ui.reader_group.sameauthor.SameAuthorViewModel;
import com.velnolor.app.ui.download.DownloadViewModel;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;
import group.deny.velnolor.injection.RepositoryProvider;

/**
 * type picks the ViewModel to build, and bookId and secondaryId go to its constructor. Any type
 * above 2 builds BatchSubscribeLogViewModel.
 */
public final class ReaderViewModelFactory implements t1_2 {
   public final int type;
   public final int bookId;
   public final int secondaryId;

   public ReaderViewModelFactory(int bookId, int secondaryId, int type) {
      this.type = type;
      this.bookId = bookId;
      this.secondaryId = secondaryId;
   }

   @Override
   public final q1_2 a(Class modelClass) {
      switch (this.type) {
         case 0:
            p6.g_2.l(modelClass, "modelClass");
            // Type 0 never checks modelClass and always returns BookReaderViewModel, so callers
            // must request that class.
            return (q1_2)(new BookReaderViewModel(this.bookId, this.secondaryId));
         case 1:
            p6.g_2.l(modelClass, "modelClass");
            // Types 1 to 3 throw IllegalArgumentException when the requested class cannot hold the
            // built ViewModel.
            if (modelClass.isAssignableFrom(SameAuthorViewModel.class)) {
               return (q1_2)(new SameAuthorViewModel(RepositoryProvider.provideBookRepository(), this.bookId, this.secondaryId));
            }

            throw new IllegalArgumentException("Unknown ViewModel class");
         case 2:
            p6.g_2.l(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
               return (q1_2)(new DownloadViewModel(this.bookId, this.secondaryId));
            }

            throw new IllegalArgumentException("No such ViewModel.");
         default:
            p6.g_2.l(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(BatchSubscribeLogViewModel.class)) {
               return (q1_2)(new BatchSubscribeLogViewModel(this.bookId, this.secondaryId, RepositoryProvider.provideSubscribeRepository()));
            }

            throw new IllegalArgumentException("No such ViewModel.");
      }
   }

   @Override
   public final q1_2 b(Class modelClass, e1.c_2 extras) {
      // Both overloads that take extras delegate to the shared helper, which ends in
      // a(modelClass).
      return android.support.v4.media.session.a.a(this, modelClass, extras);
   }

   @Override
   public final q1_2 c(java.lang.Class modelClass, e1.c_2 extras) {
      return android.support.v4.media.session.a.b(this, modelClass, extras);
   }
}
