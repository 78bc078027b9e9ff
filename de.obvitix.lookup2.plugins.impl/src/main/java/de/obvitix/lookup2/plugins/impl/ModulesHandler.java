/*
 * Collects the plugin factories registered as OSGi services, caches the configs they supply, and
 * groups those configs by format and config type so callers can find a viewer or parser by file
 * path, media type or format. After injection, init gathers the factories and builds
 * configFactoryMap, derives formatConfigsMap from it, and then loads preferences, which fill the
 * glob maps; lookups by path depend on that order. Globs are kept twice: as glob text per format
 * for persistence, and as compiled matchers per format for matching. persistPreferences runs
 * before destruction and writes the default format name and every format's glob back to the
 * instance-scope preference node.
 */
package de.obvitix.lookup2.plugins.impl;

import de.obvitix.common.bundles.messages.CdoLogger;
import de.obvitix.lookup2.plugins.api.L2Config;
import de.obvitix.lookup2.plugins.api.L2Config.L2ConfigType;
import de.obvitix.lookup2.plugins.api.L2Factory;
import de.obvitix.lookup2.plugins.api.L2Format;

import jakarta.annotation.PostConstruct;
import jakarta.annotation.PreDestroy;
import jakarta.inject.Inject;
import jakarta.inject.Singleton;

import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.PathMatcher;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Objects;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.core.runtime.preferences.InstanceScope;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.eclipse.e4.core.services.nls.Translation;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.FrameworkUtil;
import org.osgi.framework.InvalidSyntaxException;
import org.osgi.framework.ServiceReference;
import org.osgi.service.prefs.BackingStoreException;
import org.osgi.service.prefs.Preferences;

@Creatable
@Singleton
public class ModulesHandler {
    @Inject IEclipseContext context;
    @Inject @Translation Messages messages;
    private static final CdoLogger LOGGER = new CdoLogger("System");   //$NON-NLS-1$
    private static final String DEFAULT_FORMAT = "DefaultFormat";   //$NON-NLS-1$
    private static final String GLOBS_NODE = "Globs";   //$NON-NLS-1$
    /**
     * Preferences live in the instance scope under a node named after this class, with the
     * per-format globs in its Globs child node.
     */
    private final IEclipsePreferences userPreferences = InstanceScope.INSTANCE.getNode(ModulesHandler.class.getName());
    private L2Format defaultFormat = null;
    private List<L2Factory> factories = new ArrayList<>();
    private Map<L2Config, L2Factory> configFactoryMap = new HashMap<>();
    /**
     * The EnumMap holds one config per type, so a later config with the same format and type
     * overwrites an earlier one.
     */
    private Map<L2Format, EnumMap<L2ConfigType, L2Config>> formatConfigsMap = new HashMap<>();
    private Map<L2Format, String> formatGlobMap = new HashMap<>();
    /**
     * addFormatGlob adds matchers without removing older ones for the same format, so a format can
     * be reached through several matchers; only replaceGlob clears them first.
     */
    private Map<PathMatcher, L2Format> matcherFormatMap = new HashMap<>();
    
    @PostConstruct
    public void init() {
        // Initialize factories from registered OSGi services
        try {
            Bundle myBundle = FrameworkUtil.getBundle(this.getClass());
            // The bundle is started because OSGi returns a bundle context only while the bundle is
            // starting, active or stopping.
            myBundle.start();
            BundleContext bundleContext = myBundle.getBundleContext();
            // A null filter matches every service registered under the factory interface name. The
            // call returns null when nothing is registered, which counts as no factories.
            ServiceReference<?>[] references = bundleContext.getAllServiceReferences(L2Factory.class.getName(), null);
            List<ServiceReference<?>> serviceList = references == null ? List.of() : Arrays.asList(references);
            for(ServiceReference<?> reference : serviceList) {
                L2Factory factory = (L2Factory)bundleContext.getService(reference);
                // Each factory is injected from the shared context and then stored in it under its
                // class name, so other injected objects can look it up by that key.
                ContextInjectionFactory.inject(factory, this.context);
                context.set(factory.getClass().getName(), factory);
                factories.add(factory);
            }
        } catch(InvalidSyntaxException | BundleException e) {
        }

        // Cache configs from factories
        for(L2Factory factory : factories) {
            for(L2Config config : factory.getConfigs()) {
                // Configs are injected as well, because their methods may rely on context values
                // before any lookup uses them.
                ContextInjectionFactory.inject(config, this.context);
                configFactoryMap.put(config, factory);
            }
        }

        // Cache format-config assignments
        configFactoryMap.keySet().forEach(config -> {
            // Example: configs A (format X, VIEWER), B (format X, PARSER) and C (format Y, VIEWER)
            // give X mapped to {VIEWER: A, PARSER: B} and Y mapped to {VIEWER: C}.
            EnumMap<L2ConfigType, L2Config> configSet = formatConfigsMap.get(config.getFormat());
            if(configSet == null) {
                configSet = new EnumMap<>(L2ConfigType.class);
                formatConfigsMap.put(config.getFormat(), configSet);
            }
            configSet.put(config.getType(), config);
        });

        // Remove formats without a config set
        formatConfigsMap.entrySet().removeIf(entry -> entry.getValue() == null);

        // Load preferences
        loadPreferences();
    }

    /**
     * Returns the internal list itself, not a copy.
     */
    public List<L2Factory> getFactories() {
        return factories;
    }

    public L2Factory getFactory(L2Config config) {
        return configFactoryMap.get(config);
    }

    public Set<L2Config> getConfigs() {
        return configFactoryMap.keySet();
    }

    /**
     * getConfigSets keeps a set when any of its configs is creatable, so a viewer returned here
     * may itself not be creatable.
     */
    public List<L2Config> getViewerConfigs(Path filePath) {
        return getConfigSets(filePath).stream()
            .filter(configSet -> Objects.nonNull(configSet.get(L2ConfigType.VIEWER)))
            .map(configSet -> configSet.get(L2ConfigType.VIEWER))
            .collect(Collectors.toList());
    }

    /**
     * Returns null when no format lists the media type, its set has no viewer, or the viewer is
     * not creatable.
     */
    public L2Config getViewerConfig(String mediaType) {
        final Map<L2ConfigType, L2Config> configs = getConfigSet(mediaType);
        if(configs != null) {
            final L2Config config = configs.get(L2ConfigType.VIEWER);
            if(config != null && config.creatable()) {
                return config;
            }
        }
        return null;
    }

    public L2Config getViewerConfig(L2Format format) {
        final Map<L2ConfigType, L2Config> configs = getConfigSet(format);
        if(configs != null) {
            final L2Config config = configs.get(L2ConfigType.VIEWER);
            if(config != null && config.creatable()) {
                return config;
            }
        }
        return null;
    }

    /**
     * As with viewers, the returned parser comes from a set that has at least one creatable
     * config, not necessarily the parser.
     */
    public List<L2Config> getParserConfigs(Path filePath) {
        return getConfigSets(filePath).stream()
            .filter(configSet -> Objects.nonNull(configSet.get(L2ConfigType.PARSER)))
            .map(configSet -> configSet.get(L2ConfigType.PARSER))
            .collect(Collectors.toList());
    }

    public L2Config getParserConfig(String mediaType) {
        final Map<L2ConfigType, L2Config> configs = getConfigSet(mediaType);
        if(configs != null) {
            final L2Config config = configs.get(L2ConfigType.PARSER);
            if(config != null && config.creatable()) {
                return config;
            }
        }
        return null;
    }

    public L2Config getParserConfig(L2Format format) {
        final Map<L2ConfigType, L2Config> configs = getConfigSet(format);
        if(configs != null) {
            final L2Config config = configs.get(L2ConfigType.PARSER);
            if(config != null && config.creatable()) {
                return config;
            }
        }
        return null;
    }

    /**
     * Returns an empty list for a null or nonexistent path. Matching uses the whole path as
     * passed, and a glob such as *.csv does not cross directory separators, so it matches a bare
     * file name but not a path with directories. A format reached through two matching matchers is
     * added twice, and the order follows the hash map's iteration order.
     */
    public List<Map<L2ConfigType, L2Config>> getConfigSets(Path filePath) {
        final List<Map<L2ConfigType, L2Config>> configSets = new ArrayList<>();
        if(filePath != null && Files.exists(filePath)) {
            for(Entry<PathMatcher, L2Format> matcherEntry : matcherFormatMap.entrySet()) {
                if(matcherEntry.getKey().matches(filePath) && getConfigSet(matcherEntry.getValue()) != null) {
                    for(L2Config config : getConfigSet(matcherEntry.getValue()).values()) {
                        if(config != null && config.creatable()) {
                            configSets.add(formatConfigsMap.get(matcherEntry.getValue()));
                            break;
                        }
                    }
                }
            }
        }
        return configSets;
    }

    /**
     * The first format whose media types contain the name, ignoring case, decides; a null media
     * type matches none, so the result is null.
     */
    public Map<L2ConfigType, L2Config> getConfigSet(String mediaType) {
        for(L2Format format : getFormats()) {
            for(String mediaTypeName : format.getMediaTypes()) {
                if(mediaTypeName.equalsIgnoreCase(mediaType)) {
                    return formatConfigsMap.get(format);
                }
            }
        }
        return null;
    }

    public Map<L2ConfigType, L2Config> getConfigSet(L2Format format) {
        return formatConfigsMap.get(format);
    }

    /**
     * Unlike getConfigSets, this only checks that some matcher matches and does not ask whether
     * the format has creatable configs.
     */
    public boolean hasConfig(Path filePath) {
        if(filePath != null && Files.exists(filePath)) {
            for(Entry<PathMatcher, L2Format> matcherEntry : matcherFormatMap.entrySet()) {
                if(matcherEntry.getKey().matches(filePath)) {
                    return true;
                }
            }   
        }
        return false;
    }

    /**
     * The first format listing the media type decides the result; an unknown or null media type
     * gives false.
     */
    public boolean hasConfig(String mediaType) {
        for(L2Format format : getFormats()) {
            for(String mediaTypeName : format.getMediaTypes()) {
                if(mediaTypeName.equalsIgnoreCase(mediaType)) {
                    return formatConfigsMap.containsKey(format);
                }
            }
        }
        return false;
    }

    public boolean hasConfig(L2Format format) {
        return formatConfigsMap.containsKey(format);
    }

    public Map<PathMatcher, L2Format> getMatchers() {
        return matcherFormatMap;
    }

    /**
     * The TreeSet sorts the names and removes duplicates; its natural order is case-sensitive, so
     * names differing only in case are both kept.
     */
    public Set<String> getMediaTypes() {
        return getFormats().stream()
            .flatMap(format -> Arrays.asList(format.getMediaTypes()).stream())
            .collect(Collectors.toCollection(TreeSet::new));
    }

    public Set<L2Format> getFormats() {
        return formatConfigsMap.keySet();
    }

    /**
     * The name is compared ignoring case; a null name matches nothing and gives null.
     */
    public L2Format getFormat(String name) {
        for(L2Format format : getFormats()) {
            if(format.getName().equalsIgnoreCase(name)) {
                return format;
            }
        }
        return null;
    }

    public String getGlob(L2Format format) {
        return formatGlobMap.get(format);
    }

    public void addFormatGlob(L2Format format, String glob) {
        try {
            // The "glob:" prefix selects glob syntax; an invalid pattern throws before either map
            // is touched, so the maps stay unchanged and only the log entry remains.
            PathMatcher matcher = FileSystems.getDefault().getPathMatcher("glob:" + glob);    //$NON-NLS-1$
            matcherFormatMap.put(matcher, format);
            formatGlobMap.put(format, glob);
        } catch(Exception e) {
            LOGGER.fatal(messages.globPatternInvalid, new String[] { glob });
        }
    }

    public void replaceGlob(L2Format format, String newGlob) {
        // Old matchers and the old glob are removed first so the previous pattern stops matching;
        // if the new glob is invalid, the format is left with neither.
        matcherFormatMap.entrySet().removeIf(matcherEntry -> matcherEntry.getValue().equals(format));
        formatGlobMap.entrySet().removeIf(formatEntry -> formatEntry.getKey().equals(format));
        addFormatGlob(format, newGlob);
    }

    /**
     * True as soon as one config in the format's set reports creatable; an unknown format gives
     * false.
     */
    public boolean creatable(L2Format format) {
        final Map<L2ConfigType, L2Config> configSet = formatConfigsMap.get(format);
        if(configSet != null) {
            for(L2Config config : configSet.values()) {
                if(config.creatable()) {
                    return true;
                }
            }
        }
        return false;
    }

    public boolean creatable(String mediaType) {
        final Map<L2ConfigType, L2Config> configSet = getConfigSet(mediaType);
        if(configSet != null) {
            for(L2Config config : configSet.values()) {
                if(config.creatable()) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only forwards to the factories; the cached maps stay as they are.
     */
    public void dispose() {
        for(L2Factory factory : factories) {
            factory.dispose();
        }
    }

    public void loadPreferences() {
        for(L2Factory factory : factories) {
            factory.loadPreferences();
        }

        // A missing or unknown stored name leaves defaultFormat null, since getFormat returns null
        // when no name matches.
        defaultFormat = getFormat(userPreferences.get(DEFAULT_FORMAT, ""));  //$NON-NLS-1$
        try {
            Preferences globPrefs = userPreferences.node(GLOBS_NODE);
            // Keys are canonical class names of format classes; a key naming no current format is
            // ignored, and an empty value leaves the format to the default step below.
            for(String formatClass : globPrefs.keys()) {
                for(L2Format format : getFormats()) {
                    if(format.getClass().getCanonicalName().equals(formatClass)) {
                        String glob = globPrefs.get(formatClass, null);
                        if(glob != null && !glob.isEmpty()) {
                            // When this runs again after init, the stored glob's matcher is added
                            // next to the matchers already present.
                            addFormatGlob(format, glob);
                        }
                        break;
                    }
                }
            }
        } catch(BackingStoreException e) {
        }

        // Fill missing values with defaults
        for(L2Format format : getFormats()) {
            // Formats still without a glob, such as ones absent from the preferences or with an
            // invalid stored glob, fall back to their own default glob.
            if(!formatGlobMap.containsKey(format)) {
                addFormatGlob(format, format.getDefaultGlob());
            }
        }
    }

    @PreDestroy
    public void persistPreferences() {
        for(L2Factory factory : factories) {
            factory.persistPreferences();
        }

        userPreferences.put(DEFAULT_FORMAT, defaultFormat == null ? "" : defaultFormat.getName());  //$NON-NLS-1$
        try {
            Preferences globPrefs = userPreferences.node(GLOBS_NODE);
            // All old keys are cleared first so entries for formats that are no longer present do
            // not survive.
            for(String glob : globPrefs.keys()) {
                globPrefs.remove(glob);
            }
            for(Entry<L2Format, String> entry : formatGlobMap.entrySet()) {
                // The key is the canonical class name, the same form loadPreferences compares
                // against.
                globPrefs.put(entry.getKey().getClass().getCanonicalName(), entry.getValue());
            }
            // Flushing writes the default format and the Globs child node to the backing store.
            userPreferences.flush();
        } catch(BackingStoreException e) {
        }
    }

    public L2Format getDefaultFormat() {
        return defaultFormat;
    }

    /**
     * The new default is only kept in memory until persistPreferences stores its name.
     */
    public void setDefaultFormat(L2Format defaultFormat) {
        this.defaultFormat = defaultFormat;
    }
}
