/*
 * Holds string keys shared by the MO:DCA parser code: twelve names ending in _Encoding and three
 * further keys. All of them are compile-time constants, so each class that uses one gets the
 * literal copied in when it is compiled and must be rebuilt if a value changes.
 */
package de.obvitix.lookup2.parsers.afp.modca;

public final class ModcaConstants {

    public static final String DEFAULT_ENCODING = "Default_Encoding";
    public static final String AUTO_ENCODING = "Automatic_Encoding";
    public static final String TRIPLET_ENCODING = "Triplet_Encoding";
    public static final String FIXED_ENCODING = "Fixed_Encoding";
    public static final String NOP_ENCODING = "NOP_Encoding";
    public static final String TLE_ENCODING = "TLE_Encoding";
    public static final String TEXT_ENCODING = "Text_Encoding";
    public static final String EXT_REF_ENCODING = "Ext_Ref_Encoding";
    public static final String PC_DATA_ENCODING = "PC_Data_Encoding";
    public static final String EBCDIC_SBCS_ENCODING = "EBCDIC_SBCS_Encoding";
    public static final String EBCDIC_DBCS_ENCODING = "EBCDIC_DBCS_Encoding";
    public static final String USER_DATA_ENCODING = "User_Data_Encoding";

    public static final String INTERCHANGE_SET = "InterchangeSet";
    public static final String FUNCTION_SET = "FunctionSet";
    /**
     * The stored value, MostRecentObject, does not repeat the AFP part of the constant's name.
     */
    public static final String MOST_RECENT_AFP_OBJECT = "MostRecentObject";

}
