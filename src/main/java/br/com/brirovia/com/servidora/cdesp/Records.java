/*
 * Immutable pair. count is the total of matching rows, so it can exceed the rows in a requested
 * page: BpmnTest gets a count of 3 with one row from offset 2.
 */
package br.com.brirovia.com.servidora.cdesp;

import java.sql.ResultSet;

/**
 * A ResultSet and the record count the server reported with it.
 */
public class Records {

    private final ResultSet resultSet;

    private final Integer count;

    public Records(ResultSet resultSet, Integer count) {
        this.resultSet = resultSet;
        this.count = count;
    }

    public ResultSet getResultSet() {
        return resultSet;
    }

    public Integer getCount() {
        return count;
    }
}
