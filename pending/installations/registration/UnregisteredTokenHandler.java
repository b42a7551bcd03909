/*
 * Reports the installation ID to the store once an entry is UNREGISTERED, REGISTERED or
 * REGISTER_ERROR, and returns true; any other status returns false.
 */
package installations.registration;

import com.google.firebase.installations.local.PersistedInstallation$RegistrationStatus;

import installations.local.PersistedInstallationEntry;

import tasks.InstallationStore;

public final class UnregisteredTokenHandler implements ActionDialogViewModel {
    public final InstallationStore store;

    public UnregisteredTokenHandler(InstallationStore installationStore) {
        super();
        this.store = installationStore;
    }

    @Override  // ActionDialogViewModel
    public boolean onStateReached(PersistedInstallationEntry entry) {
        PersistedInstallation$RegistrationStatus status = entry.registrationStatus;
        if(status == PersistedInstallation$RegistrationStatus.UNREGISTERED || status == PersistedInstallation$RegistrationStatus.REGISTERED || status == PersistedInstallation$RegistrationStatus.REGISTER_ERROR) {
            this.store.setIdResult(entry.firebaseInstallationId);
            return true;
        }
        return false;
    }

    @Override  // ActionDialogViewModel
    public boolean onException(Exception exception) {
        return false;
    }
}
