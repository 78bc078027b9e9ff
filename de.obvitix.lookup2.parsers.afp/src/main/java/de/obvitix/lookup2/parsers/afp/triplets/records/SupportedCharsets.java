/*
 * Maps numeric CCSID codes to Java charset names and resolves those names to java.nio Charset
 * objects. A caller passes an int code to valueOf(int) to get a constant, then calls getCharset()
 * on it. Either step can yield null: the first when no constant carries the code, the second when
 * the running JVM cannot supply the named charset. The enum holds no mutable state, so lookups
 * need no particular call order; each valueOf call scans the constants and each getCharset call
 * resolves the name again.
 */
package de.obvitix.lookup2.parsers.afp.triplets.records;

import java.nio.charset.Charset;

/**
 * Several constants share one charset name, such as IBM500, IBM850 or ISO-2022-CN. Decoding is
 * therefore keyed on the Java name, not on the code, and different codes can decode identically.
 */
public enum SupportedCharsets {
	/**
	 * Each constant pairs the code that valueOf(int) compares against with the name handed to
	 * Charset.forName. Adding an entry needs only a new constant; lookup picks it up through
	 * values().
	 */
	CS_037	(0x0025, "IBM037"),
	CS_256	(0x0100, "IBM500"),
	CS_273	(0x0111, "IBM273"),
	CS_277	(0x0115, "IBM277"),
	CS_278	(0x0116, "IBM278"),
	CS_280	(0x0118, "IBM280"),
	CS_284	(0x011C, "IBM284"),
	CS_285	(0x011D, "IBM285"),
	CS_290	(0x0122, "IBM290"),
	CS_297	(0x0129, "IBM297"),
	CS_300	(0x012C, "x-IBM300"),
	CS_301	(0x012D, "IBM850"),
	CS_367	(0x016F, "IBM367"),
	CS_420	(0x01A4, "IBM420"),
	CS_423	(0x01A7, "IBM875"),
	CS_424	(0x01A8, "IBM424"),
	CS_425	(0x01A9, "IBM420"),
	CS_437	(0x01B5, "IBM437"),
	CS_500	(0x01F4, "IBM500"),
	CS_720	(0x02D0, "IBM864"),
	CS_737	(0x02E1, "x-IBM737"),
	CS_775	(0x0307, "IBM775"),
	CS_813	(0x032D, "ISO-8859-7"),
	CS_819	(0x0333, "ISO-8859-1"),
	CS_833	(0x0341, "IBM500"),
	CS_834	(0x0342, "x-IBM834"),
	CS_835	(0x0343, "IBM937"),
	CS_836	(0x0344, "IBM935"),
	CS_837	(0x0345, "IBM935"),
	CS_838	(0x0346, "IBM-Thai"),
	CS_850	(0x0352, "IBM850"),
	CS_851	(0x0353, "IBM869"),
	CS_852	(0x0354, "IBM852"),
	CS_855	(0x0357, "IBM855"),
	CS_857	(0x0359, "IBM857"),
	CS_858	(0x035A, "IBM00858"),
	CS_860	(0x035C, "IBM860"),
	CS_861	(0x035D, "IBM861"),
	CS_862	(0x035E, "IBM862"),
	CS_863	(0x035F, "IBM863"),
	CS_864	(0x0360, "IBM864"),
	CS_865	(0x0361, "IBM865"),
	CS_866	(0x0362, "IBM866"),
	CS_868	(0x0364, "IBM868"),
	CS_869	(0x0365, "IBM869"),
	CS_870	(0x0366, "IBM870"),
	CS_871	(0x0367, "IBM871"),
	CS_874	(0x036A, "x-IBM874"),
	CS_875	(0x036B, "x-IBM875"),
	CS_878	(0x036E, "KOI8-R"),
	CS_880	(0x0370, "IBM1025"),
	CS_891	(0x037B, "ISO-2022-KR"),
	CS_897	(0x0381, "x-IBM950"),
	CS_903	(0x0387, "x-IBM950"),
	CS_904	(0x0388, "x-windows-950"),
	CS_905	(0x0389, "IBM1026"),
	CS_912	(0x0390, "ISO-8859-2"),
	CS_914	(0x0392, "ISO-8859-4"),
	CS_915	(0x0393, "ISO-8859-5"),
	CS_916	(0x0394, "ISO-8859-8"),
	CS_918	(0x0396, "IBM918"),
	CS_920	(0x0398, "ISO-8859-9"),
	CS_921	(0x0399, "x-IBM921"),
	CS_922	(0x039A, "x-IBM922"),
	CS_923	(0x039B, "ISO-8859-15"),
	CS_924	(0x039C, "IBM500"),
	CS_926	(0x039E, "ISO-2022-KR"),
	CS_927	(0x039F, "ISO-2022-CN"),
	CS_928	(0x03A0, "ISO-2022-CN"),
	CS_930	(0x03A2, "x-IBM930"),
	CS_932	(0x03A4, "x-IBM942C"),
	CS_933	(0x03A5, "x-IBM933"),
	CS_934	(0x03A6, "x-IBM949"),
	CS_935	(0x03A7, "x-IBM935"),
	CS_936	(0x03A8, "IBM850"),
	CS_937	(0x03A9, "x-IBM937"),
	CS_938	(0x03AA, "IBM850"),
	CS_939	(0x03AB, "x-IBM939"),
	CS_941	(0x03AD, "IBM850"),
	CS_942	(0x03AE, "x-IBM942"),
	CS_943	(0x03AF, "x-IBM943"),
	CS_944	(0x03B0, "ISO-2022-KR"),
	CS_946	(0x03B2, "IBM850"),
	CS_947	(0x03B3, "IBM850"),
	CS_948	(0x03B4, "x-IBM948"),
	CS_949	(0x03B5, "x-IBM949"),
	CS_950	(0x03B6, "x-IBM950"),
	CS_951	(0x03B7, "ISO-2022-KR"),
	CS_954	(0x03BA, "EUC-JP"),
	CS_956	(0x03BC, "ISO-2022-CN"),
	CS_957	(0x03BD, "ISO-2022-CN"),
	CS_958	(0x03BE, "ISO-2022-CN"),
	CS_959	(0x03BF, "ISO-2022-CN"),
	CS_964	(0x03C4, "x-IBM964"),
	CS_965	(0x03C5, "ISO-2022-CN"),
	CS_970	(0x03CA, "x-IBM970"),
	/**
	 * Java's UTF-16 decoder reads a byte order mark if one is present and assumes big-endian if
	 * none is, so these entries depend on the data's own mark.
	 */
	CS_971	(0x03CB, "UTF-16"),
	CS_1008	(0x03F0, "IBM864"),
	CS_1009	(0x03F1, "IBM850"),
	CS_1010	(0x03F2, "IBM850"),
	CS_1011	(0x03F3, "IBM850"),
	CS_1012	(0x03F4, "IBM850"),
	CS_1013	(0x03F5, "IBM850"),
	CS_1014	(0x03F6, "IBM850"),
	CS_1015	(0x03F7, "IBM850"),
	CS_1016	(0x03F8, "IBM850"),
	CS_1017	(0x03F9, "IBM850"),
	CS_1018	(0x03FA, "IBM850"),
	CS_1019	(0x03FB, "IBM850"),
	CS_1025	(0x0401, "x-IBM1025"),
	CS_1026	(0x0402, "IBM1026"),
	CS_1027	(0x0403, "IBM500"),
	CS_1040	(0x0410, "x-IBM949"),
	CS_1041	(0x0411, "ISO-2022-JP"),
	CS_1042	(0x0412, "ISO-2022-CN"),
	CS_1043	(0x0413, "x-windows-950"),
	CS_1046	(0x0416, "x-IBM1046"),
	CS_1051	(0x041B, "ISO-8859-1"),
	CS_1088	(0x0440, "x-IBM949"),
	CS_1089	(0x0441, "ISO-8859-6"),
	CS_1097	(0x0449, "x-IBM1097"),
	CS_1098	(0x044A, "x-IBM1098"),
	CS_1112	(0x0458, "x-IBM1112"),
	CS_1114	(0x045A, "Big5"),
	CS_1115	(0x045B, "ISO-2022-CN"),
	CS_1122	(0x0462, "x-IBM1122"),
	CS_1123	(0x0463, "x-IBM1123"),
	CS_1124	(0x0464, "x-IBM1124"),
	CS_1125	(0x0465, "windows-1251"),
	CS_1126	(0x0466, "x-IBM949"),
	CS_1129	(0x0469, "windows-1258"),
	CS_1130	(0x046A, "IBM500"),
	CS_1131	(0x046B, "windows-1251"),
	CS_1132	(0x046C, "IBM500"),
	CS_1133	(0x046D, "windows-1258"),
	CS_1137	(0x0471, "IBM500"),
	CS_1140	(0x0474, "IBM01140"),
	CS_1141	(0x0475, "IBM01141"),
	CS_1142	(0x0476, "IBM01142"),
	CS_1143	(0x0477, "IBM01143"),
	CS_1144	(0x0478, "IBM01144"),
	CS_1145	(0x0479, "IBM01145"),
	CS_1146	(0x047A, "IBM01146"),
	CS_1147	(0x047B, "IBM01147"),
	CS_1148	(0x047C, "IBM01148"),
	CS_1149	(0x047D, "IBM01149"),
	CS_1153	(0x0481, "IBM01148"),
	CS_1154	(0x0482, "IBM01148"),
	CS_1155	(0x0483, "IBM01148"),
	CS_1156	(0x0484, "IBM01148"),
	CS_1157	(0x0485, "IBM01148"),
	CS_1158	(0x0486, "IBM01148"),
	CS_1160	(0x0488, "IBM-Thai"),
	CS_1164	(0x048C, "IBM01148"),
	CS_1166	(0x048E, "x-IBM1166"),
	CS_1175	(0x0497, "IBM01148"),
	/**
	 * Unlike the plain UTF-16 entries, this one and the next fix the byte order and do not rely on
	 * a byte order mark.
	 */
	CS_1200	(0x04B0, "UTF-16BE"),
	CS_1202	(0x04B2, "UTF-16LE"),
	CS_1208	(0x04B8, "UTF-8"),
	CS_1250	(0x04E2, "windows-1250"),
	CS_1251	(0x04E3, "windows-1251"),
	CS_1252	(0x04E4, "windows-1252"),
	CS_1253	(0x04E5, "windows-1253"),
	CS_1254	(0x04E6, "windows-1254"),
	CS_1255	(0x04E7, "windows-1255"),
	CS_1256	(0x04E8, "windows-1256"),
	CS_1257	(0x04E9, "windows-1257"),
	CS_1258	(0x04EA, "windows-1258"),
	CS_1275	(0x04FB, "ISO-8859-1"),
	CS_1280	(0x0500, "x-MacGreek"),
	CS_1281	(0x0501, "x-MacTurkish"),
	CS_1282	(0x0502, "x-MacCentralEurope"),
	CS_1283	(0x0503, "x-MacCyrillic"),
	CS_1362	(0x0552, "ISO-2022-KR"),
	CS_1363	(0x0553, "ISO-2022-KR"),
	CS_1364	(0x0554, "x-IBM1364"),
	CS_1371	(0x055B, "x-IBM937"),
	CS_1377	(0x0561, "IBM500"),
	CS_1380	(0x0564, "x-mswin-936"),
	CS_1381	(0x0565, "x-IBM1381"),
	CS_1382	(0x0566, "UTF-16"),
	CS_1383	(0x0567, "x-IBM1383"),
	CS_1385	(0x0569, "GBK"),
	CS_1386	(0x056A, "GBK"),
	CS_1388	(0x056C, "IBM01148"),
	CS_1399	(0x0577, "x-IBM939"),
	CS_4396	(0x112C, "UTF-16"),
	CS_4930	(0x1342, "UTF-16"),
	CS_4933	(0x1345, "GBK"),
	CS_4948	(0x1354, "ISO-8859-2"),
	CS_4951	(0x1357, "windows-1251"),
	CS_4952	(0x1358, "IBM862"),
	CS_4953	(0x1359, "ISO-8859-9"),
	CS_4960	(0x1360, "IBM864"),
	CS_4965	(0x1365, "IBM869"),
	CS_4970	(0x136A, "x-iso-8859-11"),
	CS_4971	(0x136B, "IBM500"),
	CS_5026	(0x13A2, "IBM500"),
	CS_5035	(0x13AB, "IBM500"),
	CS_5050	(0x13BA, "x-IBM33722"),
	CS_5052	(0x13BC, "ISO-2022-CN"),
	CS_5053	(0x13BD, "ISO-2022-CN"),
	CS_5054	(0x13BE, "ISO-2022-CN"),
	CS_5055	(0x13BF, "ISO-2022-CN"),
	CS_5123	(0x1403, "IBM01148"),
	CS_5210	(0x145A, "GBK"),
	CS_5233	(0x1471, "IBM01148"),
	CS_5348	(0x14E4, "windows-1252"),
	CS_8612	(0x21A4, "IBM420"),
	CS_9030	(0x2346, "IBM-Thai"),
	CS_9056	(0x2360, "IBM864"),
	CS_9066	(0x236A, "x-iso-8859-11"),
	CS_12708	(0x31A4, "IBM420"),
	CS_13121	(0x3341, "IBM500"),
	CS_13124	(0x3344, "GBK"),
	CS_13488	(0x34B0, "UTF-16"),
	CS_16684	(0x412C, "IBM-16684"),
	CS_17354	(0x43CA, "ISO-2022-JP"),
	CS_25546	(0x63CA, "ISO-2022-KR"),
	CS_28709	(0x7025, "IBM500"),
	CS_33722	(0x83BA, "x-IBM33722"),
	CS_57345	(0xE001, "ISO-2022-JP"),
	CS_61175	(0xEEF7, "IBM01148"),
	CS_61952	(0xF200, "UTF-16"),
	CS_62210	(0xF302, "ISO-8859-8"),
	CS_62211	(0xF303, "x-IBM856"),
	CS_62215	(0xF307, "windows-1255"),
	CS_62218	(0xF30A, "ISO-8859-6"),
	CS_62222	(0xF30E, "ISO-8859-9"),
	CS_62223	(0xF30F, "windows-1255"),
	CS_62224	(0xF310, "IBM500"),
	CS_62228	(0xF314, "ISO-8859-6"),
	CS_62235	(0xF31B, "x-IBM856"),
	CS_62238	(0xF31E, "ISO-8859-9"),
	CS_62239	(0xF31F, "windows-1255");
	
	/**
	 * Code matched by valueOf(int); it is compared as a full int, so a code read from data must
	 * not be sign-extended, e.g. 0xF200 must arrive as 61952, not as a negative short.
	 */
	private final	int		ccsid;
	/**
	 * Only resolved lazily in getCharset, so an unknown or unsupported name does not fail when the
	 * enum class loads.
	 */
	private final	String	csName;
	
	/**
	 * Creates new <code>SupportedCharsets</code> instance.
	 */
	private SupportedCharsets(int ccsid, String csName) {
		this.ccsid = ccsid;
		this.csName = csName;
	}

	/**
	 * @return the ccsid
	 */
	public int getCCSID() {
		// Returns the numeric code exactly as given in the constant's declaration.
		return ccsid;
	}

	/**
	 * @return the charset instance or <tt>null</tt>
	 */
	public Charset getCharset() {
		// Names with an x- prefix are ones Java registers outside the standard registry, and a
		// runtime may not ship every one of them. Whether this returns null therefore depends on
		// the JVM in use, not only on the table.
		try {
			// Looks the charset up again on every call; callers that decode repeatedly may keep
			// the returned instance.
			return Charset.forName(csName);
		} catch (Exception e) {
			// Swallows both an illegal name and an unsupported charset, so callers must check for
			// null rather than catch an exception.
			return null;
		}
	}
	
	/**
	 * Returns concrete <code>SupportedCharsets</code> instance.
	 * 
	 * @param ccsid the CCSID
	 * @return the instance as requested or <tt>null</tt>
	 */
	public static SupportedCharsets valueOf(int ccsid) {
		// Static overload taking an int, separate from the enum's built-in valueOf(String). It is
		// a linear scan in declaration order, so if two constants ever shared a code, the earlier
		// one would win.
		for (SupportedCharsets cs: values())
			if (cs.ccsid == ccsid)
				return cs;
		
		// A code with no constant yields null instead of an exception; e.g. valueOf(0) returns
		// null.
		return null;
	}

//	END OF CLASS
}
