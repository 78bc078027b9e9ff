package de.obvitix.lookup2.testsupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.stream.Stream;

import org.apache.felix.atomos.Atomos;
import org.eclipse.e4.core.contexts.ContextInjectionFactory;
import org.eclipse.e4.core.contexts.EclipseContextFactory;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.services.translation.TranslationProviderFactory;
import org.eclipse.e4.core.services.translation.TranslationService;
import org.osgi.framework.Bundle;
import org.osgi.framework.BundleContext;
import org.osgi.framework.BundleException;
import org.osgi.framework.Constants;
import org.osgi.framework.ServiceReference;
import org.osgi.framework.launch.Framework;
import org.osgi.util.tracker.ServiceTracker;

/**
 * Test support, not part of the product: runs the bundles of the test class path inside Equinox
 * through Apache Felix Atomos in class-path mode. Every class-path entry whose MANIFEST has a
 * Bundle-SymbolicName (a module's target/classes gets one from bnd-process) is installed and
 * started, so Declarative Services, InstanceScope preferences, FrameworkUtil.getBundle and
 * {@code @Translation} work as in the product. All bundles share the test's class loader, so the
 * test uses the very classes the bundles use. A plain jar (no Bundle-SymbolicName, such as txw2
 * under jaxb-runtime) becomes a bundle exporting all its packages, as the product's bnd wrappers do.
 * <p>
 * One framework per test JVM: started on first use, stopped when the JVM ends. Its storage
 * (= configuration area), instance and user areas are in a temporary folder that is deleted then.
 */
public final class OsgiRuntime {
    /**
     * Also bounds the wait for the framework to stop, so the shutdown hook cannot hang the JVM's
     * exit.
     */
    private static final long SERVICE_TIMEOUT_MILLIS = 10_000;
    private static Framework framework;
    private static Path area;
    private static IEclipseContext applicationContext;

    private OsgiRuntime() {
    }

    /** The system bundle's context; starts the framework on first call. */
    public static synchronized BundleContext context() {
        if (framework == null) {
            try {
                area = Files.createTempDirectory("lookup2-osgi");
                Map<String, String> config = new HashMap<>();
                config.put(Constants.FRAMEWORK_STORAGE, area.resolve("storage").toString());
                // Empties the storage at first init, so no bundle cache can carry over into this
                // run.
                config.put(Constants.FRAMEWORK_STORAGE_CLEAN, Constants.FRAMEWORK_STORAGE_CLEAN_ONFIRSTINIT);
                config.put("osgi.instance.area", area.resolve("instance").toUri().toString());
                config.put("osgi.user.area", area.resolve("user").toUri().toString());
                // wrapPlainJar supplies headers for jars without a manifest bundle name, so their
                // packages can still be wired.
                framework = Atomos.newAtomos(Map.of(), OsgiRuntime::wrapPlainJar).newFramework(config);
                // Atomos installs every class-path bundle and starts it (fragments excepted)
                framework.start();
                // Atomos's start does not report bundles that fail to resolve; starting them again
                // surfaces the resolution error.
                reportUnresolvedBundles();
                Runtime.getRuntime().addShutdownHook(new Thread(OsgiRuntime::stop));
            } catch (IOException | BundleException e) {
                throw new IllegalStateException("OSGi framework did not start", e);
            }
        }
        return framework.getBundleContext();
    }

    /** Prints on System.err why a class-path bundle did not resolve (its services will be missing). */
    private static void reportUnresolvedBundles() {
        for (Bundle bundle : framework.getBundleContext().getBundles()) {
            // Fragments are skipped because starting a fragment throws. getHeaders("") gives the
            // raw, unlocalized headers.
            if (bundle.getState() == Bundle.INSTALLED && bundle.getHeaders("").get(Constants.FRAGMENT_HOST) == null) {
                try {
                    bundle.start();
                } catch (BundleException e) {
                    System.err.println(e.getMessage());
                }
            }
        }
    }

    /** The folder behind {@code osgi.instance.area}, where InstanceScope preferences are flushed to. */
    public static Path instanceArea() {
        // Creates the area on first use; without this call, area may still be null.
        context();
        return area.resolve("instance");
    }

    /** A registered service of this type, waiting for DS to register it; fails after 10 s. */
    public static <T> T service(Class<T> type) {
        ServiceTracker<T, T> tracker = new ServiceTracker<>(context(), type, null);
        // true tracks every registration, whatever the class space of the registering bundle.
        tracker.open(true);
        try {
            T service = tracker.waitForService(SERVICE_TIMEOUT_MILLIS);
            if (service == null) {
                throw new IllegalStateException("No service " + type.getName());
            }
            return service;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }

    /** All services registered under this type (at least one, see {@link #service}). */
    public static <T> List<T> services(Class<T> type) {
        // Waits for at least one service first; getServiceReferences returns null rather than an
        // empty array when none is registered.
        service(type);
        try {
            List<T> services = new ArrayList<>();
            for (ServiceReference<T> reference : context().getServiceReferences(type, null)) {
                services.add(context().getService(reference));
            }
            return services;
        } catch (org.osgi.framework.InvalidSyntaxException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A new child of the e4 application context: a context over the framework's services (DS
     * components, context functions such as IEventBroker) with the locale and bundle
     * TranslationService that {@code @Translation} reads, made the default context of injection,
     * as E4Application makes its application context. Use it with ContextInjectionFactory.make/inject.
     */
    public static synchronized IEclipseContext eclipseContext() {
        if (applicationContext == null) {
            // One application context per JVM; each caller gets a fresh child, so values set in
            // one test stay out of the others.
            applicationContext = EclipseContextFactory.getServiceContext(context()).createChild("OSGi test application");
            applicationContext.set(TranslationService.LOCALE, Locale.getDefault());
            // The locale is already set in the context this translation service is created from.
            applicationContext.set(TranslationService.class, TranslationProviderFactory.bundleTranslationService(applicationContext));
            ContextInjectionFactory.setDefault(applicationContext);
        }
        return applicationContext.createChild();
    }

    /** Atomos header provider: headers for a class-path jar that is no bundle, else none. */
    private static Optional<Map<String, String>> wrapPlainJar(String location, Map<String, String> headers) {
        // the location is "<layer name>:<path>"
        String path = location.substring(location.indexOf(':') + 1);
        // Real bundles and folders keep their own headers.
        if (headers.containsKey(Constants.BUNDLE_SYMBOLICNAME) || !path.endsWith(".jar")) {
            return Optional.empty();
        }
        Set<String> packages = new TreeSet<>();
        try (JarFile jar = new JarFile(path)) {
            jar.stream().map(JarEntry::getName)
                .filter(name -> name.endsWith(".class") && name.indexOf('/') > 0 && !name.startsWith("META-INF/"))
                .forEach(name -> packages.add(name.substring(0, name.lastIndexOf('/')).replace('/', '.')));
        } catch (IOException e) {
            // If the jar can't be read, Atomos keeps the original headers.
            return Optional.empty();
        }
        Map<String, String> wrapped = new HashMap<>(headers);
        // Version 2 makes the OSGi R4 manifest rules apply, so the symbolic name and exports take
        // effect.
        wrapped.put(Constants.BUNDLE_MANIFESTVERSION, "2");
        // For example "classpath.txw2.jar"; the file name keeps the bundle unique per jar.
        wrapped.put(Constants.BUNDLE_SYMBOLICNAME, "classpath." + Path.of(path).getFileName());
        // An empty Export-Package value is not allowed, so the header is left out.
        if (!packages.isEmpty()) {
            wrapped.put(Constants.EXPORT_PACKAGE, String.join(",", packages));
        }
        return Optional.of(wrapped);
    }

    private static synchronized void stop() {
        try {
            framework.stop();
            framework.waitForStop(SERVICE_TIMEOUT_MILLIS);
        } catch (BundleException | InterruptedException e) {
            // the JVM is ending
        }
        try (Stream<Path> paths = Files.walk(area)) {
            // Reverse order deletes children before their folders; deleting a folder that is not
            // empty fails.
            paths.sorted(Comparator.reverseOrder()).forEach(path -> path.toFile().delete());
        } catch (IOException e) {
            // best effort
        }
    }
}
