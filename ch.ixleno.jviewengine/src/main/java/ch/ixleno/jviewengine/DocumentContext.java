package ch.ixleno.jviewengine;

/**
 * The DocumentContext class extends ViewEngineClass.
 * This context is used when loading documents
 * (see the {@link Document} class for more information)
 */
public class DocumentContext extends ViewEngineClass {

	/**
	 * Creation and license queries use the synchronous runner; closing uses the asynchronous one.
	 */
	private INativeDocumentContext runner;
	private INativeDocumentContext asynchronousRunner;
	
	
	DocumentContext(String filePath, String licenseKey, String hostName, String backupPath,
			String basePath, String backupFolder, String icacFilePassword, IInvocationHandlerFactory handlerFactory) throws ViewEngineException {
		
		this.initializeDocumentContext(handlerFactory);
		// The proxies must be built before this call, which uses this.runner.
		this.handle = this.runner.createDocumentContext(filePath, licenseKey, hostName, backupPath, basePath, backupFolder, icacFilePassword);
	}


	private void initializeDocumentContext(IInvocationHandlerFactory handlerFactory) {
		
		ProxySet<INativeDocumentContext> proxies = new ProxySet<INativeDocumentContext>(new NativeDocumentContext(), INativeDocumentContext.class, handlerFactory);
        this.runner = proxies.getSynchronousRunner();
        this.asynchronousRunner = proxies.getAsynchronousRunner();
	}


	/* (non-Javadoc)
	 * @see ch.ixleno.jviewengine.ViewEngineClass#closeHandle()
	 */
	@Override
	protected void closeHandle() throws ViewEngineException {
		
		// Asynchronous, so release may happen after this returns.
		this.asynchronousRunner.closeHandle(this.handle);
	}
	
	
	/**
	 * Reads the license holder
	 * 
	 * @return The license holder name
	 */
	public String getLicenseHolder() throws ViewEngineException {
		
		return this.runner.getLicenseHolder(this.handle);
	}


	/**
	 * Reads the license flag 
	 * 
	 * @return The license flag indicating the possibility of adding annotations
	 */
	public boolean isAnnotationsLicensed() throws ViewEngineException {
		
		return this.runner.isAnnotationsLicensed(this.handle);
	}


	/**
	 * Reads the license flag
	 * 
	 * @return The license flag indicating the possibility of downloading a document
	 */
	public boolean isDownloadLicense() throws ViewEngineException {
		
		return this.runner.isDownloadLicense(this.handle);
	}

}
