/*
 * Catalogues single-byte character sets, pairing each Java charset name with a short id, a
 * platform group label and an optional description. There are two static lookups back to an entry.
 * One takes a Charset object and resolves each listed name through the JVM. The other does an
 * exact text match on the name or the id. Both scan entries in declaration order and return the
 * first hit or null, so order decides which entry wins when ids repeat. friendlyName and toString
 * build display labels from the same four fields.
 */
package de.obvitix.lookup2.parsers.api;

import java.nio.charset.Charset;

public enum SingleByteCharsets {
	
	// ************************************************************* ASCII **************************************************************
	
	TIS_620		("TIS-620", 	"TIS-620", 	"ASCII", 	"Thai Industrial Standard"),
	/**
	 * The platform string is only the group label that friendlyName shows in brackets; neither
	 * lookup method reads it.
	 */
	US_ASCII	("US-ASCII",	"US-ASCII",	"ASCII",	null),
	KOI8_R		("KOI8-R",		"KOI8-R",	"ASCII",	"Russian"),
	KOI8_U		("KOI8-U",		"KOI8-U",	"ASCII",	"Ukrainian"),
	JIS_X0201	("JIS_X0201",	"JIS_X0201","ASCII", 	"Japanese Extended"),
	
	// ************************************************************* DOS *****************************************************************
	
	IBM437		(	"IBM437",	"437",		"DOS",	"USA"),
	IBM737		(	"IBM737",	"737",		"DOS",	"Greek"),
	IBM775		(	"IBM775",	"775",		"DOS",	"Baltic Rim"),
	IBM850		(	"IBM850",	"850",		"DOS",	"Latin 1 (Western Europe)"),
	IBM852		(	"IBM852",	"852",		"DOS",	"Latin 2"),
	IBM855		(	"IBM855",	"855",		"DOS",	"Cyrillic"),
	IBM856		(	"IBM856",	"856",		"DOS",	"Hebrew"),
	IBM857		(	"IBM857",	"857",		"DOS",	"Latin 5 (Turkish)"),
	/**
	 * The Java name here is "IBM00858", so from(String) matches "IBM00858" or "858" but not the
	 * constant's own name "IBM858".
	 */
	IBM858		(	"IBM00858",	"858",		"DOS",	"Latin 1 (Western Europe, Euro)"),
	IBM860		(	"IBM860",	"860",		"DOS",	"Portuguese"),
	IBM861		(	"IBM861",	"861",		"DOS",	"Icelandic"),
	IBM862		(	"IBM862",	"862",		"DOS",	"Hebrew"),
	IBM863		(	"IBM863",	"863",		"DOS",	"Candian French"),
	IBM864		(	"IBM864",	"864",		"DOS",	"Arabic"),
	IBM865		(	"IBM865",	"865",		"DOS",	"Nordic"),
	IBM866		(	"IBM866",	"866",		"DOS",	"Cyrillic #2 (Russian)"),
	IBM868		(	"IBM868",	"868",		"DOS",	"Urdu"),
	IBM869		(	"IBM869",	"869",		"DOS",	"Greek 2"),
	IBM874		(	"IBM874",	"874",		"DOS",	"Thai"),
	IBM921		(	"IBM921",	"921",		"DOS",	"Latin 7 (Baltic Rim)"),
	IBM922		(	"IBM922",	"922",		"DOS",	"Estonia"),
	IBM1006		(  "IBM1006", 	"1006", 	"DOS", 	"Urdu"),
	IBM1046		( "IBM1046",    	"1046",    	"DOS", 	"Arabic Extended (Euro)"),
	IBM1098		( "IBM1098",		"1098",		"DOS", 	"Farsi"),
	IBM1124		( "IBM1124", 		"1124", "DOS", "Cyrillic, Ukraine"),
	
	// ******************************************************* EBCDIC ******************************************************
	
	IBM037		("IBM037",		"037",		"EBCDIC",		"USA, Canada"),						
	IBM273		(	"IBM273",		"273", 		"EBCDIC",		"Germany, Austria"),					
	IBM277		(	"IBM277",		"277",		"EBCDIC",		"Denmark, Norway"),					
	IBM278		(	"IBM278",		"278",		"EBCDIC",		"Finland, Sweden"),					
	IBM280		(	"IBM280",		"280",		"EBCDIC",		"Italy"),								
	IBM284		(	"IBM284",		"284",		"EBCDIC",		"Spain, Latin America"),				
	IBM285		(	"IBM285",		"285",		"EBCDIC",		"United Kingdom"),					
	IBM290		(	"IBM290",		"290",		"EBCDIC",		"Japanese (Katakana)"),				
	IBM297		(	"IBM297",		"297",		"EBCDIC",		"France"),							
	IBM420		(	"IBM420",		"420",		"EBCDIC",		"Arabic Bilingual"),					
	IBM424		(	"IBM424",		"424",		"EBCDIC",		"Hebrew (Bulletin Code)"),			
	IBM500		(	"IBM500",		"500",		"EBCDIC",		"International"),					
	IBM833		(	"IBM833",	    "833",		"EBCDIC",		"Korean Extended"),							
	IBM870		(	"IBM870",		"870", 		"EBCDIC",		"Latin 2"),							
	IBM871		(	"IBM871",		"871",		"EBCDIC",		"Iceland"),							
	IBM875		(	"IBM875",		"875",		"EBCDIC",		"Greek"),							
	IBM918		(	"IBM918",		"918",		"EBCDIC",		"Urdu Bilingual"),				
    IBM1025		(	"IBM1025",		"1025",		"EBCDIC",		"Cyrillic, Multilingual"),				
	IBM1026		(	"IBM1026", 		"1026",		"EBCDIC",		"Latin 5 (Turkey)"),
	IBM1047		(	"IBM1047",		"1047",		"EBCDIC",		"Latin 1 (Open Systems)"),			
	IBM1097		(	"IBM1097",		"1097",		"EBCDIC",		"Farsi Bilingual"),			
	IBM1112		(	"IBM1112",		"1112",		"EBCDIC",		"Baltic Multilingual"),						
	IBM1122		(	"IBM1122",		"1122", 	"EBCDIC",		"Estonia"),					
	IBM1123		(	"IBM1123",		"1123",		"EBCDIC",		"Cyrillic, Ukraine"),		
	IBM01140 	("IBM01140", 		"1140",		"EBCDIC",		"USA, Canada (Euro)"),				
	IBM01141	("IBM01141",	 	"1141" ,	"EBCDIC",		"Austria, Germany (Euro)"),			
	IBM01142   	(	"IBM01142",   	"1142",   	"EBCDIC",   	"Denmark, Norway (Euro)"),             
	IBM01143	(	"IBM01143",		"1143",		"EBCDIC",	 	"Finland, Sweden (Euro)"),				
	IBM01144	(	"IBM01144",		"1144",		"EBCDIC",		"Italy (Euro)"),					
	IBM01145	(	"IBM01145",		"1145",		"EBCDIC",	 	"Spain, Latin America (Euro)"),		
	IBM01146	(	"IBM01146",		"1146",		"EBCDIC",		"United Kingdom (Euro)"),			
	IBM01147	(	"IBM01147",		"1147",		"EBCDIC",		"France (Euro)"),					
	IBM01148	(	"IBM01148",		"1148", 	"EBCDIC",		"International (Euro)"),			
	IBM01149	(	"IBM01149",		"1149",		"EBCDIC",		"Iceland (Euro)"),
	IBM1166   ("IBM1166",        "1166",        "EBCDIC",     "Cyrillic, Multilingual (Euro)"),
	/**
	 * The same string serves as both the Java name and the id, so either form of text lookup uses
	 * "IBM-Thai".
	 */
	IBM_Thai     ("IBM-Thai",     "IBM-Thai",     "EBCDIC",     null),
			
	//************************************************************** "ISO" **********************************************************************
	
	ISO_8859_1 	(	"ISO-8859-1", 	"8859-1", 	"ISO", 	"Latin-1 (Western European)"),
	ISO_8859_2	(	"ISO-8859-2", 	"8859-2", 	"ISO", 	"Latin-2 (Central European)"),
	ISO_8859_3 	(	"ISO-8859-3",   "8859-3",   "ISO",  "Latin-3 (Southern European)"),
	ISO_8859_4 	(	"ISO-8859-4",   "8859-4",   "ISO",  "Latin-4 (North European)"),
	ISO_8859_5	(	"ISO-8859-5", 	"8859-5", 	"ISO", 	"Cyrillic"),
	ISO_8859_6	(	"ISO-8859-6", 	"8859-6", 	"ISO", 	"Arabic"),
	ISO_8859_7	(	"ISO-8859-7", 	"8859-7", 	"ISO", 	"Greek"),
	ISO_8859_8	(	"ISO-8859-8", 	"8859-8", 	"ISO", 	"Hebrew"),
	ISO_8859_9	(	"ISO-8859-9", 	"8859-9", 	"ISO", 	"Latin 5 (Turkish)"),
	/**
	 * Both the constant and its Java name are lower case. Because from(String) is case-sensitive,
	 * only "iso-8859-11" or "8859-11" finds this entry.
	 */
	iso_8859_11 (   "iso-8859-11",  "8859-11",  "ISO",  "Latin/Thai"),
	ISO_8859_13 (	"ISO-8859-13", 	"8859-13",  "ISO", 	"Latin 7 (Baltic Rim)"),
	ISO_8859_15	(	"ISO-8859-15", 	"8859-15", 	"ISO", 	"Latin 9"),
	ISO_8859_16 (	"ISO-8859-16",  "8859-16",  "ISO",  "Latin 10 (South-Eastern Eu.)"),
	
	// ****************************************************** "MAC" *******************************************************************
	
	MacArabic		("MacArabic",		"Arabic",		"MAC",		null), 
    /**
     * The Java name "MacCentralEurope" differs from the constant name, so text lookup needs that
     * name or the id "CentralEurope".
     */
    MacCentral		("MacCentralEurope","CentralEurope","MAC",		null),
    MacCroatian		("MacCroatian",		"Croatian",		"MAC",		null), 
    MacCyrillic		("MacCyrillic",		"Cyrillic",		"MAC",		null), 
    MacDingbat		("MacDingbat",		"Dingbat",		"MAC",		null), 
    MacGreek		("MacGreek",		"Greek",		"MAC",		null), 
    MacHebrew		("MacHebrew",		"Hebrew",		"MAC",		null), 
    MacIceland		("MacIceland",		"Iceland",		"MAC",		null), 
    MacRoman		("MacRoman",		"Roman",		"MAC",		null), 
    MacRomania		("MacRomania",		"Romania",		"MAC",		null), 
    MacSymbol		("MacSymbol",		"Symbol",		"MAC",		null), 
    MacThai			("MacThai",			"Thai",			"MAC",		null),
    MacTurkish		("MacTurkish",		"Turkish",		"MAC",		null), 
    MacUkraine		("MacUkraine",		"Ukraine",		"MAC",		null),

	// *************************************************** "Windows" *************************************************************
	
	Windows874	("windows-874", 	"874",  	"Windows", 		"Thai"),
    Windows1250	("windows-1250",  "1250",  	"Windows",  	"Latin 2 (Central European)"),
    Windows1251	("windows-1251",  "1251",  	"Windows", 		"Cyrillic"),
    Windows1252	("windows-1252",  "1252",  	"Windows",  	"Latin 1 (Western European)"),
    Windows1253	("windows-1253",  "1253",  	"Windows", 		"Greek"),
    Windows1254	("windows-1254",  "1254",  	"Windows", 		"Turkish"),
    Windows1255	("windows-1255",  "1255",  	"Windows", 		"Hebrew"),
    Windows1256	("windows-1256",  "1256", 	"Windows", 		"Arabic"),
    Windows1257	("windows-1257",  "1257",  	"Windows", 		"Baltic"),
    Windows1258	("windows-1258",  "1258",  	"Windows", 		"Vietnamese"), 
	;

	
	/**
	 * Only csName is passed to Charset.forName; the other three are labels. csDesc is null for
	 * US_ASCII, IBM_Thai and each MAC entry.
	 */
	private final String csName; private final String csId; private final String csPlatform; private final String csDesc;
	
	private SingleByteCharsets(String csName,String csId,String csPlatform,String csDesc) {
		this.csName=csName; this.csId=csId; this.csPlatform=csPlatform; this.csDesc=csDesc;
	}
	
	public String getCsName() {return csName;}
	public String getCsId() {return csId;}
	public String getCsPlatform() {return csPlatform;}
	public String getCsDesc() {return csDesc;}
	
	/**
	 * @param charset
	 * @return the "SingleByteCharsets" representation of the given <code>charset</code>,<br> 
	 * if none is found taken into account <code>null</code> will be returned
	 */
	public static SingleByteCharsets from(Charset charset) {
		// A null charset equals no resolved Charset, so the loop runs out and null is returned. A
		// call may resolve every listed name before it finds a match.
		for (SingleByteCharsets sbcs : SingleByteCharsets.values()) {
			// Listed names that the running JVM does not support are skipped, so the other
			// entries can still be found. The comparison is made on the Charset objects, so
			// aliases of the same charset also match.
			if (Charset.isSupported(sbcs.csName) && Charset.forName(sbcs.csName).equals(charset)) {
				return sbcs;
			}
		}
		
		return null;
	}
	
	/**
	 * @param charsetName
	 * @return the "SingleByteCharsets" from the given <code>charsetName</code>,<br> 
	 * if none is found taken into account <code>null</code> will be returned
	 */
	public static SingleByteCharsets from(String charsetName) {
		// String.equals is exact and case-sensitive, and a null charsetName matches nothing. JVM
		// aliases other than the two stored strings are not recognised, even when from(Charset)
		// would find the entry.
		for (SingleByteCharsets sbcs : SingleByteCharsets.values()) {
			if (sbcs.csName.equals(charsetName) || sbcs.csId.equals(charsetName)) {
				return sbcs;
			}
		}
		
		return null;
	}
	
	public String friendlyName() {
		// For IBM273 this yields "[EBCDIC] 273  - Germany, Austria" with two spaces before the
		// dash, because a space follows the id and the description part starts with " - ". A null
		// description leaves a trailing space, as in "[ASCII] US-ASCII ".
		return "[" + this.csPlatform + "] " + this.csId + " " + ( (this.csDesc !=null) ? " - " + this.csDesc : "");
	}
	
	@Override
	public String toString() {
		// Prefixes the constant name to the friendly label, e.g. "IBM273 - [EBCDIC] 273  -
		// Germany, Austria".
		return this.name() + " - " + this.friendlyName();
	}
	
}
