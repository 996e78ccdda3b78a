package com.mellatix.mobile.fastfood.restaurant.pos.db;

/**
 * The choices of the application settings screen. Each currency is the symbol that the reports
 * print in front of amounts.
 */
public class Constants {

	public static String[] currency = { "$", "€", "£", "¥", "₹", "Rs", "R", "Fr" };

	public static String[] COUNTRIES = { "United States", "Australia", "Canada", "France",
			"Germany", "India", "Ireland", "Japan", "New Zealand", "Singapore", "South Africa",
			"Switzerland", "United Kingdom" };

}
