/*
 * Collects the records of one medium map from a child list into public fields: the last BMM, PGP1
 * or PGP2 seen, the last records whose template is an MDDTpl or MCCTpl, and MMC and PMC records
 * keyed by their id field. Form environment group containers are descended into and fill the same
 * object, so nested records are gathered too.
 */
package de.obvitix.lookup2.parsers.afp.objects;

import de.obvitix.lookup2.parsers.afp.modca.containers.FormEnvironmentGroupContainer;
import de.obvitix.lookup2.parsers.afp.modca.fields.MMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.fields.PMCidTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.BMM;
import de.obvitix.lookup2.parsers.afp.modca.records.MCCTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MDDTpl;
import de.obvitix.lookup2.parsers.afp.modca.records.MMC;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP1;
import de.obvitix.lookup2.parsers.afp.modca.records.PGP2;
import de.obvitix.lookup2.parsers.afp.modca.records.PMC;
import de.obvitix.lookup2.parsers.api.L2Element;
import de.obvitix.lookup2.parsers.api.rich.L2RichElement;
import de.obvitix.lookup2.parsers.impl.rich.RichField;
import de.obvitix.lookup2.parsers.impl.rich.RichRecord;
import de.obvitix.lookup2.plugins.api.L2Exception;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MediumMapData {
	public BMM bmm = null;
	public PGP pgp = null;
	public RichRecord mcc = null;
	public RichRecord mdd = null;
	
	/**
	 * Keys are each record's id field value narrowed to int, so an MMC whose id holds 5 sits under
	 * key 5; a later record with the same id replaces the earlier one.
	 */
	public Map<Integer, MMC> mmcs = new HashMap<>();
	public Map<Integer, PMC> pmcs = new HashMap<>();

	public MediumMapData() {
	}
	
	public MediumMapData(List<L2Element> children) throws L2Exception {
		fill(children);
	}

	public void fill(List<L2Element> children) throws L2Exception {
		// Check order matters: any child that is not a BMM, PGP1 or PGP2 is cast to L2RichElement
		// before the MMC, PMC and container tests, so such children must be L2RichElement, and a
		// template match wins over those later tests.
		for (L2Element child : children) {
			if (child instanceof BMM) {
				bmm = (BMM) child;
			} else if (child instanceof PGP1) {
				pgp = (PGP1) child;
			} else if (child instanceof PGP2) {
				pgp = (PGP2) child;
			} else if (((L2RichElement)child).getTemplate() instanceof MDDTpl) {
				mdd = (RichRecord) child;
			} else if (((L2RichElement)child).getTemplate() instanceof MCCTpl) {
				mcc = (RichRecord) child;
			} else if (child instanceof MMC) {
				mmcs.put((int)((RichField)((MMC)child).findDownTpl(MMCidTpl.class)).getValue().asLong(), (MMC) child);
			} else if (child instanceof PMC) {
				pmcs.put((int)((RichField)((PMC)child).findDownTpl(PMCidTpl.class)).getValue().asLong(), (PMC) child);
			} else if (child instanceof FormEnvironmentGroupContainer) {
				fill(((FormEnvironmentGroupContainer)child).getChildren());
			}
		}
	}
}
