// Stand-in for the COM bridge library: the current user's context, one a thread.
package br.ufsm.fatec.com.si;

public class SiContext {

    private static final ThreadLocal<SiContext> CURRENT = new ThreadLocal<>();

    private final int userId;

    public SiContext(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }

    public static SiContext getCurrentContext() {
        return CURRENT.get();
    }

    public static void setCurrentContext(SiContext context) {
        CURRENT.set(context);
    }
}
