/*
 * Persisted menu item with names, an image reference, retail price, tax rate and a free-text base,
 * plus foreign links to its Category and BaseUnit. Both links use foreignAutoRefresh, so loading a
 * Product also loads the linked rows. The Category link is the field that Category's lazy product
 * collection is matched on.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class Product extends BaseEntity implements Serializable {
	private static final long serialVersionUID = -589252815756865787L;
	public static final String PRD_SHORT_NAME_FIELD = "prdShortName";
	public static final String PRD_LONG_NAME_FIELD = "prdLongName";
	public static final String PRD_IMAGE_FIELD = "prdImage";
	public static final String PRD_RETAIL_PRICE_FIELD = "prdRetailPrice";
	/**
	 * The string begins with a tab character, which becomes part of the column name; refer to the
	 * column through this constant rather than retyping it.
	 */
	public static final String PRD_TAXRATE_FIELD = "	prdTaxrate";
	public static final String BASE_FIELD = "base";
	public static final String CATEGORY_FIELD="categoryType";
	public static final String BASE_UNIT_FIELD="baseUnitType";

	@DatabaseField(columnName = PRD_SHORT_NAME_FIELD, defaultValue = "")
	private String prdShortName;
	@DatabaseField(columnName = PRD_LONG_NAME_FIELD, defaultValue = "")
	private String prdLongName;
	@DatabaseField(columnName = PRD_IMAGE_FIELD, defaultValue = "")
	private String prdImage;
	/**
	 * Boxed Double, so an unset price is null in Java even though the column default is 0.
	 */
	@DatabaseField(columnName = PRD_RETAIL_PRICE_FIELD, defaultValue = "0")
	private Double prdRetailPrice;
	@DatabaseField(columnName = PRD_TAXRATE_FIELD, defaultValue = "0")
	private Double prdTaxRate;
	public Double getPrdTaxRate() {
		return prdTaxRate;
	}

	public void setPrdTaxRate(Double prdTaxRate) {
		this.prdTaxRate = prdTaxRate;
	}

	@DatabaseField(columnName = BASE_FIELD, defaultValue = "")
	private String base;
	/**
	 * Stored as a reference to the Category row; foreignAutoRefresh issues an extra query for each
	 * loaded Product to fill in the rest of the Category.
	 */
	@DatabaseField(columnName = CATEGORY_FIELD, foreign=true, foreignAutoRefresh=true)	
	private Category categoryType;
	@DatabaseField(columnName = BASE_UNIT_FIELD, foreign=true, foreignAutoRefresh=true)	
	private BaseUnit baseUnitType;
	
	/**
	 * No-argument constructor, which ORMLite needs in order to build instances when reading rows.
	 */
	public Product() {
		super();
	}	
	public String getPrdShortName() {
		return prdShortName;
	}
	public void setPrdShortName(String prdShortName) {
		this.prdShortName = prdShortName;
	}
	public String getPrdLongName() {
		return prdLongName;
	}
	public void setPrdLongName(String prdLongName) {
		this.prdLongName = prdLongName;
	}
	public String getPrdImage() {
		return prdImage;
	}
	public void setPrdImage(String prdImage) {
		this.prdImage = prdImage;
	}

	public Double getPrdRetailPrice() {
		return prdRetailPrice;
	}

	public void setPrdRetailPrice(Double prdRetailPrice) {
		this.prdRetailPrice = prdRetailPrice;
	}

	public String getBase() {
		return base;
	}

	public void setBase(String base) {
		this.base = base;
	}

	public BaseUnit getBaseUnitType() {
		return baseUnitType;
	}

	public void setBaseUnitType(BaseUnit baseUnitType) {
		this.baseUnitType = baseUnitType;
	}

	public Category getCategoryType() {
		return categoryType;
	}

	public void setCategoryType(Category categoryType) {
		this.categoryType = categoryType;
	}

	
}
