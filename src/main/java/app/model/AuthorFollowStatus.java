/*
 * Holds an author and a follow flag as an immutable value. equals, hashCode and toString are built
 * from both fields, so two instances with the same author and flag compare equal.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class AuthorFollowStatus
{
    public final Author author;
    public final boolean followStatus;
    
    public AuthorFollowStatus(final Author author, final boolean followStatus) {
        this.author = author;
        this.followStatus = followStatus;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AuthorFollowStatus)) {
            return false;
        }
        final AuthorFollowStatus authorFollowStatus = (AuthorFollowStatus)o;
        return Intrinsics.areEqual(this.author, authorFollowStatus.author) && this.followStatus == authorFollowStatus.followStatus;
    }

    @Override
    public int hashCode() {
        // Needs a non-null author, even though equals copes with null through Intrinsics.areEqual.
        // true adds 1231 and false adds 1237, the values Boolean.hashCode gives, so an author
        // hashing to 10 gives 10*31+1231 = 1541 when followed.
        return this.author.hashCode() * 31 + (this.followStatus ? 1231 : 1237);
    }

    @Override
    public String toString() {
        return "AuthorFollowStatus(author=" + this.author + ", followStatus=" + this.followStatus + ")";
    }
}
