package app.scan;

import androidx.camera.core.ImageInfo;
import androidx.camera.core.ImageProxy;

import com.cyrorio.cyravia.AppTest;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.EAN13Writer;

import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

/** The camera's analyzer decodes an EAN-13 from a luminance frame, turned upright by the frame's rotation. */
public class BarcodeAnalyzerTest extends AppTest {

    /**
     * A camera frame (Y plane only, as the analyzer reads it) of {@code width} x {@code height} that shows, once turned
     * by {@code rotation} degrees clockwise, the EAN-13 {@code code} upright at its centre.
     */
    public static ImageProxy frame(String code, int width, int height, int rotation) {
        boolean side = rotation == 90;
        int uprightW = side ? height : width, uprightH = side ? width : height;
        byte[] upright = new byte[uprightW * uprightH];
        java.util.Arrays.fill(upright, (byte) 255);
        BitMatrix bars = new EAN13Writer().encode(code, BarcodeFormat.EAN_13, 380, 180);
        int left = (uprightW - bars.getWidth()) / 2, top = (uprightH - bars.getHeight()) / 2;
        for (int y = 0; y < bars.getHeight(); y++) {
            for (int x = 0; x < bars.getWidth(); x++) {
                if (bars.get(x, y)) {
                    upright[(top + y) * uprightW + left + x] = 0;
                }
            }
        }
        byte[] raw = upright;
        if (side) {
            // The analyzer turns raw row r, column c into upright row c, column height-1-r.
            raw = new byte[width * height];
            for (int r = 0; r < height; r++) {
                for (int c = 0; c < width; c++) {
                    raw[r * width + c] = upright[c * uprightW + height - 1 - r];
                }
            }
        }
        ByteBuffer buffer = ByteBuffer.wrap(raw);
        Object plane = Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class[]{ImageProxy.PlaneProxy.class},
                (p, m, a) -> m.getName().equals("getBuffer") ? buffer : m.getName().equals("getRowStride") ? width : 1);
        Object info = Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class[]{ImageInfo.class},
                (p, m, a) -> m.getName().equals("getRotationDegrees") ? rotation : null);
        return (ImageProxy) Proxy.newProxyInstance(ImageProxy.class.getClassLoader(), new Class[]{ImageProxy.class}, (p, m, a) -> {
            switch (m.getName()) {
                case "getPlanes": return new ImageProxy.PlaneProxy[]{(ImageProxy.PlaneProxy) plane};
                case "getWidth": return width;
                case "getHeight": return height;
                case "getImageInfo": return info;
                default: return null;
            }
        });
    }

    @Test
    public void decodesAnEan13FromAFrameOnItsSide() {
        List<String> scanned = new ArrayList<>();
        BarcodeAnalyzer analyzer = new BarcodeAnalyzer(() -> null, text -> scanned.add((String) text));
        analyzer.analyze(frame("6901234567892", 640, 480, 90));
        assertEquals(List.of("6901234567892"), scanned);
    }
}
