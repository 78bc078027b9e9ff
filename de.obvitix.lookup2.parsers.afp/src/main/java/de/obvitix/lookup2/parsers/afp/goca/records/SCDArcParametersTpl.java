package de.obvitix.lookup2.parsers.afp.goca.records;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.goca.fields.OrderCodeTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SCDSetTpl;
import de.obvitix.lookup2.parsers.afp.goca.fields.SDFIdTpl;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordContext;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.checks.CheckFieldMatch;
import de.obvitix.lookup2.parsers.impl.rich.lengths.InnerLengthTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueFactory;

/**
 * Template for the <i>SDF (Arc Parameters)</i> Default Set.
 * <p>
 * SDF is used by Graphics Object Content Architecture (GOCA) graphics command sequences to obtain
 * a reference to a set of parameter values that control arc drawing.
 * </p>
 * <h2>Correlation table</h2>
 * <table border="1">
 *   <caption><code>SDF (Arc Parameters)</code></caption>
 *   <tr><th nowrap>OFFSET</th><th nowrap>TYPE</th><th nowrap>NAME</th><th nowrap>MEANING</th>
 *   	<th nowrap>RANGE</th><th nowrap>NOTATION</th></tr>
 *   <tr><td nowrap>0</td><td nowrap>UBIN(1)</td><td nowrap>Length</td>
 *   	<td>Total length of the SDF in bytes including this length field.</td>
 *   	<td>10<br/>&nbsp;...&nbsp;<br/>128</td><td nowrap>X'OA'<br/>&nbsp;...&nbsp;<br/>X'7E'</td></tr>
 *   <tr><td nowrap>1</td><td nowrap>UBIN(1)</td><td nowrap>Identifier</td>
 *   	<td>Uniquely identifies this set of default values among other SDFs having the same parent and scope.</td>
 *   	<td>0-255</td><td nowrap>X'21'<br/>&nbsp;...&nbsp;<br/>X'FE'</td></tr>
 *   <tr><td nowrap>2</td><td nowrap>n/a</td><td nowrap>Default Set Fields</td>
 *   	<td colspan="2">Default set fields are followed by optional triplets.</td></tr>
 * </table><br/>
 *
 * <h3>SDF Set Specification (SCD-Set)</h3>
 * This field specifies the default set to which this SDF is related.
 * <table border="1">
 *   <tr><th nowrap>OFFSET</th><th nowrap>TYPE</th><th nowrap>NAME</th><th nowrap>MEANING</th></tr>
 *   <tr><td nowrap>0</td><td nowrap>UBIN(1)</td><td nowrap>SCD Set Label</td>
 *   	<td>Length of the SCD-Set field.</td></tr>
 *   <tr><td nowrap>1</td><td nowrap>CODE(1)</td><td nowrap>SCD Set ID</td>
 *   	<td>Code point for the SCD-Set field (X'15').</td></tr>
 *   <tr><td nowrap>2</td><td nowrap>BITS(1)</td><td nowrap>SCD Set Flags</td>
 *   	<td>Reserved for future use. This field must be set to zeroes.</td></tr>
 *   <tr><td nowrap>3</td><td nowrap>UBIN(1)</td><td nowrap>SCD Set Type</td>
 *   	<td>This member specifies the type of the default set.<br/>
 *   		X'0B' - SDF (Arc Parameters)</td></tr>
 *   <tr><td nowrap>4</td><td nowrap>UBIN(2)</td><td nowrap>Mask</td>
 *   	<td>The bit mask(**) containing the fields that have values specified.</td></tr>
 * </table><br/>
 * <dl>
 *   <dt>Notes:</dt>
 *   <dd>* This field is mandatory</dd>
 *   <dd>** Bits are numbered from left, so that 'Bit 0' stands for 'left-most bit'</dd>
 * </dl><br/>
 *
 * <h3>SDF Arc Parameters Mask (SCDArcParametersMask)</h3>
 * This field specifies the presence of each of the following fields that may follow the SCD-Set Field.
 * <table border="1">
 *   <tr><th nowrap>OFFSET</th><th nowrap>TYPE</th><th nowrap>NAME</th><th nowrap>MEANING</th></tr>
 *   <tr><td nowrap>0</td><td nowrap colspan="2">BITS(2)</td><td>SCDMask</td><td>Field mask.</td></tr>
 *   <tr><td nowrap>0</td><td nowrap>&nbsp;</td><td>SCDMask.Bit0</td><td>Reserved.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit1</td><td>Non-LINE Data Option Match Specification.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit2</td><td>Non-LINE Data Option Value.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit3</td><td>Reserved.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit4</td><td>Reserved.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit5</td><td>Flags.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit6</td><td>Include Prior Default.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit7</td><td>Include LINE Data Selection.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit8-12</td><td>Reserved.</td></tr>
 *   <tr><td nowrap>0</td><td>&nbsp;</td><td>SCDMask.Bit13</td><td>Non-LINE Data Option Match Type.</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td><td>0 = Device Specific</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>&nbsp;</td><td>1 = Architecture defined</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>SCDMask.Bit14-15</td><td>Reserved.</td></tr>
 * </table><br/>
 *
 * <h3>SDF LINE Data Selection (SCDArcParametersDataSelection)</h3>
 * This field optionally specifies the LINE Data Selection information.
 * <table border="1">
 *   <tr><th nowrap>OFFSET</th><th nowrap>TYPE</th><th nowrap>NAME</th><th nowrap>MEANING</th></tr>
 *   <tr><td nowrap>0</td><td nowrap>UBIN(1)</td><td nowrap>Length</td>
 *   	<td>Length of the SDF LINE Data Selection Field including the length byte.</td></tr>
 *   <tr><td nowrap>1</td><td nowrap>CODE(1)</td><td nowrap>ID</td>
 *   	<td>Code point for this field is X'0A'.</td></tr>
 *   <tr><td nowrap>2</td><td nowrap>BITS(1), UBIN(3)</td><td nowrap>&nbsp;</td><td>&nbsp;</td></tr>
 *   <tr><td nowrap>2</td><td nowrap>&nbsp;</td><td>Data Option Flags.Bit0-2</td>
 *   	<td>Reserved (set to zeros).</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit3</td>
 *   	<td>Line Position:<br/>
 *   	0 = Values inclusive<br/>
 *   	1 = Values exclusive</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit4</td>
 *   	<td>Linear Position:<br/>
 *			0 = Positive increasing<br/>
 *			1 = Positive decreasing</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit5</td>
 *   	<td>Restricted X:<br/>
 *			0 = Not restricted<br/>
 *			1 = Restricted</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit6</td>
 *   	<td>Restricted Y:<br/>
 *			0 = Not restricted<br/>
 *			1 = Restricted</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit7</td>
 *   	<td>Clipping:<br/>
 *			0 = Absolute value of LSUB is used<br/>
 *			1 = LSUB used</td></tr>
 *   <tr><td nowrap>&nbsp;</td><td>&nbsp;</td><td>Data Option Flags.Bit8-15</td>
 *   	<td>Reserved (set to zeros).</td></tr>
 *   <tr><td nowrap>4</td><td nowrap>SBIN(4)</td><td nowrap>LINE Start Value</td>
 *   	<td>The LSTV is used to establish the updated LSVAL default value if the absolute value of LSVAL default value is greater than the LSTV default value.<br/>
 *   	The absolute value of LINE Start Value becomes the new updated LSVAL default if the updated LSVAL is not specified.</td></tr>
 *   <tr><td nowrap>8</td><td nowrap>SBIN(4)</td><td nowrap>LINE Stop Value</td>
 *   	<td>The LSPV is used to establish the updated LSVAL default value if the absolute value of LSVAL default value is less than the LSPV default value.<br/>
 *   	The absolute value of LINE Stop Value becomes the new updated LSVAL default if the updated LSVAL is not specified.</td></tr>
 *   <tr><td nowrap>12</td><td nowrap>SBIN(4)</td><td nowrap>LINE Subdivision Value</td>
 *   	<td>The main function of the LINE subdivision interval (LSUB) is to begin "sub-line data" processing in instances where no logical step size (LSTP) value is specified.<br/>
 *   	The default sub-line operation is started at LSUB intervals along a linear span if a linear value (LVAL) is defined. The physical equivalent of the LVAL and LSUB must be known before device graphics processing can be performed at LSUB intervals.<br/>
 *   	When the signed LVAL is specified and an LSUB value is not specified, the absolute value of LVAL becomes the LSUB.
 *   	When restricted X or restricted Y (DO1-DO2) is non-zero, the relationship of the LSUB values and X or Y axis (LSLB) determines and defines the area to which the LINE Subdivisions apply. For restricted operation, the LSUB is subdivided so that the part larger than the LSLB area and the part smaller than the LSLB area are processed separately.
 *   	</td></tr>
 *   <tr><td nowrap>16</td><td nowrap>SBIN(4)</td><td nowrap>LINE Step Value</td>
 *   	<td>LSTP is used to establish the updated LVAL default physical unit value in those instances where LVAL is not specified with a step value.<br/>
 *   	When the signed LVAL is specified and an LSTP value is not specified, the absolute value of LVAL becomes the LSTP. The updated LVAL is used by the subject graphics command instead of the coded LVAL whenever LVAL is coded without the sign of the numeric increment and the coded absolute LVAL is greater than or equal to LSTV if the value is positive and less than or equal to the LSPV if the value is negative.</td></tr>
 *   <tr><td nowrap>20</td><td nowrap>SBIN(4)</td><td nowrap>Left Side Boundary</td>
 *   	<td>The value of the left side boundary. Used only when the restricted X option is selected.</td></tr>
 *   <tr><td nowrap>24</td><td nowrap>SBIN(4)</td><td nowrap>Right Side Boundary</td>
 *   	<td>The value of the right side boundary. Used only when the restricted X option is selected.</td></tr>
 *   <tr><td nowrap>28</td><td nowrap>SBIN(4)</td><td nowrap>Bottom Side Boundary</td>
 *   	<td>The value of the bottom side boundary. Used only when the restricted Y option is selected.</td></tr>
 *   <tr><td nowrap>32</td><td nowrap>SBIN(4)</td><td nowrap>Upper Side Boundary</td>
 *   	<td>The value of the upper side boundary. Used only when the restricted Y option is selected.</td></tr>
 * </table><br/>
 */
public class SCDArcParametersTpl extends RichRecordTpl {
	/** canonical instance of the template */
	public static final SCDArcParametersTpl INSTANCE = new SCDArcParametersTpl();

	/**
	 * Constructor for the <code>SCDArcParametersTpl</code> class.
	 */
	public SCDArcParametersTpl() {
		// InnerLengthTpl takes the record length from the record itself. The documented range is
		// 10 to 128 bytes.
		super("Defaults (Arc Parameters)", null, Icons.GOCA_SDF.getImage(), InnerLengthTpl.INSTANCE);

		// This record only matches when the identifier field equals 33 (X'21'), the low end of the
		// documented identifier range.
		addCheck(new CheckFieldMatch(SDFIdTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(33))));
		// The SCD-Set type must equal 11 (X'0B'), which the table lists as SDF (Arc Parameters).
		// Other set types fall through to other templates.
		addCheck(new CheckFieldMatch(2, SCDSetTpl.INSTANCE, ValueFactory.createValue(Integer.valueOf(11))));
	}

	/**
	 * Fills this record with elements.
	 */
	public void constitute() {
		// The order code is read before the fields, so both checks can see the identifier and the
		// set type.
		addElementTemplate(OrderCodeTpl.INSTANCE);
		// Its set, mask, flags and data selection form one unit, shown under this record.
		addElementTemplate(SCDArcParametersFieldsTpl.INSTANCE);
	}

	/**
	 * Instantiates a new element with the given parent.
	 * @param parent parent for the new element
	 * @return new element
	 */
	@Override
	public RichRecord instantiate(L2ParentElement parent) {
		// A RichRecordContext is used here, unlike the nested field records, which use a plain
		// RichRecord.
		return new RichRecordContext(parent, this);
	}
}
