// Stand-in for the SI server: the business object of one table. Its public methods carry the names and
// parameter types of the library's COM interfaces; ServidorSi calls them by reflection.
package stubs.si;

import br.ufsm.fatec.com.Holder;
import br.ufsm.fatec.com.si.SiError;
import br.ufsm.fatec.com.si.SiException;
import br.ufsm.fatec.si.legacy.crypto.SiPassword;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.StringReader;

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

    /** The parameter names of a report. */
    public Object[] GetParamsRelEx(int idRelatorio, int idUsuario, Object[] ordem) throws SQLException {
        String parametros = relatorio(idRelatorio)[1];
        return parametros == null ? new Object[0] : parametros.split(",");
    }

    /** {dest, lines}: a line a row, joined by ";" for CSV (3), as a table row for HTML (4), else by a tab. */
    public Object[] GetRelEx(int dest, int idRelatorio, int idUsuario, Object[] params, Object[] ordem)
            throws SQLException {
        List<String> linhas = new ArrayList<>();
        try (ResultSet rs = consulta(relatorio(idRelatorio)[0], params)) {
            while (rs.next()) {
                StringJoiner linha = dest == 3 ? new StringJoiner(";")
                        : dest == 4 ? new StringJoiner("</td><td>", "<tr><td>", "</td></tr>") : new StringJoiner("\t");
                for (int i = 1; i <= rs.getMetaData().getColumnCount(); i++) {
                    linha.add(String.valueOf(rs.getObject(i)));
                }
                linhas.add(linha.toString());
            }
        }
        return new Object[] {dest, linhas.toArray()};
    }

    public String GetParamsXML(int idRelatorio) throws SQLException {
        StringBuilder xml = new StringBuilder("<relatorio id=\"" + idRelatorio + "\">");
        for (Object nome : GetParamsRelEx(idRelatorio, 0, null)) {
            xml.append("<param nome=\"").append(nome).append("\"/>");
        }
        return xml.append("</relatorio>").toString();
    }

    /** Takes the XML of GetParamsXML with a valor on each param; returns the CSV lines. */
    public Object[] GetRel2(String xml) throws Exception {
        Element relatorio = documento(xml).getDocumentElement();
        NodeList params = relatorio.getElementsByTagName("param");
        Object[] valores = new Object[params.getLength()];
        for (int i = 0; i < valores.length; i++) {
            valores[i] = ((Element) params.item(i)).getAttribute("valor");
        }
        return (Object[]) GetRelEx(3, Integer.parseInt(relatorio.getAttribute("id")), 0, valores, null)[1];
    }

    /** Processes whose DESCRICAO holds at least grau percent of the words of descricao. */
    public ResultSet BuscaSimilares(Holder<Integer> count, String descricao, Integer grau, Integer inicio,
            Integer qtd, Boolean tipo, Boolean grupo, Boolean usuCri, Boolean dtaCri, Boolean variaveis,
            Boolean excluidos) throws SQLException {
        List<String> palavras = Arrays.asList(descricao.toLowerCase().split("\\s+"));
        List<Integer> ids = new ArrayList<>();
        try (ResultSet rs = consulta("SELECT ID, DESCRICAO FROM BPMN_QGRAN WHERE COALESCE(EXCLUIDO, 0) <> 1 OR ?",
                excluidos)) {
            while (rs.next()) {
                List<String> texto = Arrays.asList(rs.getString(2).toLowerCase().split("\\s+"));
                if (palavras.stream().filter(texto::contains).count() * 100 >= (long) grau * palavras.size()) {
                    ids.add(rs.getInt(1));
                }
            }
        }
        String colunas = "ID, DESCRICAO" + (tipo ? ", TIPO" : "") + (grupo ? ", GRUPO" : "")
                + (usuCri ? ", USU_CRI" : "") + (dtaCri ? ", DTA_CRI" : "") + (variaveis ? ", VARIAVEIS" : "");
        return pagina(count, colunas, "BPMN_QGRAN WHERE ID = ANY(?)", "ID", inicio, qtd,
                (Object) ids.toArray(new Integer[0]));
    }

    /** The values of the version's row; empty when there is none. */
    public Object[] GeraRelatDaVersao(Integer idVersao) throws SQLException {
        try (ResultSet rs = consulta("SELECT * FROM BPMN_VERSOES WHERE ID = ?", idVersao)) {
            Object[] valores = new Object[rs.next() ? rs.getMetaData().getColumnCount() : 0];
            for (int i = 0; i < valores.length; i++) {
                valores[i] = rs.getObject(i + 1);
            }
            return valores;
        }
    }

    public void Execute(Integer idGrupo) {
        new Thread(() -> {
            try {
                ExecutaNoThread(idGrupo);
            } catch (SQLException e) {
                throw new IllegalStateException(e);
            }
        }).start();
    }

    public void ExecutaNoThread(Integer idGrupo) throws SQLException {
        executa("UPDATE BPMN_INSTANCIAS SET SITUACAO = ?, DTA_EXECUCAO = CURRENT_TIMESTAMP WHERE ID_GRUPO = ?",
                "EXECUTADA", idGrupo);
    }

    /** BriroviaBPMNProc counts the process's versions, BriroviaBPMNInst the group's instances. */
    public Boolean GeraMetricasBPMN(Integer id, String grupo, Holder<String> url, Holder<String> msgErro)
            throws SQLException {
        boolean processo = "BriroviaBPMNProc".equals(grupo);
        try (ResultSet rs = consulta(processo ? "SELECT COUNT(*), 0 FROM BPMN_VERSOES WHERE ID_PROCESSO = ?"
                : "SELECT COUNT(*), COUNT(DTA_EXECUCAO) FROM BPMN_INSTANCIAS WHERE ID_GRUPO = ?", id)) {
            rs.next();
            if (rs.getInt(1) == 0) {
                msgErro.set("Nada a medir em " + grupo + " para " + id);
                return false;
            }
            url.set("indicadores/" + grupo + "?id=" + id + "&total=" + rs.getInt(1)
                    + (processo ? "" : "&executadas=" + rs.getInt(2)));
            return true;
        }
    }

    /** Keeps a well-formed file, named by its root element. */
    public Boolean ProccessXML(String xml) throws Exception {
        Document documento;
        try {
            documento = documento(xml);
        } catch (SAXException e) {
            return false;
        }
        executa("INSERT INTO ARQUIVOS_SIG_CAMP (NOME, XML) VALUES (?, ?)",
                documento.getDocumentElement().getTagName(), xml);
        return true;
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

    /** {CONSULTA, PARAMETROS} of a report. */
    private String[] relatorio(int id) throws SQLException {
        try (ResultSet rs = consulta("SELECT CONSULTA, PARAMETROS FROM RELATORIOS WHERE ID = ?", id)) {
            if (!rs.next()) {
                throw erro("ERelatorioInexistente", id);
            }
            return new String[] {rs.getString(1), rs.getString(2)};
        }
    }

    private static Document documento(String xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(xml)));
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
