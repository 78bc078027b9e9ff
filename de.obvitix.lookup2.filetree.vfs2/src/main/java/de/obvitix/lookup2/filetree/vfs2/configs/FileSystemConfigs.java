/*
 * Maps each scheme prefix to the config class handling it. Lookups go by address prefix,
 * case-insensitive, falling back to FILE, or by exact class, returning null when no constant
 * matches.
 */
package de.obvitix.lookup2.filetree.vfs2.configs;

import de.obvitix.lookup2.filetree.api.L2FileSystemConfig;

public enum FileSystemConfigs {
	FILE("file://", LocalFileSystemConfig.class),
	SFTP("sftp://", SftpFileSystemConfig.class),
	FTPS("ftps://", FtpsFileSystemConfig.class),
	FTP("ftp://", FtpFileSystemConfig.class),
	HTTPS("https://", HttpsFileSystemConfig.class),
	HTTP("http://", HttpFileSystemConfig.class),
	WEBDAV("webdav://", WebdavFileSystemConfig.class);


	private String scheme;
	private Class<? extends L2FileSystemConfig> fscClass;


	private FileSystemConfigs(String scheme, Class<? extends L2FileSystemConfig> fileSystemConfigClass) {
		this.scheme = scheme;
		this.fscClass = fileSystemConfigClass;
	}


	public String getScheme() {
		return this.scheme;
	}

	public Class<? extends L2FileSystemConfig> getFileSystemConfigClass() {
		return this.fscClass;
	}


	public static FileSystemConfigs from(String addressOrScheme) {
		addressOrScheme = addressOrScheme.toLowerCase();
		for (FileSystemConfigs fsc : values()) {
			if (addressOrScheme.startsWith(fsc.getScheme()))
				return fsc;
		}
		return FILE;
	}

	public static FileSystemConfigs from(Class<? extends L2FileSystemConfig> fileSystemConfigClass) {
		for (FileSystemConfigs fsc : values()) {
			// equals means a subclass without its own constant returns null.
			if (fileSystemConfigClass.equals(fsc.getFileSystemConfigClass()))
				return fsc;
		}
		return null;
	}

	public static FileSystemConfigs from(L2FileSystemConfig fileSystemConfig) {
		return from(fileSystemConfig.getClass());
	}

}
