/*
 * Mutable holder for an unlock page: a required, final download list, a balance that starts null
 * and can be set only through its public field, and a discount string exposed by getKey, setKey
 * and getWeekDiscount. Equality and hash use all three fields.
 */
package reader.state;

import app.model.ChapterDownloadList;

import app.util.ModelMappersKt;

import util.ObjectUtils;

public final class ReaderUnlockData {
    public ReaderBalance balance;
    public final ChapterDownloadList downloadList;
    public String vipDiscount;

    public ReaderUnlockData(ChapterDownloadList chapterDownloadList) {
        // vipDiscount starts as an empty string rather than null because hashCode calls
        // vipDiscount.hashCode() unguarded; any value passed to setKey has to be non-null for the
        // same reason.
        ModelMappersKt.requireParameterNotNull(chapterDownloadList, "downloadList");
        this.downloadList = chapterDownloadList;
        this.vipDiscount = "";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReaderUnlockData)) {
            return false;
        }
        ReaderUnlockData readerUnlockData = (ReaderUnlockData) obj;
        return ModelMappersKt.equalsNullSafe(this.downloadList, readerUnlockData.downloadList) && ModelMappersKt.equalsNullSafe(this.balance, readerUnlockData.balance) && ModelMappersKt.equalsNullSafe((Object) this.vipDiscount, (Object) readerUnlockData.vipDiscount);
    }

    @Override
    public int hashCode() {
        int hashCode = this.downloadList.hashCode() * 31;
        ReaderBalance readerBalance = this.balance;
        // downloadList is folded first, then balance (0 when null), and vipDiscount's hash is
        // added last with no multiply.
        return this.vipDiscount.hashCode() + ((hashCode + (readerBalance == null ? 0 : readerBalance.hashCode())) * 31);
    }

    @Override
    public String toString() {
        ReaderBalance readerBalance = this.balance;
        String vipDiscount = this.vipDiscount;
        StringBuilder sb2 = new StringBuilder("ReaderUnlockData(downloadList=");
        sb2.append(this.downloadList);
        sb2.append(", balance=");
        sb2.append(readerBalance);
        sb2.append(", vipDiscount=");
        return ObjectUtils.appendTwoAndGet(sb2, vipDiscount, ")");
    }

    /** The unlock page's names: weekDiscount is vipDiscount, bulkUnlock the bulk-unlock offers (downloadList). */
    public final String getWeekDiscount() {
        return vipDiscount;
    }

    public final ChapterDownloadList getBulkUnlock() {
        return downloadList;
    }

    /** The VIP discount this page shows (vipDiscount), under the name the reader compares with its unlockingKey and sets. */
    public final String getKey() {
        return vipDiscount;
    }

    public final void setKey(String key) {
        this.vipDiscount = key;
    }
}
