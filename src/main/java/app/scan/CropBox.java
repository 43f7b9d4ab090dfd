/*
 * Immutable value pairing a crop box size (boxW, boxH) with the view size (viewW, viewH) it
 * belongs to, with equality, hashing and text form all built from those four ints.
 */
package app.scan;

import hashing.HashCodes;
import app.camera.CameraOrientationFormatter;

public final class CropBox {
    public final int boxH;
    public final int boxW;
    public final int viewH;
    public final int viewW;

    public CropBox(int boxW, int boxH, int viewW, int viewH) {
        this.boxW = boxW;
        this.boxH = boxH;
        this.viewW = viewW;
        this.viewH = viewH;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CropBox)) {
            return false;
        }
        CropBox cropBox = (CropBox) obj;
        // Boxes are equal only when all four numbers match, so the same box inside a different
        // view size counts as different.
        return this.boxW == cropBox.boxW && this.boxH == cropBox.boxH && this.viewW == cropBox.viewW && this.viewH == cropBox.viewH;
    }

    @Override
    public final int hashCode() {
        // The hash folds boxW, boxH and viewW through HashCodes.combine with factor 31 and adds
        // viewH last, using the same four fields as equals.
        return Integer.hashCode(this.viewH) + HashCodes.combine(this.viewW, HashCodes.combine(this.boxH, Integer.hashCode(this.boxW) * 31, 31), 31);
    }

    @Override
    public final String toString() {
        // startBuilder gets boxW, boxH and the label fragments; viewW, viewH and the closing
        // parenthesis are appended after it.
        return CameraOrientationFormatter.startBuilder(this.boxW, this.boxH, "CropBox(boxW=", ", boxH=", ", viewW=").append(this.viewW).append(", viewH=").append(this.viewH).append(")").toString();
    }
}
