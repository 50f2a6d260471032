/*
 * Declares a remote table-access contract: field metadata, reading one record by integer key or
 * all records as a ResultSet, and insert, update and delete calls that take field values as an
 * Object array and hand back an integer through a Holder.
 */
package br.com.brirovia.com.servidora.cdesp;

import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.IID;
import br.ufsm.fatec.com.si.SI;

import java.sql.ResultSet;

@IID("{37CCB3E1-1B92-11D3-808A-00A0C9B1A1AA}")
@SI
public interface ICpBusiness
{
	@SI(ctxSGCA = false, ctxDB = false, errors = false)
	String getTableName();
	
	public int FieldsCount();

	public Object[] GetFieldsConfig();

	public ResultSet GetRecordPK(Integer id, boolean forUpdate);

	public ResultSet GetRecords(boolean forUpdate);

	public void Insert(Object[] campos, Holder<Integer> inc);

	public void Update(Object[] campos, Holder<Integer> inc);

	public void Delete(Object[] campos, Holder<Integer> inc);
}
