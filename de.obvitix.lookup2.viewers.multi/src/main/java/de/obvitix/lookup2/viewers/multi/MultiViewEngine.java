package de.obvitix.lookup2.viewers.multi;

import ch.ixleno.jviewengine.DisplayMachine;
import ch.ixleno.jviewengine.SWTFactory;
import ch.ixleno.jviewengine.ViewEngineException;

import de.obvitix.common.bundles.PathUtils;
import de.obvitix.common.bundles.cpmff.ProfilesHandler;
import de.obvitix.common.bundles.messages.CdoLogger;

import jakarta.inject.Inject;
import jakarta.inject.Provider;
import jakarta.inject.Singleton;

import java.util.List;

import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.services.nls.Translation;

/**
 * The one view engine (display machine) all multi viewers share. It is made at start-up together
 * with the factory but does no native work before {@link #initialize}, which the factory calls when
 * it creates its first viewer; the native library is loaded there.
 */
@Creatable
@Singleton
public class MultiViewEngine
{
  private static final CdoLogger LOGGER = new CdoLogger("MultiView");
  /**
   * Resolved in the global configuration folder, the same folder passed to the engine as its log
   * folder.
   */
  private static final String LOG_FILE = "viewengine.log";

  // Looked up only when the engine starts, so the profiles are not extracted at start-up.
  @Inject
  Provider<ProfilesHandler> profilesHandler;
  @Inject
  @Translation
  Messages messages;

  private final SWTFactory swtFactory = new SWTFactory();
  private DisplayMachine displayMachine;

  /**
   * Creates the display machine, unless it exists already (the engine allows only one). The
   * engine reads its configuration from the profiles folder and gets the licensed input filters.
   */
  public void initialize(MultiViewFactory factory, List<String> inputFilters)
  {
    // A second call keeps the existing machine and ignores the new filter list, so a changed
    // licence only takes effect after dispose.
    if (displayMachine != null)
      return;
    // Calling get here is what triggers the profiles lookup. The same profiles path serves as both
    // the configuration and the resource folder.
    String profilesPath = profilesHandler.get().getProfilesPath().toString();
    String configPath = PathUtils.getGlobalConfigDir().toString();
    try {
      // licence key, second licence, licence holder, selection colour, options; then the engine's
      // configuration, temporary, resource and log folders and the log file
      displayMachine = swtFactory.createSWTDisplayMachine(
        "", "", "", "", String.join(",", inputFilters),
        profilesPath, PathUtils.getTempDir().toString(), profilesPath, configPath,
        PathUtils.getGlobalConfigDir().resolve(LOG_FILE).toString(),
        null);
    }
    catch (ViewEngineException | UnsatisfiedLinkError e) {
      // On failure displayMachine stays null, so getDisplayMachine returns null, the setters below
      // do nothing and the next initialize tries again.
      LOGGER.fatal(0, messages.engineCreationException + " " + e.getLocalizedMessage(), e);
    }
  }

  /**
   * @return the display machine, null when the engine is not initialised
   */
  public DisplayMachine getDisplayMachine()
  {
    return displayMachine;
  }

  public void setOddPagesOnLeftSide(boolean oddPagesOnLeft) throws ViewEngineException
  {
    // Before initialize, or after a failed one, the setting is dropped rather than kept for later.
    if (displayMachine != null)
      displayMachine.setOddPagesOnLeftSide(oddPagesOnLeft);
  }

  public void setDrawOversizePages(boolean drawOversizePages) throws ViewEngineException
  {
    if (displayMachine != null)
      displayMachine.setDrawOversizePages(drawOversizePages);
  }

  /**
   * Closes the display machine; a later {@link #initialize} creates a new one.
   */
  public void dispose() throws ViewEngineException
  {
    if (displayMachine == null)
      return;
    // The field is cleared before close, so even when close throws, the engine counts as closed
    // and the next initialize builds a fresh machine.
    DisplayMachine closing = displayMachine;
    displayMachine = null;
    closing.close();
  }
}
