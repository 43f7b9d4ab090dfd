/*
 * Decodes EAN-13 barcodes from CameraX frames using only the luminance (Y) plane. For each frame,
 * analyze asks computeCropState for the current viewfinder box and maps it into raw-frame
 * coordinates. It then copies that region row by row into a packed array, turns it upright with
 * rotateYuv, and hands it to a ZXing MultiFormatReader restricted to EAN_13. Texts of exactly 13
 * characters go to resultCallback. State kept across frames: the reader (reset after every
 * attempt), the reusable rowBuffer, and frameCount/lastLogTime for throttled logging. The frame is
 * closed in a finally on every path, including early returns.
 */
package app.scan;

import android.util.Log;

import java.nio.ByteBuffer;
import java.util.List;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;
import app.callback.ChoiceCallback;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.ImageAnalysis;
import app.hilt.util.UiUtils;
import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.internal.Intrinsics;
import app.shared.DbUtil;
import flow.MapsKt;

/**
 * 13 位条形码（EAN-13）分析器：按取景框区域裁剪亮度平面后再解码。
 */
public final class BarcodeAnalyzer implements ImageAnalysis.Analyzer {

    /**
     * Counted only for frames that get past the plane checks and the crop copy. Its only uses are
     * choosing the first frame to log and the log text.
     */
    public int frameCount = 0;
    /**
     * Time of the last info log in milliseconds. Together with the 2000 ms check in analyze, it
     * limits info logs to one per two seconds after the first frame.
     */
    public long lastLogTime = 0L;

    /**
     * Receives each accepted barcode text (the view model's onBarcodeScanned).
     */
    public final kotlin.jvm.functions.Function1 resultCallback;

    // 提供当前取景框；返回 null 或尺寸无效时退回全图解码
    public final ChoiceCallback cropBoxProvider;

    /**
     * Built once in the constructor and shared by every frame. analyze calls reset() after each
     * decode attempt, whatever the outcome.
     */
    public final MultiFormatReader reader;

    /**
     * Scratch row that grows only when a crop is wider than its current length and never shrinks.
     * It starts empty, so the first frame allocates it.
     */
    public byte[] rowBuffer = new byte[0];

    public BarcodeAnalyzer(
            ChoiceCallback cropBoxProvider,
            kotlin.jvm.functions.Function1<? super String, ?> resultCallback
    ) {
        Intrinsics.checkNotNullParameter(cropBoxProvider, "cropBoxProvider");
        this.resultCallback = resultCallback;
        this.cropBoxProvider = cropBoxProvider;

        MultiFormatReader r = new MultiFormatReader();
        // POSSIBLE_FORMATS holding only EAN_13 keeps the reader from trying other symbologies.
        // analyze still checks the decoded length separately.
        List formats = DbUtil.listOf(BarcodeFormat.EAN_13);
        r.setHints(MapsKt.mapOf(
                new Pair(
                        DecodeHintType.POSSIBLE_FORMATS,
                        formats
                )
        ));

        this.reader = r;
    }

    /** 按旋转角把亮度子帧转正，返回 (数据, 宽, 高)。 */
    public static Triple rotateYuv(int width, int height, int degrees, byte[] src) {
        int outW, outH;
        byte[] out;
        // Only 90, 180 and 270 are transformed. src must hold exactly width*height bytes, because
        // out is sized from src.length. Example 3x2 src rows [a b c; d e f]: 90 gives the 2-wide
        // rows [d a; e b; f c].
        switch (degrees) {
            case 90: {
                outW = height;
                outH = width;
                out = new byte[src.length];
                // 顺时针90°：新图第 x 行第 y 列取原图第 h-1-y 行第 x 列
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        out[x * height + y] = src[(height - 1 - y) * width + x];
                    }
                }
                break;
            }
            case 180: {
                outW = width;
                outH = height;
                out = new byte[src.length];
                // Reversing the whole packed array flips both axes at once. [a b c; d e f] becomes
                // [f e d; c b a], with the size unchanged.
                for (int i = 0, n = src.length; i < n; i++) {
                    out[i] = src[n - 1 - i];
                }
                break;
            }
            case 270: {
                outW = height;
                outH = width;
                out = new byte[src.length];
                // 逆时针90°：新图第 x 行第 y 列取原图第 y 行第 w-1-x 列
                for (int x = 0; x < width; x++) {
                    for (int y = 0; y < height; y++) {
                        // Example 3x2 [a b c; d e f] becomes the 2-wide rows [c f; b e; a d].
                        out[x * height + y] = src[width - 1 - x + y * width];
                    }
                }
                break;
            }
            default: {
                // 其它角度直接用原图，省一次拷贝
                return new Triple(src, width, height);
            }
        }
        return new Triple(out, outW, outH);
    }

    @Override
    public void analyze(ImageProxy imageProxy) {
        MultiFormatReader r = this.reader;

        try {
            ImageProxy.PlaneProxy[] planes = imageProxy.getPlanes();
            Intrinsics.checkNotNullExpressionValue(planes, "getPlanes(...)");
            // A frame with no planes is skipped; the outer finally still closes it.
            ImageProxy.PlaneProxy yPlane = planes.length == 0 ? null : planes[0];
            if (yPlane == null) {
                return;
            }

            // The row copy below reads cw contiguous bytes per row. With a pixel stride other than
            // 1, those bytes would not be consecutive Y samples, so such frames are skipped.
            if (yPlane.getPixelStride() != 1) {
                return;
            }

            int origW = imageProxy.getWidth();
            int origH = imageProxy.getHeight();
            // The degrees needed to turn the buffer upright. The same value drives both the crop
            // mapping and rotateYuv.
            int rotation = imageProxy.getImageInfo().getRotationDegrees();

            // 实时读取当前取景框，未就绪 → 全图解码
            int[] displayRegion = computeCropState(origW, origH, rotation);
            // A null crop means decode the whole frame: origin 0,0 with the full width and height.
            int cx = displayRegion != null ? displayRegion[0] : 0;
            int cy = displayRegion != null ? displayRegion[1] : 0;
            int cw = displayRegion != null ? displayRegion[2] : origW;
            int ch = displayRegion != null ? displayRegion[3] : origH;

            // Row stride can exceed the image width because of padding, so row starts are computed
            // from the stride, not from origW.
            int rowStride = yPlane.getRowStride();
            ByteBuffer buf = yPlane.getBuffer();
            Intrinsics.checkNotNullExpressionValue(buf, "getBuffer(...)");

            // 在原始朝向下按取景框区域逐行抽取亮度（Y 平面）→ 亮度子帧
            byte[] full = new byte[cw * ch];
            // The region must lie inside the plane. If it does not, ByteBuffer.get throws
            // BufferUnderflowException, which ends analyze, and the frame is still closed.
            if (rowBuffer.length < cw) {
                rowBuffer = new byte[cw];
            }

            // Each row is positioned absolutely, so the buffer's earlier position does not matter.
            // Example: rowStride 704, cx 100, sy 10 puts the position at 7140.
            for (int y = 0, sy = cy; y < ch; y++, sy++) {
                buf.position(sy * rowStride + cx);
                buf.get(rowBuffer, 0, cw);
                // 写入 full[y*cw .. y*cw+cw)
                System.arraycopy(rowBuffer, 0, full, y * cw, cw);
            }
            // 转正：按 rotation 旋转
            Triple res = rotateYuv(cw, ch, rotation, full);
            // The returned width and height are already swapped for 90 and 270.
            byte[] oriented = (byte[]) res.getFirst();
            int orientedW = ((Number) res.getSecond()).intValue();
            int orientedH = ((Number) res.getThird()).intValue();

            Result lastResult;
            try {
                // The packed array is read as a luminance-only plane using its full area as the
                // crop, with no horizontal mirroring.
                PlanarYUVLuminanceSource source =
                        new PlanarYUVLuminanceSource(
                                oriented, orientedW, orientedH,
                                0, 0, orientedW, orientedH, false
                        );

                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));

                // decodeWithState sets up the readers first when no hints were set.
                lastResult = r.decodeWithState(bitmap);
            } catch (NotFoundException notFound) {
                // 静默 NotFound 不打日志
                lastResult = null;
            } catch (Exception e) {
                // Any other decode failure is also treated as no result, so one bad frame does not
                // stop analysis.
                lastResult = null;
            } finally {
                // Runs after success and failure alike, clearing reader state before the next
                // frame.
                r.reset();
            }

            Result finalResult;
            if (lastResult == null) {
                finalResult = null;
            } else {
                // Even with the EAN_13 hint, only 13-character texts are accepted. A 12-character
                // text becomes null here and is logged at debug level below.
                finalResult = lastResult.getText().length() == 13
                        ? lastResult
                        : null;
            }

            // 只接受 13 位结果
            if (lastResult != null && finalResult == null) {
                // Logs only when something was decoded but rejected for its length.
                Log.d("BarcodeAnalyzer", "已识别但长度非 13 位，丢弃: " + lastResult.getText());
            }

            this.frameCount++;
            long now = System.currentTimeMillis();
            int fc = this.frameCount;
            // The first frame always logs; after that, at most once per 2000 ms. Example: frames
            // at 0 ms (logged), 500, 1900 (counted only), 2100 (logged, lastLogTime becomes 2100).
            if (fc == 1 || now - this.lastLogTime >= 2000) {
                this.lastLogTime = now;
                String status = finalResult == null
                        ? "未识别"
                        : (finalResult.getText() != null ? finalResult.getText() : "未识别");
                String msg =
                        "已分析 " + fc + " 帧，帧尺寸 " + origW + "x" + origH +
                                "，裁剪 " + cw + "x" + ch +
                                "，rotation=" + rotation + "，本帧=" + status;
                Log.i("BarcodeAnalyzer", msg);
            }

            // Called directly from analyze for every accepted frame, with no de-duplication. The
            // same barcode seen in consecutive frames is delivered each time.
            if (finalResult != null) {
                kotlin.jvm.functions.Function1 result = this.resultCallback;
                String text = finalResult.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");

                result.invoke(text);
            }
        } finally {
            // Closing releases the frame to CameraX and is needed on every return path.
            imageProxy.close();
        }
    }

    /**
     * 按最新取景框计算原始帧中的裁剪区域 {x, y, w, h}；未布局/无效 → null，表示全图。
     * 先求帧在当前旋转下的显示宽高，按填充方式缩放后居中取框，最后再转回原始朝向。
     */
    private int[] computeCropState(int origW, int origH, int rotation) {
        ChoiceCallback provider = this.cropBoxProvider;

        // Read on every frame, so a changed box takes effect on the next frame. The result is cast
        // to CropBox.
        CropBox box = (CropBox) provider.invoke();
        if (box == null) {
            return null;
        }

        int boxW = box.boxW;
        int boxH = box.boxH;
        int viewW = box.viewW;
        int viewH = box.viewH;
        // Any zero or negative view or box dimension falls back to the full frame.
        if (viewW <= 0 || viewH <= 0 || boxW <= 0 || boxH <= 0) {
            return null;
        }

        // At 90 and 270 the displayed frame is the sensor buffer transposed, so its display width
        // is origH.
        boolean swapped = rotation == 90 || rotation == 270;
        int frameDisplayW = swapped ? origH : origW;
        int frameDisplayH = swapped ? origW : origH;

        // FILL_CENTER：像素 = 视图 / 同一缩放
        float scale = Math.max(
                (float) viewW / (float) frameDisplayW,
                (float) viewH / (float) frameDisplayH
        );

        // Converts the box from view pixels to frame pixels. Example: frame 640x480 at 90 displays
        // as 480x640. A 1080x1920 view gives scale max(2.25, 3.0) = 3.0, so a 900x300 box becomes
        // disW 300, disH 100.
        int disW = (int) ((float) boxW / scale);
        int disH = (int) ((float) boxH / scale);
        // Clamping keeps the crop at least 1 pixel and no larger than the displayed frame, so dx
        // and dy below are never negative.
        disW = kotlin.ranges.RangesKt.coerceIn(disW, 1, frameDisplayW);
        disH = kotlin.ranges.RangesKt.coerceIn(disH, 1, frameDisplayH);

        // The crop is centred in the displayed frame; the box's own position within the view is
        // not read. Continuing the example: dx = (480-300)/2 = 90, dy = (640-100)/2 = 270.
        int dx = (frameDisplayW - disW) / 2;
        int dy = (frameDisplayH - disH) / 2;

        int cx, cy, cw, ch;
        switch (rotation) {
            // Maps the display rectangle back to raw coordinates. Continuing the example: cx =
            // 270, cy = 480-90-300 = 90, cw = 100, ch = 300, which fits inside 640x480.
            case 90:
                cx = dy;
                cy = origH - dx - disW;
                cw = disH;
                ch = disW;
                break;
            case 180:
                // At 180, both offsets are measured from the far edges.
                cx = origW - dx - disW;
                cy = origH - dy - disH;
                cw = disW;
                ch = disH;
                break;
            case 270:
                cx = origW - dy - disH;
                cy = dx;
                cw = disH;
                ch = disW;
                break;
            default:
                // Rotation 0 or any other value uses the display coordinates unchanged.
                cx = dx;
                cy = dy;
                cw = disW;
                ch = disH;
                break;
        }

        return new int[]{cx, cy, cw, ch};
    }
}
