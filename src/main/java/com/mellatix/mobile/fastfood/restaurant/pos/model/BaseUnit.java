/*
 * ORMLite-mapped table holding one named base unit, which Product references through its
 * baseUnitType foreign field.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class BaseUnit extends BaseEntity implements Serializable {
	private static final long serialVersionUID = 1372035646905288923L;
	/**
	 * Column name constant, so queries can use it instead of repeating the literal.
	 */
	public static final String BASE_UNIT_FIELD = "base_unit";
	@DatabaseField(columnName = BASE_UNIT_FIELD, defaultValue="")
	private String baseUnitName;

	public String getBaseUnitName() {
		return baseUnitName;
	}

	public void setBaseUnitName(String baseUnitName) {
		this.baseUnitName = baseUnitName;
	}

}
