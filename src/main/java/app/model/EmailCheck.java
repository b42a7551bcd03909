/*
 * A one-field value object whose equals, hashCode and toString all read exists.
 */
package app.model;

/**
 * 邮箱是否存在
 *
 */
public final class EmailCheck {
    public final boolean exists;

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof EmailCheck)) return false;
        EmailCheck emailCheck = (EmailCheck) o;
        if (exists != emailCheck.exists) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false, so this matches
        // Boolean.hashCode(exists).
        return exists ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return new StringBuilder("EmailCheck(exists=").append(exists).append(")").toString();
    }

    public EmailCheck(boolean exists) {
        this.exists = exists;
    }
}
