/*
 * Describes a table's columns, built from a field-config array in which each element is itself an
 * array that ColumnDescriptor parses. It keeps the columns in order plus a name-to-position map;
 * Row uses both to place values by name. Both collections are wrapped unmodifiable after
 * construction.
 */
package br.com.brirovia.com.catalog;

import br.com.brirovia.com.servidora.cdesp.ICpBusiness;
import br.ufsm.fatec.com.si.SiException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TableDescriptor {

	private final String tableName;

	private final List<ColumnDescriptor> columns;

	private final Map<String, Integer> indexes;

	public TableDescriptor(String tableName, ICpBusiness comObject) throws NullPointerException, SiException {
		this(tableName, comObject.GetFieldsConfig());
	}

	public TableDescriptor(String tableName, Object[] fieldsConfig) throws NullPointerException, IllegalArgumentException, SiException {
		if (tableName == null) {
			// Checked before parsing; a null fieldsConfig also throws NullPointerException when
			// its length is read.
			throw new NullPointerException();
		}
		List<ColumnDescriptor> list = new ArrayList<ColumnDescriptor>(fieldsConfig.length);
		Map<String, Integer> map = new HashMap<String, Integer>();
		int n = fieldsConfig.length;
		for (int i = 0; i < n; i++) {
			Object[] fieldConfig = (Object[]) fieldsConfig[i];
			ColumnDescriptor desc = new ColumnDescriptor(fieldConfig);
			list.add(desc);
			// A duplicate name overwrites its earlier map entry: with columns A, B, A the list
			// holds three, A maps to index 2, and getNumColumns, which counts map entries, returns
			// 2.
			map.put(desc.getName(), i);
		}
		this.tableName = tableName;
		this.columns = Collections.unmodifiableList(list);
		this.indexes = Collections.unmodifiableMap(map);
	}

	public String getTableName() {
		return tableName;
	}

	public int getNumColumns() {
		return indexes.size();
	}

	public int getColumnIndex(String name) throws NoSuchColumnException {
		Integer index = indexes.get(name);
		if (index == null) {
			throw new NoSuchColumnException(name);
		}
		return index.intValue();
	}

	public ColumnDescriptor getColumnDescriptor(int index) throws IndexOutOfBoundsException {
		return columns.get(index);
	}

	public ColumnDescriptor getDescriptor(String name) throws NoSuchColumnException {
		return getColumnDescriptor(getColumnIndex(name));
	}

	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}
		if (obj == this) {
			return true;
		}
		if (obj instanceof TableDescriptor) {
			TableDescriptor other = (TableDescriptor) obj;
			return tableName.equals(other.tableName)
			&& columns.equals(other.columns)
			&& indexes.equals(other.indexes);
		}
		return false;
	}

	@Override
	public int hashCode() {
		// Uses the same three fields as equals, so equal descriptors always hash equally.
		return 23
		+ 37 * tableName.hashCode()
		+ 37 * columns.hashCode()
		+ indexes.hashCode();
	}

	@Override
	public String toString() {
		return getClass().getName() + "(" + getTableName() + ")";
	}
}
