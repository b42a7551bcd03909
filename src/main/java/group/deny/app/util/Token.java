/*
 * Value object for one parsed piece of markup: a type, a prefix and a text value, compared field
 * by field.
 */
package group.deny.app.util;

import java.util.Objects;

public final class Token {

    public final int type;

    public final String prefix;

    public final String value;

    public Token(int type, String prefix, String value) {
        this.type = type;
        this.prefix = prefix;
        this.value = value;
    }

    @Override
    public final int hashCode() {
        // Equals type * 961 + prefix hash * 31 + value hash, built from the same three fields
        // equals compares; prefix and value must be non-null here.
        return this.value.hashCode() + (this.prefix.hashCode() + this.type * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Token(type=");
        sb.append(this.type);
        sb.append(", prefix=");
        sb.append(this.prefix);
        sb.append(", value=");
        sb.append(this.value);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof Token))
            return false;
        Token other = (Token) o;
        if (this.type != other.type)
            return false;
        // Objects.equals lets equals compare null fields without throwing.
        if (!Objects.equals(this.prefix, other.prefix))
            return false;
        if (!Objects.equals(this.value, other.value))
            return false;
        return true;
    }
}
