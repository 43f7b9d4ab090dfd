package functions;

/**
 * Kotlin's {@link kotlin.jvm.functions.Function6} (the shelf-life form's save: production date, expiry date,
 * shelf life, unit, count, batch no.) under the name its callers use; onSave is invoke.
 */
public interface SaveCallback extends kotlin.jvm.functions.Function6 {
    default Object onSave(Object productionDate, Object expireDate, Object shelfLife, Object unit, Object count, Object batchNo) {
        return invoke(productionDate, expireDate, shelfLife, unit, count, batchNo);
    }
}
