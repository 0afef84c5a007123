package mellelia;

import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.Namespace;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * The first argument, if any, names a script to load. Further arguments are ignored.
 */
public final class api$_main extends RestFn {
    public static final Var const__0 = RT.var("clojure.core", "load-file");
    public static final Var const__1 = RT.var("clojure.tools.nrepl.server", "start-server");
    public static final Keyword const__2 = RT.keyword(null, "port");
    /**
     * The port is fixed; a second start in the same process fails to bind it.
     */
    public static final Object const__3 = 7888L;
    public static final Var const__4 = RT.var("clojure.core", "println");
    public static final Var const__5 = RT.var("clojure.core", "refer");
    public static final Symbol const__6 = Symbol.intern(null, "clojure.core");
    public static final Symbol const__7 = Symbol.intern(null, "user");

    public Object doInvoke(Object args) {
        Object script = RT.first(args);
        // As clojure.main does, the script and the REPL's sessions start in user with clojure.core
        // referred; a plain main leaves user missing, and the REPL would create it empty.
        Var.pushThreadBindings(RT.mapUniqueKeys(RT.CURRENT_NS, Namespace.findOrCreate(const__7)));
        try {
            ((IFn) const__5.getRawRoot()).invoke(const__6);
            // With no arguments only the nREPL server starts.
            if (script != null) {
                ((IFn) const__0.getRawRoot()).invoke(script);
            }
        } finally {
            // The binding belongs to this thread only and is popped even if the script throws.
            Var.popThreadBindings();
        }
        // The server's accept loop runs on a non-daemon thread, which keeps the program alive.
        ((IFn) const__1.getRawRoot()).invoke(const__2, const__3);
        // println returns nil, so -main returns nil.
        return ((IFn) const__4.getRawRoot()).invoke("nREPL server started on port", const__3);
    }

    /**
     * All arguments go to the rest seq, so none at all is accepted.
     */
    public int getRequiredArity() {
        return 0;
    }
}
