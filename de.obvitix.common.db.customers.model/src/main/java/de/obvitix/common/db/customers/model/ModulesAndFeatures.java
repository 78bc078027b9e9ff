/*
 * Pairs a set of modules with a set of extra features and derives either a name list or the
 * combined feature set from them. The sets are stored and returned by reference; only the copy
 * constructor clones them. Both must be non-null before flatten, allFeatures or copying, and the
 * no-argument constructor leaves them null.
 */
package de.obvitix.common.db.customers.model;

import java.util.Arrays;
import java.util.EnumSet;

public class ModulesAndFeatures {
	
	private EnumSet<Modules> modulesSolved;
	private EnumSet<Features> featuresSolved;
	
	public ModulesAndFeatures() {
		super();
	}

	public ModulesAndFeatures(ModulesAndFeatures source) {
		this(source.getModulesSolved().clone(), source.getFeaturesSolved().clone());
	}
	
	public ModulesAndFeatures(EnumSet<Modules> modulesSolved, EnumSet<Features> featuresSolved) {
		super();
		this.modulesSolved = modulesSolved;
		this.featuresSolved = featuresSolved;
	}
	
	/**
	 * Names modules first, then features, each in enum declaration order, with the separator only
	 * between names: {L2BASE} and {IMAGE_IN} with ';' give "L2BASE;IMAGE_IN".
	 */
	public String flatten(char separator) {
		StringBuilder work = new StringBuilder();
		
		for (Modules m : modulesSolved) {
			if (!work.isEmpty()) {
				work.append(separator);
			}
			
			work.append(m.name());
		}
		
		for (Features f : featuresSolved) {
			if (!work.isEmpty()) {
				work.append(separator);
			}
			
			work.append(f.name());
		}
		
		return work.toString();
	}
	
	/**
	 * Returns a new set that callers may change, and features that appear both in a module and
	 * directly are kept only once.
	 */
	public EnumSet<Features> allFeatures() {
		EnumSet<Features> work = EnumSet.noneOf(Features.class);
		
		for (Modules m : modulesSolved) {
			work.addAll(Arrays.asList(m.getFeatures()));
		}
		
		work.addAll(featuresSolved);
		
		return work;
	}

	public EnumSet<Modules> getModulesSolved() {
		return modulesSolved;
	}

	public void setModulesSolved(EnumSet<Modules> modulesSolved) {
		this.modulesSolved = modulesSolved;
	}

	public EnumSet<Features> getFeaturesSolved() {
		return featuresSolved;
	}

	public void setFeaturesSolved(EnumSet<Features> featuresSolved) {
		this.featuresSolved = featuresSolved;
	}

}
