/*
 * Persisted sale header holding subtotal, tax total, grand total and payment date, with a lazy
 * collection of the SaleProduct lines that point to it through their saleForeign field. The totals
 * are plain stored values; nothing here computes them from the lines, so callers must set them
 * consistently.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;
import java.util.Date;

@DatabaseTable
public class Sale extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 4871716157632975276L;
	/**
	 * Primitive double, so an unset total reads as 0.0 rather than null. The annotation can name
	 * the constant declared below it because compile-time constants are resolved regardless of
	 * declaration order.
	 */
	@DatabaseField(columnName = SUB_TOTAL_FIELD, defaultValue = "0")
	private double subTotal;
	public static final String SUB_TOTAL_FIELD = "sub_total";
	@DatabaseField(columnName = TAX_TOTAL_FIELD, defaultValue = "0")
	private double taxTotal;
	public static final String TAX_TOTAL_FIELD = "tax_total";
	@DatabaseField(columnName = GRAND_TOTAL_FIELD, defaultValue = "0")
	private double grandTotal;
	public static final String GRAND_TOTAL_FIELD = "grand_total";
	@DatabaseField(columnName = PAYMENT_DATE_FIELD, defaultValue = "")
	private Date paymentDate;
	public static final String PAYMENT_DATE_FIELD = "payment_date";
	/**
	 * Lazy collection: each iteration queries the SaleProduct table instead of holding the lines
	 * in memory.
	 */
	@ForeignCollectionField(eager = false)
	private ForeignCollection<SaleProduct> saleProductCollection;

	public double getSubTotal() {
		return subTotal;
	}

	public void setSubTotal(double subTotal) {
		this.subTotal = subTotal;
	}

	public double getTaxTotal() {
		return taxTotal;
	}

	public void setTaxTotal(double taxTotal) {
		this.taxTotal = taxTotal;
	}

	public double getGrandTotal() {
		return grandTotal;
	}

	public void setGrandTotal(double grandTotal) {
		this.grandTotal = grandTotal;
	}

	public Date getPaymentDate() {
		return paymentDate;
	}

	public void setPaymentDate(Date paymentDate) {
		this.paymentDate = paymentDate;
	}

	public ForeignCollection<SaleProduct> getSaleProductCollection() {
		return saleProductCollection;
	}

	public void setSaleProductCollection(
			ForeignCollection<SaleProduct> saleProductCollection) {
		this.saleProductCollection = saleProductCollection;
	}

}
