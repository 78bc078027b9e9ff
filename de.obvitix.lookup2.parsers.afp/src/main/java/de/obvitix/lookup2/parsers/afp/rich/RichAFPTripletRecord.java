/*
 * Renders a triplet record's details as an SWT two-column caption and value grid, row for row like
 * RichAFPRecord. Rows show the mnemonic, the fingerprint and counter when present, the decimal and
 * hex start offset, and the length. Unlike that class, it shows the full length as is, with no
 * RecordTypes prefix subtracted.
 */
package de.obvitix.lookup2.parsers.afp.rich;

import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.parsers.impl.rich.RichRecordTpl;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;

import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public class RichAFPTripletRecord extends RichRecord {

	/**
	* Constructor.
	* @param parent the parent object
	* @param tpl the template
	*/
	public RichAFPTripletRecord( L2ParentElement parent, RichRecordTpl tpl ) {
		super( parent, tpl );
	}


	/**
	* Shows the <code>Composite</code> for this <code>L2Element</code>.
	* @param parentComposite the parent <code>Composite</code>
	*/
	@Override
	public void showContent( final Composite parentComposite ) {
		// The grid has two columns of unequal width and fills row by row, so each caption label
		// must be followed by its value label.
		GridLayout		dataLayout						= new GridLayout( 2, false );
		dataLayout.marginLeft							= 0;
		dataLayout.marginRight						= 0;
		dataLayout.marginTop							= 0;
		dataLayout.marginBottom						= 0;
		// SWT adds these margins to the zero side margins, giving 16 pixels on all four sides.
		dataLayout.marginHeight						= 16;
		dataLayout.marginWidth						= 16;
		parentComposite.setLayout( dataLayout );
		
		// Id
		Label		label								= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
		label.setText( Messages.getString( "LABEL_MNEMONIC" ) + ":" );
		label											= new Label( parentComposite, SWT.NONE );
		// Value labels grab excess width while captions do not, so the value column widens with
		// the composite.
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
		label.setText( getId() );

		// Fingerprint
		if( getTemplate().getFingerprint() != null ) {
			// The fingerprint row appears only when the template has one. Both labels sit inside
			// the branch, which keeps the pairs aligned.
			label										= new Label( parentComposite, SWT.NONE );
			label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
			label.setText( Messages.getString( "LABEL_FINGERPRINT" ) + ":" );
			label										= new Label( parentComposite, SWT.NONE );
			label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
			label.setText( getTemplate().getFingerprint().toString() );
		}

		// Counter
		if( getCounter() > -1 ) {
			// Reached only for counters of 0 and above; -1 or any other negative value hides the
			// row.
			label										= new Label( parentComposite, SWT.NONE );
			label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
			label.setText( Messages.getString( "LABEL_COUNTER" ) + ":" );
			label										= new Label( parentComposite, SWT.NONE );
			label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
			label.setText( Integer.toString( getCounter() ) );
		}

		// Start Byte (Decimal)
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
		label.setText( Messages.getString( "LABEL_START_BYTE" ) + ":" );
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
		// Uses the default locale's integer format, so 4096 shows as 4,096 in an English locale.
		label.setText( NumberFormat.getIntegerInstance().format( getDataOffsetStartByte() ) );

		// Start Byte (Hex)
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
		label.setText( Messages.getString( "LABEL_START_BYTE_HEX" ) + ":" );
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
		// The same offset as the decimal row, given again as a hex string built by ValueHelper.
		label.setText( ValueHelper.longToHexString( getDataOffsetStartByte(), 4, null, "0x", null ) );
		
		// Length
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, false, true ) );
		label.setText( Messages.getString( "LABEL_LENGTH_IN_BYTES" ) + ":" );
		label											= new Label( parentComposite, SWT.NONE );
		label.setLayoutData( new GridData( SWT.FILL, SWT.CENTER, true, true ) );
		// The full record length as is, for example 100 stays 100. No context lookup takes place
		// here.
		long					dataLength				= getLength().getFullLength();
		label.setText( NumberFormat.getIntegerInstance().format( dataLength ) );
	}


}
