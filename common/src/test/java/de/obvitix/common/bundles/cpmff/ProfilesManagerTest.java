/*
 * Tests ProfilesManager through a full profile cycle. The first start runs extract, load, convert
 * to universal, merge with defaults, write back and save. A later change is made through the
 * universal profiles and saved. Each reload then converts the files on disk again, so every check
 * reads what was really stored. A second test checks that merging defaults keeps the values
 * already set and adds only the profile types that are missing.
 */
package de.obvitix.common.bundles.cpmff;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import de.obvitix.common.bundles.cpmff.attributes.objects.AfpTraySettings;
import de.obvitix.common.bundles.cpmff.attributes.objects.FileResource;
import de.obvitix.common.bundles.cpmff.attributes.objects.InputInterpretationModes;
import de.obvitix.common.bundles.cpmff.attributes.objects.Orientations;
import de.obvitix.common.bundles.cpmff.attributes.objects.PaperFormats;
import de.obvitix.common.bundles.cpmff.mff.MffProfile;
import de.obvitix.common.bundles.cpmff.universal.AfpProfile;
import de.obvitix.common.bundles.cpmff.universal.FdpProfile;
import de.obvitix.common.bundles.cpmff.universal.UniProfile;

import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The profile steps MultiViewProfilesHandler takes: first start (extract, fill with the defaults,
 * save), a change through the universal profiles, and the next start reading it back.
 */
class ProfilesManagerTest {

	@Test
	void firstStartGivesDefaultsAndChangesSurviveARestart(@TempDir Path dir) throws Exception {
		ProfilesManager manager = new ProfilesManager();
		// Points the manager at a temporary directory, so extracting and saving do not touch real
		// profiles.
		manager.setProfilesDir(dir);
		manager.extractMff(ProfilesManager.LATEST);
		Map<ProfileTypes, MffProfile> mff = manager.loadMff(ProfilesManager.LATEST);
		Map<ProfileTypes, UniProfile> uni = manager.toUniversal(mff);
		// Fills the universal profiles from the defaults of createUniversal. It must run before
		// applyToMff so that the first saved file contains the defaults.
		manager.mergeUniversal(uni, manager.createUniversal());
		// Writes the universal values back into the same MFF map that was loaded. saveMff then
		// stores that map.
		manager.applyToMff(uni, mff);
		manager.saveMff(ProfilesManager.LATEST, mff);

		// what ModcaParser reads on a first start
		Map<ProfileTypes, UniProfile> started = manager.toUniversal(manager.loadMff(ProfilesManager.LATEST));
		assertEquals(InputInterpretationModes.MEDIUM, ((FdpProfile) started.get(ProfileTypes.FDP)).getInputInterpretationMode());
		assertFalse(((AfpProfile) started.get(ProfileTypes.AFP)).isReplaceGocaPatterns());

		// a change through the preference pages, then saved
		FdpProfile fdp = (FdpProfile) uni.get(ProfileTypes.FDP);
		// The mode setter takes three values. Passing the current page size calculation and
		// printer type changes only the mode.
		fdp.setInputInterpretationMode(InputInterpretationModes.PAGE, fdp.getPageSizeCalculation(), fdp.getPrinterType());
		AfpProfile afp = (AfpProfile) uni.get(ProfileTypes.AFP);
		FileResource fonts = new FileResource();
		fonts.setPath(dir.resolve("fonts"));
		fonts.setType("FONT");
		afp.setFileResources(Set.of(fonts));
		AfpTraySettings tray = new AfpTraySettings();
		tray.setDeviceId(2);
		tray.setName("Tray2");
		tray.setFormat(PaperFormats.A3);
		tray.setOrientation(Orientations.LANDSCAPE);
		afp.setInputTraySettings(List.of(tray));
		// Reuses the mff map from the first start. applyToMff must therefore overwrite the earlier
		// values, not just add new ones.
		manager.applyToMff(uni, mff);
		manager.saveMff(ProfilesManager.LATEST, mff);

		// A fresh load after saving stands for the next start of the program.
		Map<ProfileTypes, UniProfile> restarted = manager.toUniversal(manager.loadMff(ProfilesManager.LATEST));
		assertEquals(InputInterpretationModes.PAGE, ((FdpProfile) restarted.get(ProfileTypes.FDP)).getInputInterpretationMode());
		AfpProfile afpAgain = (AfpProfile) restarted.get(ProfileTypes.AFP);
		// The set of file resources has to compare equal after the round trip, so the path and
		// type must both come back.
		assertEquals(Set.of(fonts), afpAgain.getFileResources());
		assertEquals("FONT", afpAgain.getFileResources().iterator().next().getType());
		AfpTraySettings trayAgain = afpAgain.getInputTraySettings().get(0);
		assertEquals(2, trayAgain.getDeviceId());
		assertEquals(PaperFormats.A3, trayAgain.getFormat());
		assertEquals(Orientations.LANDSCAPE, trayAgain.getOrientation());
		// No output trays were set, so the saved profile must give an empty list rather than null
		// or default trays.
		assertTrue(afpAgain.getOutputTraySettings().isEmpty());
	}

	@Test
	void mergeKeepsWhatIsSet() {
		ProfilesManager manager = new ProfilesManager();
		// Starts from one bare MffProfile for FDP only, so the other profile types are missing
		// from the target before the merge.
		Map<ProfileTypes, UniProfile> target = manager.toUniversal(Map.of(ProfileTypes.FDP, new MffProfile()));
		((FdpProfile) target.get(ProfileTypes.FDP)).setInputInterpretationMode(InputInterpretationModes.PAGE, "X", null);

		// The defaults are the source of the merge. The checks that follow show that values set in
		// the target win.
		manager.mergeUniversal(target, manager.createUniversal());

		assertEquals(InputInterpretationModes.PAGE, ((FdpProfile) target.get(ProfileTypes.FDP)).getInputInterpretationMode());
		// The page size calculation "X" was set before the merge and is still there afterwards, as
		// the mode is.
		assertEquals("X", ((FdpProfile) target.get(ProfileTypes.FDP)).getPageSizeCalculation());
		// profiles the target lacks are taken over whole
		assertEquals(Set.of(ProfileTypes.values()), target.keySet());
	}
}
