/*
 * Holds nine final fields with equality based on their values. The constructor rejects null for
 * the five String fields and stores the ints and the boolean as given. equals, hashCode and
 * toString all read the same nine fields in declaration order. A field added to the class has to
 * go into all three, or equal objects could hash differently.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AppVersionNew {
    public final String content;
    public final String downloadUrl;
    public final int forcedUpdate;
    public final String siteName;
    public final String title;
    public final int updateVersion;
    public final String version;
    public final int versionCode;
    public final boolean abTest;

    /**
     * Each Intrinsics.checkNotNullParameter call throws if its argument is null, naming that
     * parameter, and it does so before any field is assigned, so no instance is ever returned with
     * a null String field.
     */
    public AppVersionNew(String content, String downloadUrl, int forcedUpdate, String siteName, String title, int updateVersion, String version, int versionCode, boolean abTest) {
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(downloadUrl, "downloadUrl");
        Intrinsics.checkNotNullParameter(siteName, "siteName");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(version, "version");
        this.content = content;
        this.downloadUrl = downloadUrl;
        this.forcedUpdate = forcedUpdate;
        this.siteName = siteName;
        this.title = title;
        this.updateVersion = updateVersion;
        this.version = version;
        this.versionCode = versionCode;
        this.abTest = abTest;
    }

    public boolean equals(Object other) {
        // The same instance returns true at once. Otherwise the argument must be an AppVersionNew,
        // and the fields are compared in order until the first one that differs.
        // Intrinsics.areEqual compares the Strings with equals and treats two nulls as equal.
        if (this != other) {
            if (other instanceof AppVersionNew) {
                if (Intrinsics.areEqual(this.content, ((AppVersionNew) other).content)) {
                    if (Intrinsics.areEqual(this.downloadUrl, ((AppVersionNew) other).downloadUrl)) {
                        if (this.forcedUpdate == ((AppVersionNew) other).forcedUpdate) {
                            if (Intrinsics.areEqual(this.siteName, ((AppVersionNew) other).siteName)) {
                                if (Intrinsics.areEqual(this.title, ((AppVersionNew) other).title)) {
                                    if (this.updateVersion == ((AppVersionNew) other).updateVersion) {
                                        if (Intrinsics.areEqual(this.version, ((AppVersionNew) other).version)) {
                                            if (this.versionCode == ((AppVersionNew) other).versionCode) {
                                                if (this.abTest == ((AppVersionNew) other).abTest) {
                                                    return true;
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        // Folds the fields with multiplier 31 and lets int overflow wrap. The boolean adds 1231
        // for true and 1237 for false, the same values as Boolean.hashCode. Example: if every
        // String hashes to 0, every int is 0 and abTest is true, each step gives 0 until the last,
        // so the result is 0*31 + 1231 = 1231.
        return (((((((this.content.hashCode() * 31 + this.downloadUrl.hashCode()) * 31 + this.forcedUpdate) * 31 + this.siteName.hashCode()) * 31 + this.title.hashCode()) * 31 + this.updateVersion) * 31 + this.version.hashCode()) * 31 + this.versionCode) * 31 + (this.abTest ? 1231 : 1237);
    }

    public String toString() {
        // Produces AppVersionNew(content=..., downloadUrl=..., ...) with the fields in declaration
        // order and the String values appended without quotes.
        return (new StringBuilder("AppVersionNew(content="))
                .append(this.content)
                .append(", downloadUrl=")
                .append(this.downloadUrl)
                .append(", forcedUpdate=")
                .append(this.forcedUpdate)
                .append(", siteName=")
                .append(this.siteName)
                .append(", title=")
                .append(this.title)
                .append(", updateVersion=")
                .append(this.updateVersion)
                .append(", version=")
                .append(this.version)
                .append(", versionCode=")
                .append(this.versionCode)
                .append(", abTest=")
                .append(this.abTest)
                .append(")")
                .toString();
    }
}
