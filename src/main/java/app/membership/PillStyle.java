/*
 * Value object grouping three resource ids for a pill: its text, background and colour. Equality
 * compares all three ids, and hashCode and toString cover the same three fields.
 */
package app.membership;

import app.context.TextUtils2;
import app.di.WorkerUtils;
import camera.CameraOrientationFormatter;

public final class PillStyle {
    public final int bgRes;
    public final int colorRes;
    public final int textRes;

    public PillStyle(int textRes, int bgRes, int colorRes) {
        this.textRes = textRes;
        this.bgRes = bgRes;
        this.colorRes = colorRes;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj instanceof PillStyle) {
            PillStyle pillStyle = (PillStyle) obj;
            if (this.textRes == pillStyle.textRes && this.bgRes == pillStyle.bgRes && this.colorRes == pillStyle.colorRes) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // textRes is multiplied by 31 and folded with bgRes through WorkerUtils.combineHash, then
        // colorRes's hash is added, so all three ids feed the hash just as all three feed equals.
        return Integer.hashCode(this.colorRes) + WorkerUtils.combineHash(this.bgRes, Integer.hashCode(this.textRes) * 31, 31);
    }

    @Override
    public final String toString() {
        return TextUtils2.appendValue(CameraOrientationFormatter.appendPair(this.textRes, this.bgRes, "PillStyle(textRes=", ", bgRes=", ", colorRes="), this.colorRes, ")");
    }
}
