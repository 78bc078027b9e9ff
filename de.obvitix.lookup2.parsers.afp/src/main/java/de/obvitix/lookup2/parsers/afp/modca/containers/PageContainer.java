/*
 * Supplies the label, tooltip and icon of a page in the tree from data kept in the parser context.
 * The label combines the element ID, the page's position among the DOM's variable pages and the
 * long name of the BPG record. The tooltip names the physical sheet and side. The icon depends on
 * sheet side and page orientation. The global ModcaDOM and the VariablePage context variable have
 * to be available when these methods are called.
 */
package de.obvitix.lookup2.parsers.afp.modca.containers;

import de.obvitix.lookup2.parsers.afp.Icons;
import de.obvitix.lookup2.parsers.afp.modca.records.BPG;
import de.obvitix.lookup2.parsers.afp.objects.ModcaDOM;
import de.obvitix.lookup2.parsers.afp.objects.PhysicalPage;
import de.obvitix.lookup2.parsers.afp.objects.PhysicalSheetSide;
import de.obvitix.lookup2.parsers.afp.objects.VariablePage;
import de.obvitix.lookup2.parsers.api.L2ParentElement;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerContext;
import de.obvitix.lookup2.parsers.impl.rich.RichContainerTpl;

import org.eclipse.swt.graphics.Image;

public class PageContainer extends RichContainerContext {
	public PageContainer(L2ParentElement parentElement, RichContainerTpl template) {
		super(parentElement, template);
	}
	
	@Override
	public String getLabel() {
		String pageNo = null;
		String name = null;
		
		ModcaDOM domRoot = getGlobalContextVariable(ModcaDOM.class);
		VariablePage varPage = getContextVariable(VariablePage.class);
		if (varPage != null) {
			// The page number is the 1-based position of this variable page in the DOM list; the
			// first page gives "1".
			pageNo = Integer.toString(domRoot.getVariablePages().indexOf(varPage) + 1);
		}
		
		BPG element = findDown(BPG.class);
		if (element != null)
			name = element.getLongName();
		
		// Four forms are possible, for example ID "P", page 3, name "Cover": "P 3: Cover", "P 3",
		// "P: Cover" or "P". An empty name is treated like no name.
		if (pageNo != null) {
			if (name != null && !name.isEmpty())
				return getId() + " " + pageNo + ": " + name; //$NON-NLS-1$ //$NON-NLS-2$
			else
				return getId() + " " + pageNo; //$NON-NLS-1$
		}
		else {
			if (name != null && !name.isEmpty())
				return getId() + ": " + name; //$NON-NLS-1$
			else 
				return getId();
		}
	}
	
	public String getToolTipText() {
		ModcaDOM domRoot = getGlobalContextVariable(ModcaDOM.class);
		VariablePage varPage = getContextVariable(VariablePage.class);
		// Returns null when there is no variable page or no physical page. Otherwise it returns
		// e.g. "Sheet 2/" plus the side's short label for the second sheet.
		if (varPage != null) {
			PhysicalPage page = varPage.getPhysicalPage();
			if (page != null) {
				PhysicalSheetSide sheetSide = page.getSheetSide();
				return "Sheet " + (domRoot.getSheets().indexOf(sheetSide.getPhysicalSheet()) + 1) + "/" + sheetSide.getSheetSide().getShortLabel(); //$NON-NLS-1$ //$NON-NLS-2$
			}
		}

		return null;
	}
	
	public Image getImage() {
		VariablePage varPage = getContextVariable(VariablePage.class);
		if (varPage != null) {
			PhysicalPage page = varPage.getPhysicalPage();
			if (page != null) {
				
				// FRONT breaks out to the orientation switch below. BACK picks a back icon for
				// 0/180 (portrait) or 90/270 (landscape). Any other side returns the portrait icon
				// right away.
				switch (varPage.getPhysicalPage().getSheetSide().getSheetSide()) {
				case FRONT:
					break;

				case BACK:
					switch (page.getPartition().getPageOrientation().getDegrees()) {
					case 0:
					case 180:
						return Icons.PAGE_PORTRAIT_BACK.getImage();
					case 90:
					case 270:
						return Icons.PAGE_LANDSCAPE_BACK.getImage();
					}
					// A BACK page with an angle other than 0, 90, 180 or 270 gets here and,
					// matching nothing below either, ends at the portrait default.
					break;
					
					default:
						return Icons.PAGE_PORTRAIT.getImage();						
				}
				
				switch (page.getPartition().getPageOrientation().getDegrees()) {
				case 0:
				case 180:
					return Icons.PAGE_PORTRAIT.getImage();
				case 90:
				case 270:
					return Icons.PAGE_LANDSCAPE.getImage();
				}

			}
		}
		
		// Fallback for a missing variable or physical page and for unmatched angles.
		return Icons.PAGE_PORTRAIT.getImage();
	}
}
