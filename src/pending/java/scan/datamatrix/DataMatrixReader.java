/*
 * Finds and decodes a Data Matrix symbol in a binarized image, returning its text, raw bytes,
 * corner points and metadata. With the PURE_BARCODE hint it assumes an upright symbol, measures
 * the module size from the first black run on the top edge and samples one pixel per module.
 * Otherwise it takes four corners from the corner finder and refines them through a fixed chain of
 * helpers, each taking the array the previous one returned. It then counts modules along two sides
 * and samples the grid through a perspective transform. Both paths hand the sampled matrix to the
 * shared decoder and build the result the same way.
 */
package scan.datamatrix;

import barcode.BarcodeFormat;
import barcode.BitmapSource;
import barcode.DecodeHint;
import barcode.DecodeResult;
import barcode.FormatException;
import barcode.Point;
import barcode.Reader;
import barcode.ReaderException;
import barcode.ResultMetadataType;
import barcode.NotFoundException;

import decoding.Decoder;

import imaging.BitMatrix;
import imaging.DecoderResult;
import imaging.PerspectiveTransform;

import corners.CornerFinder;

import sampling.ResultKt;

import app.shared.CalendarBinding;

import java.util.List;
import java.util.Map;

/**
	This implementation can detect and decode Data Matrix codes in an image.
 */
public final class DataMatrixReader implements Reader {

	/**
	 * Shared empty corner array for pure-mode results, which report no points.
	 */
	public static final Point[] NO_POINTS = new Point[0];

	/**
	 * One decoder instance serves every decode call made on this reader.
	 */
	public final Decoder decoder = new Decoder(0);

	/**
	 * Locates and decodes a Data Matrix code in an image.
	 *
	 * @return a DecodeResult encapsulating the decoded information
	 * @throws NotFoundException if a Data Matrix code cannot be found
	 * @throws FormatException if a Data Matrix code cannot be decoded
	 */
	@Override
	public DecodeResult decode(BitmapSource image, Map hints) throws NotFoundException, FormatException, ReaderException {
		DecoderResult result;
		Point[] points;
		// Only the presence of the PURE_BARCODE key matters; its value is never read.
		if (hints != null && hints.containsKey(DecodeHint.PURE_BARCODE)) {
			BitMatrix bits = image.getBlackMatrix();
			int[] leftTopBlack = bits.getTopLeftOnBit();
			int[] rightBottomBlack = bits.getBottomRightOnBit();
			// Either is null when the matrix has no set bit, leaving nothing to decode.
			if (leftTopBlack == null || rightBottomBlack == null) {
				throw NotFoundException.create();
			}
			int width = bits.width;

			int leftX = leftTopBlack[0];
			int topY = leftTopBlack[1];
			// Walks right along the top row from the first black pixel until the first white one
			// and takes that run as one module width: black from x=10 through x=13 and white at 14
			// gives moduleSize 4.
			while (leftX < width && bits.get(leftX, topY)) {
				leftX++;
			}
			// Reaching the right edge means no white pixel ended the run, so no module size can be
			// measured.
			if (leftX == width) {
				throw NotFoundException.create();
			}

			int moduleSize = leftX - leftTopBlack[0];
			if (moduleSize == 0 ) {
				throw NotFoundException.create();
			}

			bits = extractPureBits(bits, leftTopBlack, rightBottomBlack, moduleSize);

			result = decoder.decode(bits);
			points = NO_POINTS;
		} else {

			final BitMatrix blackMatrix = image.getBlackMatrix();
			final CalendarBinding detector = new CalendarBinding(blackMatrix);
			final Point[] corners = ((CornerFinder) detector.cornerFinder).findCorners();
			// The order of these calls matters: each step reorders or replaces corners in the
			// array from the step before, and the final array is read as top-left, bottom-left,
			// bottom-right, top-right.
			final Point[] rotCor = orientateCorners(detector, corners);
			final Point[] bayCor = beyondDimension(detector, rotCor);
			final Point[] topCor = topLineCorner(detector, bayCor);
			final Point[] centerCor = centerLineCorner(detector, topCor);
			final Point topLeft = centerCor[0];
			final Point bottomLeft = centerCor[1];
			final Point bottomRight = centerCor[2];
			final Point topRight = centerCor[3];
			int dimensionTop = dimensionCount(detector, topLeft, topRight);
			int dimensionRight = dimensionCount(detector, bottomRight, topRight);
			// Nearly square symbols are sampled as squares
			if (dimensionTop * 4 < dimensionRight * 6 && dimensionRight * 4 < dimensionTop * 6) {
				dimensionTop = Math.max(dimensionTop, dimensionRight);
				dimensionRight = dimensionTop;
			}
			final PerspectiveTransform transform = distortionCorrect(topLeft, bottomLeft,
					bottomRight, topRight, dimensionTop, dimensionRight);
			final BitMatrix bits = ResultKt.sampleGrid(blackMatrix,
					dimensionTop, dimensionRight, transform);
			// Points are reported in the order of the refined corners, not the order the corner
			// finder produced.
			points = new Point[] {topLeft, bottomLeft, bottomRight, topRight};
			result = decoder.decode(bits);
		}

		// The decoder result's fields are cast here; errorsCorrected must be an Integer for the
		// metadata entry.
		DecodeResult decodeResult = new DecodeResult((String) result.text, (byte[]) result.rawBytes,
				points, BarcodeFormat.DATA_MATRIX);
		List byteSegments = (List) result.byteSegments;
		if (byteSegments != null) {
			decodeResult.putMetadata(ResultMetadataType.BYTE_SEGMENTS, byteSegments);
		}
		String ecLevel = (String) result.ecLevel;
		if (ecLevel != null) {
			decodeResult.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
		}
		decodeResult.putMetadata(ResultMetadataType.ERRORS_CORRECTED, (Integer) result.errorsCorrected);
		// The identifier is the fixed "]d" prefix followed by the decoder's modifier.
		decodeResult.putMetadata(ResultMetadataType.SYMBOLOGY_IDENTIFIER, "]d" + result.symbologyModifier);
		return decodeResult;
	
	}

	/**
	 * Required by Reader; this implementation does nothing on reset.
	 */
	@Override
	public void reset() {
		// do nothing
	}

	/**
	 * This method detects a code in a "pure" image -- that is, pure monochrome image
	 * which contains only an unrotated, unskewed, image of a code, with some white border
	 * around it.
	 */
	private static BitMatrix extractPureBits(BitMatrix image, int[] leftTopBlack, int[] rightBottomBlack, int moduleSize)throws NotFoundException {

		int left = leftTopBlack[0];
		int top  = leftTopBlack[1];
		int right = rightBottomBlack[0];
		int bottom = rightBottomBlack[1];

		
		// Integer division drops any partial module at the far edge: left 10, right 49 and
		// moduleSize 4 give 40 / 4 = 10 columns.
		int matrixWidth = (right - left + 1) / moduleSize;
		int matrixHeight = (bottom - top + 1) / moduleSize;
		if (matrixWidth <= 0|| matrixHeight <= 0) {
			throw NotFoundException.create();
		}

		// Push in the "border" by half the module width so that we start
		// sampling in the middle of the module.
		int nudge = moduleSize / 2;
		// With moduleSize 4 the nudge is 2, so in that example columns are sampled at x = 12, 16,
		// ..., 48.
		top += nudge;
		left += nudge;

		BitMatrix bits = new BitMatrix(matrixWidth, matrixHeight);
		for (int y = 0; y < matrixHeight; y++) {
			int iOffset = y * moduleSize + top;
			for (int x = 0; x < matrixWidth; x++) {
				if (image.get(x * moduleSize + left, iOffset)) {
					bits.set(x, y);
				}
			}
		}
		return bits;
	}

	/**
	 * Orders the corners so that the side with the fewest transitions comes first.
	 *
	 * @param corners corners as found by the corner finder
	 */
	private static Point[] orientateCorners(CalendarBinding detector, Point[] corners) {

		Point pointA = corners[0];
		Point pointB = corners[1];
		// The finder's corners 2 and 3 are read in swapped order, so C is corners[3] and D is
		// corners[2].
		Point pointC = corners[3];
		Point pointD = corners[2];

		int trAB = detector.pointDistance(pointA, pointB);
		int trBD = detector.pointDistance(pointB, pointC);
		int trCD = detector.pointDistance(pointC, pointD);
		int trAD = detector.pointDistance(pointD, pointA);

		Point[] corResult = new Point[4];
		// Keeps the smallest count seen so far; strict comparisons let a tie keep the earlier
		// side, and each branch rotates the order so that the two corners of the chosen side end
		// up in slots 1 and 2.
		int tempT = trAB;
		corResult[0] = pointD;
		corResult[1] = pointA;
		corResult[2] = pointB;
		corResult[3] = pointC;

		if (tempT > trBD) {
			tempT = trBD;
			corResult[0] = pointA;
			corResult[1] = pointB;
			corResult[2] = pointC;
			corResult[3] = pointD;
		}
		if (tempT > trCD) {
			tempT = trCD;
			corResult[0] = pointB;
			corResult[1] = pointC;
			corResult[2] = pointD;
			corResult[3] = pointA;
		}

		if (tempT > trAD) {
			corResult[0] = pointC;
			corResult[1] = pointD;
			corResult[2] = pointA;
			corResult[3] = pointB;
		}

		return corResult;
	}

	/**
	 * Decides which end of the second side is the corner, rotating the order by one if needed.
	 *
	 * @param corResult oriented corners; reordered in place
	 */
	private static Point[] beyondDimension(CalendarBinding detector,
			Point[] corResult) {
		// The +1 keeps the distance passed to extendPoint above zero even when the count is zero;
		// the distance is four times that value.
		int trLeftRight = detector.pointDistance(corResult[0], corResult[3])+1;
		final int detectDistance = trLeftRight*4;
		Point beyondPoint = CalendarBinding.extendPoint(corResult[1], corResult[2], detectDistance);
		Point beyondPoint2 = CalendarBinding.extendPoint(corResult[2], corResult[1], detectDistance);
		int tBeyond = detector.pointDistance(beyondPoint, corResult[0]);

		int tBeyond2 = detector.pointDistance(beyondPoint2, corResult[3]);
		// A tie also rotates; the array is changed in place and returned, so the caller's array
		// and the result are the same object.
		if (tBeyond >= tBeyond2) {
			Point first = corResult[0];
			corResult[0] = corResult[1];
			corResult[1] = corResult[2];
			corResult[2] = corResult[3];
			corResult[3] = first;
		}
		return corResult;
	}

	/**
	 * Replaces the fourth corner with the better of two candidates extrapolated from the other three.
	 */
	private static Point[] topLineCorner(CalendarBinding detector,
			Point[] cenBase) throws  NotFoundException {
		Point pointA = cenBase[0];
		Point pointB = cenBase[1];
		Point pointC = cenBase[2];
		Point pointD = cenBase[3];

		int trTop = detector.pointDistance(pointA, pointD);
		Point shiftedA = CalendarBinding.extendPoint(pointA, pointB,
				(detector.pointDistance(pointB, pointD) + 1) * 4);
		Point shiftedC = CalendarBinding.extendPoint(pointC, pointB, (trTop + 1) * 4);
		int trShiftedA = detector.pointDistance(shiftedA, pointD);
		int trShiftedC = detector.pointDistance(shiftedC, pointD);

		// The +1 keeps each divisor at least 1 when the count is zero, so the step never divides
		// by zero.
		float stepA = trShiftedA + 1;
		Point ccTopPoint = new Point((pointC.x - pointB.x) / stepA + pointD.x,
				(pointC.y - pointB.y) / stepA + pointD.y);
		float stepC = trShiftedC + 1;
		Point topPoint2 = new Point((pointA.x - pointB.x) / stepC + pointD.x,
				(pointA.y - pointB.y) / stepC + pointD.y);
		// If only one candidate is valid it is taken; if both are, the one with the smaller summed
		// count to shiftedA and shiftedC wins, and a tie goes to topPoint2.
		if (!detector.isValid(ccTopPoint)) {
			if (detector.isValid(topPoint2)) {
				ccTopPoint = topPoint2;
			} else {
				ccTopPoint = null;
			}
		} else {
			if (detector.isValid(topPoint2)) {
				int t1_t4 = detector.pointDistance(shiftedA, ccTopPoint);
				int t2_t4 = detector.pointDistance(shiftedC, ccTopPoint) + t1_t4;
				int t1_t5 = detector.pointDistance(shiftedA, topPoint2);
				if (t2_t4 <= detector.pointDistance(shiftedC, topPoint2) + t1_t5) {
					ccTopPoint = topPoint2;
				}
			}
		}

		// The null is stored in the caller's array before the exception is thrown, so on failure
		// that array keeps an empty fourth slot.
		cenBase[3] = ccTopPoint;
		if (ccTopPoint == null) {
			throw NotFoundException.create();
		}

		return cenBase;
	}

	/**
	 * Moves the corners outwards and then half a module inwards so that they sit in the
	 * centre of the corner modules.
	 */
	private static Point[] centerLineCorner(CalendarBinding detector,
			Point[] cReOri) {
		Point pointA = cReOri[0];
		Point pointB = cReOri[1];
		Point pointC = cReOri[2];
		Point pointD = cReOri[3];

		int dimension = detector.pointDistance(pointA, pointD) + 1;
		Point shiftedA = CalendarBinding.extendPoint(pointA, pointB,
				(detector.pointDistance(pointC, pointD) + 1) * 4);
		Point shiftedC = CalendarBinding.extendPoint(pointC, pointB, dimension * 4);
		int dimTop = detector.pointDistance(shiftedA, pointD) + 1;
		int dimSide = detector.pointDistance(shiftedC, pointD) + 1;
		// Odd counts are bumped to the next even number, so 15 becomes 16, as in dimensionCount.
		if ((dimTop & 0x01) == 1) {
			dimTop += 1;
		}
		if ((dimSide & 0x01) == 1) {
			dimSide += 1;
		}

		Point[] centered = new Point[4];
		// Centroid of the four corners, the reference point passed to moveAway for each corner.
		float centerX = (pointA.x + pointB.x + pointC.x + pointD.x) / 4.0f;
		float centerY = (pointA.y + pointB.y + pointC.y + pointD.y) / 4.0f;
		Point movedA = CalendarBinding.moveAway(pointA, centerX, centerY);
		Point movedB = CalendarBinding.moveAway(pointB, centerX, centerY);
		Point movedC = CalendarBinding.moveAway(pointC, centerX, centerY);
		Point movedD = CalendarBinding.moveAway(pointD, centerX, centerY);

		int sideStep = dimSide * 4;
		int topStep = dimTop * 4;
		// Each corner is passed through extendPoint twice, first toward one neighbour with a step
		// of four times dimSide, then toward the other with four times dimTop.
		centered[0] = CalendarBinding.extendPoint(
				CalendarBinding.extendPoint(movedA, movedB, sideStep), movedD, topStep);
		centered[1] = CalendarBinding.extendPoint(
				CalendarBinding.extendPoint(movedB, movedA, sideStep), movedC, topStep);
		centered[2] = CalendarBinding.extendPoint(
				CalendarBinding.extendPoint(movedC, movedD, sideStep), movedB, topStep);
		centered[3] = CalendarBinding.extendPoint(
				CalendarBinding.extendPoint(movedD, movedC, sideStep), movedA, topStep);
		return centered;
	}

	private static PerspectiveTransform distortionCorrect(Point topLeft,
			Point bottomLeft, Point bottomRight, Point topRight,
			int dimensionTop, int dimensionRight) {

		// Module centres lie from 0.5 to dimension - 0.5 in grid space, so a 16-module side maps
		// 0.5 to 15.5 onto the image; the image corners are listed top-left, top-right,
		// bottom-right, bottom-left to match that grid order.
		float right = dimensionTop - 0.5f;
		float bottom = dimensionRight - 0.5f;
		return PerspectiveTransform.create(0.5f,
				0.5f,
				right,
				0.5f,
				right,
				bottom,
				0.5f,
				bottom,
				topLeft.x,
				topLeft.y,
				topRight.x,
				topRight.y,
				bottomRight.x,
				bottomRight.y,
				bottomLeft.x,
				bottomLeft.y
				);
	}

	/** Module count along one side, rounded up to an even number. */
	private static int dimensionCount(CalendarBinding detector, Point tlr, Point trl){
		// A count of 13 gives 14 and stays 14, while a count of 14 gives 15 and becomes 16.
		int tlrTrl = detector.pointDistance(tlr, trl) + 1;
		if ((tlrTrl&0x01)==1){
			tlrTrl+=1;
		}
		return tlrTrl;
	}


}
