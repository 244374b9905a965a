/*
 * Wraps one android.graphics.Matrix, set at construction, in a final field.
 */
package graphics;

import android.graphics.Matrix;

public final class MatrixHolder
{
	public final Matrix matrix;
	
	public MatrixHolder(Matrix matrix) {
		this.matrix = matrix;
	}
}
