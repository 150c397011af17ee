/*
 * Copies valueType, count and payload from a ResultBuilder and casts each to a narrower type, so a
 * mismatched value throws ClassCastException during construction.
 */
package app.codec;

import app.result.ResultBuilder;

public final class ResultHolder {

    public final ValueTypeInfo valueType;
    public final Integer count;
    public final ValueMeta payload;

    public ResultHolder(ResultBuilder result) {
        this.valueType = (ValueTypeInfo) result.valueType;
        this.count = (Integer) result.count;
        this.payload = (ValueMeta) result.payload;
    }
}
