package lt.selmera.math;

import java.lang.reflect.Array;

public class MatrixUtils {

	/**
	 * Checks if other array is transposed version of the original one.
	 * 
	 * @param orig Original matrix.
	 * @param trans Transposed matrix.
	 * @return boolean <code>true</code>if matrices are transposed.
	 */
	public static <T> boolean isTransposed(T[][] orig, T[][] trans) {
		// Elements are compared with !=, that is by reference, so equal values boxed separately
		// count as different. trans must be at least as large as the transposed shape of orig, and
		// an empty orig gives true.
		for (int i = 0; i < orig.length; i++) {
			for (int j = 0; j < orig[i].length; j++) {
				if (orig[i][j] != trans[j][i]) {
					return false;
				}
			}
		}

		return true;
	}
	
	/**
	 * Generates transposed copy of a given array.
	 * 
	 * @param orig Original array.
	 * @return Double[][] Transposed array.
	 */
	public static Double[][] transpose(Double[][] orig) {
		int rows = orig.length;
		// orig needs at least one row, and every row is taken to have orig[0].length columns. A
		// 2x3 input gives a 3x2 result.
		int cols = orig[0].length;
		
		int[] dim = new int[]{cols, rows};
		
		/** Creating array for transposed matrix **/
		Double[][] trans = (Double[][]) Array.newInstance(Double.class, dim);
		
		/** Transposition itself **/
		for (int i = 0; i < trans.length; i++) {
			for (int j = 0; j < trans[i].length; j++) {
				trans[i][j] = orig[j][i];
			}
		}
		
		return trans;
	}
}
