package de.obvitix.lookup2.parsers.afp.cmr.fields;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.Marker;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.LongValue;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;
import de.obvitix.lookup2.plugins.api.L2Exception;

import org.eclipse.e4.ui.model.application.ui.basic.MTrimmedWindow;

/**
 * Scales the raw count by the multiplier of the sibling field type, then publishes the result as
 * context variables.
 */
public class Count extends RichField {

	private static final CdoLogger LOGGER = new CdoLogger("Parser (AFP CMR)");

	private long count;
	private LongValue countValue;

	/**
	 * @see de.obvitix.lookup2.parsers.impl.rich.RichField#RichField(de.obvitix.lookup2.parsers.api.L2ParentElement,
	 * de.obvitix.lookup2.parsers.impl.rich.RichFieldTpl)
	 */
	public Count(final L2ParentElement parent, final RichFieldTpl tpl) {
		super(parent, tpl);
	}

	@Override
	public boolean afterRead() {
		// When the base read fails, its result is returned as is and no scaling or context
		// variables are set.
		boolean result = super.afterRead();
		if (!result) {
			return result;
		}
		try {
			// Requires a CMRFieldTypeTpl field under the same parent. The multiplier comes from
			// its matched entity, so that field has to be read first; without a matching entity
			// the count is not computed and the parent is marked.
			CMRFieldTypeTpl.FieldTypes type = (CMRFieldTypeTpl.FieldTypes) ((RichField)((L2RichParentElement)getParent()).findDownTpl(CMRFieldTypeTpl.class))
					.matchingEntity();
			if (type == null) {
				getParent().setMarker(Marker.ERROR);
				return result;
			}
			count = getValue().asLong();
			// The raw count becomes a byte length, for example a raw count of 3 with a multiplier
			// of 2 gives 6.
			count *= type.getMultiplier();
			this.countValue = new LongValue(count);
			// The flag is computed from the scaled count, not the raw value.
			setContextVariable("CMRTagDataLengthIsLowerThan5Bytes", ValueFactory.createValue(Boolean.valueOf(count < 5)));
			if (((CountTpl)getTemplate()).getDataLengthName() != null) {
				// Only a template created with a name stores the count globally. FIX_DATA_LENGTH
				// passes null and so skips this step.
				setGlobalContextVariable(((CountTpl)getTemplate()).getDataLengthName(), Long.valueOf(count));
			}
		} catch (L2Exception e) {
			// On a lookup failure the error is logged and the parent is marked ERROR, but the
			// method still returns the successful base result.
			LOGGER.fatal(getContextVariable(MTrimmedWindow.class).hashCode(), getId(), this,
					e.getLocalizedMessage(), e);
			getParent().setMarker(Marker.ERROR);
		}
		return result;
	}

	/**
	 * @return the count
	 */
	public long getCount() {
		return this.count;
	}

	/**
	 * @return the countValue
	 */
	public LongValue getCountValue() {
		return this.countValue;
	}

}
