/*
 * ViewModel factory whose type decides which view model it builds from the payment clients, the
 * platform list and an extra value. Type 0 builds the reader payment dialog view model and type 1
 * the payment view model, both taking the extra as a String. Type 2 or any other value builds the
 * VIP subscription view model, taking the extra as a Map plus stores from the injection helper.
 * The overloads that take creation extras delegate to the single-argument create.
 */
package app.framework.common.ui.reader_group.payment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.velnolor.app.ui.payment.PaymentViewModel;
import com.velnolor.app.ui.vip.VipSubsViewModel;

import group.deny.velnolor.injection.AppInjection;

import java.util.List;
import java.util.Map;

public final class PaymentViewModelFactory implements ViewModelProvider.Factory {
    public final int type;
    public final Map paymentClients;
    /**
     * This holds a String for types 0 and 1 and a Map otherwise; create casts it without a check.
     */
    public final Object extra;
    public final List platforms;

    /**
     * Always sets type 2, the VIP subscription path, and does not null-check the extra.
     */
    public PaymentViewModelFactory(Map paymentClients, List platforms, Map extra) {
        this.type = 2;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClients, "paymentClients");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platforms, "platforms");
        this.paymentClients = paymentClients;
        this.platforms = platforms;
        this.extra = extra;
    }

    /**
     * Both branches below do the same thing. Pass 0 or 1, since create casts the String extra to
     * Map for any other type unless the extra is null.
     */
    public PaymentViewModelFactory(Map paymentClients, String extra, List platforms, int type) {
        this.type = type;
        if (type != 1) {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClients, "paymentClients");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platforms, "platforms");
            this.paymentClients = paymentClients;
            this.extra = extra;
            this.platforms = platforms;
        } else {
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClients, "paymentClients");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platforms, "platforms");
            this.paymentClients = paymentClients;
            this.extra = extra;
            this.platforms = platforms;
        }

    }

    @Override
    public final ViewModel create(Class modelClass) {
        int type = this.type;
        Map paymentClients = this.paymentClients;
        List platforms = this.platforms;
        Object extra = this.extra;
        switch (type) {
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                // isAssignableFrom accepts the target class or any supertype, so a request for
                // ViewModel.class also yields a VipSubsViewModel.
                if (modelClass.isAssignableFrom(VipSubsViewModel.class)) {
                    return new VipSubsViewModel(this.paymentClients, this.platforms, AppInjection.getSettingsStore(), AppInjection.getWalletStore(), AppInjection.getShelfStore(), AppInjection.getTaskStore(), (Map) extra);
                }
                // This path throws ClassCastException, while types 0 and 1 throw
                // IllegalArgumentException for an unknown class.
                throw new ClassCastException("not a valid class");
            case 1:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                PaymentViewModel paymentViewModel = null;
                if (modelClass.isAssignableFrom(PaymentViewModel.class)) {
                    paymentViewModel = new PaymentViewModel(paymentClients, platforms, (String) extra);
                }
                if (paymentViewModel != null) {
                    return paymentViewModel;
                }
                throw new IllegalArgumentException("No such ViewModel.");
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
                ReaderPaymentDialogViewModel dialogViewModel = null;
                if (modelClass.isAssignableFrom(ReaderPaymentDialogViewModel.class)) {
                    dialogViewModel = new ReaderPaymentDialogViewModel(paymentClients, platforms, (String) extra);
                }
                if (dialogViewModel != null) {
                    return dialogViewModel;
                }
                throw new IllegalArgumentException("No such ViewModel.");
        }
    }

    /**
     * The creation extras are not used; every type goes to the single-argument create.
     */
    @Override
    public final ViewModel create(Class cls, androidx.lifecycle.viewmodel.CreationExtras extras) {
        switch (this.type) {
            default:
                return create(cls);
        }
    }

    /**
     * Converts the Kotlin class to its Java class and takes the same path.
     */
    public final ViewModel create(kotlin.reflect.KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        switch (this.type) {
            default:
                return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
        }
    }
}
