/*
 * Holder with final references that ties a physical sheet side, a partition and a variable page
 * together for one physical page.
 */
package de.obvitix.lookup2.parsers.afp.objects;

public class PhysicalPage {

	// fields
	private final PhysicalSheetSide phySheetSide;
	private final Partition partition;
	private final VariablePage variablePage;
	
	
	// constructor
	public PhysicalPage(PhysicalSheetSide phySheetSide, Partition partition, VariablePage variablePage) {
		this.phySheetSide = phySheetSide;
		this.partition = partition;
		this.variablePage = variablePage;
	}


	// getter & setter
	public VariablePage getVariablePage() {
		return variablePage;
	}
	
	public Partition getPartition() {
		return partition;
	}

	public PhysicalSheetSide getSheetSide() {
		return phySheetSide;
	}


	// methods
	@Override
	public int hashCode() {
		// Hashing and equality both go by identity, so two instances holding the same three
		// references are still distinct keys in sets and maps.
		return System.identityHashCode(this);
	}
	
	@Override
	public boolean equals(Object obj) {
		if(this == obj) return true;
		return false;
	}
}
