/*
 * Supplies PaymentDialogViewModel instances to a ViewModelProvider. It holds the seven constructor
 * arguments and passes them unchanged on each create call. All three create overloads end in the
 * one-argument version, so CreationExtras are never read.
 */
package com.velnolor.app.ui.payment.dialog;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.List;
import java.util.Map;

public final class PaymentDialogViewModelFactory implements ViewModelProvider.Factory {
    /**
     * The map and list are passed by reference, so every view model created by one factory shares
     * these same instances.
     */
    public final Map paymentClients;
    public final String channel;
    public final List platforms;
    public final String skuId;
    public final int quantity;
    public final String price;
    public final String currencyCode;

    /**
     * Only paymentClients and platforms are checked here; a null skuId, price or currencyCode
     * passes this constructor and fails later, inside the view model's constructor, when create
     * runs.
     */
    public PaymentDialogViewModelFactory(Map paymentClients, String channel, List platforms, String skuId, int quantity, String price, String currencyCode) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paymentClients, "paymentClients");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(platforms, "platforms");
        this.paymentClients = paymentClients;
        this.channel = channel;
        this.platforms = platforms;
        this.skuId = skuId;
        this.quantity = quantity;
        this.price = price;
        this.currencyCode = currencyCode;
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // isAssignableFrom also accepts supertypes, so a request for ViewModel gets a new
        // PaymentDialogViewModel as well. Any unrelated class throws IllegalArgumentException.
        if (modelClass.isAssignableFrom(PaymentDialogViewModel.class)) {
            // Builds a fresh view model on every call; for that reason, the initial pay-list
            // request starts each time this line runs.
            return new PaymentDialogViewModel(this.paymentClients, this.channel, this.platforms, this.skuId, this.quantity, this.price, this.currencyCode);
        }
        throw new IllegalArgumentException("No such ViewModel.");
    }

    @Override // androidx.lifecycle.ViewModelProvider.Factory
    public final ViewModel create(Class modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // The extras are ignored; the result is the same as the one-argument create.
        return create(modelClass);
    }

    public final ViewModel create(kotlin.reflect.KClass modelClass, androidx.lifecycle.viewmodel.CreationExtras extras) {
        // Converts the Kotlin class to its Java class and then takes the same path as the other
        // overloads.
        return create(kotlin.jvm.JvmClassMappingKt.getJavaClass(modelClass), extras);
    }
}
