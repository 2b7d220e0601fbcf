/*
 * Holds the dotted object identifiers for a version table and its scalar fields, plus the numeric
 * codes the table's enumerated columns take and the array positions used to hold one row's values.
 * Every identifier is built by string concatenation from the single root, so the scalars, the
 * table entry and all its columns share one prefix. The interface has no methods; a class that
 * implements it can use these names unqualified.
 */
package swdl.Util;

public interface nmaVerConstants {

    /**
     * Root of every identifier below. Changing it moves all of them, because each is derived from
     * it by appending suffixes.
     */
    public static final String nmaVer = ".1.3.6.1.4.1.161.3.5.1";
    /**
     * Scalar identifiers end in ".0". For example, this one resolves to nmaVer + ".1.0".
     */
    public static final String nmaVerAgentStdRevNum = nmaVer + ".1.0";
    public static final String nmaVerMIBRevNum = nmaVer + ".2.0";
    public static final String nmaVerNumOfEntries = nmaVer + ".3.0";
    public static final String nmaVerSnmpVerNum = nmaVer + ".4.0";
    /**
     * Column identifiers are entry + "." + column number and carry no row suffix. For example,
     * nmaVerFilepath is nmaVer + ".5.1.8".
     */
    public static final String nmaVerTable = nmaVer + ".5";
    public static final String nmaVerEntry = nmaVerTable + ".1";
    public static final String nmaVerIndex = nmaVerEntry + ".1";
    public static final String nmaVerComponentName= nmaVerEntry + ".2";
    public static final String nmaVerVersionString = nmaVerEntry + ".3";
    public static final String nmaVerObjectID= nmaVerEntry + ".4";
    public static final String nmaVerInstanceID = nmaVerEntry + ".5";
    public static final String nmaVerLocationID = nmaVerEntry + ".6";
    /**
     * Values for the location column. They start at 1, not 0.
     */
    public static final int VER_LOCATION_RAM_VERSION = 1;
    public static final int VER_LOCATION_BANK1_VERSION = 2;
    public static final int VER_LOCATION_BANK2_VERSION = 3;
    public static final String nmaVerType = nmaVerEntry + ".7";
    /**
     * Codes for the type column, numbered 1 to 15 with no gaps. Each "WITH_HEADERS" code is its
     * plain counterpart plus 4, for example 8 and 12.
     */
    public static final int VER_TYPE_NONE  =1;
    public static final int VER_TYPE_SOFTWARE  =2;
    public static final int VER_TYPE_HARDWARE  =3;
    public static final int VER_TYPE_FIRMWARE   =4;
    public static final int VER_TYPE_DATA_SET_STURCTURE  =5;
    public static final int VER_TYPE_FILESET  = 6;
    public static final int VER_TYPE_FILE = 7;
    public static final int VER_TYPE_OVERRIDE_METHODS = 8;
    public static final int VER_TYPE_METADATA = 9;
    public static final int VER_TYPE_FIELD_SERVICE = 10;
    public static final int VER_TYPE_FIELD_HELP = 11;
    public static final int VER_TYPE_OVERRIDE_METHODS_WITH_HEADERS = 12;
    public static final int VER_TYPE_METADATA_WITH_HEADERS = 13;
    public static final int VER_TYPE_FIELD_SERVICE_WITH_HEADERS = 14;
    public static final int VER_TYPE_FIELD_HELP_WITH_HEADERS = 15;
    public static final String nmaVerFilepath= nmaVerEntry + ".8";
    public static final String nmaVerFilesetID = nmaVerEntry + ".9";
    public static final String nmaVerArchiveFlag = nmaVerEntry + ".10";
    public static final String nmaVerSize = nmaVerEntry + ".11";
    public static final String nmaVerMaxSize= nmaVerEntry + ".12";
    public static final String nmaVerOpStatus= nmaVerEntry + ".13";
    /**
     * Values for the operational status column, numbered 1 to 4.
     */
    public static final int VER_OP_STATUS_INVALID = 1;
    public static final int VER_OP_STATUS_PRESENT = 2;
    public static final int VER_OP_STATUS_INUSE = 3;
    public static final int VER_OP_STATUS_TRANSFERED = 4;
    public static final String nmaVerAdminStatus = nmaVerEntry + ".14";
    /**
     * The admin status values appear twice, as strings and as ints with the same numbers. Both
     * forms must be edited together or they will disagree.
     */
    public static final String ADMIN_STATUS_NONE_VAL_STR = "1";
    public static final String ADMIN_STATUS_INVALIDATE_VAL_STR = "2";
    public static final String ADMIN_STATUS_PURGE_VALUE_STR = "3";
    public static final int ADMIN_STATUS_NONE_VAL = 1;
    public static final int ADMIN_STATUS_INVALIDATE_VAL = 2;
    public static final int ADMIN_STATUS_PURGE_VAL = 3;
    public static final String nmaVerState = nmaVerEntry + ".15";
    /**
     * Values for the state column, numbered 1 to 7.
     */
    public static final int VER_STATE_NONE= 1;
    public static final int VER_STATE_NO_FILE= 2;
    public static final int VER_STATE_CRC_ERROR = 3;
    public static final int VER_STATE_INVALID= 4;
    public static final int VER_STATE_TRANS_IN_PROG = 5;
    public static final int VER_STATE_TRANS_INCOMPLETE = 6;
    public static final int VER_STATE_PREP_INCOMPLETE = 7;
    public static final String nmaVerCause = nmaVerEntry + ".16";
    public static final String nmaVerCurrentIndex = nmaVerEntry + ".17";
    public static final String nmaVerNextIndex = nmaVerEntry + ".18";
    public static final String nmaVerFallbackIndex = nmaVerEntry + ".19";
    public static final String nmaVerSysUpgradeDate = nmaVerEntry + ".20";
    public static final String nmaVerBoxUpgradeDate = nmaVerEntry + ".21";
    public static final String nmaVerActivationDate = nmaVerEntry + ".22";
    public static final String nmaVerFileSetType = nmaVerEntry + ".23";
    /**
     * Fileset type values are defined only as strings, unlike the other enumerations in this
     * interface.
     */
    public static final String VER_FILESET_TYPE_SC = "1";
    public static final String VER_FILESET_TYPE_CM = "2";
    public static final String VER_FILESET_TYPE_LSS = "3";
    
    /**
     * Positions in an array holding one full row. Each position is the column number minus one:
     * nmaVerFileSetType is column 23, so it sits at index 22. The size, 23, equals the highest
     * column number.
     */
    public static final int VER_TABLE_COLUMN_SIZE = 23; 
    public static final int VER_TABLE_INDEX = 0;
    public static final int VER_TABLE_COMPONENT_NAME_INDEX = 1;
    public static final int VER_TABLE_VERSION_STRING_INDEX = 2;
    public static final int VER_TABLE_OBJECT_ID_INDEX = 3;
    public static final int VER_TABLE_INSTANCE_ID_INDEX = 4;
    public static final int VER_TABLE_LOCATION_ID_INDEX = 5;
    public static final int VER_TABLE_TYPE_INDEX = 6;
    public static final int VER_TABLE_FILEPATH_INDEX = 7;
    public static final int VER_TABLE_FILESET_ID_INDEX = 8;
    public static final int VER_TABLE_ARCHIVE_FLAG_INDEX = 9;
    public static final int VER_TABLE_SIZE_INDEX = 10;
    public static final int VER_TABLE_MAX_SIZE_INDEX = 11;
    public static final int VER_TABLE_OP_STATUS_INDEX = 12;
    public static final int VER_TABLE_ADMIN_STATUS_INDEX = 13;
    public static final int VER_TABLE_STATE_INDEX = 14;
    public static final int VER_TABLE_CAUSE_INDEX = 15;
    public static final int VER_TABLE_CURRENT_INDEX = 16;
    public static final int VER_TABLE_NEXT_INDEX = 17;
    public static final int VER_TABLE_FALLBACK_INDEX = 18;
    public static final int VER_TABLE_SYS_UPGRADE_DATE_INDEX = 19;
    public static final int VER_TABLE_BOX_UPGRADE_DATE_INDEX = 20;
    public static final int VER_TABLE_ACTIVATION_DATE_INDEX = 21;
    public static final int VER_TABLE_FILESET_TYPE_INDEX = 22;
    
    /**
     * Positions for a shorter seven-slot row that keeps only some of the columns. These positions
     * do not follow the full layout: the version string is at 1 here but at 2 in the full row, so
     * values cannot be copied between the two layouts by index.
     */
    public static final int VER_TABLE_SITE_COLUMN_SIZE = 7; 
    public static final int VER_TABLE_SITE_INDEX = 0;
    public static final int VER_TABLE_SITE_VERSION_STRING_INDEX = 1;
    public static final int VER_TABLE_SITE_OBJECT_ID_INDEX = 2;
    public static final int VER_TABLE_SITE_LOCATION_ID_INDEX = 3;
    public static final int VER_TABLE_SITE_TYPE_INDEX = 4;
    public static final int VER_TABLE_SITE_OP_STATUS_INDEX = 5;
    public static final int VER_TABLE_SITE_FILESET_TYPE_INDEX = 6;
}
