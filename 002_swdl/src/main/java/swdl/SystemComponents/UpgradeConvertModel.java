/*
 * Maps a pair of software types to bit flags saying whether the source can be upgraded,
 * proxy-upgraded or converted to the target. Each instance maps device type strings to indices 0
 * to 9, and getVal reads iMatrix with the target's index as row and the source's index as column.
 * The static getConvertIndexMask instead sorts DeviceTypes into base radio, site controller or
 * comparator groups and reads cMatrix.
 */
package swdl.SystemComponents;

import java.util.Hashtable;

import swdl.Util.SwdlLogger;

/**
 * Class name: UpgradeConvertModel <BR>
 * Descriptions:This class is to model the associations between the different
 * application types. At this point, we use a matrix to model the relationship between
 * the different application types. With these relationships, we can easily spot the
 * direction of updating, conversion, and proxied update between the different application
 * types
 */
class UpgradeConvertModel 
{
	  protected static String      FILE = Thread.currentThread().getName()
	+ " UpgradeConvertModel";
	  
	/**
	 * The flags are separate bits so a cell can hold several, e.g. P|C = 6, and callers test one
	 * with flag & U == U.
	 */
	public final static int __ = 0, U=1, P=2, C=4;
	/**
	 * Rows are target types and columns are source types, both in the index order built by the
	 * constructor.
	 */
	private static final int iMatrix[][] = {
		{U,C,C,C, __,__,__,__, C, __},
		{C,U,C,C, __,__,__,__, C, __},
		{C,C,U,C, __,__,__,__, C, __},
		{P|C,C,C,U, __,__,__,__, C,__},
		{__,__,__,__, U,C,C,C, __, C},
		{__,P ,__,__, C,U,C,C, __, C},
		{__,__,P ,__, C,C,U,C, __, C},
		{__,__,__,__, C,C,C,U, __,__},
		{C,C,C,C,__, __,__,__,U,  __},
		{__,__,__,__,C, C,C,__, __, U}

	};
	private static final int BR=1, SC=2, CM=4;
	/**
	 * Rows are the source group and columns the target group; each cell holds the BR, SC and CM
	 * group bits allowed.
	 */
	private static final int [][] cMatrix = {
		{BR, __, __}, // BR
		{__, SC, CM|SC}, // SC
		{__, CM|SC, CM} // CM
	};
	/**
	 * Built per instance, so every new UpgradeConvertModel rebuilds the table.
	 */
	Hashtable<String, Integer> hashDeviceTypes = new Hashtable<String, Integer>();
	UpgradeConvertModel() {
		hashDeviceTypes.put(DeviceType.instance(DeviceType.SITECONTROLLER).getDeviceTypeString(), new Integer(0));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.ISC).getDeviceTypeString(), new Integer(1));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.HPDSC).getDeviceTypeString(), new Integer(2));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.COMPARATOR).getDeviceTypeString(), new Integer(3));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.LSS).getDeviceTypeString(), new Integer(4));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.ISR).getDeviceTypeString(), new Integer(5));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.HPDBR).getDeviceTypeString(), new Integer(6));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.SS_SWDL_CR).getDeviceTypeString(), new Integer(7));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.CONVSC).getDeviceTypeString(), new Integer(8));
		hashDeviceTypes.put(DeviceType.instance(DeviceType.CVBR).getDeviceTypeString(), new Integer(9));
	}
	public int getVal(String toSwType, String fromSwType)
	{
		int row, col;
		int ret = 0;
		try {
			// An unknown type string makes get return null, and unboxing it throws
			// NullPointerException, which is caught so the method returns 0.
			row = hashDeviceTypes.get(toSwType).intValue();
			col = hashDeviceTypes.get(fromSwType).intValue();
		} catch (NullPointerException e) {
			SwdlLogger.warn(FILE, "Cannot search for nothing. Wrong S/W type." 
			+ "e = " + e.getMessage());
			return 0;
		}
		try {
			// Example: target COMPARATOR (row 3) and source SITECONTROLLER (column 0) give P|C =
			// 6.
			ret = iMatrix[row][col];
		} catch (ArrayIndexOutOfBoundsException e) {
			SwdlLogger.fatal(FILE, "Unable to find match S/W type."
					+ e.getMessage());
			return 0;
		} 
		SwdlLogger.info(FILE,
				  "Flags:"
				+ "\nUPGRADE=" +U
				+ "\nUPGRADE PROXY=" +P
				+ "\nCONVERT=" +C
				+ "\nUPGRADE PROXY | CONVERT= " + P + " | " + C + " = " + (P | C)
				+ "\n getVal(" + toSwType + "," + fromSwType + ") return " + ret
				);
		return ret;
	}
	
	public static int getConvertIndexMask(DeviceType from, DeviceType to
	)
	{
		int row, col;
		int ret = 0;
		
		SwdlLogger.warn(FILE, ".getConvertIndexMask "+from.getDeviceTypeString()+" ==>> "+to.getDeviceTypeString());
    		
		if (from.isThisDeviceABaseRadio()) {
                       row=0;
		} else if (from.isThisDeviceASiteController()) {
	               row=1;
		} else if (from.isThisDeviceAComparator()) {
		       row= 2;
		} else { 
		       // A row or column of -1 makes the cMatrix lookup throw
		       // ArrayIndexOutOfBoundsException, so the method returns 0.
		       row=-1;
		}

		if (to.isThisDeviceABaseRadio()) {
                       col=0;
		} else if (to.isThisDeviceASiteController()) {
		 	col=1;
		}  else if (to.isThisDeviceAComparator()) {
		       col= 2;
		} else { 
		       col=-1;
		}
		
		try {
			// Example: from a site controller (row 1) to a comparator (column 2) gives CM|SC = 6.
			ret = cMatrix[row][col];
		} catch (ArrayIndexOutOfBoundsException e) {
			SwdlLogger.fatal(FILE, " invalid index mask "+
					 "(fromIdx="+row
					 +" toIdx="+col+")\n" 
					+ e.getMessage());
			return 0;
		} finally
		{
		  SwdlLogger.warn(FILE, ".getConvertIndexMask return " + ret);  
		}

		return ret;
	}
	
}
