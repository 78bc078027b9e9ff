/*
 * Holds one set of proxy settings as plain fields: three flags choose the kind of proxy, three
 * more switch on a trusted certificate, authentication and a user agent, and the other fields
 * carry the values those choices need. The setters do not check the fields against each other, so
 * two proxy kinds can both be set at once. The proxy field starts as Proxy.NO_PROXY and is changed
 * only through the package-private setProxy, so code outside the package can read it but not set
 * it. The copy constructor gives an independent holder with the same values, the found proxy
 * included.
 */
package de.obvitix.common.bundles.proxy;

import java.net.Proxy;

/**
 * The proxy settings: one of system proxy, own proxy (host and port) or automatic configuration (PAC
 * file); optionally a PEM certificate to trust, authentication and a custom user agent. {@link #getProxy()}
 * is the proxy found when the settings were last activated.
 */
public class ProxyData {

	/**
	 * Each of these six flags is false until its setter is called, so a new instance selects no
	 * proxy kind and no option.
	 */
	private boolean useSystemProxy;
	private boolean useOwnProxy;
	private boolean useAutoConfig;
	private boolean useCertificate;
	private boolean useAuth;
	private boolean useUserAgent;
	private String proxyHost;
	/**
	 * Zero until set, because the constructor sets no default port.
	 */
	private int proxyPort;
	private String proxyPacFile;
	private String proxyPemFile;
	private String authDomain;
	private String authUserName;
	private String authPassword;
	/**
	 * Unlike the other fields this one is public, so code can change it without calling
	 * setUserAgent.
	 */
	public String userAgent;
	/**
	 * Starting from NO_PROXY, together with the null guard in setProxy and the copy constructor,
	 * means getProxy never returns null.
	 */
	private Proxy proxy = Proxy.NO_PROXY;

	public ProxyData() {
	}

	/**
	 * Copies every field, including the found proxy, so the copy reads the same as the other
	 * object until either one is changed.
	 */
	public ProxyData(ProxyData other) {
		this.useSystemProxy = other.useSystemProxy;
		this.useOwnProxy = other.useOwnProxy;
		this.useAutoConfig = other.useAutoConfig;
		this.useCertificate = other.useCertificate;
		this.useAuth = other.useAuth;
		this.useUserAgent = other.useUserAgent;
		this.proxyHost = other.proxyHost;
		this.proxyPort = other.proxyPort;
		this.proxyPacFile = other.proxyPacFile;
		this.proxyPemFile = other.proxyPemFile;
		this.authDomain = other.authDomain;
		this.authUserName = other.authUserName;
		this.authPassword = other.authPassword;
		this.userAgent = other.userAgent;
		// The Proxy object is shared with the other instance rather than rebuilt.
		this.proxy = other.proxy;
	}

	public boolean isUseSystemProxy() {
		return useSystemProxy;
	}

	public void setUseSystemProxy(boolean useSystemProxy) {
		this.useSystemProxy = useSystemProxy;
	}

	public boolean isUseOwnProxy() {
		return useOwnProxy;
	}

	public void setUseOwnProxy(boolean useOwnProxy) {
		this.useOwnProxy = useOwnProxy;
	}

	public boolean isUseAutoConfig() {
		return useAutoConfig;
	}

	public void setUseAutoConfig(boolean useAutoConfig) {
		this.useAutoConfig = useAutoConfig;
	}

	public boolean isUseCertificate() {
		return useCertificate;
	}

	public void setUseCertificate(boolean useCertificate) {
		this.useCertificate = useCertificate;
	}

	public boolean isUseAuth() {
		return useAuth;
	}

	public void setUseAuth(boolean useAuth) {
		this.useAuth = useAuth;
	}

	public boolean isUseUserAgent() {
		return useUserAgent;
	}

	public void setUseUserAgent(boolean useUserAgent) {
		this.useUserAgent = useUserAgent;
	}

	public String getProxyHost() {
		return proxyHost;
	}

	public void setProxyHost(String proxyHost) {
		this.proxyHost = proxyHost;
	}

	public int getProxyPort() {
		return proxyPort;
	}

	public void setProxyPort(int proxyPort) {
		this.proxyPort = proxyPort;
	}

	public String getProxyPacFile() {
		return proxyPacFile;
	}

	public void setProxyPacFile(String proxyPacFile) {
		this.proxyPacFile = proxyPacFile;
	}

	public String getProxyPemFile() {
		return proxyPemFile;
	}

	public void setProxyPemFile(String proxyPemFile) {
		this.proxyPemFile = proxyPemFile;
	}

	public String getAuthDomain() {
		return authDomain;
	}

	public void setAuthDomain(String authDomain) {
		this.authDomain = authDomain;
	}

	public String getAuthUserName() {
		return authUserName;
	}

	public void setAuthUserName(String authUserName) {
		this.authUserName = authUserName;
	}

	public String getAuthPassword() {
		return authPassword;
	}

	public void setAuthPassword(String authPassword) {
		this.authPassword = authPassword;
	}

	public String getUserAgent() {
		return userAgent;
	}

	public void setUserAgent(String userAgent) {
		this.userAgent = userAgent;
	}

	/** @return the proxy in use since the last activation, {@link Proxy#NO_PROXY} for a direct connection */
	public Proxy getProxy() {
		return proxy;
	}

	/**
	 * Maps null to NO_PROXY. This keeps the rule that the proxy field is never null, so callers
	 * can use getProxy without a null check.
	 */
	void setProxy(Proxy proxy) {
		this.proxy = proxy != null ? proxy : Proxy.NO_PROXY;
	}
}
