/*
 * Names the styles a boolean field may take; StringBoolean's constants use every one,
 * BinaryBoolean's the last three.
 */
package de.obvitix.lookup2.parsers.impl.rich.datatypes;

public enum BoolStyle {
	TRUE_FALSE,
	True_False,
	true_false,
	YES_NO,
	Yes_No,
	yes_no,
	Y_N,
	y_n,
	ZERO_POSITIVE,
	ZERO_NEGATIVE,
	POSITIVE_NEGATIVE
}
