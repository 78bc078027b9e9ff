package de.obvitix.lookup2.parsers.api.rich;

import de.obvitix.lookup2.parsers.api.Messages;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.text.NumberFormat;

public interface L2RichField<L2T extends L2RichFieldTpl<?>> extends L2RichElement<L2T> {
	static final String ERROR_MESSAGE___VALUE_NOT_OF_DATA_TYPE___2_ARGS           = "ERROR_MESSAGE___VALUE_NOT_OF_DATA_TYPE___2_ARGS";

	L2RichValue<?> getValue() throws L2Exception;

	void setValue(L2RichValue<?> value);

	L2RichValueEntity matchingEntity();



	String printValue();

	String printUnknownEntity();



	@Override
	default String validateAndGetErrorMessage() {
		return verify(printValue().trim());
	}

	default String verify(final String stringValue) {
		// The result is null when the data type cannot parse strings, a String holding an error
		// message when parsing failed, and otherwise an L2RichValue.
		final Object richValueObject = toL2RichValue(stringValue);
		if (richValueObject == null) {
			System.err.println("The DataType '" + getTemplate().getDataType() + "' needs the method implementation 'toValue(String stringRepresentation)'");
			return null;
		}

		if (richValueObject instanceof String) {
			return (String) richValueObject;
		}

		final L2RichValue<?> richValue = (L2RichValue<?>) richValueObject;
		final String errorMessage = getLength().verify(richValue);
		// The length's message is a format pattern. The raw input string is filled into it.
		return errorMessage == null? null : String.format(errorMessage, stringValue);
	}

	default Object toL2RichValue(final String stringValue) {
		final L2RichDataType<?> dataType = getTemplate().getDataType();
		try {
			// Any exception, including a runtime one, is turned into a localized error message
			// string instead of being thrown.
			return dataType.toValue(getPrintValueNumberFormat(), stringValue, getContext());
		} catch (final Exception e) {
			return Messages.getString(ERROR_MESSAGE___VALUE_NOT_OF_DATA_TYPE___2_ARGS, stringValue, dataType.getDescription());
		}
	}


	boolean valueIsValid();

	boolean setValueIsValid(final boolean valueShown);

	default NumberFormat getPrintValueNumberFormat() {
		return null;
	}

	/**
	 * Normally the data type of the template is used to access a field. However it could make sense to use another data type at this point.
	 *
	 * Return true if this Element should override the original data type request of its template.
	 * @return
	 */
	default boolean setRuntimeDataType() {
		return false;
	}
}
