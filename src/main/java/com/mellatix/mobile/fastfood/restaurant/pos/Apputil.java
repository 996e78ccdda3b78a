/*
 * Holds shared string constants: a URL template with angle-bracket placeholders, plus several key
 * strings.
 */
package com.mellatix.mobile.fastfood.restaurant.pos;

public class Apputil {
	
	public static String Varified_Url="http://203.0.113.10:8080/SoftwareManagement/staffdetail?SoftwareName=FastFoodPOS&ImeIno="
			+ "<imei>&ClientName=SampleClient&Licencetool=<name>&MobileNo=<mob>&Email_id=<email>";

		public static String PREF_LICENCE="varifiedliceince";
		public static String PREF_LICENCE_NAME="varifiedliceincename";
		public static String PREF_LICENCE_MOBILE="varifiedliceincemobile";
		public static String PREF_LICENCE_EMAIL="varifiedliceinceemail";
		
		public static final String DATABASE_PREFERENCE="databsefresh";
	
}
