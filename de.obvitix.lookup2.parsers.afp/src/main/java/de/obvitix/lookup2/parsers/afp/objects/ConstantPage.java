/*
 * A physical page made from only a sheet side and a partition.
 */
package de.obvitix.lookup2.parsers.afp.objects;

public class ConstantPage extends PhysicalPage {

	public ConstantPage(PhysicalSheetSide phySheetSide, Partition partition) {
		super(phySheetSide, partition, null);
	}

}
