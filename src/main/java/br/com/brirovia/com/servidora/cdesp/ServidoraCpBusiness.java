/*
 * Wraps an ICpBusiness remote object as row-level access to the table named by the interface's
 * @TableName annotation. A TableDescriptor is built lazily from that name and the remote object,
 * then cached. getRow reads a record by key and turns it into a Row. insert, update and delete
 * first check that the Row was made against this same descriptor, then pass its values to the
 * remote call and return the integer written into a Holder. Cross-table record searches go to a
 * new ServidoraAutorizacao built from the factory's URL.
 */
package br.com.brirovia.com.servidora.cdesp;

import br.com.brirovia.com.catalog.NoSuchRowException;
import br.com.brirovia.com.catalog.Row;
import br.com.brirovia.com.catalog.TableDescriptor;
import br.com.brirovia.com.gca.ServidoraAutorizacao;
import br.com.brirovia.com.servidora.ServidoraSI;
import br.ufsm.fatec.com.ComFactory;
import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.internal.RemoteComFactory;
import br.ufsm.fatec.com.si.TableName;

import java.sql.ResultSet;
import java.sql.SQLException;

public class ServidoraCpBusiness<I extends ICpBusiness> extends ServidoraSI<I>
{
    /**
     * Null until the first getTableDescriptor call. It is volatile so that a value set by one
     * thread is visible to other threads.
     */
    private volatile TableDescriptor tableDescriptor;

    protected ServidoraCpBusiness(ComFactory comFactory, Class<I> interfaceClass, String clsid)
    {
        super(comFactory, interfaceClass, clsid);
    }

    protected TableDescriptor getTableDescriptor()
    {
        // Built on first use, so a missing or empty @TableName fails here with a RuntimeException
        // rather than in the constructor.
        if (tableDescriptor == null)
        {
            TableName annotation = getComInterface().getAnnotation(TableName.class);
            if (annotation == null)
                throw new RuntimeException("@TableName not found");
            if (annotation.value() == null || annotation.value().length() == 0)
                throw new RuntimeException("Invalid @TableName: " + annotation.value());
            tableDescriptor = new TableDescriptor(annotation.value(), getComObject());
        }
        return tableDescriptor;
    }
    
    protected ResultSet getRecords ()
    {
    	return getComObject().GetRecords(false);
    }
    
    protected ResultSet getRecord ( int id )
    {
    	return getComObject().GetRecordPK(id, false);
    }

    protected Row getRow(int id) throws NoSuchRowException
    {
        try
        {
            ResultSet rs = getRecord(id);
            try
            {
                // Only the first row of the result is used. An empty result becomes
                // NoSuchRowException carrying the requested id.
                if (!rs.next())
                    throw new NoSuchRowException(id);
                return Row.createRow(getTableDescriptor(), rs);
            }
            finally
            {
                // Runs on every path, including the not-found throw and any failure inside
                // createRow.
                rs.close();
            }
        }
        catch (SQLException e)
        {
            // SQLException is wrapped unchecked, so callers only declare NoSuchRowException.
            throw new RuntimeException(e);
        }
    }

    protected Row newRow()
    {
        return new Row(getTableDescriptor());
    }

    protected Integer insert(Row row) throws IllegalArgumentException, IllegalStateException
    {
        checkRow(row);
        // -1 is what is returned if the remote call leaves the holder unset.
        Holder<Integer> id = new Holder<Integer>(-1);
        getComObject().Insert(row.getValuesForInsert(), id);
        return id.get();
    }

    protected Integer update(Row row) throws IllegalArgumentException, IllegalStateException
    {
        checkRow(row);
        Holder<Integer> vlr = new Holder<Integer>(-1);
        getComObject().Update(row.getValuesForUpdate(), vlr);
        return vlr.get();
    }

    protected Integer delete(Row row)
    {
        checkRow(row);
        Holder<Integer> vlr = new Holder<Integer>(-1);
        getComObject().Delete(row.getValuesForUpdate(), vlr);
        return vlr.get();
    }

    public Records getRecordsFromTable(String tableName, Object[] fieldsOrder, Integer startIndex, Integer qtd, Object[] fieldsSearch,
            Object[] fieldsValues, Object[] criteria)
    {
        return getServidoraAutorizacao().getRecordsFromTable(tableName, fieldsOrder, startIndex, qtd, fieldsSearch, fieldsValues, criteria);
    }

    private void checkRow(Row row) throws IllegalArgumentException
    {
        // Identity comparison: each instance caches its own descriptor, so a Row from another
        // instance fails here even when both use the same table.
        if (row.getTableDescriptor() != getTableDescriptor())
            throw new IllegalArgumentException("The row didn't came from this object: " + row);
    }

    private ServidoraAutorizacao getServidoraAutorizacao()
    {
        // The cast requires the factory to be a RemoteComFactory; any other factory throws
        // ClassCastException.
        String ip = ((RemoteComFactory) getComFactory()).getUrl();
        return new ServidoraAutorizacao(new RemoteComFactory(ip));
    }
}
