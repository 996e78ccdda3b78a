/*
 * A single OrmLite SQLite helper for the app. On first open it creates every model table and seeds
 * one AppSetting and one PrintSettings row, which screens then read by id 1. Reads and writes go
 * through dao(cls), typed on the Long id of BaseEntity. find turns an example object into equality
 * filters by reflection. salebydate filters sales by payment date and can return those sales'
 * lines through a subquery.
 */
package com.mellatix.mobile.fastfood.restaurant.pos.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.SelectArg;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;
import com.mellatix.mobile.fastfood.restaurant.pos.ExtraParams;
import com.mellatix.mobile.fastfood.restaurant.pos.model.AppSetting;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseEntity;
import com.mellatix.mobile.fastfood.restaurant.pos.model.BaseUnit;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Category;
import com.mellatix.mobile.fastfood.restaurant.pos.model.PrintSettings;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Product;
import com.mellatix.mobile.fastfood.restaurant.pos.model.Sale;
import com.mellatix.mobile.fastfood.restaurant.pos.model.SaleProduct;

import java.lang.reflect.Field;
import java.sql.SQLException;
import java.util.List;

/**
 * The app's database, BakeryPOS.db: one helper for the whole app.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

	public static final String DATABASE_NAME = "BakeryPOS.db";
	/**
	 * onUpgrade does nothing, so raising this number leaves the tables as they are.
	 */
	private static final int DATABASE_VERSION = 1;
	private static final Class<?>[] TABLES = { Category.class, BaseUnit.class, Product.class,
			PrintSettings.class, Sale.class, SaleProduct.class, AppSetting.class };

	/**
	 * The one instance, created lazily by getHelper.
	 */
	private static DatabaseHelper helper;

	private DatabaseHelper(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
		// One file, no write-ahead log: the backup screens copy the file itself.
		setWriteAheadLoggingEnabled(false);
	}

	/**
	 * Synchronized so concurrent first calls make one helper; it keeps the application context,
	 * not the caller's activity.
	 */
	public static synchronized DatabaseHelper getHelper(Context context) {
		if (helper == null) {
			helper = new DatabaseHelper(context.getApplicationContext());
		}
		return helper;
	}

	@Override
	public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
		try {
			for (Class<?> table : TABLES) {
				TableUtils.createTable(connectionSource, table);
			}
			AppSetting setting = new AppSetting();
			// Every String field of AppSetting starts as "" rather than null, including any String
			// field added later; currency and country then take the first choices in Constants.
			for (Field field : AppSetting.class.getDeclaredFields()) {
				if (field.getType() == String.class) {
					field.setAccessible(true);
					field.set(setting, "");
				}
			}
			setting.setCurrency(Constants.currency[0]);
			setting.setCountry(Constants.COUNTRIES[0]);
			// These are the first rows of freshly created tables, so they get id 1.
			create(setting, AppSetting.class);
			create(new PrintSettings(), PrintSettings.class);
		} catch (Exception e) {
			// Wrapped because onCreate cannot throw a checked exception; the failure surfaces to
			// whoever opened the database.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource,
			int oldVersion, int newVersion) {
	}

	@SuppressWarnings("unchecked")
	private <T> Dao<T, Long> dao(Class<T> cls) throws SQLException {
		return (Dao<T, Long>) getDao(cls);
	}

	public <T extends BaseEntity> T queryById(Long id, Class<T> cls) {
		try {
			// Returns null when no row has this id.
			return dao(cls).queryForId(id);
		} catch (SQLException e) {
			throw new RuntimeException(e);
		}
	}

	@SuppressWarnings("unchecked")
	public int create(BaseEntity obj, Class<? extends BaseEntity> cls) throws SQLException {
		return ((Dao<BaseEntity, Long>) dao(cls)).create(obj);
	}

	@SuppressWarnings("unchecked")
	public int update(BaseEntity obj, Class<? extends BaseEntity> cls) throws SQLException {
		return ((Dao<BaseEntity, Long>) dao(cls)).update(obj);
	}

	public int deleteById(Long id, Class<? extends BaseEntity> cls) throws SQLException {
		return dao(cls).deleteById(id);
	}

	/** Empties the table and restarts its ids at 1. */
	public void resetTables(Class<? extends BaseEntity> cls) throws SQLException {
		TableUtils.dropTable(connectionSource, cls, true);
		TableUtils.createTable(connectionSource, cls);
	}

	/** Empties the table; the ids keep counting. */
	public void clearTables(Class<? extends BaseEntity> cls) throws SQLException {
		TableUtils.clearTable(connectionSource, cls);
	}

	/**
	 * Rows in id order, at most maxrecord, from startRow (negative: the first row). The fields
	 * set on in, other than the id, filter the rows; a blank object matches every row.
	 */
	public <T extends BaseEntity> List<T> find(BaseEntity in, Class<T> cls, long startRow,
			long maxrecord) throws SQLException {
		QueryBuilder<T, Long> qb = dao(cls).queryBuilder();
		Where<T, Long> where = qb.where();
		int clauses = 0;
		// Walks the class and its superclasses but stops before BaseEntity, so the id is never
		// used as a filter.
		for (Class<?> c = cls; c != BaseEntity.class; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				com.j256.ormlite.field.DatabaseField column = field
						.getAnnotation(com.j256.ormlite.field.DatabaseField.class);
				// Primitive fields always hold a value, such as 0, so only object-typed columns
				// can be left unset and skipped.
				if (column == null || field.getType().isPrimitive()) {
					continue;
				}
				field.setAccessible(true);
				Object value;
				try {
					value = field.get(in);
				} catch (IllegalAccessException e) {
					throw new SQLException(e);
				}
				if (value != null) {
					where.eq(column.columnName().length() > 0 ? column.columnName() : field.getName(),
							new SelectArg(column.foreign() ? ((BaseEntity) value).getId() : value));
					clauses++;
				}
			}
		}
		// where.and(n) joins the last n clauses; e.g. a Product with a name and a category set
		// gives two eq clauses and and(2). With no clause, the empty where is dropped so every row
		// matches.
		if (clauses > 1) {
			where.and(clauses);
		} else if (clauses == 0) {
			qb.setWhere(null);
		}
		// A negative startRow is treated as 0.
		return qb.orderBy("id", true).offset(Math.max(startRow, 0)).limit(maxrecord).query();
	}

	/**
	 * For Sale, the sales whose payment date lies in the range of ep (both ends included); for
	 * SaleProduct, the lines of those sales.
	 */
	@SuppressWarnings("unchecked")
	public <T extends BaseEntity> List<T> salebydate(BaseEntity in, Class<T> cls, long startRow,
			long maxrecord, ExtraParams ep) throws SQLException {
		QueryBuilder<Sale, Long> sales = dao(Sale.class).queryBuilder();
		// Sales with no payment date are excluded; SalesReport passes the last millisecond of the
		// end day as the to date.
		Where<Sale, Long> where = sales.where().isNotNull(Sale.PAYMENT_DATE_FIELD);
		if (ep != null && ep.getFromDate() != null) {
			where.and().ge(Sale.PAYMENT_DATE_FIELD, new SelectArg(ep.getFromDate()));
		}
		if (ep != null && ep.getToDate() != null) {
			where.and().le(Sale.PAYMENT_DATE_FIELD, new SelectArg(ep.getToDate()));
		}
		long offset = Math.max(startRow, 0);
		// For lines, the sale query returns only ids and becomes an IN subquery; offset and limit
		// then count lines, not sales.
		if (cls == SaleProduct.class) {
			sales.selectColumns("id");
			QueryBuilder<SaleProduct, Long> lines = dao(SaleProduct.class).queryBuilder();
			lines.where().in(SaleProduct.SALE_FIELD, sales);
			return (List<T>) lines.orderBy("id", true).offset(offset).limit(maxrecord).query();
		}
		return (List<T>) sales.orderBy("id", true).offset(offset).limit(maxrecord).query();
	}

	public long getRecordCount(Class<? extends BaseEntity> cls) throws SQLException {
		return dao(cls).countOf();
	}

}
