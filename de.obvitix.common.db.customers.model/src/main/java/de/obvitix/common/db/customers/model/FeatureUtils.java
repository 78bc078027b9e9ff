package de.obvitix.common.db.customers.model;

import java.util.Arrays;
import java.util.EnumSet;
import java.util.HashSet;
import java.util.Set;

public class FeatureUtils {

	public static record ModulesAndFeatures(Set<Modules> modulesSolved, Set<Features> featuresSolved) {

		/**
		 * Modules come first, then leftover features, comma-separated without spaces; an empty
		 * result gives an empty string.
		 */
		public String flatten() {
			StringBuilder work = new StringBuilder();
			for (Modules m : this.modulesSolved()) {
				if (!work.isEmpty()) {
					work.append(',');
				}
				work.append(m.name());
			}
			for (Features f : this.featuresSolved()) {
				if (!work.isEmpty()) {
					work.append(",");
				}
				work.append(f.name());
			}
			return work.toString();
		}

		/**
		 * Expands modules back into features, so this returns the full feature set regardless of
		 * how it was grouped.
		 */
		public Set<Features> allFeatures() {
			Set<Features> work = EnumSet.noneOf(Features.class);

			// Get all the Features of all found Modules
			for (Modules m : this.modulesSolved()) {
				work.addAll(Arrays.asList(m.getFeatures()));
			}

			// Add this Features found directly
			work.addAll(this.featuresSolved);

			return work;
		}
	}

	/** Create ModulesAndFeatures-object from String-array */
	public static ModulesAndFeatures identifyModulesAndFeatures(String[] array) {
		Set<Modules> modules = Modules.fromStringArray(array);
		Set<Features> features = new HashSet<>();

		// Just put together the available Features, just to see what we have
		for (Modules m : modules) {
			features.addAll(Arrays.asList(m.getFeatures()));
		}

		// Add Feature List as well
		features.addAll(Features.fromStringArray(array));

		// Each module's features are expanded before grouping, so a module named in the input is
		// rebuilt below only if every feature it lists is still present; duplicates collapse in
		// the set.
		return identifyModulesAndFeatures(features);
	}

	/** Create ModulesAndFeatures-object from Feature-List */
	public static ModulesAndFeatures identifyModulesAndFeatures(Set<Features> features) {
		Set<Features> featuresSolved = EnumSet.noneOf(Features.class);
		featuresSolved.addAll(features);
		Set<Modules> modulesSolved = EnumSet.noneOf(Modules.class);

		// now we have all the Modules and Features we have for this:
		// combine complete feature sets into Modules, checking the
		// Modules in descending order
		for (Modules m : Modules.modulesSortedInDescendingOrder) {

			// A module is taken only when all of its features remain unclaimed; checking larger
			// modules first lets them absorb features before a smaller module overlapping with
			// them can.
			if (featuresSolved.containsAll(Arrays.asList(m.getFeatures()))) {

				modulesSolved.add(m);
				// Removing claimed features means the result never lists a feature that a chosen
				// module already covers.
				featuresSolved.removeAll(Arrays.asList(m.getFeatures()));
			}
		}

		return new ModulesAndFeatures(
				modulesSolved,
				featuresSolved);
	}
}
