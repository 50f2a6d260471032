// Stand-in for the SI server: the business object of one table. Its public methods carry the names and
// parameter types of the library's COM interfaces; ServidorSi calls them by reflection.
package stubs.si;

import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.si.SiError;
import br.ufsm.fatec.com.si.SiException;
import br.ufsm.fatec.si.legacy.crypto.SiPassword;

import java.sql.Connection;
import java.sql.DatabaseMetaData;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringJoiner;

public class ObjetoSi {

    private final Connection con;

    private final String tabela;

    public ObjetoSi(Connection con, String tabela) {
        this.con = con;
        this.tabela = tabela;
    }

    public Object[] GetFieldsConfig() throws SQLException {
        return campos(tabela).toArray();
    }

    public ResultSet GetRecords(boolean forUpdate) throws SQLException {
        return consulta("SELECT * FROM " + tabela + " ORDER BY ID");
    }

    public ResultSet GetRecordPK(Integer id, boolean forUpdate) throws SQLException {
        return consulta("SELECT * FROM " + tabela + " WHERE ID = ?", id);
    }

    /** Inserts the non-null values; inc gets the new ID. */
    public void Insert(Object[] valores, Holder<Integer> inc) throws SQLException {
        List<Object[]> campos = campos(tabela);
        StringJoiner nomes = new StringJoiner(", ");
        StringJoiner marcas = new StringJoiner(", ");
        List<Object> dados = new ArrayList<>();
        for (int i = 0; i < campos.size(); i++) {
            if (valores[i] != null) {
                nomes.add((String) campos.get(i)[0]);
                marcas.add("?");
                dados.add(valores[i]);
            }
        }
        try (PreparedStatement ps = prepara("INSERT INTO " + tabela + " (" + nomes + ") VALUES (" + marcas + ")",
                dados.toArray())) {
            ps.executeUpdate();
            ResultSet chave = ps.getGeneratedKeys();
            chave.next();
            inc.set(chave.getInt(1));
        }
    }

    /** Sets every column of the row with that ID; inc gets the rows changed. */
    public void Update(Object[] valores, Holder<Integer> inc) throws SQLException {
        List<Object[]> campos = campos(tabela);
        StringJoiner nomes = new StringJoiner(", ");
        List<Object> dados = new ArrayList<>();
        for (int i = 0; i < campos.size(); i++) {
            if (!"ID".equals(campos.get(i)[0])) {
                nomes.add(campos.get(i)[0] + " = ?");
                dados.add(valores[i]);
            }
        }
        dados.add(valores[indice(campos, "ID")]);
        inc.set(executa("UPDATE " + tabela + " SET " + nomes + " WHERE ID = ?", dados.toArray()));
    }

    public void Delete(Object[] valores, Holder<Integer> inc) throws SQLException {
        inc.set(executa("DELETE FROM " + tabela + " WHERE ID = ?", valores[indice(campos(tabela), "ID")]));
    }

    public boolean ValidateGcaUsrPwd(String login, String dominio, String senha,
            Holder<Integer> codigo, Holder<String> categoria) throws SQLException {
        codigo.set(usuario(login, senha));
        return true;
    }

    public boolean ModifyUsrPwd(String login, String dominio, String senha, String nova, String confirmada)
            throws SQLException {
        int id = usuario(login, senha);
        if (!nova.equals(confirmada)) {
            throw erro("ESenhaNaoConfere", login);
        }
        executa("UPDATE USUARIOS SET SENHA = ? WHERE ID = ?", nova, id);
        return true;
    }

    /** Takes plain passwords. */
    public void AlteraSenhaUsrGenerico(Integer id, String antiga, String nova, Boolean privilegios)
            throws SQLException {
        if (executa("UPDATE USUARIOS SET SENHA = ? WHERE ID = ? AND SENHA = ?",
                contextoDb(nova), id, contextoDb(antiga)) == 0) {
            throw erro("EInvalidPwd", id);
        }
    }

    public ResultSet GetRootsArvore() throws SQLException {
        return consulta("SELECT * FROM AUTORIZACOES WHERE ID_PAI IS NULL ORDER BY ID");
    }

    public ResultSet GetAplicacoesFilhasByPai(Integer id) throws SQLException {
        return consulta("SELECT * FROM AUTORIZACOES WHERE ID_PAI = ? ORDER BY ID", id);
    }

    public ResultSet GetItensTabela(int codTabela) throws SQLException {
        return consulta("SELECT * FROM TAB_ESTRUTURADA WHERE COD_TABELA = ? ORDER BY ID", codTabela);
    }

    /** Rows of tabela where each campos[i] = valores[i], ordered by ordem (ID when none), paged. */
    public ResultSet GetRecordsFromTable(Holder<Integer> count, String tabela, Object[] ordem, Integer inicio,
            Integer qtd, Object[] campos, Object[] valores, Object[] criterios) throws SQLException {
        List<Object[]> colunas = campos(tabela);
        StringJoiner filtro = new StringJoiner(" AND ", " WHERE ", "").setEmptyValue("");
        for (Object campo : campos) {
            filtro.add(colunas.get(indice(colunas, campo))[0] + " = ?");
        }
        StringJoiner ordenacao = new StringJoiner(", ").setEmptyValue("ID");
        for (Object campo : ordem == null ? new Object[0] : ordem) {
            ordenacao.add((String) colunas.get(indice(colunas, campo))[0]);
        }
        return pagina(count, "*", tabela + filtro, ordenacao.toString(), inicio, qtd, valores);
    }

    static SiException erro(String classe, Object mensagem) {
        return new SiException(new SiError(classe, String.valueOf(mensagem)));
    }

    /** count gets the number of rows of origem; the rows come from inicio (0 when null), qtd at most. */
    private ResultSet pagina(Holder<Integer> count, String colunas, String origem, String ordem,
            Integer inicio, Integer qtd, Object... valores) throws SQLException {
        try (ResultSet rs = consulta("SELECT COUNT(*) FROM " + origem, valores)) {
            rs.next();
            count.set(rs.getInt(1));
        }
        Object[] dados = Arrays.copyOf(valores, valores.length + 2);
        dados[valores.length] = inicio == null ? 0 : inicio;
        dados[valores.length + 1] = qtd == null ? Integer.MAX_VALUE : qtd;
        return consulta("SELECT " + colunas + " FROM " + origem + " ORDER BY " + ordem
                + " OFFSET ? ROWS FETCH NEXT ? ROWS ONLY", dados);
    }

    /** Checks the login and the password; returns the user's ID. */
    private int usuario(String login, String senha) throws SQLException {
        try (ResultSet rs = consulta("SELECT ID, SENHA, VALIDADE FROM USUARIOS WHERE LOGIN = ?", login)) {
            if (!rs.next()) {
                throw erro("EUsuarioInexistente", login);
            }
            if (!rs.getString("SENHA").equals(senha)) {
                throw erro("EInvalidPwd", login);
            }
            Timestamp validade = rs.getTimestamp("VALIDADE");
            if (validade != null && validade.getTime() < System.currentTimeMillis()) {
                throw erro("EExpiredPwd", login);
            }
            return rs.getInt("ID");
        }
    }

    private static String contextoDb(String senha) {
        return new SiPassword(senha).getPassword(SiPassword.Format.ContextoDb);
    }

    /** One {name, typeCode, notNull, primaryKey} a column, from the database's metadata. */
    private List<Object[]> campos(String tabela) throws SQLException {
        List<Object[]> campos = new ArrayList<>();
        try (ResultSet rs = con.getMetaData().getColumns(null, "PUBLIC", tabela, null)) {
            while (rs.next()) {
                if (rs.getString("TABLE_NAME").equals(tabela)) {
                    boolean auto = "YES".equals(rs.getString("IS_AUTOINCREMENT"));
                    campos.add(new Object[] {rs.getString("COLUMN_NAME"), auto ? 5 : tipo(rs.getInt("DATA_TYPE")),
                            rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls, auto});
                }
            }
        }
        if (campos.isEmpty()) {
            throw erro("ETabelaInexistente", tabela);
        }
        return campos;
    }

    /** The ColumnType code of an SQL type. */
    private static int tipo(int sqlType) {
        switch (sqlType) {
            case Types.INTEGER: return 0;
            case Types.DOUBLE: return 1;
            case Types.VARCHAR: return 2;
            case Types.TIMESTAMP: return 3;
            case Types.DECIMAL: case Types.NUMERIC: return 9;
            case Types.TIME: return 10;
            default: throw erro("ETipoNaoSuportado", sqlType);
        }
    }

    private static int indice(List<Object[]> campos, Object nome) {
        for (int i = 0; i < campos.size(); i++) {
            if (campos.get(i)[0].equals(nome)) {
                return i;
            }
        }
        throw erro("ECampoInexistente", nome);
    }

    private ResultSet consulta(String sql, Object... valores) throws SQLException {
        PreparedStatement ps = prepara(sql, valores);
        ps.closeOnCompletion();
        return ps.executeQuery();
    }

    private int executa(String sql, Object... valores) throws SQLException {
        try (PreparedStatement ps = prepara(sql, valores)) {
            return ps.executeUpdate();
        }
    }

    private PreparedStatement prepara(String sql, Object... valores) throws SQLException {
        PreparedStatement ps = con.prepareStatement(sql, Statement.RETURN_GENERATED_KEYS);
        for (int i = 0; i < valores.length; i++) {
            ps.setObject(i + 1, valores[i]);
        }
        return ps;
    }
}
