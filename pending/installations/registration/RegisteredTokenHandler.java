/*
 * Completes a pending token request. When an entry is REGISTERED and its token does not need
 * refresh, it builds an InstallationTokenResult from the token and its two timestamps and hands it
 * to the store; exceptions are always stored as well. Each method returns true exactly when it has
 * written to the store.
 */
package installations.registration;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import app.book.db.TaggedHolder;

import installations.local.PersistedInstallationEntry;

import tasks.InstallationStore;

public final class RegisteredTokenHandler implements ActionDialogViewModel {
    public final TokenValidator validator;
    public final InstallationStore store;

    public RegisteredTokenHandler(TokenValidator tokenValidator, InstallationStore installationStore) {
        super();
        this.validator = tokenValidator;
        this.store = installationStore;
    }

    @Override  // ActionDialogViewModel
    public boolean onStateReached(PersistedInstallationEntry entry) {
        // Any other status, or a token that TokenValidator says needs refresh (empty, or expiring
        // within an hour), returns false and leaves the store untouched.
        if(entry.registrationStatus == PersistedInstallation$RegistrationStatus.REGISTERED && !this.validator.needsRefresh(entry)) {
            TaggedHolder builder = new TaggedHolder(15);
            String token = entry.authToken;
            // A null token throws here, before any result is built.
            if(token == null) {
                throw new NullPointerException("Null token");
            }
            builder.first = token;
            builder.second = entry.expiresInSecs;
            builder.third = entry.tokenCreationEpochInSecs;
            // Collect the names of all properties that are still missing
            String missing;
            // The checks run in field order, so if both timestamps were absent the message would
            // read Missing required properties: tokenExpirationTimestamp tokenCreationTimestamp.
            if((String)builder.first == null) {
                missing = " token";
            }
            else {
                missing = "";
            }
            if((Long)builder.second == null) {
                missing = missing.concat(" tokenExpirationTimestamp");
            }
            if((Long)builder.third == null) {
                missing = android.support.v4.media.session.a.o(missing, " tokenCreationTimestamp");
            }
            if(!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:".concat(missing));
            }
            InstallationTokenResult installationTokenResult = new InstallationTokenResult((String)builder.first, (Long)builder.second, (Long)builder.third);
            this.store.setTokenResult(installationTokenResult);
            return true;
        }
        return false;
    }

    @Override  // ActionDialogViewModel
    public boolean onException(Exception exception) {
        this.store.setException(exception);
        return true;
    }
}
