/*
 * Decodes a MaxiCode from a binary image, taking the box around all set pixels as the symbol.
 * decode samples a 30-by-33 grid in that box, packs the modules into 144 six-bit codewords through
 * a position table, corrects errors and builds the text from the mode in codeword 0. Modes 2 and 3
 * add postcode, country and service fields, modes 4 and 5 give the message alone, and any other
 * mode throws FormatException.
 */
package app.maxicode;

import app.core.BarcodeFormat;
import app.core.BinaryBitmap;
import app.core.ChecksumException;
import app.core.FormatException;
import app.core.NotFoundException;
import app.core.Reader;
import app.core.Result;
import app.core.ResultMetadataType;
import app.core.ResultPoint;
import app.core.common.BitMatrix;
import app.core.reedsolomon.ErrorCorrector;
import app.maxicode.decoder.MaxiCodeTables;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Map;

public final class MaxiCodeDecoder implements Reader {

    public static final ResultPoint[] NO_POINTS = new ResultPoint[0];

    public final ErrorCorrector rsDecoder = new ErrorCorrector(1);

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return a Result holding the content encoded by the MaxiCode
     * @throws NotFoundException if a MaxiCode cannot be found
     * @throws ChecksumException if error correction fails
     * @throws FormatException   if the input does not contain a valid MaxiCode
     */
    @Override
    public Result decode(BinaryBitmap image, Map hints) throws NotFoundException, ChecksumException, FormatException {
        BitMatrix matrix = image.getBlackMatrix();

        int[] enclosingRectangle = MaxiCodeDecoder.findEnclosingRectangle(matrix);
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        // Now we just treat the rectangle as our bitmap
        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Sample a grid of 30 x 33 modules; odd rows are shifted by half a module
        int[] bits = new int[33];
        for (int y = 0; y < 33; y++) {
            // Rows are sampled mid-band: with height 66, row 0 reads top + 1 and row 32 reads
            // (2112 + 33) / 33 = 65, and the min keeps samples inside the box.
            int iy = top + Math.min((y * height + (height / 2)) / 33, height - 1);
            for (int x = 0; x < 30; x++) {
                // With width 60, column 0 reads left + 1 on even rows and left + 2 on odd rows;
                // column 29 on an odd row reaches 60 and is clamped to 59.
                int ix = left + Math.min((x * width + width / 2 + (y & 0x01) * (width / 2)) / 30, width - 1);
                if (matrix.get(ix, iy)) {
                    bits[y] |= 1 << x;
                }
            }
        }

        // Collect the sampled modules into 144 six-bit codewords
        ErrorCorrector corrector = rsDecoder;
        byte[] codewords = new byte[144];
        for (int y = 0; y < 33; y++) {
            int[] row = MaxiCodeTables.BIT_POSITIONS[y];
            for (int x = 0; x < 30; x++) {
                int bit = row[x];
                // Since x stays below 30, x / 32 is 0 and x & 0x1f is x, so this tests bit x of
                // the row sampled for y; negative table entries are skipped.
                if (bit >= 0 && (bits[x / 32 + y] >>> (x & 0x1f) & 1) != 0) {
                    // Six bits per codeword, most significant first: table value 13 sets bit 4
                    // (value 16) of codeword 2.
                    codewords[bit / 6] |= (byte) (1 << (5 - bit % 6));
                }
            }
        }

        int errorsCorrected = corrector.correctErrors(codewords, 0, 10, 10, 0);
        int mode = codewords[0] & 0xf;
        byte[] datawords;
        // The mode is read after the first correction pass. Modes 2, 3 and 4 share one pair of
        // further calls and mode 5 uses another, and both counts are added to the first.
        if (mode != 2 && mode != 3 && mode != 4) {
            if (mode != 5) {
                throw FormatException.getFormatInstance();
            }
            errorsCorrected = errorsCorrected + corrector.correctErrors(codewords, 20, 68, 56, 1)
                    + corrector.correctErrors(codewords, 20, 68, 56, 2);
            datawords = new byte[78];
        } else {
            errorsCorrected = errorsCorrected + corrector.correctErrors(codewords, 20, 84, 40, 1)
                    + corrector.correctErrors(codewords, 20, 84, 40, 2);
            datawords = new byte[94];
        }
        // Data keeps codewords 0..9 and then those from index 20 on, skipping 10..19: 10 + 84 = 94
        // bytes for modes 2 to 4 and 10 + 68 = 78 for mode 5.
        System.arraycopy(codewords, 0, datawords, 0, 10);
        System.arraycopy(codewords, 20, datawords, 10, datawords.length - 10);

        StringBuilder result = new StringBuilder(144);
        if (mode == 2 || mode == 3) {
            String postcode;
            if (mode == 2) {
                int postcodeValue = MaxiCodeTables.getInt(datawords, MaxiCodeTables.POSTCODE_BITS);
                int postcodeLength = MaxiCodeTables.getInt(datawords, MaxiCodeTables.POSTCODE_LENGTH_BITS);
                // The pattern is cut from ten zeros, so a longer length would make substring
                // throw; this check turns that case into FormatException.
                if (postcodeLength > 10) {
                    throw FormatException.getFormatInstance();
                }
                String pattern = "0000000000".substring(0, postcodeLength);
                // A pattern of n zeros pads to n digits, so value 1234 with length 6 formats as
                // 001234.
                postcode = new DecimalFormat(pattern).format(postcodeValue);
            } else {
                byte[][] characterBits = MaxiCodeTables.POSTCODE_CHARACTER_BITS;
                StringBuilder postcodeBuilder = new StringBuilder(6);
                for (int i = 0; i < 6; i++) {
                    byte[] positions = characterBits[i];
                    // Each of the six characters is a table-selected bit group used as an index
                    // into the first character set.
                    postcodeBuilder.append(MaxiCodeTables.CHARACTER_SETS[0].charAt(MaxiCodeTables.getInt(datawords, positions)));
                }
                postcode = postcodeBuilder.toString();
            }
            NumberFormat format = new DecimalFormat("");
            String country = format.format(MaxiCodeTables.getInt(datawords, MaxiCodeTables.COUNTRY_BITS));
            String service = format.format(MaxiCodeTables.getInt(datawords, MaxiCodeTables.SERVICE_CLASS_BITS));
            result.append(MaxiCodeTables.getMessage(10, datawords, 84));
            if (result.toString().startsWith("")) {
                result.insert(9, postcode + "" + country + "" + service + "");
            } else {
                result.insert(0, postcode + "" + country + "" + service + "");
            }
        } else if (mode == 4) {
            // 93 and 77 are one less than the 94- and 78-byte data arrays of these modes.
            result.append(MaxiCodeTables.getMessage(1, datawords, 93));
        } else if (mode == 5) {
            result.append(MaxiCodeTables.getMessage(1, datawords, 77));
        }

        String text = result.toString();
        String ecLevel = String.valueOf(mode);
        Integer corrected = errorsCorrected;
        Result decoded = new Result(text, datawords, NO_POINTS, BarcodeFormat.MAXICODE);
        // The error count sums every correction pass, and the mode number is stored as the error
        // correction level.
        decoded.putMetadata(ResultMetadataType.ERRORS_CORRECTED, corrected);
        if (ecLevel != null) {
            decoded.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return decoded;
    }

    /**
     * Finds the smallest rectangle that contains every set bit of the matrix.
     *
     * @return {@code {left, top, width, height}}, or null if no bit is set
     */
    private static int[] findEnclosingRectangle(BitMatrix image) {
        // left and top start past the last column and row, and right and bottom start at -1, so
        // the first set bit moves all four.
        int left = image.width;
        int top = image.height;
        int right = -1;
        int bottom = -1;

        for (int y = 0; y < image.height; y++) {
            for (int x1 = 0; x1 < image.rowSize; x1++) {
                int bits = image.bits[y * image.rowSize + x1];
                if (bits != 0) {
                    if (y < top) {
                        top = y;
                    }
                    if (y > bottom) {
                        bottom = y;
                    }
                    // A word whose first column is not left of the current edge cannot move it, so
                    // its bits are not scanned.
                    if (x1 * 32 < left) {
                        int bit = 0;
                        // Finds the lowest set bit and ends because bits is non-zero: for bits 8,
                        // shifts by 31, 30 and 29 overflow to 0 and the loop stops at bit 3.
                        while ((bits << (31 - bit)) == 0) {
                            bit++;
                        }
                        if ((x1 * 32 + bit) < left) {
                            left = x1 * 32 + bit;
                        }
                    }
                    if (x1 * 32 + 31 > right) {
                        int bit = 31;
                        // Finds the highest set bit the same way from the top; for bits 8 it stops
                        // at bit 3.
                        while ((bits >>> bit) == 0) {
                            bit--;
                        }
                        if ((x1 * 32 + bit) > right) {
                            right = x1 * 32 + bit;
                        }
                    }
                }
            }
        }

        // With no set bit, right stays -1 below left, and decode turns the null into
        // NotFoundException.
        if (right < left || bottom < top) {
            return null;
        }

        return new int[]{left, top, right - left + 1, bottom - top + 1};
    }
}
