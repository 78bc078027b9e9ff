/*
 * Reverses commenting-out: selected NOP records whose data holds an id known to the
 * StructuredFieldCollector become the original structured fields again. execute keeps only the
 * NOPs that share the first selected element's parent. uncommentAndReplace rewrites each NOP's
 * bytes and re-parses all of them with a new instance of the parent's template. The parsed
 * children then replace the NOPs through one REPLACE_MANY notification. canExecute enables the
 * item when at least one selected NOP carries a known id.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.modca.records.NOP;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.objects.L2DOMObject;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.rich.values.ValueHelper;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import jakarta.inject.Named;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class CommentInPopupMenuHandler	{

	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION ) ITreeSelection selection, StructuredFieldCollector sfCollector)	{
		List<L2ParentElement> processList = new ArrayList<>();
		for(Object s : selection)	{
			// The casts come before the instanceof test, so every selected element must be an
			// L2ParentElement. Elements under another parent, or that are not NOPs, are skipped,
			// so a single notification covers one set of siblings.
			if(((L2ParentElement) s).getParent() == ((L2ParentElement) selection.getFirstElement()).getParent() && s instanceof NOP)	{
				processList.add((L2ParentElement) s);
			}
		}
		// The restored fields take the place of the first processed NOP and the NOPs go, through
		// the editing domain (undoable; the command marks and refreshes them).
		if(processList.isEmpty())	{
			return;
		}
		List<L2Element> newSFList = uncommentAndReplace(processList, sfCollector);
		if(newSFList == null)	{
			return;
		}
		L2RichParentElement<?> parent = (L2RichParentElement<?>) processList.get(0).getParent();
		L2EditingDomain editingDomain = parent.getContextVariable(L2EditingDomain.class);
		editingDomain.notifyChanged(editingDomain.createNotification(parent, NotificationType.REPLACE_MANY, processList, new Object[] { parent.getLength() }, newSFList, new Object[] { parent.getLength() }));
	}

	private List<L2Element> uncommentAndReplace(List<L2ParentElement> processList, StructuredFieldCollector sfCollector)	{
		List<byte[]> sfArrays = new ArrayList<>();
		for(L2ParentElement nop : processList)	{
			byte[] sfArray = ((L2RichElement<?>) nop).getAllBytes();
			RecordTypes recordType = nop.getContextVariable(RecordTypes.class);
			// Example: a prefix of 1 gives a d3Index of 3. The stored id at bytes 7 and 8 is then
			// checked and copied back to bytes 4 and 5.
			int d3Index = recordType.getPrefix() + 2;
			// restore the original structured field id stored in the NOP data
			if(sfCollector.contains(0xD30000L + ValueHelper.bytesToLong(new byte[] { sfArray[d3Index + 4], sfArray[d3Index + 5] }, false)))	{
				// After the id is moved back, its stored copy is zeroed. A NOP whose stored id is
				// not in the collector keeps its bytes untouched and is therefore read again as a
				// NOP.
				sfArray[d3Index + 1] = sfArray[d3Index + 4];
				sfArray[d3Index + 2] = sfArray[d3Index + 5];
				sfArray[d3Index + 4] = 0;
				sfArray[d3Index + 5] = 0;
			}
			sfArrays.add(sfArray);
		}
		try {
			// All records are joined into one stream. They are read as children of a new instance
			// of the parent's template, created for the grandparent, so the tree itself changes
			// only through the later notification.
			L2DataStream nopStream = new ByteArrayDataStream(sfArrays.toArray(new byte[0][]));
			nopStream.open();
			L2RichParentElement<?> sfParent = (L2RichParentElement<?>) processList.get(0).getParent();
			L2RichParentElement<?> dummyParent = (L2RichParentElement<?>) sfParent.getTemplate().instantiate(sfParent.getParent());
			// The fields are read as under their parent: its object (e.g. the page) is the most
			// recent object meanwhile, as it was when the parent was parsed.
			Object mostRecentObject = sfParent.getGlobalContextVariable("MOST_RECENT_OBJECT");
			sfParent.setGlobalContextVariable("MOST_RECENT_OBJECT", sfParent.getContext().getOfType(L2DOMObject.class));
			// Each read phase runs only if the previous one returned true. A false result raises
			// no error, and the children read so far are still returned.
			boolean proceed = dummyParent.beforeRead();
			if(proceed)	{
				proceed = dummyParent.read(false, Chunk.create(nopStream), 0, false, null);
			}
			if(proceed)	{
				proceed = dummyParent.afterRead();
			}
			// Restoring the saved value lets later parsing see the previous object again.
			sfParent.setGlobalContextVariable("MOST_RECENT_OBJECT", mostRecentObject);
			return dummyParent.getChildrenInNewList();
		} catch (L2Exception e) {
			e.printStackTrace();
		}
		// On a read failure null is returned and the caller leaves the selected NOPs in place.
		return null;
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection, StructuredFieldCollector sfCollector)	{
        if(selection == null || selection.isEmpty())	{
        	return false;
        }
		for(Object s : selection)	{
			if(s instanceof NOP)	{
				// Reads two bytes at offset 4 of the NOP's first child, the same stored id that
				// uncommentAndReplace checks. A null result counts as no id. One qualifying NOP is
				// enough, even if execute would skip the other selected elements.
				byte[] bytes = ((L2RichElement<?>) ((NOP) s).getChildren().getFirst()).getBytes(4, 2);
				if(bytes != null && sfCollector.contains(0xD30000L + ValueHelper.bytesToLong(bytes, false)))	{
					return true;
				}
			}
		}
		return false;
	}
}
