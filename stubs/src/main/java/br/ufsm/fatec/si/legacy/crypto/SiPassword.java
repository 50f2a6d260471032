// Stand-in for the COM bridge library: a password in the form the SI server compares.
package br.ufsm.fatec.si.legacy.crypto;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HexFormat;

public class SiPassword {

    public enum Format {
        ContextoDb
    }

    private final String password;

    public SiPassword(String password) {
        this.password = password;
    }

    /**
     * ContextoDb: the hex SHA-256 digest of the password.
     */
    public String getPassword(Format format) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            return HexFormat.of().formatHex(digest.digest(password.getBytes(StandardCharsets.UTF_8)));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
