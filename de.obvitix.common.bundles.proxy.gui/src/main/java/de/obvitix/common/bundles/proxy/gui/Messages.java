/*
 * Holds the proxy preference page's texts as plain public String fields. The fields have no logic.
 * Each field name serves as the key of its text, so renaming a field changes which text it
 * receives. The fields must stay public and non-final so they can be set.
 */
package de.obvitix.common.bundles.proxy.gui;

/**
 * Texts of the proxy preference page, filled by e4 ({@code @Translation}) from
 * {@code OSGI-INF/l10n/bundle.properties}.
 */
public class Messages {
	public String proxyPreferencePageTitle;
	public String proxyPrefPageUseSystemProxy;
	public String proxyPrefPageServerFound;
	public String proxyPrefPageUseOwnSettings;
	public String proxyPrefPageUseProxyHost;
	public String proxyPrefPageUseProxyPort;
	public String proxyPrefPageUseAutoConfiguration;
	public String proxyPrefPagePacFile;
	public String proxyPrefPageUseCertificate;
	public String proxyPrefPagePemFile;
	public String proxyPrefPageCertPathSelectButton;
	public String proxyPrefPageUseAuthentication;
	public String proxyPrefPageDomain;
	public String proxyPrefPageUserName;
	public String proxyPrefPagePassword;
	public String proxyPrefPageUseCustomAgentString;
	public String proxyPrefPageUserAgent;
}
