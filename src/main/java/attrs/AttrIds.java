/*
 * Holds two public static int arrays of fixed ids, with two and seven entries.
 */
package attrs;

public final class AttrIds
{
	public static final int[] themeAttrs = {
		2130969591,
		2130970058
	};
	
	public static final int[] layoutAttrs = {
		16842931,
		2130969605,
		2130969606,
		2130969607,
		2130969655,
		2130969665,
		2130969666
	};
}
