/*
 * A ViewModelProvider factory whose type field picks the view model it builds, using the book id
 * and the second id. Type 0 builds a BookReaderViewModel without looking at the requested class.
 * Types 1 and 2 and any other value build a SameAuthorViewModel, DownloadViewModel or
 * BatchSubscribeLogViewModel, but only when the requested class is assignable from that class.
 * Otherwise they throw IllegalArgumentException. The CreationExtras and KClass overloads both end
 * in the single-argument create.
 */
package app.framework.common.ui.reader_group;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.framework.common.ui.reader_group.sameauthor.SameAuthorViewModel;
import com.velnolor.app.ui.download.DownloadViewModel;
import com.velnolor.app.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel;
import group.deny.velnolor.injection.RepositoryProvider;

public final class ReaderViewModelFactory implements ViewModelProvider.Factory {
   public final int type;
   public final int bookId;
   public final int secondaryId;

   /**
    * The argument order differs from the field order: type is passed last.
    */
   public ReaderViewModelFactory(int bookId, int secondaryId, int type) {
      this.type = type;
      this.bookId = bookId;
      this.secondaryId = secondaryId;
   }

   @Override
   public final ViewModel create(Class modelClass) {
      switch (this.type) {
         case 0:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            return (ViewModel)(new BookReaderViewModel(this.bookId, this.secondaryId));
         case 1:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            // isAssignableFrom also accepts a request for a supertype, such as ViewModel itself.
            if (modelClass.isAssignableFrom(SameAuthorViewModel.class)) {
               // The repository is fetched from RepositoryProvider each time create runs, not
               // stored in the factory.
               return (ViewModel)(new SameAuthorViewModel(RepositoryProvider.provideBookRepository(), this.bookId, this.secondaryId));
            }

            throw new IllegalArgumentException("Unknown ViewModel class");
         case 2:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(DownloadViewModel.class)) {
               return (ViewModel)(new DownloadViewModel(this.bookId, this.secondaryId));
            }

            throw new IllegalArgumentException("No such ViewModel.");
         default:
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
            if (modelClass.isAssignableFrom(BatchSubscribeLogViewModel.class)) {
               return (ViewModel)(new BatchSubscribeLogViewModel(this.bookId, this.secondaryId, RepositoryProvider.provideSubscribeRepository()));
            }

            throw new IllegalArgumentException("No such ViewModel.");
      }
   }

   @Override
   public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
      // extras is ignored, so every build depends only on the three fields.
      return create(modelClass);
   }

   /**
    * Converts the Kotlin class to its Java class, then goes through the extras overload above.
    */
   public final ViewModel create(kotlin.reflect.KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
      return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
   }
}
