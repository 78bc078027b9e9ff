/*
 * Manages the product license and the license server settings, keeping them in a
 * configuration-scope preference node shared by all instances. loadPreferences fills the inherited
 * state from that node, and persistPreferences writes it back. generateSecureHashString derives a
 * check string from the server type, both license strings and the last activation time. The string
 * is stored beside the values on save and recomputed on load, so loading reports false when the
 * stored values no longer match it. When no original license is stored, the embedded trial key
 * becomes the original license and is published into the injected context.
 */
package de.obvitix.lookup2;

import de.obvitix.common.bundles.license.License;
import de.obvitix.common.bundles.license.LicenseHandler;
import de.obvitix.common.bundles.license.ServerType;
import de.obvitix.common.bundles.license.l4j.AbstractLicenseHandler;
import de.obvitix.common.bundles.license.l4j.L4jLicense;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import org.eclipse.core.runtime.preferences.ConfigurationScope;
import org.eclipse.core.runtime.preferences.IEclipsePreferences;
import org.eclipse.e4.core.contexts.IEclipseContext;
import org.eclipse.e4.core.di.annotations.Creatable;
import org.osgi.service.prefs.BackingStoreException;

/**
 * One instance is created on demand by the injection framework and shared within its context.
 */
@Creatable
@Singleton
public class L4jLicenseHandler extends AbstractLicenseHandler implements LicenseHandler {

   private static final String PRODUCT_ID = "Lookup2";
   private static final String PRODUCT_EDITION = null;
   private static final String PRODUCT_VERSION = null;
   /**
    * Product id, edition, version and this key go to the superclass constructor for license
    * checking.
    */
   private static final String PUBLIC_KEY = "30820122300d06092a864886f70d01010105000382010f00303032301006072a8648ce3d02002EC311215SHA512withECDSA106052b81040006031e00042ebac1339077653af6cd12ca7a133c70ed9b3d56539e5ca5670bd57eG82010a0282010100aeb4f3f688cda2c9ae2fdeb7f46cf6ca795076caad9087f529f6c77bb2d9cfea1da976279d4a4365f4009957360d42cefcb2b248cdb399332c733e67ed6473730e93a3c8e8f523f54fddfe193bb777b1bf52a09c0feb891dde36a9d603RSA4204813SHA512withRSA3c88e8738688d657cd48cc8436ce86a162933f6312c9cf3f639f5b0cf79e3946135553d1a9200b9b21ac07248178d819c54abe4bf7a9e4fbfad09f79d1996c6941b6baa63d1b1d0753e4097d42ccb112e333a181a2e2ada84211c51e11855ba8cf382802168ffd01b0317845b398711048f4ec79c993f98007750716d0e18324c2d8351378278c6669c83b729db039de80d8b49aa95567e07c05220a3e3eec47782494350203010001";

   private static final String EXCITINGAFP_TRIAL_KEY =
            "# Lookup2 Lookup2 License (id: 1671632831075)" + System.lineSeparator() +
            "9b8f006db279a505c1e74e35ca0b8000e0c027dfe5574a9d1de329698be3" + System.lineSeparator() +
            "5772f78069b4938f918b9300fe471039b3d37f829b9b6968e0a356c03874" + System.lineSeparator() +
            "30d9ba7c6ea626dedfcef2d640f59aa7e03e0a5ce8ab3e8167db01bfc612" + System.lineSeparator() +
            "95c40fcd90f0c28ee6153c187528dca645c2494c8b8ab41ede97f2283dee" + System.lineSeparator() +
            "c7fcd8e22d0d4279b074fae8e5b9ac1d5257e5f1fd09118db0d2b9b0bec6" + System.lineSeparator() +
            "02c1619099eb4cce625db42115dd98b3a87934227873f873e5d9b42a8126" + System.lineSeparator() +
            "85d3220ce8dacdcb0238a57803bcae7c0c0c5e42efabeb11257d7f2553e2" + System.lineSeparator() +
            "7c3e705a061ff25cdc03ae8cb4b439b66146468808c5624edc0386b3d625" + System.lineSeparator() +
            "738b49bc0276ed6d7ba0240005c7385dbe9ab51e47758f67018ad43f2479" + System.lineSeparator() +
            "68274a0678439cce45baa2ea928fab7fb7e6abf5f422d65611c08b681aae" + System.lineSeparator() +
            "3198a85f0d0eca1e4c3d29bb846bf253530e47b98c1014d7080e138d5d4e" + System.lineSeparator() +
            "e0423a2a64acd2ef3e113939da82b4b09c731ac1822f6cd59994c08eafe3" + System.lineSeparator() +
            "1caae8b50d28e278530a07014bd6d60a46481ad85054c560df17444956f5" + System.lineSeparator() +
            "e5ad258e7dc75ca8c74cbfae2a3a7a7abed246c8c94570edb86e28048fe5" + System.lineSeparator() +
            "77338a670404407913daffbba4e0c6bc6c06d750b4ace3db539f5440348a" + System.lineSeparator() +
            "68f16d9967a271972f1f5b0b3ec16934b6f5595bb62deb3cec42043c51ab" + System.lineSeparator() +
            "6bd2f6661ba1633d39e30db83c1a1f043e29d6d509c7409fbbd79997ec2a" + System.lineSeparator() +
            "44784cfa16cb7e75aeb25e97104c9539b1f81d2153a1d2802e7daeab6513" + System.lineSeparator() +
            "ef1144e060a05bcdc268d541faafbfd05e108ba65094423092a400c0cda9" + System.lineSeparator() +
            "7cd0c77b93a7f22289487df34cc0a96c9642cdcd349fdfac1960a15f06f3" + System.lineSeparator() +
            "a4845575ecd8135604e0661668ec0d5b79285f23acbd7f248a0fe2b6d557" + System.lineSeparator() +
            "8597e177a90948ece58ab384935fb0c756799088b9bf055a51e2f4ac64ff" + System.lineSeparator() +
            "be067472498145fb76461c39d4fb803638972eb04ac8a5d4a73401b3724a" + System.lineSeparator() +
            "2d69abf589a6442aa2b7af02b65a93f7094a310acd7f22f2065613e10981" + System.lineSeparator() +
            "323bdf22c089ceeec1447f56fc2cab880feb01eb00ee7dd5946ae78f5da4" + System.lineSeparator() +
            "8588dbcdb718c64b5fca70639bc2b5de88c7e2a1ac145aecf6dab617f80d" + System.lineSeparator() +
            "b7ff72945147d39c403d545d140f35ea71bce06cbde430b7298eb4ea4ee9" + System.lineSeparator() +
            "c393d129d4bc";
   /**
    * Reads the digits between "id: " and the first ")", which sits in the header line of the trial
    * key, so the result is the id shown there; a header in any other form makes class
    * initialisation fail.
    */
   private static final long EXCITINGAFP_TRIAL_KEY_ID = Long.parseLong
         (EXCITINGAFP_TRIAL_KEY.substring(EXCITINGAFP_TRIAL_KEY.indexOf("id: ")+4, EXCITINGAFP_TRIAL_KEY.indexOf(")")));

   private static final String CONFIG_KEY_LICENSE_SERVER_TYPE = "licenseServerType";
   private static final String CONFIG_KEY_LICENSE_SERVER_DIRECT = "licenseServerDirect";
   private static final String CONFIG_KEY_LICENSE_SERVER_PROXY = "licenseServerProxy";
   private static final String CONFIG_KEY_LICENSE_SERVER_FLOAT = "licenseServerFloat";
   private static final String CONFIG_KEY_ORIGINAL_LICENSE = "originalLicense";
   private static final String CONFIG_KEY_ACTIVATED_LICENSE = "activatedLicense";
   private static final String CONFIG_KEY_LAST_ACTIVATION = "lastActivation";
   private static final String CONFIG_KEY_SECURE_HASH = "security";

   /**
    * Held statically, so every instance reads and writes the same node, named after the
    * LicenseHandler interface rather than this class.
    */
   private static final IEclipsePreferences globalPreferences;

   static {
      globalPreferences = ConfigurationScope.INSTANCE.getNode(LicenseHandler.class.getName());
   }

   /**
    * Field injection runs after the constructor, so loadPreferences must not be called before
    * injection has finished.
    */
   @Inject
   IEclipseContext context;

   /**
    * Hash read by the last loadPreferences; saving does not update it.
    */
   private String secureHashString;

   public L4jLicenseHandler() {
      super(PRODUCT_ID, PRODUCT_EDITION, PRODUCT_VERSION, PUBLIC_KEY);
   }

   @Override
   public boolean isTrialKey(License key) {
      // A missing license counts as a trial; any other license is a trial only if its id equals
      // the id parsed from the embedded trial key.
      return key == null
            ? true
            : key.getLicenseId() == EXCITINGAFP_TRIAL_KEY_ID;
   }

   @Override
   public boolean loadPreferences() {
      // ServerType.valueOf throws IllegalArgumentException if the stored text is not the name of a
      // constant; DIRECT is used only when the key is absent.
      setLicenseServerType(ServerType.valueOf(globalPreferences.get(CONFIG_KEY_LICENSE_SERVER_TYPE, ServerType.DIRECT.name())));
      setLicenseServerDirect(globalPreferences.get(CONFIG_KEY_LICENSE_SERVER_DIRECT, "https://license.example"));
      setLicenseServerProxy(globalPreferences.get(CONFIG_KEY_LICENSE_SERVER_PROXY, defaultLicenseProxy()));
      setLicenseServerFloat(globalPreferences.get(CONFIG_KEY_LICENSE_SERVER_FLOAT, defaultFloatingServer()));
      setOriginalLicense(toLicense(globalPreferences.get(CONFIG_KEY_ORIGINAL_LICENSE, null)));
      setActivatedLicense(toLicense(globalPreferences.get(CONFIG_KEY_ACTIVATED_LICENSE, null)));
      // The hash check runs only when a stored original license exists.
      if (getOriginalLicense() != null) {
         // The epoch has to be set before the hash is recomputed, because it is one of the hashed
         // values.
         setLastActivationEpoch(globalPreferences.getLong(CONFIG_KEY_LAST_ACTIVATION, 0l));
         secureHashString = globalPreferences.get(CONFIG_KEY_SECURE_HASH, "");
         // Compares against the hash rebuilt from the values just loaded; an absent stored hash
         // gives "", which never matches, since generated hashes always start with "1".
         return secureHashString.equals(generateSecureHashString());
      }
      else {
         // Without a stored original license the embedded trial key is used, and true is returned
         // with no hash check.
         setOriginalLicense(toLicense(EXCITINGAFP_TRIAL_KEY));
         // Makes the trial license available to other components that take a License from the
         // context.
         context.set(License.class, L4jLicense.make(getOriginalLicense(), context));
         return true;
      }
   }

   @Override
   public void persistPreferences() {
      try {
         globalPreferences.put(CONFIG_KEY_LICENSE_SERVER_TYPE, getLicenseServerType().name());
         globalPreferences.put(CONFIG_KEY_LICENSE_SERVER_DIRECT, getLicenseServerDirect());
         globalPreferences.put(CONFIG_KEY_LICENSE_SERVER_PROXY, getLicenseServerProxy());
         globalPreferences.put(CONFIG_KEY_LICENSE_SERVER_FLOAT, getLicenseServerFloat());
         // Keys of licenses that are null or have no license string are removed, so a later load
         // reads them as null.
         if (getOriginalLicense() != null && getOriginalLicense().getLicenseString() != null) {
            globalPreferences.put(CONFIG_KEY_ORIGINAL_LICENSE, getOriginalLicense().getLicenseString());
         }
         else {
            globalPreferences.remove(CONFIG_KEY_ORIGINAL_LICENSE);
         }
         if (getActivatedLicense() != null && getActivatedLicense().getLicenseString() != null) {
            globalPreferences.put(CONFIG_KEY_ACTIVATED_LICENSE, getActivatedLicense().getLicenseString());
         }
         else {
            globalPreferences.remove(CONFIG_KEY_ACTIVATED_LICENSE);
         }
         // Preferences.put rejects null values, so the server settings must be non-null when this
         // runs.
         globalPreferences.putLong(CONFIG_KEY_LAST_ACTIVATION, getLastActivationEpoch());
         // Written last, from the values just stored, so the next loadPreferences recomputes the
         // same string.
         globalPreferences.put(CONFIG_KEY_SECURE_HASH, generateSecureHashString());
         // A BackingStoreException from flush is caught and ignored, so the method returns
         // normally whether or not the values reached storage.
         globalPreferences.flush();
      }
      catch (BackingStoreException ex) {
         // ignore
      }
   }

   /**
    * Concatenates the hex form of String.hashCode for each value. For example, an epoch of 0 gives
    * "0", whose hashCode is 48 and hex "30"; a negative hashCode gives eight hex digits.
    */
   private String generateSecureHashString() {
      List<String> objectsToHash = new ArrayList<>();
      String hash = "";
      objectsToHash.add(getLicenseServerType().name());
      // Licenses that are absent add nothing, and null license strings are skipped in the loop
      // below.
      if (getOriginalLicense() != null) {
         objectsToHash.add(getOriginalLicense().getLicenseString());
      }
      if (getActivatedLicense() != null) {
         objectsToHash.add(getActivatedLicense().getLicenseString());
      }
      objectsToHash.add(Long.toString(getLastActivationEpoch()));
      for (String hs : objectsToHash) {
         if (hs != null) {
            hash += Integer.toHexString(hs.hashCode());
         }
      }
      // Example: a single part "30" becomes "130", then "130f" after padding.
      hash =  "1" + hash;    // enforce non-empty hash string
      if (hash.length() % 2 > 0) {
         hash += "f";        // adjust length to even length
      }
      return hash;
   }

}
