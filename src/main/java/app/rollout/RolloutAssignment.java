/*
 * Immutable value record of one rollout assignment: rollout, variant, parameter key and value, and
 * template version. equals and hashCode both read all five fields, so instances built from equal
 * values act as the same key in hash collections.
 */
package app.rollout;

public final class RolloutAssignment extends RolloutBase {
    public final String rolloutId, variantId, parameterKey, parameterValue;
    public final long templateVersion;

    /**
     * Nothing is null-checked, yet equals and hashCode dereference all four strings, so callers
     * must pass non-null values.
     */
    public RolloutAssignment(String rolloutId, String variantId, String parameterKey, String parameterValue, long templateVersion) {
        this.rolloutId = rolloutId;
        this.variantId = variantId;
        this.parameterKey = parameterKey;
        this.parameterValue = parameterValue;
        this.templateVersion = templateVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof RolloutBase) {
            RolloutBase that = (RolloutBase) obj;
            // Strings are compared by content and templateVersion by value; null and objects that
            // are not a RolloutBase are unequal.
            return this.rolloutId.equals(((RolloutAssignment) that).rolloutId)
                    && this.variantId.equals(((RolloutAssignment) that).variantId)
                    && this.parameterKey.equals(((RolloutAssignment) that).parameterKey)
                    && this.parameterValue.equals(((RolloutAssignment) that).parameterValue)
                    && this.templateVersion == ((RolloutAssignment) that).templateVersion;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Each step XORs a field hash with the running value times 1000003, since * binds tighter
        // than ^. The long templateVersion is folded by XORing its high and low 32 bits, so 5
        // stays 5 and 4294967297 (high 1, low 1) folds to 0.
        int hash = this.rolloutId.hashCode();
        int hash1 = hash ^ 1000003;
        int iCode2 = this.variantId.hashCode() ^ 1000003 * hash1;
        int iCode3 = this.parameterKey.hashCode() ^ 1000003 * iCode2;
        int iCode4 = this.parameterValue.hashCode() ^ 1000003 * iCode3;
        return (int) (this.templateVersion >>> 32 ^ this.templateVersion) ^ 1000003 * iCode4;
    }

    @Override
    public final String toString() {
        String str = this.rolloutId;
        int iLength = str.length();
        String str2 = this.variantId;
        // The initial capacity is only a size hint: 64 plus the two id lengths, and the builder
        // grows when the key and value make the text longer.
        StringBuilder sb = new StringBuilder(iLength + 64 + str2.length());
        sb.append("RolloutAssignment{rolloutId=");
        sb.append(str);
        sb.append(", variantId=");
        sb.append(str2);
        sb.append(", parameterKey=");
        sb.append(this.parameterKey);
        sb.append(", parameterValue=");
        sb.append(this.parameterValue);
        sb.append(", templateVersion=");
        sb.append(this.templateVersion);
        sb.append("}");
        return sb.toString();
    }
}
