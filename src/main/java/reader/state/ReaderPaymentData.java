/*
 * Mutable value for a payment page: payment channels, SKU wrappers, an optional reader balance, an
 * optional act operation result, an optional payment resource state and the default channel name.
 * update, and isChangedFrom, which calls it, merge a fresh instance into this one field by field
 * and report whether anything was replaced. equals, hashCode and toString read the same fields, so
 * the hash changes after any update that returns true.
 */
package reader.state;

import java.util.List;

import app.model.ActOperationResult;
import app.model.PaymentChannel;
import com.velnolor.app.ui.payment.SkuWrapper;

import resource.ResourceState;

import app.util.ModelMappersKt;

import util.ObjectUtils;

public final class ReaderPaymentData {
    public ActOperationResult actOperation;
    public ReaderBalance balance;
    public String defaultSelectChannel;
    public List<PaymentChannel> paymentChannels;
    public ResourceState paymentState;
    public List<SkuWrapper> skus;

    public ReaderPaymentData(List paymentChannels, List skus, ReaderBalance readerBalance, ActOperationResult actOperationResult, ResourceState resourceState, String defaultSelectChannel) {
        // Channels, skus and defaultSelectChannel must be non-null; balance, act operation and
        // payment state may be null.
        ModelMappersKt.requireParameterNotNull(paymentChannels, "paymentChannels");
        ModelMappersKt.requireParameterNotNull(skus, "skus");
        ModelMappersKt.requireParameterNotNull(defaultSelectChannel, "defaultSelectChannel");
        this.paymentChannels = paymentChannels;
        this.skus = skus;
        this.balance = readerBalance;
        this.actOperation = actOperationResult;
        this.paymentState = resourceState;
        this.defaultSelectChannel = defaultSelectChannel;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderPaymentData)) {
            return false;
        }
        ReaderPaymentData readerPaymentData = (ReaderPaymentData) obj;
        // The lists compare by List.equals, so element-wise equal lists in the same order match,
        // and balance compares by ReaderBalance's field-by-field equality.
        return ModelMappersKt.equalsNullSafe(this.paymentChannels, readerPaymentData.paymentChannels) && ModelMappersKt.equalsNullSafe(this.skus, readerPaymentData.skus) && ModelMappersKt.equalsNullSafe(this.balance, readerPaymentData.balance) && ModelMappersKt.equalsNullSafe(this.actOperation, readerPaymentData.actOperation) && ModelMappersKt.equalsNullSafe(this.paymentState, readerPaymentData.paymentState) && ModelMappersKt.equalsNullSafe((Object) null, (Object) null) && ModelMappersKt.equalsNullSafe((Object) this.defaultSelectChannel, (Object) readerPaymentData.defaultSelectChannel);
    }

    @Override
    public int hashCode() {
        // The channels' hash is multiplied first, skus are folded in through
        // ObjectUtils.hashListSeeded, and a null balance, act operation or payment state each adds
        // 0.
        int hashCode = this.paymentChannels.hashCode() * 31;
        int skusHash = ObjectUtils.hashListSeeded(this.skus, hashCode, 31);
        ReaderBalance readerBalance = this.balance;
        int hashCode2 = (skusHash + (readerBalance == null ? 0 : readerBalance.hashCode())) * 31;
        ActOperationResult actOperationResult = this.actOperation;
        int hashCode3 = (hashCode2 + (actOperationResult == null ? 0 : actOperationResult.hashCode())) * 31;
        ResourceState resourceState = this.paymentState;
        // 961 = 31 * 31: the week card product slot is always null and adds nothing
        int hashCode4 = (hashCode3 + (resourceState != null ? resourceState.hashCode() : 0)) * 961;
        // defaultSelectChannel is added last with no further multiply and no null guard, relying
        // on the constructor check.
        return this.defaultSelectChannel.hashCode() + hashCode4;
    }

    @Override
    public String toString() {
        List paymentChannels = this.paymentChannels;
        List skus = this.skus;
        ReaderBalance readerBalance = this.balance;
        ActOperationResult actOperationResult = this.actOperation;
        ResourceState resourceState = this.paymentState;
        String defaultSelectChannel = this.defaultSelectChannel;
        return "ReaderPaymentData(paymentChannels=" + paymentChannels + ", skus=" + skus + ", balance=" + readerBalance + ", actOperation=" + actOperationResult + ", paymentState=" + resourceState + ", weekCardProduct=null, defaultSelectChannel=" + defaultSelectChannel + ")";
    }

    /**
     * Copies every differing value from the given data into this object; returns whether anything changed.
     */
    public final boolean update(ReaderPaymentData readerPaymentData) {
        // The argument must be non-null. Each differing field is replaced by the argument's
        // reference, so lists are shared, not copied, and later changes to them show here too.
        // Example: if only skus differ, only skus is replaced and true is returned; an argument
        // equal in every field leaves this untouched and returns false.
        ModelMappersKt.requireParameterNotNull(readerPaymentData, "readerPaymentData");
        boolean changed = false;
        if (!ModelMappersKt.equalsNullSafe(this.paymentChannels, readerPaymentData.paymentChannels)) {
            this.paymentChannels = readerPaymentData.paymentChannels;
            changed = true;
        }
        if (!ModelMappersKt.equalsNullSafe(this.skus, readerPaymentData.skus)) {
            this.skus = readerPaymentData.skus;
            changed = true;
        }
        // A balance that is equal by value keeps the existing ReaderBalance instance, so anything
        // holding that instance keeps seeing it.
        if (!ModelMappersKt.equalsNullSafe(this.balance, readerPaymentData.balance)) {
            this.balance = readerPaymentData.balance;
            changed = true;
        }
        if (!ModelMappersKt.equalsNullSafe(this.actOperation, readerPaymentData.actOperation)) {
            this.actOperation = readerPaymentData.actOperation;
            changed = true;
        }
        if (!ModelMappersKt.equalsNullSafe(this.paymentState, readerPaymentData.paymentState)) {
            this.paymentState = readerPaymentData.paymentState;
            changed = true;
        }
        if (!ModelMappersKt.equalsNullSafe((Object) null, (Object) null)) {
            changed = true;
        }
        if (!ModelMappersKt.equalsNullSafe((Object) this.defaultSelectChannel, (Object) readerPaymentData.defaultSelectChannel)) {
            this.defaultSelectChannel = readerPaymentData.defaultSelectChannel;
            changed = true;
        }
        return changed;
    }

    /** The fragment's name for update: takes over the given data and tells whether anything differed. */
    public final boolean isChangedFrom(ReaderPaymentData readerPaymentData) {
        return update(readerPaymentData);
    }
}
