// Stand-in for the Google Play Billing library's AccountIdentifiers of a purchase.
package billing;

public final class AccountIdentifiers {
    public final String obfuscatedAccountId;

    public AccountIdentifiers(String obfuscatedAccountId) {
        this.obfuscatedAccountId = obfuscatedAccountId;
    }
}
