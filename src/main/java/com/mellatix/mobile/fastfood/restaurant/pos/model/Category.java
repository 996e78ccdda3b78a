/*
 * Persisted category with a name and a lazily loaded collection of the Product rows whose
 * categoryType points at it.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.model;

import com.j256.ormlite.dao.ForeignCollection;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.field.ForeignCollectionField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

@DatabaseTable
public class Category extends BaseEntity implements Serializable {
	private static final long serialVersionUID = -466576459096510102L;
	public static final String CATEGORY_NAME_FIELD = "category_name";
	@DatabaseField(columnName = CATEGORY_NAME_FIELD, defaultValue = "")
	private String categoryName;
	/**
	 * With eager=false, ORMLite fills this on load with a lazy collection; iterating it queries
	 * the Product table, matched through Product's foreign Category field.
	 */
	@ForeignCollectionField(eager = false)
	private ForeignCollection<Product> selectProductsCategory;

	public String getCategoryName() {
		return categoryName;
	}

	public void setCategoryName(String categoryName) {
		this.categoryName = categoryName;
	}

	/**
	 * Returns the collection as ORMLite set it; on an instance built in Java and never loaded or
	 * set, it is null.
	 */
	public ForeignCollection<Product> getSelectProductsCategory() {
		return selectProductsCategory;
	}

	public void setSelectProductsCategory(
			ForeignCollection<Product> selectProductsCategory) {
		this.selectProductsCategory = selectProductsCategory;
	}
}
