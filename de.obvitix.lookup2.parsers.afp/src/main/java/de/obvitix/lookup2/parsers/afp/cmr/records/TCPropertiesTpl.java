/*
 * Describes a hidden properties record whose length is CMRPropertiesContainerTpl.LENGTH_46 and
 * that applies only when the CMRType variable equals the string TC. Its children are read in a
 * fixed order: three TC-specific property fields, then the CMRProp4Tpl and CMRProp5Tpl fields.
 * Instances are plain RichRecord objects.
 */
package de.obvitix.lookup2.parsers.afp.cmr.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.cmr.containers.CMRPropertiesContainerTpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp4Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.CMRProp5Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TCProp1Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TCProp2Tpl;
import de.obvitix.lookup2.parsers.afp.cmr.fields.TCProp3Tpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckExpressionMatch;
import de.obvitix.lookup2.parsers.impl.rich.expressions.VariableExTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * TC AFP TAG CMR Properties
 */
public class TCPropertiesTpl extends RichRecordTpl {

	public static final TCPropertiesTpl INSTANCE = new TCPropertiesTpl();

	public TCPropertiesTpl() {

		super(
				"TC Properties",
				null,
				Icons.CMR_SDF.getImage(),
				CMRPropertiesContainerTpl.LENGTH_46);

		setVisible(false);

		// The comparison is against the exact string value TC, so any other CMRType value fails
		// this check.
		final CheckExpressionMatch check =
				new CheckExpressionMatch(
						0,
						new VariableExTpl(
								"CMRType"),
						ValueFactory.createValue("TC"));

		addCheck(check);
	}

	/**
	 * The order of these five calls is the order of the fields inside the record, so reordering
	 * them shifts every field after the change.
	 */
	public void constitute() {

		addElementTemplate(
				TCProp1Tpl.INSTANCE);

		addElementTemplate(
				TCProp2Tpl.INSTANCE);

		addElementTemplate(
				TCProp3Tpl.INSTANCE);

		// The last two entries are the shared CMR property templates, not TC-specific ones like
		// the first three.
		addElementTemplate(
				CMRProp4Tpl.INSTANCE);

		addElementTemplate(
			CMRProp5Tpl.INSTANCE);
	}

	@Override
	public RichRecord instantiate(final L2ParentElement parent) {

		return new RichRecord(
				parent,
				this);
	}
}
