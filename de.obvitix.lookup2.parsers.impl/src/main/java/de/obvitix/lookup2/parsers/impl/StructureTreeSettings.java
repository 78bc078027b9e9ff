/*
 * Holds two structure tree settings in an instance-scope preferences node named after this class.
 * They are loaded on creation, defaulting to structural validation on and radio button index 0,
 * and written and flushed on disposal. Between those points, the setters change only the in-memory
 * fields.
 */
package de.obvitix.lookup2.parsers.impl;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Singleton;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.osgi.service.prefs.BackingStoreException;

@Creatable
@Singleton
public class StructureTreeSettings {

	private static final String STRUCTURAL_VALIDATION_NODE = "STRUCTURAL_VALIDATION_NODE";
	private static final String HEX_VIEW_CHANGES_ACTION_NODE = "HEX_VIEW_CHANGES_ACTION_NODE";

	private static final IEclipsePreferences userPreferences = InstanceScope.INSTANCE
			.getNode(StructureTreeSettings.class.getName());

	private boolean structuralValidation;
	private byte hexView_changesActionRadioButtonIdx;

	@PostConstruct
	public void init() {
		loadPreferences();
	}

	@PreDestroy
	public void dispose() {
		persistPreferences();
	}

	public void loadPreferences() {
		this.structuralValidation = userPreferences.getBoolean(STRUCTURAL_VALIDATION_NODE, true);
		// Stored as an int but narrowed to byte, so a stored 300 comes back as 44.
		this.hexView_changesActionRadioButtonIdx = (byte) userPreferences.getInt(HEX_VIEW_CHANGES_ACTION_NODE, 0);
	}

	public void persistPreferences() {
		try {
			userPreferences.putBoolean(STRUCTURAL_VALIDATION_NODE, structuralValidation);
			userPreferences.putInt(HEX_VIEW_CHANGES_ACTION_NODE, hexView_changesActionRadioButtonIdx);
			// flush writes the node to its backing store. Without it, values may be lost at
			// shutdown.
			userPreferences.flush();
		} catch (BackingStoreException e1) {
			// TODO log
		}
	}

	public boolean isStructuralValidation() {
		return structuralValidation;
	}

	public byte getHexView_changesActionRadioButtonIdx() {
		return hexView_changesActionRadioButtonIdx;
	}

	/**
	 * Accepts an int but keeps only the low byte, as in loadPreferences.
	 */
	public void setHexView_changesActionRadioButtonIdx(int hexView_changesActionRadioButtonIdx) {
		this.hexView_changesActionRadioButtonIdx = (byte) hexView_changesActionRadioButtonIdx;
	}

	public void setStructuralValidation(boolean structuralValidation) {
		this.structuralValidation = structuralValidation;
	}

}
