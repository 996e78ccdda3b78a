/*
 * A stored model of the store's details and its currency symbol, all plain String columns with
 * getters and setters. DatabaseHelper seeds every String field with "" by reflection, so a newly
 * added String field also starts empty.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * The store's details and currency; a single row, id 1, seeded by DatabaseHelper.
 */
@DatabaseTable
public class AppSetting extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1L;
	/**
	 * With no columnName, each column is named after its field, and DatabaseHelper.find filters on
	 * it whenever it is not null.
	 */
	@DatabaseField
	private String storeName;
	/**
	 * SalesReport.currency() reads this symbol from row 1; it is seeded with the first entry of
	 * Constants.currency.
	 */
	@DatabaseField
	private String currency;
	@DatabaseField
	private String contactName;
	@DatabaseField
	private String phone;
	@DatabaseField
	private String street1;
	@DatabaseField
	private String street2;
	@DatabaseField
	private String suburb;
	@DatabaseField
	private String city;
	@DatabaseField
	private String postcode;
	@DatabaseField
	private String state;
	/**
	 * Seeded with the first entry of Constants.COUNTRIES.
	 */
	@DatabaseField
	private String country;

	/**
	 * SellActivity passes this name to PrintUtil.print when it prints a receipt.
	 */
	public String getStoreName() {
		return storeName;
	}

	public void setStoreName(String storeName) {
		this.storeName = storeName;
	}

	public String getCurrency() {
		return currency;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getContactName() {
		return contactName;
	}

	public void setContactName(String contactName) {
		this.contactName = contactName;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getStreet1() {
		return street1;
	}

	public void setStreet1(String street1) {
		this.street1 = street1;
	}

	public String getStreet2() {
		return street2;
	}

	public void setStreet2(String street2) {
		this.street2 = street2;
	}

	public String getSuburb() {
		return suburb;
	}

	public void setSuburb(String suburb) {
		this.suburb = suburb;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getPostcode() {
		return postcode;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

}
