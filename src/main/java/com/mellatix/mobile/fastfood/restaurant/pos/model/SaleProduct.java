/*
 * Persisted line of a sale, storing item names, quantity, unit price, totals and tax values in its
 * own columns, and linking to its Sale and Category. The saleForeign link is what Sale's lazy
 * collection of lines matches on. Both links use foreignAutoRefresh, so each loaded line also
 * loads its Sale and Category.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class SaleProduct extends BaseEntity implements Serializable {
	private static final long serialVersionUID = -2467411468170692779L;
	public static final String ITEM_NAME_FIELD = "item_name";
	public static final String ITEM_LONG_NAME_FIELD = "item_long_name";
	public static final String ITEM_QTY_FIELD = "item_qty";
	public static final String ITEM_PRICE_FIELD = "item_price";
	public static final String ITEM_TTL_PRICE_FIELD = "item_ttl_price";
	public static final String ITEM_TAX_TTL_FIELD = "item_tax_ttl";
	public static final String ITEM_TAX_FIELD = "item_tax";
	/**
	 * The column is named category while the Java field is catForeign; queries must use this
	 * column name.
	 */
	public static final String CATEGORY_FIELD ="category";
	public static final String SALE_FIELD="sale";
	public String getItemLongName() {
		return itemLongName;
	}

	public void setItemLongName(String itemLongName) {
		this.itemLongName = itemLongName;
	}

	@DatabaseField(columnName = ITEM_NAME_FIELD, defaultValue = "")
	private String itemName;

	@DatabaseField(columnName = ITEM_LONG_NAME_FIELD, defaultValue = "")
	private String itemLongName;
	
	/**
	 * itemQty is a primitive double, so fractional quantities are allowed and an unset value reads
	 * 0.0. The price and tax fields are boxed and start as null.
	 */
	@DatabaseField(columnName = ITEM_QTY_FIELD, defaultValue = "0")
	private double itemQty;

	@DatabaseField(columnName = ITEM_PRICE_FIELD, defaultValue = "0")
	private Double itemPrice;

	@DatabaseField(columnName = ITEM_TTL_PRICE_FIELD, defaultValue = "0")
	private Double itemTtlPrice;

	@DatabaseField(columnName = ITEM_TAX_TTL_FIELD, defaultValue = "0")
	private Double itemTaxTtl;

	@DatabaseField(columnName = ITEM_TAX_FIELD, defaultValue = "0")
	private Double itemTax;
	
	/**
	 * Auto-refreshing this link loads the parent Sale; that Sale's line collection is lazy, so
	 * loading does not recurse back into the lines.
	 */
	@DatabaseField(columnName = SALE_FIELD, foreign=true, foreignAutoRefresh=true)
	private Sale saleForeign;
	
	public Sale getSaleForeign() {
		return saleForeign;
	}

	public void setSaleForeign(Sale saleForeign) {
		this.saleForeign = saleForeign;
	}

	/**
	 * Stored as a reference to the Category row, so each line keeps its own category link rather
	 * than reaching it through a product.
	 */
	@DatabaseField(columnName = CATEGORY_FIELD, foreign=true, foreignAutoRefresh=true)
	private Category catForeign;

	public Category getCatForeign() {
		return catForeign;
	}

	public void setCatForeign(Category catForeign) {
		this.catForeign = catForeign;
	}

	public String getItemName() {
		return itemName;
	}

	public double getItemQty() {
		return itemQty;
	}

	public void setItemQty(double itemQty) {
		this.itemQty = itemQty;
	}

	public void setItemName(String itemName) {
		this.itemName = itemName;
	}

	public Double getItemPrice() {
		return itemPrice;
	}

	public void setItemPrice(Double itemPrice) {
		this.itemPrice = itemPrice;
	}

	public Double getItemTtlPrice() {
		return itemTtlPrice;
	}

	public void setItemTtlPrice(Double itemTtlPrice) {
		this.itemTtlPrice = itemTtlPrice;
	}

	public Double getItemTaxTtl() {
		return itemTaxTtl;
	}

	public void setItemTaxTtl(Double itemTaxTtl) {
		this.itemTaxTtl = itemTaxTtl;
	}

	public Double getItemTax() {
		return itemTax;
	}

	public void setItemTax(Double itemTax) {
		this.itemTax = itemTax;
	}

}
