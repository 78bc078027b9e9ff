/*
 * Base for record elements that cut their own chunk out of a parent chunk with a length built from
 * the template, read their content and show their properties as a label grid. read decides between
 * skipping an empty record, loading it fully or lazily, and cutting its chunk down when the length
 * is known only after reading.
 */
package de.obvitix.lookup2.parsers.impl.rich;

import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichRecord;
import de.obvitix.lookup2.parsers.api.streams.L2Chunk;
import de.obvitix.lookup2.parsers.impl.Messages;
import de.obvitix.lookup2.parsers.impl.rich.lengths.NoLength;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.plugins.api.L2Exception;
import de.obvitix.lookup2.plugins.api.L2SubMonitor;

import java.text.NumberFormat;

import org.eclipse.swt.SWT;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Label;

public abstract class AbstractRichRecord<L2T extends AbstractRichRecordTpl<?>> extends AbstractRichParentElement<L2T> implements L2RichRecord<L2T> {

	public AbstractRichRecord(L2ParentElement parentElement, L2T template) {
		super(parentElement, template);
	}

	@Override
	public boolean read(boolean lazy, L2Chunk parentChunk, long from, boolean optional, L2SubMonitor subMonitor) throws L2Exception {
		// A fresh length is built for this record on every read; its chunk starts at from within
		// parentChunk.
		setLength(getTemplate().getLengthTpl().instantiate((L2RichElement) this));
		setChunk(getLength().sliceChunk(parentChunk, from, optional));
		
		// An empty slice means no record here, and read returns false without materializing,
		// except with a NoLength, whose chunk may be empty.
		if (!(getLength() instanceof NoLength) && getChunk().getExtent() < 1) {
			return false;
		}
		
		// Late-binding lengths need the content to find their size, so such records are
		// materialized even when lazy.
		materialize(!lazy || getLength().getTemplate().isLateBinding(), subMonitor);

		if (getLength().getTemplate().isLateBinding()) {
			// The chunk is cut to the length found; a non-optional record that ends up empty fails
			// with an L2Exception.
			setChunk(getLength().refine(getChunk()));
			if (!optional && !(getLength() instanceof NoLength) && getChunk().getExtent() < 1) {
				throw new L2Exception(Messages.getString("CALCULATED_LENGTH_TOO_SMALL"));
			}
		}
		
		// Progress is the share up to the chunk's start byte; a cancel surfaces from
		// checkCanceled.
		if (subMonitor != null) {
			subMonitor.worked(getChunk().getStream().monitoringShare(getChunk().getStartByte()));
			subMonitor.checkCanceled();
		}

		// A lazy read always succeeds; otherwise the state must be LOADED or a later constant in
		// enum order.
		return lazy | (getState().ordinal() >= L2Element.State.LOADED.ordinal());
	}

	@Override
	public void showContent(Composite parentComposite) {
		// Two columns, caption and value, per row.
		GridLayout dataLayout = new GridLayout(2, false);
		dataLayout.marginLeft = 0;
		dataLayout.marginRight = 0;
		dataLayout.marginTop = 0;
		dataLayout.marginBottom = 0;
		dataLayout.marginHeight = 16;
		dataLayout.marginWidth = 16;
		parentComposite.setLayout(dataLayout);
		Label mnemonicLabel = new Label(parentComposite, SWT.NONE);
		mnemonicLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
		mnemonicLabel.setText(Messages.getString("LABEL_MNEMONIC") + ":");
		Label mnemonic = new Label(parentComposite, SWT.NONE);
		mnemonic.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		mnemonic.setText(getId());
		// Fingerprint and counter rows appear only when present; a counter below 0 means none.
		if (getTemplate().getFingerprint() != null) {
			Label fingerprintLabel = new Label(parentComposite, SWT.NONE);
			fingerprintLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
			fingerprintLabel.setText(Messages.getString("LABEL_FINGERPRINT") + ":");
			Label fingerprint = new Label(parentComposite, SWT.NONE);
			fingerprint.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
			fingerprint.setText(getTemplate().getFingerprint().toString());
		}
		if (getCounter() > -1) {
			Label counterLabel = new Label(parentComposite, SWT.NONE);
			counterLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
			counterLabel.setText(Messages.getString("LABEL_COUNTER") + ":");
			Label counter = new Label(parentComposite, SWT.NONE);
			counter.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
			counter.setText(Integer.toString(getCounter()));
		}
		Label startByteLabel = new Label(parentComposite, SWT.NONE);
		startByteLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
		startByteLabel.setText(Messages.getString("LABEL_START_BYTE") + ":");
		Label startByte = new Label(parentComposite, SWT.NONE);
		startByte.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		// The start byte is shown twice, as a grouped decimal and in hex via ValueHelper.
		startByte.setText(NumberFormat.getIntegerInstance().format(getDataOffsetStartByte()));
		startByteLabel = new Label(parentComposite, SWT.NONE);
		startByteLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
		startByteLabel.setText(Messages.getString("LABEL_START_BYTE_HEX") + ":");
		startByte = new Label(parentComposite, SWT.NONE);
		startByte.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		startByte.setText(ValueHelper.longToHexString(getDataOffsetStartByte(), 4, null, "0x", null));
		Label lengthLabel = new Label(parentComposite, SWT.NONE);
		lengthLabel.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, false, true));
		lengthLabel.setText(Messages.getString("LABEL_LENGTH_IN_BYTES") + ":");
		Label length = new Label(parentComposite, SWT.NONE);
		length.setLayoutData(new GridData(SWT.FILL, SWT.CENTER, true, true));
		// The length shown is the extent of the chunk set by read.
		long dataLength = getChunk().getExtent();
		length.setText(NumberFormat.getIntegerInstance().format(dataLength));
	}
}
