/*
 * Comments out structured fields by turning them into NOP records that keep the original id in
 * their data. It is the counterpart of CommentInPopupMenuHandler. execute gathers the structured
 * fields found by descending through each selected sibling of the first selected element.
 * commentAndReplace rewrites their bytes and re-parses each group with a new instance of a
 * template. Each selected element is then replaced by its parsed records in its own REPLACE_MANY
 * notification. canExecute enables the item when any selected element is not already a NOP.
 */
package de.obvitix.lookup2.parsers.afp.handlers.structure;

import de.obvitix.lookup2.parsers.afp.RecordTypes;
import de.obvitix.lookup2.parsers.afp.lenghts.SFLength;
import de.obvitix.lookup2.parsers.afp.modca.records.NOP;
import de.obvitix.lookup2.parsers.api.L2EditingDomain;
import de.obvitix.lookup2.parsers.api.L2EditingDomain.NotificationType;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.api.rich.L2RichParentElement;
import de.obvitix.lookup2.parsers.api.streams.L2DataStream;
import de.obvitix.lookup2.parsers.impl.streams.ByteArrayDataStream;
import de.obvitix.lookup2.parsers.impl.streams.Chunk;
import de.obvitix.lookup2.plugins.api.L2Exception;

import jakarta.inject.Named;

import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.List;
import java.util.Map.Entry;

import org.eclipse.e4.core.di.annotations.CanExecute;
import org.eclipse.e4.core.di.annotations.Execute;
import org.eclipse.e4.ui.services.IServiceConstants;
import org.eclipse.jface.viewers.ITreeSelection;

public class CommentOutPopupMenuHandler	{

	@Execute
	public void execute(@Named(IServiceConstants.ACTIVE_SELECTION ) ITreeSelection selection)	{
		// Each entry pairs a selected element with the structured fields found under it; only
		// elements sharing the first element's parent and containing structured fields are taken.
		List<Entry<L2ParentElement, List<L2ParentElement>>> processList = new ArrayList<>();
		for(Object s : selection)	{
			// The casts require every selected element to be an L2ParentElement. Elements with no
			// structured field beneath them are not added, so they stay unchanged.
			if(((L2ParentElement) s).getParent() == ((L2ParentElement) selection.getFirstElement()).getParent())	{
				List<L2ParentElement> sfs = collectStructuredFields((L2ParentElement) s);
				if(!sfs.isEmpty())	{
					processList.add(new SimpleEntry<L2ParentElement, List<L2ParentElement>>((L2ParentElement) s, sfs));
				}
			}
		}
		List<Entry<L2ParentElement, List<L2Element>>> newSFList = commentAndReplace(processList);
		// Each element is replaced by its converted fields, in its place, through the editing domain
		// (undoable; the command marks and refreshes them).
		for(Entry<L2ParentElement, List<L2Element>> osf : newSFList)	{
			L2RichParentElement<?> parent = (L2RichParentElement<?>) osf.getKey().getParent();
			L2EditingDomain editingDomain = parent.getContextVariable(L2EditingDomain.class);
			// There is one notification per selected element, so commenting out several elements
			// issues several separate changes.
			editingDomain.notifyChanged(editingDomain.createNotification(parent, NotificationType.REPLACE_MANY, List.of(osf.getKey()), new Object[] { parent.getLength() }, osf.getValue(), new Object[] { parent.getLength() }));
		}
	}

	private List<L2ParentElement> collectStructuredFields(L2ParentElement element)	{
		List<L2ParentElement> oldSFList = new ArrayList<>();
		collectElementsRecursive(oldSFList, element);
		return oldSFList;
	}

	/**
	 * Descent stops at the first rich element whose length is an SFLength. That element is taken
	 * as one field and its children are not searched, so fields nested inside it stay within it.
	 * Children that are not rich parent elements are skipped.
	 */
	private void collectElementsRecursive(List<L2ParentElement> oldSFList, L2ParentElement element)	{
		if(element instanceof L2RichParentElement<?> && ((L2RichParentElement<?>) element).getLength() instanceof SFLength)	{
			oldSFList.add(element);
		} else if(element.hasChildren())	{
			for(L2Element e : element.getChildren())	{
				if(e instanceof L2RichParentElement<?>)	{
					collectElementsRecursive(oldSFList, (L2ParentElement) e);
				}
			}
		}
	}

	private List<Entry<L2ParentElement, List<L2Element>>> commentAndReplace(List<Entry<L2ParentElement, List<L2ParentElement>>> processList)	{
		List<Entry<L2ParentElement, List<L2Element>>> result = new ArrayList<>();
		for(Entry<L2ParentElement, List<L2ParentElement>> ple : processList)	{
			List<byte[]> sfArrays = new ArrayList<>();
			for(L2ParentElement osf : ple.getValue())	{
				byte[] sfArray = ((L2RichElement<?>) osf).getAllBytes();
				RecordTypes recordType = osf.getContextVariable(RecordTypes.class);
				// Example: a prefix of 1 gives a d3Index of 3. Bytes 4 and 5 are copied to bytes 7
				// and 8, and then bytes 4 and 5 are overwritten with 0xEE.
				int d3Index = recordType.getPrefix() + 2;
				// keep the original structured field id in the data and turn the field into a NOP
				if(!(osf instanceof NOP))	{
					sfArray[d3Index + 4] = sfArray[d3Index + 1];
					sfArray[d3Index + 5] = sfArray[d3Index + 2];
					sfArray[d3Index + 1] = (byte) 0xee;
					sfArray[d3Index + 2] = (byte) 0xee;
				}
				sfArrays.add(sfArray);
			}
			try {
				L2DataStream nopStream = new ByteArrayDataStream(sfArrays.toArray(new byte[0][]));
				nopStream.open();
				// All fields of one selected element are parsed together into a single new
				// template instance. The template is taken from the parent of the first field of
				// the first entry in processList, and the instance is created for that parent's
				// own parent.
				L2RichParentElement<?> sfParent = (L2RichParentElement<?>) processList.get(0).getValue().get(0).getParent();
				L2RichParentElement<?> dummyParent = (L2RichParentElement<?>) sfParent.getTemplate().instantiate(sfParent.getParent());
				// Later phases run only after earlier ones return true. The children read so far
				// are kept even when a phase returns false.
				boolean proceed = dummyParent.beforeRead();
				if(proceed)	{
					proceed = dummyParent.read(false, Chunk.create(nopStream), 0, false, null);
				}
				if(proceed)	{
					proceed = dummyParent.afterRead();
				}
				// This is only reached without an exception. On an L2Exception the entry is left
				// out of the result, and its element stays in the tree.
				result.add(new SimpleEntry<L2ParentElement, List<L2Element>>(ple.getKey(), dummyParent.getChildrenInNewList()));
			} catch (L2Exception e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	@CanExecute
	public boolean canExecute(@Named(IServiceConstants.ACTIVE_SELECTION) ITreeSelection selection)	{
        if(selection == null || selection.isEmpty())	{
        	return false;
        }
		// The method returns true as soon as one selected element is not a NOP, so a selection
		// made only of NOPs disables the item. execute may still find no structured field and then
		// change nothing.
		for(Object s : selection)	{
			if(!(s instanceof NOP))	{
				return true;
			}
		}
		return false;
	}
}
